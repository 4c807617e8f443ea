/*
 * Plays the video at videoPath and reads start and end seconds from two text fields. On done, it
 * passes ffmpeg arguments for that range to VideoSaver, which shows a toast and closes the screen
 * whether the save succeeds or fails. videoPath must be filled by ARouter injection before the
 * player is given its URI.
 */
package com.yy.yy_edit_video.activity;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.MediaController;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dasc.base_self_innovate.base_.BaseActivity;
import com.yy.yy_edit_video.R;
import com.yy.yy_edit_video.databinding.ActivityTrimVideoBinding;

import java.io.File;

/**
 * Previews a video and writes the part between the start and end seconds through the ffmpeg
 * wrapper.
 */
@Route(path = "/yy_edit_video/trim_video_activity")
public class TrimVideoActivity extends BaseActivity {

    @Autowired
    public String videoPath ;

    public ActivityTrimVideoBinding binding ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();
        // This must run before setVideoURI, because it is what fills videoPath from the intent
        // extra.
        ARouter.getInstance().inject(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_trim_video);
        binding.setClickListener(new TrimClickListener());
        MediaController mediaCtrl = new MediaController(this);
        mediaCtrl.setMediaPlayer(binding.videoView);
        binding.videoView.setMediaController(mediaCtrl);
        binding.videoView.setVideoURI(Uri.parse(videoPath));
        binding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Playback starts as soon as the video is prepared, with no user action needed.
                binding.videoView.start();
            }
        });
    }

    public class TrimClickListener {
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.back) {
                finish();
            } else if (id == R.id.tv_done) {
                float start = seconds(binding.etStart.getText().toString());
                float end = seconds(binding.etEnd.getText().toString());
                // Input that cannot be parsed counts as 0. A blank start with an end of "5"
                // therefore trims from 0 to 5 seconds, while equal values such as 0 and 0, or an
                // end before the start, are rejected here.
                if (end <= start) {
                    showToast(getString(R.string.jieshubixudayukaishi));
                    return;
                }
                // The button stays disabled with the spinner shown, because VideoSaver finishes
                // the activity whether the save succeeds or fails.
                binding.tvDone.setEnabled(false);
                binding.loadingView.setVisibility(View.VISIBLE);
                // Output goes to external storage when it is mounted and otherwise to the app's
                // files directory. The file is named after the current time in milliseconds.
                File path = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ?
                        Environment.getExternalStorageDirectory() : getFilesDir();
                String mVideoPath = path.getAbsolutePath() + File.separator + System.currentTimeMillis() + ".mp4";
                // -y overwrites an existing output file, -i names the input, and -ss and -to bound
                // the kept range in seconds.
                VideoSaver.save(TrimVideoActivity.this, new String[]{"-y", "-i", videoPath, "-ss", String.valueOf(start),
                        "-to", String.valueOf(end), mVideoPath}, mVideoPath, R.string.caijianshibai);
            }
        }
    }

    /**
     * Parses trimmed text as a float number of seconds. For example, " 2.5 " gives 2.5, while ""
     * or "abc" gives 0.
     */
    public static float seconds(String text) {
        try {
            return Float.parseFloat(text.trim());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }
}
