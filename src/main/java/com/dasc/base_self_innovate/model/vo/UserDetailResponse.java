/*
 * Groups what the user lookup returns: the user's profile, balance and session token, plus a
 * freeze flag. Each part is a separate object that stays null until set, while freeze defaults to
 * false, and the getters hand back the stored references without copying them.
 */
package com.dasc.base_self_innovate.model.vo;

/**
 * A user as /api/user/get answers it.
 */
public class UserDetailResponse {
    private UserVo userVo;
    private BalanceVo balanceVo;
    private UserTokenVo userTokenVo;
    private boolean freeze;

    public UserVo getUserVo() {
        return userVo;
    }

    public void setUserVo(UserVo userVo) {
        this.userVo = userVo;
    }

    public BalanceVo getBalanceVo() {
        return balanceVo;
    }

    public void setBalanceVo(BalanceVo balanceVo) {
        this.balanceVo = balanceVo;
    }

    public UserTokenVo getUserTokenVo() {
        return userTokenVo;
    }

    public void setUserTokenVo(UserTokenVo userTokenVo) {
        this.userTokenVo = userTokenVo;
    }

    public boolean isFreeze() {
        return freeze;
    }

    public void setFreeze(boolean freeze) {
        this.freeze = freeze;
    }
}
