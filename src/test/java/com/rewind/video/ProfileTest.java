/*
 * Tests the profile editor reached by the /editinformation/update_info route and the read-only
 * other-person screen, with the server object from AppTestSupport. open signs in, rewrites the
 * stored session's photo list and routes to the editor, so each test starts from a known album.
 * The tests drive the row dialogs and wheel pickers, answer image pickers through Robolectric's
 * activity-result shadows, wait for saves and uploads with waitFor, and then check the screen, the
 * latest toast, and the user record and files the server holds.
 */
package com.rewind.video;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.base.core.config.AppConfig;
import com.base.core.util.UserStore;
import com.dasc.base_self_innovate.model.LoginResponse;
import com.dasc.base_self_innovate.model.vo.UserVo;
import com.yy.editinformation.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import javax.imageio.ImageIO;

/** Profile editing (/editinformation/update_info) and the other-person screen. */
public class ProfileTest extends AppTestSupport {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Activity open(String... photos) throws Exception {
        signIn();
        LoginResponse login = UserStore.getLoginResponse();
        // The session is saved again with the given photos before routing, so the editor reads
        // them when it starts; the photos are plain strings, not files.
        login.getUserVo().setPhotoList(new ArrayList<>(List.of(photos)));
        UserStore.saveLoginResponse(login);
        ARouter.getInstance().build("/editinformation/update_info").navigation();
        return launch(nextStarted());
    }

    private UserVo user() {
        // Reads the first stored user, which these tests treat as the signed-in one.
        return server.users.values().iterator().next();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Sets the wheels of the open options picker and presses finish. */
    private static void choose(int... values) {
        Dialog d = ShadowDialog.getLatestDialog();
        ViewGroup wheels = d.findViewById(R.id.optionspicker);
        for (int i = 0; i < values.length; i++) {
            ((NumberPicker) wheels.getChildAt(2 * i)).setValue(values[i]);
        }
        click(d.findViewById(R.id.tv_finish));
    }

    private static Dialog birth(Activity a, int year, int month, int day) {
        click(a.findViewById(R.id.birth_rl));
        Dialog time = ShadowDialog.getLatestDialog();
        // The DatePicker is found by type inside the dialog; its month is zero-based, as in
        // Calendar.
        find(time.getWindow().getDecorView(), DatePicker.class).updateDate(year, month, day);
        click(time.findViewById(R.id.tv_finish));
        return time;
    }

    private static byte[] png() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // An 8x8 black RGB image encoded as PNG gives real, decodable bytes to upload and display.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    @Test
    public void editsTheProfileAndSavesItToTheServer() throws Exception {
        Activity a = open();
        assertEquals(user().getNick(), text(a, R.id.nick));
        assertEquals("男", text(a, R.id.sex));

        click(a.findViewById(R.id.nick_rl));
        Dialog nick = ShadowDialog.getLatestDialog();
        ((EditText) nick.findViewById(R.id.et_nick)).setText("小明");
        click(nick.findViewById(R.id.tv_confirm));
        click(a.findViewById(R.id.sex_rl));
        // Sex wheel index 1 gives the female label, and height index 4 gives 170cm, which is saved
        // as 170.
        choose(1);
        click(a.findViewById(R.id.height_rl));
        choose(4);
        assertEquals(List.of("小明", "女", "170cm"), List.of(text(a, R.id.nick), text(a, R.id.sex), text(a, R.id.height)));

        // A birth date under 18 years back is refused with a toast.
        birth(a, 2015, 0, 15);
        assertEquals("未满18岁哦,请重新选择", ShadowToast.getTextOfLatestToast());
        Calendar today = Calendar.getInstance();
        // Steps back from 18 years ago to a leap year so that today's month and day exist in it
        // even on 29 February; the shown age is the year difference, 18 when no step was needed,
        // which checks that an exact 18th birthday is accepted.
        int leap = today.get(Calendar.YEAR) - 18;
        while (!new GregorianCalendar().isLeapYear(leap)) {
            leap--;
        }
        birth(a, leap, today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        assertEquals((today.get(Calendar.YEAR) - leap) + "岁", text(a, R.id.age));
        // The returned dialog is kept so the next step can wait for a different latest dialog;
        // month 0 means January, and the constellation follows from the birth date.
        Dialog time = birth(a, 1990, 0, 15);
        assertEquals(List.of("1990-01-15", "摩羯座"), List.of(text(a, R.id.birth), text(a, R.id.constellation)));

        click(a.findViewById(R.id.area_rl));
        // The area picker appears later, so the test waits until the latest dialog is no longer
        // the birth picker.
        waitFor(() -> ShadowDialog.getLatestDialog() != time);
        choose(0, 1);
        click(a.findViewById(R.id.work_rl));
        choose(0, 1);
        // Area and work use two linked wheels; indexes 0 then 1 give the labels shown, and the
        // area is saved as province code 44 and city code 4403.
        assertEquals(List.of("广东,深圳", "互联网,产品经理"), List.of(text(a, R.id.area), text(a, R.id.work)));
        click(a.findViewById(R.id.character_rl));
        NumberPicker wheel = (NumberPicker) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.optionspicker)).getChildAt(0);
        // Checking the displayed values confirms index 2 is the label that choose(2) sets.
        assertEquals("安静", wheel.getDisplayedValues()[2]);
        choose(2);
        assertEquals("安静", text(a, R.id.character));

        click(a.findViewById(R.id.interest_rl));
        Dialog interest = ShadowDialog.getLatestDialog();
        click(interest.findViewById(R.id.tv_finish));
        // Finishing with nothing selected is refused; the title then counts picks out of five, and
        // the two picks are joined by a comma.
        assertEquals("您还没有进行选择哦", ShadowToast.getTextOfLatestToast());
        RecyclerView entries = interest.findViewById(R.id.rv_config_select_data);
        click(entries.getChildAt(0));
        click(entries.getChildAt(2));
        assertEquals("选择兴趣(2/5)", ((TextView) interest.findViewById(R.id.tv_title)).getText().toString());
        click(interest.findViewById(R.id.tv_finish));
        assertEquals("电影,旅行", text(a, R.id.interest));

        ((EditText) a.findViewById(R.id.sign_et)).setText("你好");
        click(a.findViewById(R.id.save_tv));
        // Save finishes the activity after the server replies; the stored user then has every
        // edit, sex 2 for the female choice, and no progress dialog is left showing.
        waitFor(a::isFinishing);
        assertEquals("修改成功，请等待系统审核", ShadowToast.getTextOfLatestToast());
        UserVo u = user();
        assertEquals(List.of("小明", 2, 170, 44, 4403, "互联网,产品经理"),
                List.of(u.getNick(), (int) u.getSex(), u.getHeight(), u.getProCode(), u.getCityCode(), u.getOccupation()));
        assertTrue(u.getBirth() > 0);
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ProgressDialog && d.isShowing()));
    }

    @Test
    public void avatarAndAlbumPhotoAreUploaded() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        // Three photos leave one free slot, which the grid shows as its fourth child.
        Activity a = open("a", "b", "c");
        File file = tmp.newFile("pic.png");
        Files.write(file.toPath(), png());
        Intent picked = new Intent().setData(Uri.fromFile(file));

        click(a.findViewById(R.id.head_rl));
        // The avatar picker is answered with the PNG's URI; the head image gets a drawable once it
        // has loaded.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
        ImageView head = a.findViewById(R.id.head_photo);
        waitFor(() -> head.getDrawable() != null);

        RecyclerView grid = a.findViewById(R.id.photo_album_rcv);
        click(grid.getChildAt(3).findViewById(R.id.photo));
        // The add cell's dialog offers a file option that starts the picker; the upload appends a
        // fourth photo on the server.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_file));
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
        waitFor(() -> user().getPhotoList().size() == 4);
        UserVo session = UserStore.getLoginResponse().getUserVo();
        // After the upload the session copy must match the server for both photos and face, and
        // with four photos a tap toasts the limit; server.files holds the two uploads.
        assertEquals(user().getPhotoList(), session.getPhotoList());
        assertEquals(4, grid.getAdapter().getItemCount());
        click(grid.getChildAt(3).findViewById(R.id.photo));
        assertEquals("最多上传四张哦", ShadowToast.getTextOfLatestToast());
        assertEquals(2, server.files.size());
        assertEquals(user().getFace(), session.getFace());
    }

    @Test
    public void refusesEmptyOrLongSignAndAFifthPhoto_deleteSendsTheRest() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE);
        Activity a = open("a", "b", "c", "d");
        EditText sign = a.findViewById(R.id.sign_et);
        // Saving with an empty sign is refused.
        click(a.findViewById(R.id.save_tv));
        assertEquals("签名不能为空", ShadowToast.getTextOfLatestToast());
        sign.setText("x".repeat(50));
        // The cursor goes to the end so the appended character is the 51st; it is refused with a
        // toast and the length stays 50.
        sign.setSelection(50);
        sign.getText().append("y");
        assertEquals("签名最多只能输入50字", ShadowToast.getTextOfLatestToast());
        assertEquals(50, sign.length());

        RecyclerView grid = a.findViewById(R.id.photo_album_rcv);
        click(grid.getChildAt(0).findViewById(R.id.photo));
        // With four photos even a tap on an existing photo toasts the limit.
        assertEquals("最多上传四张哦", ShadowToast.getTextOfLatestToast());
        // Deleting the first photo sends the remaining three to the server in order, and the
        // editor stays open.
        click(grid.getChildAt(0).findViewById(R.id.delete));
        waitFor(() -> List.of("b", "c", "d").equals(user().getPhotoList()));
        assertFalse(a.isFinishing());
    }

    @Test
    public void otherPersonShowsTheGivenUser() throws Exception {
        server.files.put("f.png", png());
        UserVo vo = new UserVo();
        vo.setNick("小红");
        vo.setSign("你好呀");
        // The face URL points at a file in server.files, so the head image has real PNG bytes to
        // load.
        vo.setFace(AppConfig.BASE_URL + "/files/f.png");
        ARouter.getInstance().build("/editinformation/otherPersonInfo").withSerializable("userVo", vo).navigation();
        Activity a = launch(nextStarted());
        assertEquals(List.of("小红", "你好呀"), List.of(text(a, R.id.nick), text(a, R.id.sign)));
        ImageView head = a.findViewById(R.id.head_photo);
        waitFor(() -> head.getDrawable() != null);
    }
}
