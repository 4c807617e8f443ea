/*
 * Shows a screen with a close icon and a start button. Close finishes the activity. Start opens
 * the PIN screen at /app/password_activity and leaves this screen on the back stack, since no
 * finish call follows the navigation.
 */
package com.yy.tool.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dasc.base_self_innovate.base_.BaseActivity;
import com.rewind.video.R;
import com.yy.tool.databinding.ActivityShowPasswordBinding;

@Route(path = "/app/show_password_activity")
public class ShowPasswordActivity extends BaseActivity {
    public ActivityShowPasswordBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_show_password);
        // The listener is bound through the layout's clickHandler variable, which routes view
        // clicks to onClick below.
        binding.setClickHandler(new ShowPasswordButtonListener());
    }

    public class ShowPasswordButtonListener {
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.img_close:
                    finish();
                    break;

                case R.id.tv_start:
                    ARouter.getInstance().build("/app/password_activity").navigation();
                    break;
            }
        }
    }
}
