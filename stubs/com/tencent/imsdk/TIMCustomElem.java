// Stand-in of the Tencent IM SDK (com.tencent.imsdk), which is served only as native code:
// conversations and messages are kept in memory in this process.
package com.tencent.imsdk;

/**
 * A message element carrying the app's own bytes (here the JSON of a chat message).
 */
public class TIMCustomElem extends TIMElem {
    private byte[] data;

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
