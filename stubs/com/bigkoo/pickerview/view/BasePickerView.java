// Stand-in of Android-PickerView (com.bigkoo.pickerview), which is not served here: only the members the app calls.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.bigkoo.pickerview.listener.CustomListener;

/**
 * A bottom dialog showing the app's custom layout; the wheels go into the layout's container
 * (the view with the given id name, e.g. "optionspicker" or "timepicker").
 */
public class BasePickerView {
    protected final Context context;
    protected final Dialog dialog;
    protected final View contentView;
    protected final ViewGroup container;

    BasePickerView(Context context, int layoutRes, CustomListener customListener, boolean outSideCancelable, String containerName) {
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(layoutRes, null);
        container = contentView.findViewById(context.getResources().getIdentifier(containerName, "id", context.getPackageName()));
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(outSideCancelable);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (customListener != null) {
            customListener.customLayout(contentView);
        }
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}
