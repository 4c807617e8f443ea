/*
 * Plain holder for the session parts, filled by Gson from stored or received JSON; every part is
 * null until set.
 */
package com.dasc.base_self_innovate.model;

import com.dasc.base_self_innovate.model.vo.BalanceVo;
import com.dasc.base_self_innovate.model.vo.SwitchVo;
import com.dasc.base_self_innovate.model.vo.UserTokenVo;
import com.dasc.base_self_innovate.model.vo.UserVo;

/**
 * The signed-in session: user, token, balance and switches.
 */
public class LoginResponse {
    /**
     * CommonParams and UserPresenter read the user id from here, so both need this set.
     */
    private UserVo userVo;
    /**
     * Supplies the token that CommonParams.userInfo sends.
     */
    private UserTokenVo userTokenVo;
    private BalanceVo balanceVo;
    private SwitchVo switchVo;
    /**
     * False unless the JSON sets it, including in the empty response that UserStore falls back to.
     */
    private boolean freeze;

    public UserVo getUserVo() {
        return userVo;
    }

    public void setUserVo(UserVo userVo) {
        this.userVo = userVo;
    }

    public UserTokenVo getUserTokenVo() {
        return userTokenVo;
    }

    public void setUserTokenVo(UserTokenVo userTokenVo) {
        this.userTokenVo = userTokenVo;
    }

    public BalanceVo getBalanceVo() {
        return balanceVo;
    }

    public void setBalanceVo(BalanceVo balanceVo) {
        this.balanceVo = balanceVo;
    }

    public SwitchVo getSwitchVo() {
        return switchVo;
    }

    public void setSwitchVo(SwitchVo switchVo) {
        this.switchVo = switchVo;
    }

    public boolean isFreeze() {
        return freeze;
    }

    public void setFreeze(boolean freeze) {
        this.freeze = freeze;
    }
}
