package com.dasc.base_self_innovate.base_network;

/**
 * Wire form of the "req" parameter and of the answers. The server this build talks to reads and
 * writes plain JSON, so both directions pass the text on as it is.
 */
public class NetWorkStringUtil {
    public static String requestString(String json) {
        return json;
    }

    public static String responseString(String content) {
        return content;
    }
}
