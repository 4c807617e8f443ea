/*
 * Shows the signed-in user's IM conversation list with a separate system-message row, and keeps an
 * app-wide unread indicator in step with both. onCreateView binds the views, creates the
 * ReadHelper and UserPresenter, then builds the adapter and loads conversations; every received IM
 * message reloads the list. loadConversations refills the shared conversationList from the SDK,
 * drops empty and command conversations, moves the system one into systemConversation, and
 * recomputes hasUnread before broadcasting it. Tapping a row marks it read and asks the presenter
 * for the peer's profile, and getUserSuccess then either refreshes the stored login or opens the
 * chat screen.
 */
package com.yy.chat.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.base.core.util.JsonUtil;
import com.base.core.util.LogUtil;
import com.chat.module.im.conversation.ReadHelper;
import com.chat.module.im.conversation.ConversationCallback;
import com.chat.module.im.user.ViewCallback;
import com.chat.module.im.user.UserPresenter;
import com.base.core.mvp.view.NetworkCallback;
import com.base.core.util.UserStore;
import com.base.core.constant.MessageType;
import com.base.core.constant.ContentType;
import com.alibaba.android.arouter.launcher.ARouter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dasc.base_self_innovate.base_.BaseActivity;
import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.dialog.FreezeDlg;
import com.dasc.base_self_innovate.model.LoginResponse;
import com.dasc.base_self_innovate.model.vo.SysMsg;
import com.dasc.base_self_innovate.model.vo.UserDetailResponse;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.yy.chat.R;
import com.yy.chat.adapter.MessageAdapter;
import com.yy.chat.model.MyMessage;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the callback target for the conversation reader, the user presenter and the base network
 * layer, and as the click listener for the system-message row.
 */
public class MessageFragment extends Fragment implements ConversationCallback, ViewCallback, NetworkCallback, View.OnClickListener {


    public RecyclerView messageRecyclerView;
    public MessageAdapter messageAdapter;
    public View rootView;
    public UserPresenter presenter;

    /**
     * These base network hooks have empty bodies, so only the user and conversation callbacks
     * below change what this fragment shows.
     */
    @Override
    public void onResult(NetWordResult result) {
    }

    @Override
    public void onError(String msg) {
    }

    @Override
    public void onWarning(String msg) {
    }

    @Override
    public void onEmpty() {
    }

    @Override
    public void onBegin() {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onMessageShow(String msg) {
    }

    public ReadHelper readHelper;

    public BaseActivity activity;

    /**
     * The freeze dialog appears only when the fresh response reports a freeze and the stored login
     * does not yet carry one; if both are frozen, nothing is shown.
     */
    @Override
    public void onUserFreezeCheck(UserDetailResponse response) {
        LogUtil.info("freezeSucc:" + JsonUtil.toJson(response));
        if (response.isFreeze() && !UserStore.getLoginResponse().isFreeze()) {
            new FreezeDlg(getContext(), UserStore.getConfigResponse().getConfigVo().getFreezeHint()).show();
        }
    }

    /**
     * Any incoming message rebuilds the whole list rather than updating a single row.
     */
    @Override
    public void onMessageReceived(TIMMessage msg) {
        loadConversations();
    }


    @Override
    public void getUserFailed(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getUserSuccess(UserDetailResponse result) {
        // Compares the returned user with the signed-in user: for the current user, the balance,
        // profile and token are merged into the stored login and this fragment is posted on
        // EventBus. For anyone else, the result came from a row tap, so the chat route opens with
        // that user's id, nick and IM id.
        if (result.getUserVo().getUserId() == UserStore.getLoginResponse().getUserVo().getUserId()) {
            LoginResponse response = UserStore.getLoginResponse();
            response.setBalanceVo(result.getBalanceVo());
            response.setUserVo(result.getUserVo());
            response.setUserTokenVo(result.getUserTokenVo());
            UserStore.saveLoginResponse(response);
            EventBus.getDefault().post(this);
        } else {
            ARouter.getInstance()
                    .build("/chat/chat")
                    .withLong("toUserId",
                            result.getUserVo().getUserId())
                    .withString("toUserName", result.getUserVo().getNick())
                    .withString("toUserImId", result.getUserVo().getImId())
                    .navigation();
        }

    }

    @Override
    public void onDataLoaded() {

    }

    /**
     * Passed to the adapter in setupAdapter; loadConversations clears and refills this same list
     * and then calls notifyDataSetChanged.
     */
    public List<TIMConversation> conversationList = new ArrayList<>();


    /**
     * Needs messageAdapter and readHelper to exist, since it notifies the adapter and may mark the
     * system conversation read.
     */
    public final void loadConversations() {
        List<TIMConversation> tempList = TIMManager.getInstance().getConversationList();
        conversationList.clear();
        LogUtil.debug("nullPoint:" + conversationList + "    conversationList:" + tempList);
        // When the SDK returns null, the method returns after the list has been cleared, before
        // the unread state is recomputed or the adapter is notified.
        if (tempList == null) {
            return;
        }
        conversationList.addAll(tempList);
        int size = conversationList.size();
        int unreadCount = 0;
        TIMConversation conversation;
        // Walks from the end so that remove(i) only shifts entries that have already been visited.
        for (int i = size - 1; i >= 0; i--) {
            conversation = conversationList.get(i);
            // Conversations with no last message, or a last message with no elements, are removed
            // and never parsed.
            if (conversation.getLastMsg() == null || conversation.getLastMsg().getElementCount() == 0) {
                conversationList.remove(i);
                continue;
            }
            //得到消息的第一个元素
            //传统的消息
            TIMCustomElem timCustomElem = (TIMCustomElem) conversation.getLastMsg().getElement(0);
            // The first element of the last message is cast to a custom element, and its bytes are
            // read as JSON for MyMessage.
            MyMessage chatMessage = JsonUtil.fromJson(new String(timCustomElem.getData()), MyMessage.class);
            // Commands of the need-update-user-info type are hidden from the list and add nothing
            // to the unread count.
            if (chatMessage.getMessageType() == MessageType.COMMAND.getValue() && chatMessage.getContentType() == ContentType.NEED_UPDATE_USER_INFO.getValue()) {
                conversationList.remove(i);
            } else if (chatMessage.getMessageType() == MessageType.SYSTEM.getValue()) {
                // The system conversation leaves the list and is kept in systemConversation. It is
                // marked read under the configured system id, and the header row is refreshed.
                // Because the loop runs backwards, the lowest-index system conversation is the one
                // left in the field.
                systemConversation = conversationList.remove(i);
                readHelper.markRead(UserStore.getLoginResponse().getUserVo().getUserId(), UserStore.getConfigResponse().getConfigVo().getChatIdVo().getSystemId());
                LogUtil.debug("系统消息");
                updateSystemMessage();
            } else {
                // Only conversations still in the list add to the unread total.
                unreadCount += conversation.getUnreadMessageNum();
            }
        }

        // Example: unreadCount 0 with the system last message read gives false; unreadCount 0 with
        // it unread gives true; unreadCount 3 gives true either way.
        if (systemConversation != null && systemConversation.getLastMsg() != null) {
            hasUnread = !(unreadCount <= 0 && systemConversation.getLastMsg().isRead());
        } else {
            hasUnread = unreadCount > 0;
        }
        sendUnreadBroadcast();
        messageAdapter.notifyDataSetChanged();
    }


    /**
     * The adapter must be built first, because loadConversations ends by calling
     * messageAdapter.notifyDataSetChanged.
     */
    public final void initAndLoad() {
        setupAdapter();
        loadConversations();
    }

    /**
     * Depends on messageRecyclerView from findViews and on activity; onCreateView sets both before
     * calling initAndLoad.
     */
    public final void setupAdapter() {
        View emptyView = LayoutInflater.from(activity).inflate(R.layout.rcv_msg_empty, null, false);

        messageAdapter = new MessageAdapter(R.layout.rcv_msg_item, conversationList, activity);
        messageRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        messageRecyclerView.setAdapter(messageAdapter);
        messageAdapter.setEmptyView(emptyView);
        messageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                //得到消息的第一个元素
                //传统的消息
                TIMCustomElem timCustomElem = (TIMCustomElem) conversationList.get(i).getLastMsg().getElement(0);

                MyMessage chatMessage = JsonUtil.fromJson(new String(timCustomElem.getData()), MyMessage.class);
                // When the last message was sent by this user, the peer is its toUser; otherwise
                // the peer is its chatUser.
                long toUserId = conversationList.get(i).getLastMsg().isSelf() ? chatMessage.getToUser().getUserId() : chatMessage.getChatUser().getUserId();
                // Both callbacks do the same work: they mark the peer read in readHelper, refresh
                // row i, and recount unread over the listed conversations only, so the system
                // conversation's state is left out of this hasUnread.
                conversationList.get(i).setReadMessage(conversationList.get(i).getLastMsg(), new TIMCallBack() {
                    @Override
                    public void onError(int code, String s) {
                        readHelper.markRead(UserStore.getLoginResponse().getUserVo().getUserId(), toUserId);
                        messageAdapter.notifyItemChanged(i);
                        int unreadCount = 0;
                        for (TIMConversation conversation : conversationList) {
                            unreadCount += conversation.getUnreadMessageNum();
                        }
                        hasUnread = unreadCount > 0;
                        sendUnreadBroadcast();
                    }

                    @Override
                    public void onSuccess() {
                        readHelper.markRead(UserStore.getLoginResponse().getUserVo().getUserId(), toUserId);
                        messageAdapter.notifyItemChanged(i);
                        int unreadCount = 0;
                        for (TIMConversation conversation : conversationList) {
                            unreadCount += conversation.getUnreadMessageNum();
                        }
                        hasUnread = unreadCount > 0;
                        sendUnreadBroadcast();
                    }
                });
                // Requested at once, without waiting for the read callback; the result reaches
                // getUserSuccess, which opens the chat with this peer.
                presenter.getUserInfo(toUserId);
            }
        });

    }

    /**
     * Sent as the "isShow" extra by every sendUnreadBroadcast call.
     */
    public boolean hasUnread = false;

    @Override
    public void onClick(View v) {
        // The system message is only marked read when its last message is unread; the red dot is
        // hidden only after the SDK reports success.
        if (systemConversation != null && !systemConversation.getLastMsg().isRead()) {
            systemConversation.setReadMessage(systemConversation.getLastMsg(), new TIMCallBack() {
                @Override
                public void onError(int i, String s) {

                }

                @Override
                public void onSuccess() {
                    sysMsgRedDot.setVisibility(View.GONE);
                }
            });
        }
        // Recounts only the listed conversations, so this broadcast ignores the system
        // conversation.
        int unreadCount = 0;
        for (TIMConversation conversation : conversationList) {
            unreadCount += conversation.getUnreadMessageNum();
        }
        hasUnread = unreadCount > 0;
        sendUnreadBroadcast();
        // Opens the chat screen in system mode with the configured system id and IM id; without a
        // system conversation, the activity shows a notice instead.
        if (systemConversation != null && systemConversation.getLastMsg() != null) {
            ARouter.getInstance()
                    .build("/chat/chat")
                    .withLong("toUserId",
                            UserStore.getConfigResponse().getConfigVo().getChatIdVo().getSystemId())
                    .withBoolean("system", true)
                    .withString("toUserName", getString(R.string.xitongxiaoxi))
                    .withString("toUserImId", UserStore.getConfigResponse().getConfigVo().getChatIdVo().getSystemImId())
                    .navigation();
        } else {
            activity.showMessage("暂无系统消息");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Order matters: the views are bound before initAndLoad uses the recycler view. activity
        // is set before setupAdapter inflates with it, and readHelper exists before
        // loadConversations may call markRead.
        rootView = inflater.inflate(R.layout.fragment_message, container, false);
        findViews();
        activity = (BaseActivity) getActivity();
        readHelper = new ReadHelper(this);

        presenter = new UserPresenter(this);
        presenter.start();
        initAndLoad();
        return rootView;
    }

    /**
     * Stays null until loadConversations finds a conversation whose last message has the system
     * message type.
     */
    public TIMConversation systemConversation = null;

    public TextView sysMsgContent;
    public TextView sysMsgRedDot;

    /**
     * Besides binding views, this registers the fragment as the click handler of the system row,
     * which leads to onClick.
     */
    public final void findViews() {
        messageRecyclerView = rootView.findViewById(R.id.msgRcv);
        sysMsgContent = rootView.findViewById(R.id.sys_msg_content);
        sysMsgRedDot = rootView.findViewById(R.id.sys_msg_red);
        View sysLl = rootView.findViewById(R.id.sys_ll);
        sysLl.setOnClickListener(this);
    }

    /**
     * Publishes the current hasUnread as an app-wide broadcast; any receiver for this action
     * decides whether to show the red dot.
     */
    public final void sendUnreadBroadcast() {
        Intent intent = new Intent("com.tongda.tcrl.SHOW_MESSAGE_RED");
        intent.putExtra("isShow", hasUnread);
        activity.sendBroadcast(intent);
    }

    /**
     * Returns at once when no system conversation has been found.
     */
    public final void updateSystemMessage() {
        if (systemConversation == null) {
            return;
        } else if (sysMsgContent == null) {
            sysMsgContent = rootView.findViewById(R.id.sys_msg_content);
        } else if (sysMsgRedDot == null) {
            sysMsgRedDot = rootView.findViewById(R.id.sys_msg_red);
        }
        TIMMessage lastMessage = systemConversation.getLastMsg();
        //得到消息的第一个元素
        TIMCustomElem timCustomElem = (TIMCustomElem) lastMessage.getElement(0);
        // The system message's first element is parsed as SysMsg JSON, not as MyMessage.
        SysMsg sysMsg = JsonUtil.fromJson(new String(timCustomElem.getData()), SysMsg.class);
        // The text and dot are set only when both views are bound, and the dot stays visible while
        // the last system message is unread.
        if (sysMsgRedDot != null && sysMsgContent != null) {
            sysMsgContent.setText(sysMsg.getContent());
            sysMsgRedDot.setVisibility(systemConversation.getLastMsg().isRead() ? View.GONE : View.VISIBLE);
        }
        sendUnreadBroadcast();
    }
}
