/*
 * Exercises the Mine tab and the screens it leads to: profile and VIP display, links, the contact
 * dialog, sign-out, account cancellation, feedback, nickname editing and the download page. Each
 * test signs in through mine(), which keeps Home's ActivityController so a test can pause and
 * resume Home to make the tab reload, and can check whether Home is finishing. Failure paths swap
 * a user's server token for "bad" and then restore the saved token to check the success path.
 */
package com.rewind.video;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.base.core.data.LoginCache;
import com.base.core.util.UserStore;
import com.dasc.base_self_innovate.model.vo.UserVo;
import com.dasc.module_login_register.activity.LoginActivity;
import com.yy.tool.activity.EditUserInfoActivity;
import com.yy.tool.activity.FeedbackActivity;
import com.yy.tool.activity.HomeActivity;
import com.yy.tool.fragment.MineFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.List;

import javax.imageio.ImageIO;

public class MineTest extends AppTestSupport {
    /**
     * Set by mine(); null until a test calls it.
     */
    private ActivityController<HomeActivity> home;

    /**
     * Repeats signIn but keeps the controller. The Mine tab is the fourth child of the navigation
     * bar's second child; returns null if no MineFragment is attached.
     */
    private MineFragment mine() throws Exception {
        click(find(Robolectric.buildActivity(LoginActivity.class).setup().get().getWindow().getDecorView(), Button.class));
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = nextStarted()) != null);
        home = Robolectric.buildActivity(HomeActivity.class, started[0]).setup();
        click(((ViewGroup) home.get().binding.easyNavigationBar.getChildAt(1)).getChildAt(3));
        for (Object f : home.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return (MineFragment) f;
            }
        }
        return null;
    }

    private String png() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", out);
        server.files.put("a.png", out.toByteArray());
        return com.base.core.config.AppConfig.BASE_URL + "/files/a.png";
    }

    private static UserVo user() {
        return UserStore.getLoginResponse().getUserVo();
    }

    /**
     * Waits a fixed time while idling the looper, for checks that a request changed nothing.
     * Because of waitFor's 10 s limit, ms must stay below 10000.
     */
    private static void idleFor(long ms) {
        long end = System.currentTimeMillis() + ms;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void mineShowsUserVersionAndVip() throws Exception {
        MineFragment mine = mine();
        user().setFace(png());
        // Pausing and resuming Home makes the tab read the stored user again, here picking up the
        // new avatar URL.
        home.pause().resume();
        waitFor(() -> mine.binding.ivAvatar.getDrawable() != null);
        assertEquals(user().getNick(), mine.binding.tvNick.getText().toString());
        assertEquals("V1.0.0", mine.binding.tvVersion.getText().toString());
        assertEquals(View.VISIBLE, mine.binding.vipEntrance.getVisibility());
        assertEquals("未开通", mine.binding.tvVipStatus.getText().toString());

        user().setVip(1);
        // Stored as epoch milliseconds; the tab shows it as yyyy-MM-dd followed by the expiry
        // suffix.
        user().setVipEndTime(new java.text.SimpleDateFormat("yyyy-MM-dd").parse("2030-05-06").getTime());
        UserStore.getLoginResponse().getSwitchVo().setHasVipEntrance(false);
        // Saving puts the VIP changes into the stored login before the tab reloads.
        UserStore.saveLoginResponse(UserStore.getLoginResponse());
        home.pause().resume();
        assertEquals(View.GONE, mine.binding.vipEntrance.getVisibility());
        assertEquals("2030-05-06到期", mine.binding.tvVipStatus.getText().toString());

        // Detaching and attaching rebuilds the fragment's view; the status must survive that
        // without a resume.
        mine.getParentFragmentManager().beginTransaction().detach(mine).commitNow();
        mine.getParentFragmentManager().beginTransaction().attach(mine).commitNow();
        assertEquals("2030-05-06到期", mine.binding.tvVipStatus.getText().toString());
    }

    @Test
    public void linksOpenTheirScreens() throws Exception {
        MineFragment mine = mine();
        View[] links = {mine.binding.vipCenter, mine.binding.llUser, mine.binding.llPrivance, mine.binding.llFeedback, mine.binding.editInfoLl};
        // Parallel to links. The two article entries differ only in their type extra: 0 for index
        // 1 and 1 for index 2.
        String[] targets = {"standin.VipActivity", "standin.ArticleActivity", "standin.ArticleActivity",
                FeedbackActivity.class.getName(), EditUserInfoActivity.class.getName()};
        for (int i = 0; i < links.length; i++) {
            click(links[i]);
            Intent intent = nextStarted();
            assertEquals(targets[i], intent.getComponent().getClassName());
            if (i == 1 || i == 2) {
                assertEquals(i - 1, intent.getIntExtra("type", -1));
            }
        }
    }

    @Test
    public void contactShowsComplaintAndCopiesIt() throws Exception {
        click(mine().binding.callUs);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog must show both the heading and the service account. The copy button puts the
        // account on the clipboard and confirms with a toast.
        assertTrue(texts(dialog.getWindow().getDecorView()).containsAll(List.of("联系客服", "rewind_service")));
        click(dialog.findViewById(R.id.tv_connect_copy));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("rewind_service", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exitSignsOutAndStaysOnSignIn() throws Exception {
        View exit = mine().binding.exitTv;
        // A positive height shows that the button was laid out, not merely present.
        assertTrue(exit.getHeight() > 0);
        click(exit);
        assertNull(user());
        assertNull(LoginCache.getInstance().get());
        assertTrue(home.get().isFinishing());
        Intent intent = nextStarted();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        // A relaunched login screen must neither finish nor start another screen, so sign-out
        // leaves nothing to log in with automatically.
        assertFalse(launch(intent).isFinishing());
        assertNull(nextStarted());
    }

    @Test
    public void cancelAccountFailsThenDeletesUser() throws Exception {
        MineFragment mine = mine();
        long id = user().getUserId();
        // put returns the previous token, which is kept for later. With "bad" in its place, the
        // cancellation must fail.
        String token = server.tokens.put(id, "bad");
        click(mine.binding.logoutTv);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancellation_confirm));
        // The failed request gives no signal, so the test idles for one second and then checks
        // that the user, the stored login and Home are unchanged.
        idleFor(1000);
        assertTrue(server.users.containsKey(id));
        assertEquals(id, user().getUserId());
        assertFalse(home.get().isFinishing());

        // With the real token back, the same confirm deletes the user on the server, clears the
        // stored login and returns to sign-in.
        server.tokens.put(id, token);
        click(mine.binding.logoutTv);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancellation_confirm));
        waitFor(() -> user() == null);
        assertFalse(server.users.containsKey(id));
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
        assertTrue(home.get().isFinishing());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void feedbackBackEmptyAndSubmit() throws Exception {
        mine();
        // Feedback is opened by route path. Robolectric only records the started intent, so launch
        // builds the screen from it.
        ARouter.getInstance().build("/app/feed_back").navigation();
        FeedbackActivity back = launch(nextStarted());
        click(back.binding.backView);
        assertTrue(back.isFinishing());

        ARouter.getInstance().build("/app/feed_back").navigation();
        FeedbackActivity feedback = launch(nextStarted());
        click(feedback.binding.submitView);
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        feedback.binding.edtContent.setText("卡顿");
        feedback.binding.edtContact.setText("13800000000");
        click(feedback.binding.submitView);
        // The screen finishes after the submit succeeds; the server record must then hold both the
        // content and the contact.
        waitFor(feedback::isFinishing);
        assertEquals("卡顿", server.feedbacks.get(0).get("content"));
        assertEquals("13800000000", server.feedbacks.get(0).get("contact"));
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editUserInfoSavesNick() throws Exception {
        MineFragment mine = mine();
        long id = user().getUserId();
        click(mine.binding.editInfoLl);
        EditUserInfoActivity edit = launch(nextStarted());
        assertEquals(user().getNick(), edit.binding.etNickname.getText().toString());
        edit.binding.etNickname.setText("");
        click(edit.binding.tvSave);
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());

        edit.binding.etNickname.setText("新昵称");
        // With a bad token, the save ends in the login-expired toast, and the local nick stays as
        // it was.
        String token = server.tokens.put(id, "bad");
        click(edit.binding.tvSave);
        waitFor(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertNotEquals("新昵称", user().getNick());

        server.tokens.put(id, token);
        click(edit.binding.tvSave);
        waitFor(edit::isFinishing);
        assertEquals("新昵称", server.users.get(id).getNick());
        assertEquals("新昵称", user().getNick());
        // Resuming Home refreshes the Mine tab with the saved nick.
        home.pause().resume();
        assertEquals("新昵称", mine.binding.tvNick.getText().toString());

        click(mine.binding.editInfoLl);
        EditUserInfoActivity back = launch(nextStarted());
        click(back.binding.ivBack);
        assertTrue(back.isFinishing());
    }

    @Test
    public void downloadShowsImageAndOpensUrl() throws Exception {
        mine();
        // Opens the download route with the served image URL and a download URL as extras.
        ARouter.getInstance().build("/app/download").withString("image_url", png())
                .withString("download_url", "https://example.com/app.apk").navigation();
        android.app.Activity download = launch(nextStarted());
        waitFor(() -> ((ImageView) download.findViewById(R.id.iv_download_image)).getDrawable() != null);
        // The button passes the download URL on as the data of an ACTION_VIEW intent.
        click(download.findViewById(R.id.btn_download));
        Intent intent = nextStarted();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.com/app.apk", intent.getDataString());
    }
}
