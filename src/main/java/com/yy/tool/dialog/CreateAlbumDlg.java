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
 * 新建相册：输入名称，空名称提示并不关闭
 */
public class CreateAlbumDlg extends Dialog {

    private final NameListener nameListener;

    public interface NameListener {
        void onNameConfirmed(String albumName);
    }

    public CreateAlbumDlg(Context context, NameListener nameListener) {
        super(context);
        this.nameListener = nameListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dlg_create_album);
        final EditText nameEdit = findViewById(R.id.et_album_name);
        findViewById(R.id.tv_create_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = nameEdit.getText().toString().trim();
                if (name.isEmpty()) {
                    ToastUtil.show(getContext(), getContext().getString(R.string.qingshuruxiangcemingcheng));
                    return;
                }
                dismiss();
                if (nameListener != null) {
                    nameListener.onNameConfirmed(name);
                }
            }
        });
        findViewById(R.id.tv_create_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
