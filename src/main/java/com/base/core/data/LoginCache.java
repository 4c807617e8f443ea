package com.base.core.data;

import com.dasc.base_self_innovate.model.LoginResponse;

/**
 * The session signed in during this run of the app; sign-in goes on at once while it is held.
 */
public class LoginCache {
    private static final LoginCache INSTANCE = new LoginCache();
    private LoginResponse loginResponse;

    public static LoginCache getInstance() {
        return INSTANCE;
    }

    public LoginResponse get() {
        return loginResponse;
    }

    public void set(LoginResponse loginResponse) {
        this.loginResponse = loginResponse;
    }

    public void clear() {
        loginResponse = null;
    }
}
