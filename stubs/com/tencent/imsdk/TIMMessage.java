// Stand-in of the Tencent IM SDK (com.tencent.imsdk), which is served only as native code:
// conversations and messages are kept in memory in this process.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

/**
 * A message: its elements, whether this side sent it, its read state and its time in seconds.
 */
public class TIMMessage {
    private final List<TIMElem> elements = new ArrayList<>();
    boolean self;
    boolean read;
    long timestamp = System.currentTimeMillis() / 1000;

    public int addElement(TIMElem elem) {
        elements.add(elem);
        return 0;
    }

    public int getElementCount() {
        return elements.size();
    }

    public TIMElem getElement(int i) {
        return elements.get(i);
    }

    public boolean isSelf() {
        return self;
    }

    public synchronized boolean isRead() {
        return read;
    }

    public long timestamp() {
        return timestamp;
    }
}
