/*
 * Base activity that joins ActivityStack on create and leaves it on destroy. It offers toasts, a
 * white status bar, keep-screen-on and a lazily created loading dialog.
 */
package com.dasc.base_self_innovate.base_;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.base.core.util.ActivityStack;

/**
 * Base of every screen: window setup, toasts, a loading dialog, and a place in ActivityStack.
 */
public class BaseActivity extends AppCompatActivity {
    private ProgressDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.add(this);
    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed before the activity goes, so no showing dialog outlives its
        // window.
        hideLoading();
        ActivityStack.remove(this);
        super.onDestroy();
    }

    public void initWindow() {
        getWindow().setStatusBarColor(Color.WHITE);
    }

    public void initScreen() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public void initBaseView() {
        loadingDialog = new ProgressDialog(this);
        // Not cancelable, so the back button does not close it; only hideLoading does.
        loadingDialog.setCancelable(false);
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showMessage(String msg) {
        showToast(msg);
    }

    public void showLoading() {
        if (loadingDialog == null) {
            // The dialog is created on first show if initBaseView has not been called.
            initBaseView();
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
