/*
 * Builds one padded TextView for each entry of REASONS inside ll_report_reasons when the dialog is
 * created, so the array order decides both the on-screen order and the index handed back. The
 * cancel view closes the dialog without calling the listener.
 */
package com.yy.chat.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dasc.base_self_innovate.model.SelectModel;
import com.widget.common.util.DensityUtil;
import com.yy.chat.R;

/**
 * Lists the report reasons; tapping one hands it to the listener as SelectModel(position, text)
 * and closes the dialog.
 */
public class GG_ReportDialog extends Dialog {

    /**
     * Public so callers can map a returned position back to its text; reordering it changes the
     * positions that get reported.
     */
    public static final String[] REASONS = {"色情低俗", "政治敏感", "广告骚扰", "欺诈骗钱", "其他"};

    private final OnReportListener listener;

    public GG_ReportDialog(@NonNull Context context, OnReportListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gg_dialog_report);
        LinearLayout reasons = findViewById(R.id.ll_report_reasons);
        // 16dp sideways and 12dp vertically; at density 2.0 that is 32px and 24px.
        int padX = DensityUtil.dp2px(getContext(), 16);
        int padY = DensityUtil.dp2px(getContext(), 12);
        for (int i = 0; i < REASONS.length; i++) {
            // A fresh final model on each pass gives every click handler its own index; the third
            // row reports SelectModel(2, REASONS[2]).
            final SelectModel model = new SelectModel(i, REASONS[i]);
            TextView item = new TextView(getContext());
            item.setText(REASONS[i]);
            item.setPadding(padX, padY, padX, padY);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before the listener runs; with a null listener the
                    // tap only closes it.
                    dismiss();
                    if (listener != null) {
                        listener.onReport(model);
                    }
                }
            });
            reasons.addView(item);
        }
        findViewById(R.id.tv_report_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public interface OnReportListener {
        void onReport(SelectModel selectModel);
    }
}
