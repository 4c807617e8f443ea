/*
 * Previews a video at a chosen playback speed and writes a speed-changed copy with ffmpeg. The
 * route extra videoPath is injected before the layout loads. loadVideoWithSpeed reloads the
 * VideoView so that the preparation listener applies the speed to the MediaPlayer and starts it.
 * Each speed button stores playbackSpeed, hides every indicator, reloads the preview and then
 * shows its own indicator. The done button builds an output path and runs VideoSaver on a
 * background thread, using arguments from speedArguments and the last chosen playbackSpeed.
 */
package com.yy.yy_edit_video.activity;

import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.MediaController;

import androidx.annotation.RequiresApi;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dasc.base_self_innovate.base_.BaseActivity;
import com.yy.yy_edit_video.R;
import com.yy.yy_edit_video.databinding.ActivityPIPVideoBinding;

import java.io.File;

@Route(path = "/yy_edit_video/pip_video_activity")
public class PIPVideoActivity extends BaseActivity {

    @Autowired
    public String videoPath ;

    /**
     * Player handed over by the most recent preparation callback. It stays null until the first
     * video is prepared.
     */
    public MediaPlayer mediaPlayer ;
    public ActivityPIPVideoBinding binding ;
    /**
     * Speed last chosen by the buttons, used both for the preview and for the saved file. It
     * starts at 1.0 to match the first load in onCreate.
     */
    public float playbackSpeed = 1.0f;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();
        // Must run before loadVideoWithSpeed, because that method parses videoPath.
        ARouter.getInstance().inject(this);
        binding= DataBindingUtil.setContentView(this, R.layout.activity_p_i_p_video);
        binding.setClickListener(new PIPVideoClickListener());
        MediaController mediaController = new MediaController(this);
        mediaController.setMediaPlayer(binding.videoView);
        binding.videoView.setMediaController(mediaController);
        loadVideoWithSpeed(1.0f);
    }

    public class PIPVideoClickListener {
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.back) {
                finish();
            }else if (id == R.id.fl_speed1) {
                playbackSpeed = 0.5f;
                // resetSpeedIndicators hides all five indicators and reloads the preview. Showing
                // this button's indicator afterwards leaves it as the only one visible.
                resetSpeedIndicators(playbackSpeed);
                binding.speedIndicator1.setVisibility(View.VISIBLE);
            }else if (id == R.id.fl_speed2) {
                playbackSpeed = 1.0f;
                resetSpeedIndicators(playbackSpeed);
                binding.speedIndicator2.setVisibility(View.VISIBLE);
            }else if (id == R.id.fl_speed3) {
                playbackSpeed = 2.0f;
                resetSpeedIndicators(playbackSpeed);
                binding.speedIndicator3.setVisibility(View.VISIBLE);
            }else if (id == R.id.fl_speed4) {
                playbackSpeed = 3.0f;
                resetSpeedIndicators(playbackSpeed);
                binding.speedIndicator4.setVisibility(View.VISIBLE);
            }else if (id == R.id.fl_speed5) {
                playbackSpeed = 4.0f;
                resetSpeedIndicators(playbackSpeed);
                binding.speedIndicator5.setVisibility(View.VISIBLE);
            }else if (id == R.id.tv_done) {
                binding.loadingView.setVisibility(View.VISIBLE);

                // 路径
                File path = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ?
                        Environment.getExternalStorageDirectory() : getFilesDir();
                // The folder is external storage when it is mounted, otherwise the app's own files
                // folder. The file name is the current time in milliseconds plus ".mp4".
                final String mVideoPath = path.getAbsolutePath() + File.separator + System.currentTimeMillis() + ".mp4";
                // VideoSaver.save runs on a new thread so the main thread stays free while the
                // loading view is showing.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        VideoSaver.save(PIPVideoActivity.this, speedArguments(videoPath, mVideoPath, playbackSpeed), mVideoPath, R.string.biansushibai);
                    }
                }).start();
            }
        }
    }

    /**
     * The ffmpeg arguments that write in at the given speed to out: the video timestamps divided
     * by the speed, the sound (when there is any) sped up by atempo filters of at most 2x each.
     */
    public static String[] speedArguments(String in, String out, float speed) {
        StringBuilder atempo = new StringBuilder();
        float rest = speed;
        // Each pass takes a factor of 2 off the remaining tempo. For speed 3.0, the first pass
        // adds "atempo=2.0," and leaves 1.5, which gives "atempo=2.0,atempo=1.5". For 4.0 the loop
        // leaves 2.0, which gives two 2.0 filters. Speeds of 2.0 or less, such as 0.5, skip the
        // loop.
        while (rest > 2.0f) {
            atempo.append("atempo=2.0,");
            rest /= 2.0f;
        }
        atempo.append("atempo=").append(rest);
        // setpts=PTS/speed scales the video timestamps: at speed 2.0 each frame's time is halved,
        // and at 0.5 it is doubled. -y lets ffmpeg overwrite out if it already exists.
        return new String[]{"-y", "-i", in, "-vf", "setpts=PTS/" + speed, "-af", atempo.toString(), out};
    }

    public final void resetSpeedIndicators(float speed) {
        binding.speedIndicator1.setVisibility(View.GONE);
        binding.speedIndicator2.setVisibility(View.GONE);
        binding.speedIndicator3.setVisibility(View.GONE);
        binding.speedIndicator4.setVisibility(View.GONE);
        binding.speedIndicator5.setVisibility(View.GONE);
        loadVideoWithSpeed(speed);
    }

    public final void loadVideoWithSpeed(float speed){
        binding.videoView.setVideoURI(Uri.parse(videoPath));
        // Each call replaces the earlier listener, so the speed passed most recently is the one
        // applied when preparation finishes.
        binding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                PIPVideoActivity.this. mediaPlayer = mediaPlayer;
                PlaybackParams params = PIPVideoActivity.this.mediaPlayer.getPlaybackParams();
                // PlaybackParams and setPlaybackParams need API 23, which is why the listener
                // carries the RequiresApi annotation. The speed comes from this call's argument.
                params.setSpeed(speed);
                PIPVideoActivity.this.mediaPlayer.setPlaybackParams(params);
                PIPVideoActivity.this.mediaPlayer.start();
            }
        });

    }
}
