/*
 * Plain holder of server settings filled from JSON: two complaint texts, a freeze hint, a URL for
 * location data and the system chat ids. Every field is null until set.
 */
package com.dasc.base_self_innovate.model.vo;

/**
 * Server configuration: contact texts, freeze hint, location data and the system chat ids.
 */
public class ConfigVo {
    private String complaintTitle;
    private String complaintContent;
    private String freezeHint;
    /**
     * A URL, not the local file path that LocalDataUtil keeps.
     */
    private String locationDataUrl;
    /**
     * A nested holder, so reading a system id needs both this and the ConfigVo itself to be
     * non-null.
     */
    private ChatIdVo chatIdVo;

    public String getComplaintTitle() {
        return complaintTitle;
    }

    public void setComplaintTitle(String complaintTitle) {
        this.complaintTitle = complaintTitle;
    }

    public String getComplaintContent() {
        return complaintContent;
    }

    public void setComplaintContent(String complaintContent) {
        this.complaintContent = complaintContent;
    }

    public String getFreezeHint() {
        return freezeHint;
    }

    public void setFreezeHint(String freezeHint) {
        this.freezeHint = freezeHint;
    }

    public String getLocationDataUrl() {
        return locationDataUrl;
    }

    public void setLocationDataUrl(String locationDataUrl) {
        this.locationDataUrl = locationDataUrl;
    }

    public ChatIdVo getChatIdVo() {
        return chatIdVo;
    }

    public void setChatIdVo(ChatIdVo chatIdVo) {
        this.chatIdVo = chatIdVo;
    }
}
