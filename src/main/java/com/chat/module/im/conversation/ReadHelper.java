/*
 * Registers an IM listener that forwards each new message, in list order, to the callback. It also
 * records in the "read_helper" preferences when one user last read the chat with another.
 */
package com.chat.module.im.conversation;

import android.content.Context;

import com.dasc.base_self_innovate.base_.BaseApplication;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;

import java.util.List;

/**
 * Hands new IM messages to its callback and keeps, per pair of users, when their chat was last read.
 */
public class ReadHelper {
    private final ConversationCallback callback;

    public ReadHelper(ConversationCallback callback) {
        this.callback = callback;
        // Each new ReadHelper registers one more listener, so two helpers both receive every
        // message.
        TIMManager.getInstance().addMessageListener(new TIMMessageListener() {
            @Override
            public boolean onNewMessages(List<TIMMessage> msgs) {
                for (TIMMessage msg : msgs) {
                    ReadHelper.this.callback.onMessageReceived(msg);
                }
                // Returning false lets the IM SDK pass the same messages on to its other
                // listeners.
                return false;
            }
        });
    }

    public void markRead(long userId, long toUserId) {
        // The key puts userId before toUserId, so (5, 9) writes "5_9" and (9, 5) writes a separate
        // key. The value is the current time in milliseconds.
        BaseApplication.getInstance().getSharedPreferences("read_helper", Context.MODE_PRIVATE)
                .edit().putLong(userId + "_" + toUserId, System.currentTimeMillis()).apply();
    }
}
