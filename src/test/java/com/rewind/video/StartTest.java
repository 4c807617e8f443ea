/*
 * Checks the start of the app: signing in reaches HomeActivity with four tab labels and the
 * reverse tab visible, and the fourth tab shows MineFragment with the server user's nick. With a
 * saved session, LoginActivity moves to the next screen, which passes download extras on to
 * DownloadActivity. The first test also prints the reached screen's class and texts.
 */
package com.rewind.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dasc.module_login_register.activity.LoginActivity;
import com.yy.tool.activity.DownloadActivity;
import com.yy.tool.activity.HomeActivity;
import com.yy.tool.fragment.MineFragment;
import com.yy.tool.fragment.ReverseFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The start: the launcher signs in and Home shows the four tabs. Also the README's start command,
 * which prints the texts of the screen reached.
 */
public class StartTest extends AppTestSupport {

    @Test
    public void signInOpensHomeWithItsTabs() throws Exception {
        HomeActivity home = signIn();
        List<String> texts = texts(home.getWindow().getDecorView());
        System.out.println("Screen reached: " + home.getClass().getSimpleName() + " " + texts);
        assertTrue(texts.containsAll(List.of("倒放", "加密", "消息", "我的")));
        assertTrue(visible(home) instanceof ReverseFragment);

        ViewGroup tabs = (ViewGroup) home.binding.easyNavigationBar.getChildAt(1);
        // Child 1 of the navigation bar holds the tab buttons; index 3 is the fourth tab.
        click(tabs.getChildAt(3));
        assertTrue(visible(home) instanceof MineFragment);
        assertEquals(server.users.values().iterator().next().getNick(), ((MineFragment) visible(home)).binding.tvNick.getText().toString());
    }

    @Test
    public void savedSessionGoesOnAndHomeHandsOnTheDownload() throws Exception {
        signIn();
        Intent login = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("download", true).putExtra("image_url", "i").putExtra("download_url", "d");
        // signIn has saved a session, so LoginActivity started with download extras goes on;
        // launching the screen it started then starts DownloadActivity with the same two URLs.
        Robolectric.buildActivity(LoginActivity.class, login).setup();
        launch(nextStarted());
        Intent download = nextStarted();
        assertEquals(DownloadActivity.class.getName(), download.getComponent().getClassName());
        assertEquals("i", download.getStringExtra("image_url"));
        assertEquals("d", download.getStringExtra("download_url"));
    }

    /**
     * Returns the first visible fragment, or null, so an instanceof check fails cleanly when none
     * is visible.
     */
    private static Fragment visible(HomeActivity home) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }
}
