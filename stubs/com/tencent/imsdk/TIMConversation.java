// Stand-in of the Tencent IM SDK (com.tencent.imsdk), which is served only as native code:
// conversations and messages are kept in memory in this process.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

/**
 * A conversation with one peer: its messages, oldest first.
 */
public class TIMConversation {
    private final String peer;
    private final List<TIMMessage> messages = new ArrayList<>();

    TIMConversation(String peer) {
        this.peer = peer;
    }

    public String getPeer() {
        return peer;
    }

    synchronized void add(TIMMessage msg) {
        messages.add(msg);
    }

    public synchronized TIMMessage getLastMsg() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public synchronized long getUnreadMessageNum() {
        long count = 0;
        for (TIMMessage msg : messages) {
            if (!msg.isSelf() && !msg.isRead()) {
                count++;
            }
        }
        return count;
    }

    public void setReadMessage(TIMMessage lastReadMsg, TIMCallBack callback) {
        synchronized (this) {
            int end = lastReadMsg == null ? messages.size() - 1 : messages.indexOf(lastReadMsg);
            for (int i = 0; i <= end; i++) {
                synchronized (messages.get(i)) {
                    messages.get(i).read = true;
                }
            }
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
