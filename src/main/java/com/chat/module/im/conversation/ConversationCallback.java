package com.chat.module.im.conversation;

import com.tencent.imsdk.TIMMessage;

/**
 * Told of every new IM message.
 */
public interface ConversationCallback {
    void onMessageReceived(TIMMessage msg);
}
