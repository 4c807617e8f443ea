package com.rewind.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.yy.tool.activity.HomeActivity;
import com.yy.tool.fragment.MineFragment;
import com.yy.tool.fragment.ReverseFragment;

import org.junit.Test;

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
        click(tabs.getChildAt(3));
        assertTrue(visible(home) instanceof MineFragment);
        assertEquals(server.users.values().iterator().next().getNick(), ((MineFragment) visible(home)).binding.tvNick.getText().toString());
    }

    private static Fragment visible(HomeActivity home) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }
}
