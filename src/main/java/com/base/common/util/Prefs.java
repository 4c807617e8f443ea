/*
 * Stores the album lock password and the albums JSON in the private "album_store" preferences.
 * Each value is read with "" as its default and written asynchronously through apply().
 */
package com.base.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.dasc.base_self_innovate.base_.BaseApplication;

/**
 * The private album's store: the lock password and the albums (a JSON list of Album).
 */
public class Prefs {

    private static SharedPreferences prefs() {
        return BaseApplication.getInstance().getSharedPreferences("album_store", Context.MODE_PRIVATE);
    }

    public static String getPassword() {
        return prefs().getString("password", "");
    }

    public static void savePassword(String password) {
        prefs().edit().putString("password", password).apply();
    }

    public static String getAlbumsJson() {
        // "" here means no albums have been saved yet; JsonUtil.jsonToList turns that into an
        // empty list.
        return prefs().getString("albums", "");
    }

    public static void saveAlbumsJson(String json) {
        prefs().edit().putString("albums", json).apply();
    }
}
