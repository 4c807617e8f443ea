package com.yy.tool.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import com.base.core.util.ToastUtil;
import com.rewind.video.R;

/**
 * 重命名相册：输入框预填旧名称，空名称提示并不关闭
 */
public class RenameAlbumDlg extends Dialog {

    private final String oldName;
    private final RenameListener renameListener;

    public interface RenameListener {
        void onNameConfirmed(String name);
    }

    public RenameAlbumDlg(Context context, String oldName, RenameListener renameListener) {
        super(context);
        this.oldName = oldName;
        this.renameListener = renameListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dlg_rename_album);
        final EditText nameEdit = findViewById(R.id.et_rename);
        nameEdit.setText(oldName);
        findViewById(R.id.tv_rename_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = nameEdit.getText().toString().trim();
                if (name.isEmpty()) {
                    ToastUtil.show(getContext(), getContext().getString(R.string.qingshuruxiangcemingcheng));
                    return;
                }
                dismiss();
                if (renameListener != null) {
                    renameListener.onNameConfirmed(name);
                }
            }
        });
        findViewById(R.id.tv_rename_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
