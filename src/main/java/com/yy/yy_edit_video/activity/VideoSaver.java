package com.yy.yy_edit_video.activity;

import android.content.Intent;
import android.net.Uri;

import com.dasc.base_self_innovate.base_.BaseActivity;
import com.yy.yy_edit_video.R;

import standin.ffmpeg.FFmpegCallback;
import standin.ffmpeg.FFmpegRunner;

/**
 * Runs ffmpeg arguments that write a new video: on success the saved toast, a media scan of the
 * file and the screen closes; on failure the given toast and the screen closes.
 */
public class VideoSaver {
    public static void save(final BaseActivity activity, String[] args, final String mVideoPath, final int failText) {
        FFmpegRunner ffmpeg = new FFmpegRunner();
        ffmpeg.setCallback(new FFmpegCallback() {
            @Override
            public void onFailure(String log) {
                activity.showToast(activity.getString(failText));
                activity.finish();
            }

            @Override
            public void onSuccess(String output) {
                activity.showToast(activity.getString(R.string.shipinyibaocun));
                activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + mVideoPath)));
                activity.finish();
            }

            @Override
            public void onProgress(Integer progress) {

            }

            @Override
            public void onStart() {

            }
        });
        ffmpeg.execute(new String[][]{args});
    }
}
