/*
 * Offers rename, delete and cancel for an album. Rename and delete each close the dialog and then
 * call the matching listener method, while cancel only closes it.
 */
package com.yy.tool.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.rewind.video.R;

/**
 * 编辑相册：重命名或删除
 */
public class EditAlbumDlg extends Dialog {

    private final EditAlbumListener editAlbumListener;

    public interface EditAlbumListener {
        void onRename();

        void onDelete();
    }

    public EditAlbumDlg(Context context, EditAlbumListener editAlbumListener) {
        super(context);
        this.editAlbumListener = editAlbumListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The feature is requested before setContentView because Android rejects window features
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dlg_edit_album);
        findViewById(R.id.tv_album_rename).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the callback, so the listener runs with it already
                // gone. With a null listener, the button is only a close button.
                dismiss();
                if (editAlbumListener != null) {
                    editAlbumListener.onRename();
                }
            }
        });
        findViewById(R.id.tv_album_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete button follows the same order: close first, then onDelete if a
                // listener was given.
                dismiss();
                if (editAlbumListener != null) {
                    editAlbumListener.onDelete();
                }
            }
        });
        findViewById(R.id.tv_edit_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
