/*
 * Parsed with JsonUtil from the data of an IM custom element; messageType and contentType are
 * plain ints whose values are not checked here.
 */
package com.yy.chat.model;

import com.dasc.base_self_innovate.model.vo.UserVo;

/**
 * The JSON an IM custom message carries: its kinds, its content, the sender and the receiver.
 */
public class MyMessage {
    private int messageType;
    private int contentType;
    private String content;
    /**
     * Sender of the message; MessageAdapter shows this user when the last message did not come
     * from this device.
     */
    private UserVo chatUser;
    /**
     * Receiver; MessageAdapter shows this user when this device sent the last message.
     */
    private UserVo toUser;

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public UserVo getChatUser() {
        return chatUser;
    }

    public void setChatUser(UserVo chatUser) {
        this.chatUser = chatUser;
    }

    public UserVo getToUser() {
        return toUser;
    }

    public void setToUser(UserVo toUser) {
        this.toUser = toUser;
    }
}
