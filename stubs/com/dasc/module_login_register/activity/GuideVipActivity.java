/*
 * Stand-in for the sign-in module's screen of the same name (not available): a plain screen.
 */
package com.dasc.module_login_register.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class GuideVipActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("开通会员");
        setContentView(text);
    }
}
