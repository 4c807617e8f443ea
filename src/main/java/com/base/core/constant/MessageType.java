package com.base.core.constant;

/**
 * Kinds of IM message: a chat, a system notice, a command to the app.
 */
public enum MessageType {
    CHAT(1), SYSTEM(2), COMMAND(3);

    private final int value;

    MessageType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
