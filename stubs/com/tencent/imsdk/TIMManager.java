// Stand-in of the Tencent IM SDK (com.tencent.imsdk), which is served only as native code:
// conversations and messages are kept in memory in this process.
package com.tencent.imsdk;

import android.app.ActivityThread;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The IM client of this process. Its state lives as long as the running application (a new
 * application starts empty). The server side hands received messages in through deliver.
 */
public class TIMManager {
    private static TIMManager instance;

    private final Application application;
    private final List<TIMConversation> conversations = new ArrayList<>();
    private final List<TIMMessageListener> listeners = new ArrayList<>();

    private TIMManager(Application application) {
        this.application = application;
    }

    public static synchronized TIMManager getInstance() {
        Application current = ActivityThread.currentApplication();
        if (instance == null || instance.application != current) {
            instance = new TIMManager(current);
        }
        return instance;
    }

    public synchronized List<TIMConversation> getConversationList() {
        return new ArrayList<>(conversations);
    }

    public synchronized void addMessageListener(TIMMessageListener listener) {
        listeners.add(listener);
    }

    public synchronized void removeMessageListener(TIMMessageListener listener) {
        listeners.remove(listener);
    }

    public void deliver(String peer, byte[] data) {
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(data);
        final TIMMessage msg = new TIMMessage();
        msg.addElement(elem);
        final List<TIMMessageListener> targets;
        synchronized (this) {
            TIMConversation conversation = null;
            for (TIMConversation c : conversations) {
                if (c.getPeer().equals(peer)) {
                    conversation = c;
                    break;
                }
            }
            if (conversation == null) {
                conversation = new TIMConversation(peer);
            } else {
                conversations.remove(conversation);
            }
            conversation.add(msg);
            conversations.add(0, conversation);
            targets = new ArrayList<>(listeners);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (TIMMessageListener listener : targets) {
                    listener.onNewMessages(Collections.singletonList(msg));
                }
            }
        });
    }
}
