/*
 * Asks the user to confirm deleting the named album. Confirm closes the dialog and then calls the
 * listener, while cancel only closes it.
 */
package com.yy.tool.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.rewind.video.R;

/**
 * 删除相册确认框：确认时通知监听者，取消只关闭
 */
public class DelAlbumDlg extends Dialog {

    private final String name;
    private final DeleteListener deleteListener;

    public interface DeleteListener {
        void onConfirm();
    }

    public DelAlbumDlg(Context context, String name, DeleteListener deleteListener) {
        super(context);
        this.name = name;
        this.deleteListener = deleteListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The feature is requested before setContentView because Android rejects window features
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The layout must be set before the message view is looked up. The album name is then
        // formatted into the confirmation string.
        setContentView(R.layout.dlg_del_album);
        ((TextView) findViewById(R.id.tv_del_message)).setText(getContext().getString(R.string.quedingshanchuxiangce, name));
        findViewById(R.id.tv_del_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes first and the listener is notified after. With a null
                // listener, confirm behaves like cancel.
                dismiss();
                if (deleteListener != null) {
                    deleteListener.onConfirm();
                }
            }
        });
        findViewById(R.id.tv_del_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
