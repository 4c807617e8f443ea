package com.yy.editinformation.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

/**
 * Base of the profile dialogs: no title, and layoutParams (the window's attributes) that a
 * dialog sets up and that are applied when it shows.
 */
public class GG_BaseDlg extends Dialog {

    protected WindowManager.LayoutParams layoutParams;

    public GG_BaseDlg(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        layoutParams = getWindow().getAttributes();
    }

    @Override
    public void show() {
        super.show();
        getWindow().setAttributes(layoutParams);
    }
}
