/*
 * Holds both ids of the system sender: a numeric one and a string IM id.
 */
package com.dasc.base_self_innovate.model.vo;

/**
 * Ids of the system account that sends system messages.
 */
public class ChatIdVo {
    private long systemId;
    /**
     * Null until set, unlike systemId, which defaults to 0.
     */
    private String systemImId;

    public long getSystemId() {
        return systemId;
    }

    public void setSystemId(long systemId) {
        this.systemId = systemId;
    }

    public String getSystemImId() {
        return systemImId;
    }

    public void setSystemImId(String systemImId) {
        this.systemImId = systemImId;
    }
}
