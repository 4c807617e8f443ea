package com.common.core.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.dasc.base_self_innovate.base_.BaseApplication;

/**
 * Where the profile's data lives: the downloaded location file's path (kept in preferences,
 * "" until downloaded) and the name of the shipped industry asset.
 */
public class LocalDataUtil {

    private static SharedPreferences prefs() {
        return BaseApplication.getInstance().getSharedPreferences("local_data", Context.MODE_PRIVATE);
    }

    public static String getLocationData() {
        return prefs().getString("location_data", "");
    }

    public static void setLocationData(String path) {
        prefs().edit().putString("location_data", path).apply();
    }

    public static String getIndustryData() {
        return "industry.json";
    }
}
