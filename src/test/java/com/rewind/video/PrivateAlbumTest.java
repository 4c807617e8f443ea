/*
 * Drives the private-album feature end to end under Robolectric: the keypad password screen in its
 * set and check modes, the album list with its create, rename, open and delete dialogs, an album's
 * item grid with picking, selection and deletion, the preview screen and two intro screens. Each
 * test taps real views and checks three things: visible views and dialogs, the latest toast, and
 * what Prefs holds afterwards. Prefs carries state between screens, so seeding it with
 * savePassword or saveAlbumsJson picks the mode or data the next activity starts from.
 */
package com.rewind.video;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.common.util.Prefs;
import com.yy.tool.activity.*;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

public class PrivateAlbumTest extends AppTestSupport {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Keypad button ids indexed by digit, so KEYS[3] is the view that types 3; enter relies on
     * this order through c - '0'.
     */
    private static final int[] KEYS = {R.id.tv_num0, R.id.tv_num1, R.id.tv_num2, R.id.tv_num3, R.id.tv_num4,
            R.id.tv_num5, R.id.tv_num6, R.id.tv_num7, R.id.tv_num8, R.id.tv_num9};

    /** Types the digits on the keypad, then OK. */
    private static void enter(Activity a, String digits) {
        // Only the characters '0' to '9' are valid, since any other character gives an index
        // outside KEYS and throws; "1234" clicks KEYS[1] to KEYS[4], then OK once.
        for (char c : digits.toCharArray()) click(a.findViewById(KEYS[c - '0']));
        click(a.findViewById(R.id.tv_ok));
    }

    private static Dialog dialog() {
        // Only the most recent dialog is returned, so callers read it right after the click that
        // opens it.
        return ShadowDialog.getLatestDialog();
    }

    private static View cell(Activity a, int pos) {
        // Idles the main looper first so the RecyclerView has bound its holders;
        // findViewHolderForAdapterPosition gives null for an unbound position, and reading
        // itemView would then throw.
        shadowOf(a.getMainLooper()).idle();
        return ((RecyclerView) a.findViewById(R.id.rlv)).findViewHolderForAdapterPosition(pos).itemView;
    }

    @Test
    public void firstUseSetsPasswordTwiceAndOpensAlbums() throws Exception {
        HomeActivity home = signIn();
        // Child 1 of the navigation bar holds the tab buttons, and child 1 of that is the second
        // tab, whose screen has the tv_go_encryption entry.
        click(((android.view.ViewGroup) home.binding.easyNavigationBar.getChildAt(1)).getChildAt(1));
        click(home.findViewById(R.id.tv_go_encryption));
        PasswordActivity pw = launch(nextStarted());
        assertEquals("设置密码", pw.binding.tvTitle.getText().toString());
        // The same four digits entered twice confirm the new password; a dialog then echoes them,
        // and Prefs gets the password only after that dialog's confirm button.
        enter(pw, "1234");
        enter(pw, "1234");
        assertEquals("1234", ((TextView) dialog().findViewById(R.id.tv_password_show)).getText().toString());
        click(dialog().findViewById(R.id.tv_password_confirm));
        assertEquals("1234", Prefs.getPassword());
        // Confirming starts the album list and finishes the password screen.
        assertEquals(PrivanceActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(pw.isFinishing());
    }

    @Test
    public void passwordShortDeleteAndMismatch() throws Exception {
        PasswordActivity pw = Robolectric.buildActivity(PasswordActivity.class).setup().get();
        // Two digits then OK is too short, so a toast asks for the full password.
        enter(pw, "12");
        assertEquals("请输入完整密码", ShadowToast.getTextOfLatestToast());
        // Delete removes the last digit, leaving "1": dot1 keeps the filled drawable and dot2 goes
        // back to the empty one, so each dot mirrors one typed digit.
        click(pw.findViewById(R.id.img_del));
        assertEquals("1", pw.inputPassword);
        assertEquals(R.drawable.view_input, shadowOf(pw.binding.dot1.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.view_default, shadowOf(pw.binding.dot2.getBackground()).getCreatedFromResId());
        click(pw.findViewById(R.id.img_del));
        enter(pw, "1234");
        // A different second entry gives the mismatch toast and resets the dots, so the flow
        // restarts; entering 5678 twice then succeeds.
        enter(pw, "5678");
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.view_default, shadowOf(pw.binding.dot1.getBackground()).getCreatedFromResId());
        enter(pw, "5678");
        enter(pw, "5678");
        assertEquals("5678", ((TextView) dialog().findViewById(R.id.tv_password_show)).getText().toString());
    }

    @Test
    public void laterUseChecksPassword() throws Exception {
        // A saved password switches the screen into check mode, shown by its title.
        Prefs.savePassword("1234");
        PasswordActivity pw = Robolectric.buildActivity(PasswordActivity.class).setup().get();
        assertEquals("输入密码", pw.binding.tvTitle.getText().toString());
        enter(pw, "4321");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
        // The wrong code is still in the input, so four deletes clear it before the correct retry
        // opens the albums.
        for (int i = 0; i < 4; i++) click(pw.findViewById(R.id.img_del));
        enter(pw, "1234");
        assertEquals(PrivanceActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void albumsCreateRenameOpenDeleteAndKept() throws Exception {
        PrivanceActivity p = Robolectric.buildActivity(PrivanceActivity.class).setup().get();
        // Position 0 is the create cell while no album exists; clicking it opens the name dialog.
        click(cell(p, 0));
        // An empty name is refused with a toast and the dialog stays open, so the same dialog then
        // takes the name.
        click(dialog().findViewById(R.id.tv_create_confirm));
        assertEquals("请输入相册名称", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog().isShowing());
        ((EditText) dialog().findViewById(R.id.et_album_name)).setText("旅行");
        click(dialog().findViewById(R.id.tv_create_confirm));
        // The new album now takes position 0 and is written to Prefs as JSON at once.
        assertTrue(texts(cell(p, 0)).contains("旅行"));
        assertTrue(Prefs.getAlbumsJson().contains("旅行"));

        // The edit icon opens a menu dialog; rename opens a name dialog that reuses the create
        // dialog's ids.
        click(cell(p, 0).findViewById(R.id.img_edit));
        click(dialog().findViewById(R.id.tv_album_rename));
        ((EditText) dialog().findViewById(R.id.et_album_name)).setText("家人");
        click(dialog().findViewById(R.id.tv_create_confirm));
        // A fresh activity reloads from Prefs, so seeing the new name and 0 files proves the
        // rename was stored.
        PrivanceActivity again = Robolectric.buildActivity(PrivanceActivity.class).setup().get();
        assertTrue(texts(cell(again, 0)).containsAll(java.util.List.of("家人", "0个文件")));

        click(cell(p, 0));
        Intent open = nextStarted();
        assertEquals(AlbumActivity.class.getName(), open.getComponent().getClassName());
        // Tapping the album itself opens AlbumActivity with its list position as the index extra.
        assertEquals(0, open.getIntExtra("index", -1));

        click(cell(p, 0).findViewById(R.id.img_edit));
        click(dialog().findViewById(R.id.tv_album_delete));
        click(dialog().findViewById(R.id.tv_del_confirm));
        // After the second confirm dialog only the create cell is left, so the adapter holds one
        // item and Prefs an empty JSON array.
        assertEquals(1, p.adapter.getItemCount());
        assertEquals("[]", Prefs.getAlbumsJson());
    }

    @Test
    public void albumItemsAddSelectDeleteAndPreview() throws Exception {
        // Two albums are seeded; index 1 is "b" with one path, so the activity shows that title
        // and starts with one item.
        Prefs.saveAlbumsJson("[{\"name\":\"a\",\"paths\":[]},{\"name\":\"b\",\"paths\":[\"/p/0.jpg\"]}]");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AlbumActivity a = launch(new Intent(RuntimeEnvironment.getApplication(), AlbumActivity.class).putExtra("index", 1));
        assertEquals("b", a.binding.titleText.getText().toString());
        click(a.findViewById(R.id.img_add));
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        Intent data = new Intent();
        // The result carries two URIs in ClipData, as a multi-select returns; both are appended
        // after the existing path, giving 3 items and the JSON tail checked below.
        data.setClipData(ClipData.newRawUri("", Uri.fromFile(new File("/p/1.mp4"))));
        data.getClipData().addItem(new ClipData.Item(Uri.fromFile(new File("/p/2.jpg"))));
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, data);
        assertEquals(3, a.adapter.getItemCount());
        assertTrue(Prefs.getAlbumsJson().endsWith("[\"/p/0.jpg\",\"/p/1.mp4\",\"/p/2.jpg\"]}]"));

        View del = a.findViewById(R.id.tv_del);
        assertTrue(addWordShown(a));
        // The right title button enters select mode: the delete bar shows and the add text hides.
        click(a.findViewById(R.id.tv_right));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_del).getVisibility());
        assertFalse(addWordShown(a));
        // Delete is enabled only while something is selected: toggling cell 1 enables then
        // disables it, and a second select-all clears every selection.
        assertFalse(del.isEnabled());
        click(cell(a, 1));
        assertTrue(del.isEnabled());
        click(cell(a, 1));
        assertFalse(del.isEnabled());
        click(a.findViewById(R.id.img_all));
        assertTrue(a.items.stream().allMatch(i -> i.isSelected()) && del.isEnabled());
        click(a.findViewById(R.id.img_all));
        assertFalse(del.isEnabled());
        click(cell(a, 1));
        // Cell 1 is /p/1.mp4 here; deleting it leaves the other two paths and disables delete
        // again.
        click(del);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(Prefs.getAlbumsJson().endsWith("[\"/p/0.jpg\",\"/p/2.jpg\"]}]"));
        assertFalse(del.isEnabled());
        // Select-all, then leaving and re-entering select mode brings delete back disabled, so
        // leaving the mode clears selections.
        click(a.findViewById(R.id.img_all));
        click(a.findViewById(R.id.tv_right));
        click(a.findViewById(R.id.tv_right));
        assertFalse(del.isEnabled());
        click(a.findViewById(R.id.img_all));
        assertTrue(a.items.stream().allMatch(i -> i.isSelected()) && del.isEnabled());
        click(a.findViewById(R.id.img_all));

        click(a.findViewById(R.id.tv_right));
        assertEquals(View.GONE, a.findViewById(R.id.ll_del).getVisibility());
        assertTrue(addWordShown(a));
        // Outside select mode a tap previews instead of selecting; cell 1 now holds /p/2.jpg,
        // passed as dataUrl.
        click(cell(a, 1));
        Intent preview = nextStarted();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("/p/2.jpg", preview.getStringExtra("dataUrl"));
    }

    private static boolean addWordShown(Activity a) {
        ArrayList<View> words = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT collects views whose text contains the word, and isShown excludes
        // any match that is hidden itself or has a hidden ancestor.
        a.getWindow().getDecorView().findViewsWithText(words, "添加", View.FIND_VIEWS_WITH_TEXT);
        return words.stream().anyMatch(View::isShown);
    }

    @Test
    public void previewPlaysVideoOrShowsImage() throws Exception {
        File mp4 = new File(tmp.getRoot(), "v.mp4");
        // Makes a real one-second 160x120 test video with ffmpeg, which must be installed.
        new ProcessBuilder("ffmpeg", "-y", "-f", "lavfi", "-i", "testsrc=duration=1:size=160x120:rate=10",
                "-pix_fmt", "yuv420p", "-an", mp4.getPath()).inheritIO().start().waitFor();
        PreviewActivity v = launch(new Intent(RuntimeEnvironment.getApplication(), PreviewActivity.class)
                .putExtra("dataUrl", mp4.getPath()));
        assertEquals(View.VISIBLE, v.binding.videoView.getVisibility());
        assertEquals(View.GONE, v.binding.contentImage.getVisibility());
        // The prepared callback is fired by hand through the shadow, after which the view reports
        // playing.
        shadowOf(v.binding.videoView).getOnPreparedListener().onPrepared(new MediaPlayer());
        assertTrue(v.binding.videoView.isPlaying());
        click(v.findViewById(R.id.img_close));
        assertTrue(v.isFinishing());

        PreviewActivity i = launch(new Intent(RuntimeEnvironment.getApplication(), PreviewActivity.class)
                .putExtra("dataUrl", "/p/2.jpg"));
        // A .jpg path takes the other branch: image shown, video hidden.
        assertEquals(View.VISIBLE, i.binding.contentImage.getVisibility());
        assertEquals(View.GONE, i.binding.videoView.getVisibility());
    }

    @Test
    public void showPasswordAndVideoEncryptionScreens() throws Exception {
        ShowPasswordActivity s = Robolectric.buildActivity(ShowPasswordActivity.class).setup().get();
        click(s.binding.startView);
        assertEquals(PasswordActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(s.binding.closeView);
        assertTrue(s.isFinishing());
        VideoEncryptionActivity e = Robolectric.buildActivity(VideoEncryptionActivity.class).setup().get();
        click(e.binding.closeView);
        assertTrue(e.isFinishing());
    }
}
