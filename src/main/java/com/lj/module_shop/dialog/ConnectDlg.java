/*
 * Shows a titled text in an undecorated dialog with a single copy action. The constructor only
 * stores the values; onCreate builds the view from them when the dialog is first shown, and a copy
 * tap passes that same content string to the optional listener before closing.
 */
package com.lj.module_shop.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.rewind.video.R;

/**
 * 联系我们：展示标题和内容，复制按钮把内容交给监听者后关闭
 */
public class ConnectDlg extends Dialog {

    private final String title;
    private final String content;
    private final boolean cancelOutside;
    private final OnCopyListener onCopyListener;

    public interface OnCopyListener {
        void onCopy(String content);
    }

    public ConnectDlg(Context context, String title, String content, boolean cancelOutside, OnCopyListener onCopyListener) {
        super(context);
        this.title = title;
        this.content = content;
        this.cancelOutside = cancelOutside;
        this.onCopyListener = onCopyListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView, because Android throws
        // once the window content exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dlg_connect);
        setCanceledOnTouchOutside(cancelOutside);
        ((TextView) findViewById(R.id.tv_connect_title)).setText(title);
        ((TextView) findViewById(R.id.tv_connect_content)).setText(content);
        findViewById(R.id.tv_connect_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener may be null; the dialog still closes on a copy tap.
                if (onCopyListener != null) {
                    onCopyListener.onCopy(content);
                }
                dismiss();
            }
        });
    }
}
