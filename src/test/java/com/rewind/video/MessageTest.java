/*
 * Exercises the message tab and the chat network calls against the test server. UI tests sign in,
 * open the tab and then feed it incoming instant messages, messages sent by another registered
 * user, and server-side changes such as a removed user or a frozen account. Request tests call
 * NetWorkRequest directly and record each callback as an "ok" or "fail" string in a list, waiting
 * until the list reaches the expected size.
 */
package com.rewind.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.core.util.UserStore;
import com.dasc.base_self_innovate.base_.BaseApplication;
import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.base_network.NetWorkCallBack;
import com.dasc.base_self_innovate.model.LoginResponse;
import com.tencent.imsdk.TIMManager;
import com.yy.chat.fragment.MessageFragment;
import com.yy.chat.network.NetWorkRequest;
import com.yy.tool.activity.HomeActivity;
import com.yy.tool.fragment.MineFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The Message tab and the chat requests. */
public class MessageTest extends AppTestSupport {

    @Test
    public void messageTabListsConversationsAndSystemRow() throws Exception {
        HomeActivity home = signIn();
        MessageFragment tab = openTab(home);
        long me = UserStore.getLoginResponse().getUserVo().getUserId();
        // Before any system message arrives, tapping the system row only shows a toast.
        click(tab.rootView.findViewById(com.yy.chat.R.id.sys_ll));
        assertEquals("暂无系统消息", ShadowToast.getTextOfLatestToast());

        // By the later assertions, the message from im1 supplies both the system row's welcome
        // text and the system chat's target.
        TIMManager.getInstance().deliver("im99", "{\"messageType\":3,\"contentType\":100}".getBytes());
        TIMManager.getInstance().deliver("im1", "{\"messageType\":2,\"content\":\"welcome\"}".getBytes());
        LoginResponse other = server.register("Amy");
        LoginResponse mine = UserStore.getLoginResponse();
        // The stored login is swapped to Amy's so that sendMessage goes out as her to this user.
        // It is then restored so the tab keeps this user's view.
        UserStore.saveLoginResponse(other);
        NetWorkRequest.sendMessage(other.getUserVo().getUserId(), me, 1, "hi", callback(new ArrayList<>()));
        UserStore.saveLoginResponse(mine);
        waitFor(() -> texts(tab.rootView).contains("hi"));
        // After the first two texts, the list shows the system preview, then Amy's row with her
        // message and the text 1.
        assertEquals(List.of("welcome", "Amy", "hi", "1"), texts(tab.rootView).subList(2, 6));
        assertEquals(View.VISIBLE, tab.sysMsgRedDot.getVisibility());
        assertTrue(hintShown(home));

        // Opening the conversation marks it read: the badge hides, read_helper gains the two ids
        // joined by an underscore (ids 5 and 7 give 5_7), and the tab hint goes away.
        click(tab.messageRecyclerView.getChildAt(0));
        assertEquals(View.GONE, tab.messageRecyclerView.getChildAt(0).findViewById(com.yy.chat.R.id.msg_unread).getVisibility());
        assertTrue(BaseApplication.getInstance().getSharedPreferences("read_helper", 0).contains(me + "_" + other.getUserVo().getUserId()));
        assertFalse(hintShown(home));
        Intent[] amy = new Intent[1];
        waitFor(() -> (amy[0] = nextStarted()) != null);
        assertEquals(other.getUserVo().getUserId(), amy[0].getLongExtra("toUserId", 0));
        assertEquals("Amy", amy[0].getStringExtra("toUserName"));
        assertEquals(other.getUserVo().getImId(), amy[0].getStringExtra("toUserImId"));
        // Once Amy is gone from the server, the same tap ends in the not-found toast, and no
        // activity starts.
        server.users.remove(other.getUserVo().getUserId());
        click(tab.messageRecyclerView.getChildAt(0));
        waitFor(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(nextStarted());

        // Opening the system chat hides the system red dot. The chat targets the server's system
        // id through im1 and carries system=true.
        click(tab.rootView.findViewById(com.yy.chat.R.id.sys_ll));
        assertEquals(View.GONE, tab.sysMsgRedDot.getVisibility());
        Intent chat = nextStarted();
        assertEquals(server.systemId, chat.getLongExtra("toUserId", 0));
        assertEquals("im1", chat.getStringExtra("toUserImId"));
        assertTrue(chat.getBooleanExtra("system", false));
    }

    @Test
    public void tabStartLoadsOwnUserAndShowsFreeze() throws Exception {
        HomeActivity home = signIn();
        long me = UserStore.getLoginResponse().getUserVo().getUserId();
        // The server state changes only after sign-in, so the new nick and the freeze can only
        // come from a later load of the user.
        server.users.get(me).setNick("新昵称");
        server.frozen.add(me);
        ViewGroup tabs = (ViewGroup) home.binding.easyNavigationBar.getChildAt(1);
        // Opening the Mine tab first makes its fragment exist; it is taken as the second fragment
        // in the manager.
        click(tabs.getChildAt(3));
        MineFragment mine = (MineFragment) home.getSupportFragmentManager().getFragments().get(1);
        // Opening the message tab triggers that load, which brings up the freeze dialog and
        // updates the nick in the store and in the Mine view.
        openTab(home);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("您的账号已被冻结，请联系客服"));
        assertEquals("新昵称", UserStore.getLoginResponse().getUserVo().getNick());
        assertEquals("新昵称", mine.binding.tvNick.getText().toString());
    }

    @Test
    public void chatRequestsReachTheServer() {
        LoginResponse me = server.register("我");
        long id = me.getUserVo().getUserId();
        long other = server.register("他").getUserVo().getUserId();
        UserStore.saveLoginResponse(me);
        List<String> out = new ArrayList<>();
        // The order in which the four requests complete is not relied on; the test only checks
        // that all succeed and that one carries the other user's nick.
        NetWorkRequest.sendMessage(id, other, 1, "hi", callback(out));
        NetWorkRequest.report(other, 2, "spam", callback(out));
        NetWorkRequest.getUserInfo(id, other, callback(out));
        NetWorkRequest.addBehavior(id, 3, other, 0, "like", callback(out));
        waitFor(() -> out.size() == 4);
        assertTrue(out.toString(), out.stream().allMatch(s -> s.startsWith("ok")));
        assertTrue(out.stream().anyMatch(s -> s.contains("\"nick\":\"他\"")));
        assertEquals("hi", server.messages.get(0).get("content"));
        assertEquals("spam", server.reports.get(0).get("content"));
        assertEquals("like", server.behaviors.get(0).get("content"));
    }

    @Test
    public void chatRequestErrorsComeBackAsFailures() {
        LoginResponse me = server.register("我");
        long id = me.getUserVo().getUserId();
        UserStore.saveLoginResponse(me);
        List<String> out = new ArrayList<>();
        // User 999 was never registered, so both calls fail. Their identical messages make their
        // completion order irrelevant.
        NetWorkRequest.getUserInfo(id, 999L, callback(out));
        NetWorkRequest.sendMessage(id, 999, 1, "hi", callback(out));
        waitFor(() -> out.size() == 2);
        // The token is changed only after the first two failures are collected, so only the report
        // call sees it, and nothing reaches the server's lists.
        me.getUserTokenVo().setToken("bad");
        NetWorkRequest.report(id, 1, "x", callback(out));
        waitFor(() -> out.size() == 3);
        assertEquals(List.of("fail 用户不存在", "fail 用户不存在", "fail 登录已失效，请重新登录"), out);
        assertTrue(server.messages.isEmpty() && server.reports.isEmpty());
    }

    private static MessageFragment openTab(HomeActivity home) {
        // The tab is the third child of the bar's second child; get throws if no MessageFragment
        // is attached.
        click(((ViewGroup) home.binding.easyNavigationBar.getChildAt(1)).getChildAt(2));
        return (MessageFragment) home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MessageFragment).findFirst().get();
    }

    /** Whether the 消息 tab of Home shows its red dot. */
    private static boolean hintShown(HomeActivity home) {
        TextView tab = (TextView) ((ViewGroup) home.binding.easyNavigationBar.getChildAt(1)).getChildAt(2);
        // Index 2 of getCompoundDrawables is the right drawable, which is what counts as the dot
        // here.
        return tab.getCompoundDrawables()[2] != null;
    }

    /**
     * onBegin and onEnd are ignored. Each result becomes one entry: "ok " plus the data, or "fail
     * " plus the message.
     */
    private static NetWorkCallBack callback(List<String> out) {
        return new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            public void onBegin() { }

            public void onEnd() { }

            public void onSuccess(NetWordResult result) {
                out.add("ok " + result.getData());
            }

            public void onFail(NetWordResult result, String msg) {
                out.add("fail " + msg);
            }
        });
    }
}
