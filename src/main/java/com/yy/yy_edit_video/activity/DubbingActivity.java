package com.yy.yy_edit_video.activity;

import android.Manifest;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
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
import com.tbruyelle.rxpermissions.RxPermissions;
import com.yy.yy_edit_video.R;
import com.yy.yy_edit_video.databinding.ActivityDubbingBinding;
import com.yy.yy_edit_video.view.ListenerVideoView;

import java.io.File;
import java.io.IOException;

import rx.Observable;
import rx.functions.Action1;

/**
 * Plays the chosen video muted while recording the microphone, so the user can speak over it.
 * Recording starts when playback starts and stops when playback completes; the recording is then
 * merged with the video into a new file under audioDir.
 */
@Route(path = "/yy_edit_video/dubbing_activity")
public class DubbingActivity extends BaseActivity {

    /**
     * ARouter.inject overwrites this with the "videoPath" extra. The value is null, not "", when
     * the extra is missing.
     */
    @Autowired(name = "videoPath")
    public String videoPath = "" ;

    public ActivityDubbingBinding binding ;

    private String audioDir = Environment.getExternalStorageDirectory() + "/FunVideo_Video";
    public File voiceDir = new File(Environment.getExternalStorageDirectory(),
            "/tool/Downloader/voice/");
    public File outputFile;
    public MediaRecorder recorder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dubbing);
        binding.setClickListener(new DubbingClickListener());
        // Must run before setVideoURI below, which reads videoPath.
        ARouter.getInstance().inject(this);
        // The player and its listeners are set up once permission is given; if it is refused,
        // nothing plays or records.
        requestPermissions().subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean hasStoragePermission) {
                if (!hasStoragePermission) {
                    showToast("未授予读写SD卡权限，请手动授权");
                    return;
                }

                MediaController mediaCtrl = new MediaController(DubbingActivity.this);
                mediaCtrl.setMediaPlayer(binding.videoView);
                binding.videoView.setMediaController(mediaCtrl);
                binding.videoView.setVideoURI(Uri.parse(videoPath));
                // The custom start listener is the signal to begin recording.
                binding.videoView.setListener(new ListenerVideoView.OnStartListener() {
                    @Override
                    public void onStart() {
                        startRecording();
                    }
                });
                binding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        // Silences the video's own soundtrack so only the user's voice is heard during
                        // recording.
                        mp.setVolume(0, 0);
                        showToast("点击播放开始配音,播放完毕后请等待合成");
                    }
                });
                // End of playback ends the recording, which then becomes the sound of a copy of the video.
                binding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        String voicePath = stopRecording();
                        new File(audioDir).mkdirs();
                        String mVideoPath = audioDir + File.separator + System.currentTimeMillis() + ".mp4";
                        VideoSaver.save(DubbingActivity.this, new String[]{"-y", "-i", videoPath, "-i", voicePath,
                                "-map", "0:v", "-map", "1:a", "-c:v", "copy", mVideoPath}, mVideoPath, R.string.peiyinshibai);
                    }
                });
            }
        });
    }

    /**
     *
     * java Describe : 动态申请读写SD卡及录音权限
     * Method name : requestPermissions
     */
    public final Observable<Boolean> requestPermissions() {
        return new RxPermissions(this)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Leaving while recording frees the microphone.
        if (recorder != null) {
            stopRecording();
        }
    }

    public class DubbingClickListener {
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.back) {
                finish();
            }
        }
    }

    /**
     * Returns null until startRecording has assigned a file.
     */
    public File getOutputFile() {
        if (outputFile == null) {
            return null;
        }
        return outputFile;
    }

    /**
     * A new recorder, with a new timestamped outputFile, is created only when none is active.
     */
    public final void startRecording() {
        if (recorder == null) {
            outputFile = new File(voiceDir, System.currentTimeMillis() + ".amr");
            if (!voiceDir.exists()) {
                voiceDir.mkdirs();
            }
            if (!outputFile.exists()) {
                try {
                    outputFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // MediaRecorder needs this order: source, format, encoder, output file, then prepare
            // and start. Setting the encoder before the format throws IllegalStateException.
            recorder = new MediaRecorder();
            // 1. set audio source
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);

            // 2.set audio format
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);

            // 3.set audio encoder
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);

            // 4.set output file
            recorder.setOutputFile(outputFile.getAbsolutePath());

            // 5.prepare
            try {
                recorder.prepare();
                recorder.start(); // start recording
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Releasing ends the recording and frees the microphone. Setting recorder to null lets the
     * next startRecording build a new one. startRecording must have run first, otherwise
     * getOutputFile returns null.
     */
    public final String stopRecording() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        return getOutputFile().getAbsolutePath() ;
    }

}
