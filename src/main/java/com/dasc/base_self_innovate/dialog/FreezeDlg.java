package com.dasc.base_self_innovate.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.yy.chat.R;

/**
 * Tells the user that the account is frozen, with the server's hint; the button closes it.
 */
public class FreezeDlg extends Dialog {

    public FreezeDlg(Context context, String hint) {
        super(context);
        setContentView(R.layout.dlg_freeze);
        ((TextView) findViewById(R.id.freeze_hint)).setText(hint);
        findViewById(R.id.freeze_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
