package com.dasc.base_self_innovate.model.vo;

/**
 * The session token the server hands out at sign-in.
 */
public class UserTokenVo {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
