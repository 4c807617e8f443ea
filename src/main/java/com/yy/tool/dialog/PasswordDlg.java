/*
 * Shows a password string with one confirm button, which closes the dialog and then notifies the
 * listener.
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
 * 显示新设置的密码，确认后通知监听者
 */
public class PasswordDlg extends Dialog {

    private final String password;
    private final PasswordListener passwordListener;

    public interface PasswordListener {
        void onConfirm();
    }

    public PasswordDlg(Context context, String password, PasswordListener passwordListener) {
        super(context);
        this.password = password;
        this.passwordListener = passwordListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The feature is requested before setContentView because Android rejects window features
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dlg_password);
        ((TextView) findViewById(R.id.tv_password_show)).setText(password);
        findViewById(R.id.tv_password_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this button notifies the listener. Closing the dialog any other way, such
                // as with the back key that a Dialog accepts by default, skips onConfirm.
                dismiss();
                if (passwordListener != null) {
                    passwordListener.onConfirm();
                }
            }
        });
    }
}
