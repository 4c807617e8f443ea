/*
 * Keeps the session in the "user_store" preferences. The login response is parsed once per
 * application instance and held in a static field, so every caller gets, and can change, the same
 * object. Changes reach storage only through saveLoginResponse. The config response is parsed
 * again on each read, and account, password and token are only written.
 */
package com.base.core.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.dasc.base_self_innovate.base_.BaseApplication;
import com.dasc.base_self_innovate.model.ConfigResponse;
import com.dasc.base_self_innovate.model.LoginResponse;

/**
 * The saved session: login response, server config, account, password and token, kept in
 * preferences. The login response is read once and then shared, so a change to it is seen
 * everywhere at once and kept by saveLoginResponse.
 */
public class UserStore {
    private static LoginResponse loginResponse;
    private static Context loadedFor;

    private static SharedPreferences prefs() {
        return BaseApplication.getInstance().getSharedPreferences("user_store", Context.MODE_PRIVATE);
    }

    public static LoginResponse getLoginResponse() {
        // Reparses when nothing has been loaded yet (loadedFor is null) or the application
        // instance has changed.
        if (loadedFor != BaseApplication.getInstance()) {
            loadedFor = BaseApplication.getInstance();
            loginResponse = JsonUtil.fromJson(prefs().getString("login_response", ""), LoginResponse.class);
        }
        if (loginResponse == null) {
            // Missing stored JSON gives an empty LoginResponse whose parts are all null; it is
            // cached but not saved.
            loginResponse = new LoginResponse();
        }
        return loginResponse;
    }

    public static void saveLoginResponse(LoginResponse response) {
        // Marking the load as done keeps the passed object as the shared one, so a later read does
        // not reparse storage into a new copy.
        loadedFor = BaseApplication.getInstance();
        loginResponse = response;
        prefs().edit().putString("login_response", JsonUtil.toJson(response)).apply();
    }

    public static ConfigResponse getConfigResponse() {
        ConfigResponse config = JsonUtil.fromJson(prefs().getString("config_response", ""), ConfigResponse.class);
        // A new empty ConfigResponse is returned whenever nothing is stored, so getConfigVo() can
        // be null.
        return config == null ? new ConfigResponse() : config;
    }

    public static void saveConfigResponse(ConfigResponse config) {
        prefs().edit().putString("config_response", JsonUtil.toJson(config)).apply();
    }

    public static void saveAccount(String account) {
        prefs().edit().putString("account", account).apply();
    }

    public static void savePassword(String password) {
        prefs().edit().putString("password", password).apply();
    }

    public static void saveToken(String token) {
        prefs().edit().putString("token", token).apply();
    }
}
