/*
 * Shows one media item from the dataUrl route extra. A URL containing .mp4 plays in a VideoView
 * with media controls and starts on its own; anything else loads as an image through Glide. Only
 * one of the two views is visible at a time, and the close icon finishes the activity.
 */
package com.yy.tool.activity;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dasc.base_self_innovate.base_.BaseActivity;
import com.rewind.video.R;
import com.yy.tool.databinding.ActivityPreviewBinding;

@Route(path = "/app/preview_activity")
public class PreviewActivity extends BaseActivity {

    public ActivityPreviewBinding binding;

    @Autowired
    public String dataUrl;


    public class PreviewCloseListener {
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
        // Injection comes before the dataUrl check below, because that check reads the injected
        // value.
        ARouter.getInstance().inject(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_preview);
        binding.setPreview(new PreviewCloseListener());
        // The test is a case-sensitive substring match anywhere in the string. A path like
        // a.mp4?x=1 still counts as video, while an upper-case .MP4 does not.
        if (dataUrl.indexOf(".mp4") != -1) {
            MediaController mediaController = new MediaController(this);
            mediaController.setMediaPlayer(binding.videoView);
            binding.videoView.setMediaController(mediaController);
            binding.videoView.setVideoURI(Uri.parse(dataUrl));
            binding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    binding.videoView.start();
                }
            });
            binding.videoView.setVisibility(View.VISIBLE);
            binding.contentImage.setVisibility(View.GONE);
        } else {
            // fitCenter scales the image to fit inside the view while keeping its aspect ratio.
            Glide.with(this).load(dataUrl).fitCenter().into(binding.contentImage);
            binding.videoView.setVisibility(View.GONE);
            binding.contentImage.setVisibility(View.VISIBLE);
        }
    }
}
