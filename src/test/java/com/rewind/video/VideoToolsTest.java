/*
 * Tests the video tools against real files: ffmpeg makes short inputs in a temporary folder, the
 * activity runs its edit, and ffprobe or a decoded frame checks the output. Playback goes through
 * Robolectric: prepare registers a duration for the path and fires the VideoView's prepared
 * listener by hand. Storage and audio permissions are granted before each test, and tests of the
 * permission flow deny them again, then reply through answerPermissions. Successful edits end in
 * saved, which waits for the activity to finish and reads the output path from the last media-scan
 * broadcast.
 */
package com.rewind.video;

import static android.Manifest.permission.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.tool.activity.HomeActivity;
import com.yy.tool.activity.PlayVideoActivity;
import com.yy.tool.activity.VideoActivity;
import com.yy.tool.fragment.ReverseFragment;
import com.yy.yy_edit_video.activity.*;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class VideoToolsTest extends AppTestSupport {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, RECORD_AUDIO);
    }

    @Test
    public void reverseWritesTheVideoBackwards() throws Exception {
        // Denied so the reverse button has to request permissions; granting them lets it start the
        // picker.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        HomeActivity home = signIn();
        ReverseFragment tab = (ReverseFragment) home.getSupportFragmentManager().getFragments().get(0);
        click(tab.binding.tvGoReverse);
        answerPermissions(home, true);
        // White for two seconds with black fill during the first one, so the first frame is dark
        // (mean luma under 40); after reversing, the first frame comes from the white second (over
        // 200).
        String in = mp4("color=white:s=64x48:d=2:r=10,drawbox=c=black:t=fill:enable='lt(t,1)'");
        pick(home, in);
        ReverseActivity reverse = launch(nextStarted());
        prepare(reverse.binding.videoView, in, 2000, new MediaPlayer());
        click(reverse.binding.tvDone);
        String out = saved(reverse);
        assertTrue(luma(in) < 40 && luma(out) > 200);
    }

    @Test
    public void reverseRefusesLongVideosAndReportsFailure() throws Exception {
        ReverseActivity reverse = route("/yy_edit_video/reverse_activity", mp4("testsrc=d=1:s=64x48"));
        // 31 000 ms is over the 30-second cap, so the activity toasts and finishes on prepare,
        // although the file is one second long; only the registered duration counts.
        prepare(reverse.binding.videoView, reverse.videoPath, 31_000, new MediaPlayer());
        assertEquals("视频时长不能超过30秒", ShadowToast.getTextOfLatestToast());
        assertTrue(reverse.isFinishing());

        // An empty file makes the edit fail, which also finishes the activity, with a failure
        // toast.
        reverse = route("/yy_edit_video/reverse_activity", tmp.newFile("broken.mp4").getPath());
        click(reverse.binding.tvDone);
        waitFor(reverse::isFinishing);
        assertEquals("倒放失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void speedWritesTheVideoAtTheChosenSpeed() throws Exception {
        PIPVideoActivity pip = route("/yy_edit_video/pip_video_activity", mp4("testsrc=d=2:s=64x48:r=25"));
        // The third speed button selects 2x; the subclass records the params the activity sets in
        // the prepared callback, and only the third indicator shows.
        click(pip.binding.flSpeed3);
        PlaybackParams[] params = new PlaybackParams[1];
        prepare(pip.binding.videoView, pip.videoPath, 2000, new MediaPlayer() {
            public PlaybackParams getPlaybackParams() { return new PlaybackParams(); }
            public void setPlaybackParams(PlaybackParams p) { params[0] = p; }
        });
        assertEquals(2f, params[0].getSpeed(), 0);
        View[] marks = {pip.binding.speedIndicator1, pip.binding.speedIndicator2, pip.binding.speedIndicator3, pip.binding.speedIndicator4, pip.binding.speedIndicator5};
        for (int i = 0; i < 5; i++) {
            assertEquals(i == 2, marks[i].getVisibility() == View.VISIBLE);
        }
        click(pip.binding.tvDone);
        // A 2 s input at 2x gives about 1 s; 0.15 s of tolerance covers frame and container
        // rounding.
        assertEquals(1.0, duration(saved(pip)), 0.15);
    }

    @Test
    public void chooseOpensDubbingOrTrimWithThePick() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        ChooseItemActivity choose = Robolectric.buildActivity(ChooseItemActivity.class).setup().get();
        String in = mp4("testsrc=d=1:s=64x48");
        // Only the first row needs an answer: granting its request leaves storage granted, so the
        // cut row goes straight to the picker; both rows pass the pick on as videoPath.
        for (View row : new View[]{choose.binding.llPeiyin, choose.binding.llCut}) {
            click(row);
            if (row == choose.binding.llPeiyin) {
                answerPermissions(choose, true);
            }
            pick(choose, in);
            Intent next = nextStarted();
            assertEquals(row == choose.binding.llCut ? TrimVideoActivity.class.getName() : DubbingActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(in, next.getStringExtra("videoPath"));
        }
    }

    @Test
    public void dubbingRecordsWhilePlayingAndMergesTheRecording() throws Exception {
        // Audio is denied so the activity asks at start; after the grant, starting playback starts
        // the recorder.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(RECORD_AUDIO);
        DubbingActivity dub = route("/yy_edit_video/dubbing_activity", mp4("testsrc=d=1:s=64x48"));
        answerPermissions(dub, true);
        prepare(dub.binding.videoView, dub.videoPath, 1000, new MediaPlayer());
        dub.binding.videoView.start();
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(dub.recorder).getState());
        // ffmpeg writes a one-second AAC tone to the recorder's output file, so the merge has real
        // audio to read.
        run("ffmpeg", "-y", "-f", "lavfi", "-i", "sine=d=1", "-c:a", "aac", "-f", "mp4", dub.outputFile.getPath());
        // Completion releases the recorder and clears the field, then merges into a file under
        // FunVideo_Video in external storage.
        shadowOf(dub.binding.videoView).getOnCompletionListener().onCompletion(null);
        assertNull(dub.recorder);
        String out = saved(dub);
        assertTrue(out.startsWith(new File(android.os.Environment.getExternalStorageDirectory(), "FunVideo_Video").getPath()));
        String streams = run("ffprobe", "-v", "error", "-show_entries", "stream=codec_type,width", "-of", "csv=p=0", out);
        // Each csv line is codec type and width; the audio stream has no width, so its line may
        // end in a comma.
        assertTrue(streams, streams.matches("video,64\naudio,?\n"));

        // A second run is left recording; pausing, stopping and destroying the activity must
        // release the recorder.
        ARouter.getInstance().build("/yy_edit_video/dubbing_activity").withString("videoPath", dub.videoPath).navigation();
        ActivityController<DubbingActivity> left = Robolectric.buildActivity(DubbingActivity.class, nextStarted()).setup();
        left.get().binding.videoView.start();
        MediaRecorder recording = left.get().recorder;
        left.pause().stop().destroy();
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(recording).getState());

        // A third run gets no audio file, so the merge fails, the activity finishes and the
        // failure toast shows.
        dub = route("/yy_edit_video/dubbing_activity", dub.videoPath);
        dub.binding.videoView.start();
        shadowOf(dub.binding.videoView).getOnCompletionListener().onCompletion(null);
        waitFor(dub::isFinishing);
        assertEquals("配音合成失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void trimWritesTheCut() throws Exception {
        TrimVideoActivity trim = route("/yy_edit_video/trim_video_activity", mp4("testsrc=d=2:s=64x48:r=25"));
        prepare(trim.binding.videoView, trim.videoPath, 2000, new MediaPlayer());
        // Equal start and end are refused; 0.5 to 1.5 s then cuts one second.
        trim.binding.etStart.setText("0.5");
        trim.binding.etEnd.setText("0.5");
        click(trim.binding.tvDone);
        assertEquals("结束时间必须大于开始时间", ShadowToast.getTextOfLatestToast());
        trim.binding.etEnd.setText("1.5");
        click(trim.binding.tvDone);
        assertEquals(1.0, duration(saved(trim)), 0.15);
    }

    @Test
    public void playShowsTheVideoAndBackCloses() throws Exception {
        PlayVideoActivity play = route("/app/play_video_activity", mp4("testsrc=d=1:s=64x48"));
        // The view's URI string equals the routed path itself.
        assertEquals(play.videoPath, shadowOf(play.binding.videoView).getVideoURIString());
        assertTrue(prepare(play.binding.videoView, play.videoPath, 1000, new MediaPlayer()).isPlaying());
        click(play.binding.backView);
        assertTrue(play.isFinishing());
    }

    @Test
    public void playWithReportSendsTheReport() throws Exception {
        signIn();
        // A second registered user is the report target; the server records its id as a string,
        // and with id -1 the report fails.
        long other = server.register("other").getUserVo().getUserId();
        VideoActivity video = report(other);
        assertEquals("http://v/1.mp4", video.binding.videoPlayer.jzDataSource.getCurrentUrl());
        assertEquals("片名", video.binding.videoPlayer.titleTextView.getText().toString());
        waitFor(() -> "举报成功，请等待系统审核".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(other + "", server.reports.get(0).get("toUserId"));

        report(-1);
        assertEquals("举报失败请重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedStoragePermissionToastsOnEveryPicker() throws Exception {
        // Each picker entry is refused in turn; resetting toasts between steps means each
        // assertion sees only its own toast, and the refused dubbing screen starts no recorder.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        String refused = "未授予读写SD卡权限，请手动授权";
        HomeActivity home = signIn();
        click(((ReverseFragment) home.getSupportFragmentManager().getFragments().get(0)).binding.tvGoReverse);
        answerPermissions(home, false);
        assertEquals(refused, ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        ChooseItemActivity choose = Robolectric.buildActivity(ChooseItemActivity.class).setup().get();
        click(choose.binding.llCut);
        answerPermissions(choose, false);
        assertEquals(refused, ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        DubbingActivity dub = route("/yy_edit_video/dubbing_activity", "x.mp4");
        answerPermissions(dub, false);
        assertEquals(refused, ShadowToast.getTextOfLatestToast());
        dub.binding.videoView.start();
        assertNull(dub.recorder);
    }

    private VideoActivity report(long userId) throws Exception {
        // Opens the player with URL, title and user id, then taps the first reason in the report
        // dialog, which sends the report.
        ARouter.getInstance().build("/app/play_video_activity_model").withString("videoUrl", "http://v/1.mp4")
                .withString("title", "片名").withLong("userId", userId).navigation();
        VideoActivity video = launch(nextStarted());
        click(video.binding.ivReport);
        click(((ViewGroup) ShadowDialog.getLatestDialog().findViewById(com.yy.chat.R.id.ll_report_reasons)).getChildAt(0));
        return video;
    }

    private static <T extends Activity> T route(String path, String videoPath) throws Exception {
        // T is inferred from the caller's assignment, so a route to a different activity fails
        // with ClassCastException.
        ARouter.getInstance().build(path).withString("videoPath", videoPath).navigation();
        return launch(nextStarted());
    }

    private static MediaPlayer prepare(VideoView view, String path, int ms, MediaPlayer mp) throws Exception {
        // Registers the duration in ms for this path with the shadow player, prepares it and hands
        // it to the view's prepared listener.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(ms, 0));
        mp.setDataSource(path);
        mp.prepare();
        shadowOf(view).getOnPreparedListener().onPrepared(mp);
        return mp;
    }

    /** Answers the activity's last permission request as the system does after the user's reply. */
    private static void answerPermissions(Activity activity, boolean allow) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Granting first means code in the result callback sees the permission; one result per
        // requested permission is then delivered, and the looper idles to run work the callback
        // posted.
        if (allow) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        }
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pick(Activity activity, String path) {
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Answers the pending picker with a file URI for path.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(path))));
    }

    private static String saved(Activity activity) {
        // The last broadcast must be the media-scan request for the output, whose data path is
        // returned.
        waitFor(activity::isFinishing);
        assertEquals("视频已保存", ShadowToast.getTextOfLatestToast());
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent scan = sent.get(sent.size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        return scan.getData().getPath();
    }

    private String mp4(String source) throws Exception {
        // nanoTime names keep several inputs in one test apart.
        String out = new File(tmp.getRoot(), System.nanoTime() + ".mp4").getPath();
        run("ffmpeg", "-y", "-f", "lavfi", "-i", source, "-pix_fmt", "yuv420p", "-an", out);
        return out;
    }

    private static double duration(String file) throws Exception {
        return Double.parseDouble(run("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", file).trim());
    }

    /** The mean brightness of the file's first frame. */
    private static double luma(String file) throws Exception {
        // One frame as raw 8-bit gray on stdout; run decodes it as ISO-8859-1, which maps each
        // byte to one char from 0 to 255, so averaging chars averages pixel brightness over 3072
        // values for 64x48.
        return run("ffmpeg", "-i", file, "-frames:v", "1", "-f", "rawvideo", "-pix_fmt", "gray", "-").chars().average().getAsDouble();
    }

    private static String run(String... command) throws Exception {
        // Stderr is discarded so a full buffer cannot block the process, stdin is closed so the
        // tool cannot wait for input, and a non-zero exit fails the test.
        Process p = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        p.getOutputStream().close();
        String out = new String(p.getInputStream().readAllBytes(), "ISO-8859-1");
        assertEquals(0, p.waitFor());
        return out;
    }
}
