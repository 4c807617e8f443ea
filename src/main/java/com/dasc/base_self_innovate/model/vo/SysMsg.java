/*
 * Holds the text of one system message; content stays null until set.
 */
package com.dasc.base_self_innovate.model.vo;

/**
 * Body of a system message.
 */
public class SysMsg {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
