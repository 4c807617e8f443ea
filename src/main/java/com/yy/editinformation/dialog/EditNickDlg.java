/*
 * A dialog that asks for a nickname, trims it, and rejects empty input with a toast while staying
 * open. Valid input is passed to the optional listener and the dialog closes; cancel just closes
 * it. Its width and centering are set on the base dialog's layoutParams, which the base class
 * applies when the dialog is shown.
 */
package com.yy.editinformation.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import com.yy.editinformation.R;

/**
 * Asks for a new nickname; confirm hands the trimmed text to the listener and closes.
 */
public class EditNickDlg extends GG_BaseDlg {

    private EditText nickEt;
    private OnConfirmClickListener onConfirmClickListener;

    public EditNickDlg(Context context) {
        super(context);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_edit_nick, null);
        nickEt = view.findViewById(R.id.et_nick);
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // Trimming first means input made only of spaces counts as empty, so "  " is rejected.
            String nick = nickEt.getText().toString().trim();
            if (nick.isEmpty()) {
                Toast.makeText(getContext(), "昵称不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            if (onConfirmClickListener != null) {
                onConfirmClickListener.onConfirm(nick);
            }
            // Reached only with a non-empty nick; the dialog closes even when no listener is set.
            dismiss();
        });
        setContentView(view);
        // This only edits the stored attributes; GG_BaseDlg.show applies them after the window is
        // shown.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.CENTER;
    }

    public void setOnConFirmClickListener(OnConfirmClickListener listener) {
        this.onConfirmClickListener = listener;
    }

    public interface OnConfirmClickListener {
        void onConfirm(String nick);
    }
}
