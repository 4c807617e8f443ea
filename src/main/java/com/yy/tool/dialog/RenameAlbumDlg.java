/*
 * Reuses the create-album dialog under the rename title with the old name filled in, so the same
 * blank-name check applies and the listener receives the trimmed new name.
 */
package com.yy.tool.dialog;

import android.content.Context;

import com.rewind.video.R;

/**
 * 重命名相册：输入框预填旧名称，空名称提示并不关闭
 */
public class RenameAlbumDlg extends CreateAlbumDlg {

    public interface RenameListener extends NameListener {
    }

    public RenameAlbumDlg(Context context, String oldName, RenameListener renameListener) {
        super(context, R.string.album_rename_title, oldName, renameListener);
    }
}
