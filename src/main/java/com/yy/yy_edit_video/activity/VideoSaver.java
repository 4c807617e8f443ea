package com.yy.yy_edit_video.activity;

import android.content.Intent;
import android.net.Uri;

import c.p.a.h.a_2;
import c.p.a.h.b_2;

import com.dasc.base_self_innovate.base_.BaseActivity;
import com.yy.yy_edit_video.R;

/**
 * Runs ffmpeg arguments that write a new video: on success the saved toast, a media scan of the
 * file and the screen closes; on failure the given toast and the screen closes.
 */
public class VideoSaver {
    public static void save(final BaseActivity activity, String[] args, final String mVideoPath, final int failText) {
        a_2 ffmpeg = new a_2();
        ffmpeg.e(new b_2() {
            @Override
            public void a(String s) {
                activity.showToast(activity.getString(failText));
                activity.finish();
            }

            @Override
            public void d(String s) {
                activity.showToast(activity.getString(R.string.shipinyibaocun));
                activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + mVideoPath)));
                activity.finish();
            }

            @Override
            public void b(Integer integer) {

            }

            @Override
            public void c() {

            }
        });
        ffmpeg.execute(new String[][]{args});
    }
}
