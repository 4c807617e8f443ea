// Stand-in of the Tencent IM SDK (com.tencent.imsdk), which is served only as native code:
// conversations and messages are kept in memory in this process.
package com.tencent.imsdk;

/**
 * One element of a message.
 */
public class TIMElem {
}
