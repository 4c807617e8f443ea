/*
 * Builds fresh parameter maps: one with the platform, and one with the signed-in user's id and
 * token read from UserStore.
 */
package com.dasc.base_self_innovate.base_network;

import com.base.core.util.UserStore;
import com.dasc.base_self_innovate.model.LoginResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * Parameters every request carries.
 */
public class CommonParams {
    public static Map<String, String> commonParam() {
        Map<String, String> map = new HashMap<>();
        map.put("platform", "android");
        return map;
    }

    public static Map<String, String> userInfo() {
        LoginResponse response = UserStore.getLoginResponse();
        Map<String, String> map = new HashMap<>();
        // Needs the user and token parts, which are both null in the empty fallback response. The
        // long id becomes decimal text.
        map.put("userId", response.getUserVo().getUserId() + "");
        map.put("token", response.getUserTokenVo().getToken());
        return map;
    }
}
