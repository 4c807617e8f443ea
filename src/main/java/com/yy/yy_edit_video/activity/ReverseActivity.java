/*
 * Plays a video of at most 30 seconds and writes a reversed copy through FFmpegRunner. Once the
 * player is prepared, a longer video closes the screen with a toast. The done button disables
 * itself, shows the loading view, and on a new thread builds the argument array into videoPaths
 * before reverseVideo runs it. The callback either re-enables the button after a failure or asks
 * the media scanner to index the new file, and it closes the screen in both cases.
 */
package com.yy.yy_edit_video.activity;

import android.content.Intent;
import android.media.MediaPlayer;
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
import com.yy.yy_edit_video.databinding.ActivityReverseBinding;

import standin.ffmpeg.FFmpegCallback;
import standin.ffmpeg.FFmpegRunner;
import standin.ffmpeg.ReverseCommand;

import java.io.File;

@Route(path = "/yy_edit_video/reverse_activity")
public class ReverseActivity extends BaseActivity {

    @Autowired
    public String videoPath ;

    public ActivityReverseBinding binding ;
    /**
     * Arguments for the reversal, filled on the worker thread just before reverseVideo reads them.
     * reverseVideo depends on this being set first.
     */
    public String[] videoPaths;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();
        ARouter.getInstance().inject(this);
        binding= DataBindingUtil.setContentView(this, R.layout.activity_reverse);
        binding.setClickListener(new ReverseClickListener());
        MediaController mediaCtrl = new MediaController(this);
        mediaCtrl.setMediaPlayer(binding.videoView);
        binding.videoView.setMediaController(mediaCtrl);
        binding.videoView.setVideoURI(Uri.parse(videoPath));

        binding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onPrepared(MediaPlayer mp) {
                // The limit is 30 * 1000 = 30000 ms. A clip of 30500 ms closes the screen before
                // playback, while exactly 30000 ms plays.
                if (mp.getDuration() > 30 * 1000) {
                    showToast(getString(R.string.shichangxianzhi));
                    finish();
                    return;
                }
                binding.videoView.start();
            }
        });
    }

    public class ReverseClickListener {
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.back) {
                finish();
            }else if (id == R.id.tv_done) {
                // Disabling the button stops a second tap from starting another run. Of the
                // callbacks, only onFailure turns it back on.
                findViewById(R.id.tv_done).setEnabled(false);
                binding.loadingView.setVisibility(View.VISIBLE);
                // 路径
                File path = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ?
                        Environment.getExternalStorageDirectory() : getFilesDir();
                // The folder is the external storage root when it is mounted, and otherwise the
                // app's files folder. The file name is the current time in milliseconds plus
                // ".mp4".
                final String mVideoPath = path.getAbsolutePath() + File.separator + System.currentTimeMillis() + ".mp4";
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        videoPaths = ReverseCommand.build(videoPath, mVideoPath);
                        reverseVideo(mVideoPath);
                    }
                }).start();
            }
        }
    }

    public final void reverseVideo(final String mVideoPath) {
        FFmpegRunner ffmpeg = new FFmpegRunner();
        ffmpeg.setCallback(new FFmpegCallback() {
            @Override
            public void onFailure(String log) {
                findViewById(R.id.tv_done).setEnabled(true);
                showToast(getString(R.string.daofangshibai));
                finish();
            }

            @Override
            public void onSuccess(String output) {
                showToast(getString(R.string.shipinyibaocun));
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + mVideoPath)));
                finish();
            }

            @Override
            public void onProgress(Integer progress) {

            }

            @Override
            public void onStart() {

            }
        });
        // Runs the array built in the click handler, passed as the only element of a
        // two-dimensional array.
        ffmpeg.execute(new String[][]{videoPaths});

    }
}
