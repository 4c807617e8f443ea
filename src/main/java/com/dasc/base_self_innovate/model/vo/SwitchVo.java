package com.dasc.base_self_innovate.model.vo;

/**
 * Feature switches the server sends with the session.
 */
public class SwitchVo {
    private boolean hasVipEntrance;

    public boolean isHasVipEntrance() {
        return hasVipEntrance;
    }

    public void setHasVipEntrance(boolean hasVipEntrance) {
        this.hasVipEntrance = hasVipEntrance;
    }
}
