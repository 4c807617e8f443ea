package com.dasc.base_self_innovate.model;

/**
 * One entry of a choice list: its position (the type sent to the server) and its text.
 */
public class SelectModel {
    private int pos;
    private String detail;

    public SelectModel(int pos, String detail) {
        this.pos = pos;
        this.detail = detail;
    }

    public int getPos() {
        return pos;
    }

    public String getDetail() {
        return detail;
    }

    public String getPickerViewText() {
        return detail;
    }
}
