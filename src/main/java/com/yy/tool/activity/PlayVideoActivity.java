/*
 * Plays a single video whose path arrives through the videoPath route extra. The video shows in a
 * VideoView with standard media controls and a back button that closes the screen. Playback starts
 * on its own once the player reports it is prepared.
 */
package com.yy.tool.activity;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dasc.base_self_innovate.base_.BaseActivity;
import com.rewind.video.R;
import com.yy.tool.databinding.ActivityPlayVideoBinding;

@Route(path = "/app/play_video_activity")
public class PlayVideoActivity extends BaseActivity {

    public ActivityPlayVideoBinding binding;

    @Autowired(name = "videoPath")
    public String videoPath = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();
        // Injection must run before setVideoURI below; otherwise the empty default path would be
        // parsed instead of the path that was passed in.
        ARouter.getInstance().inject(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_play_video);
        binding.setPlayVideo(new PlayVideoBackListener());

        MediaController mediaController = new MediaController(this);
        mediaController.setMediaPlayer(binding.videoView);
        binding.videoView.setMediaController(mediaController);
        binding.videoView.setVideoURI(Uri.parse(videoPath));
        // Without this listener the video would load but wait for the user to press play.
        binding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });
    }

    /**
     * Bound to the layout as its playVideo variable. Only the back view's id is handled, and other
     * clicks are ignored.
     */
    public class PlayVideoBackListener {
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.back:
                    finish();
                    break;
            }
        }
    }
}
