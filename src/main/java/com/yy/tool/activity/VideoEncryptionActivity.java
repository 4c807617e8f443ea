/*
 * Shows a fixed screen from the activity_video_encryption layout, whose only handled click is the
 * close icon, which finishes the activity. Unlike the other screens in this package, it carries no
 * @Route path.
 */
package com.yy.tool.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.dasc.base_self_innovate.base_.BaseActivity;
import com.rewind.video.R;
import com.yy.tool.databinding.ActivityVideoEncryptionBinding;

public class VideoEncryptionActivity extends BaseActivity {

    public ActivityVideoEncryptionBinding binding;

    public class VideoEncryptionCloseListener {
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.img_close:
                    finish();
                    break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_encryption);
        binding.setClickHandler(new VideoEncryptionCloseListener());
    }
}
