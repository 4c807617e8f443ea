package com.dasc.base_self_innovate.base_network;

/**
 * Every server answer: a code (0 or 1000 is success), a message and data as JSON text.
 */
public class NetWordResult {
    private int code;
    private String message;
    private String data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
