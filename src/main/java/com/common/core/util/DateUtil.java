/*
 * Formats times with a pattern in the default locale, computes age in whole years from a birth
 * time, and maps a "year-month-day" string to a Chinese star sign name.
 */
package com.common.core.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the profile shows them: formatted text, age in whole years and the star sign.
 */
public class DateUtil {
    private static final String[] CONSTELLATIONS = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座",
            "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座"};
    private static final int[] SIGN_START_DAYS = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};

    public static String formatTime(long millis, String pattern) {
        return formatDate(new Date(millis), pattern);
    }

    public static String formatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static long toMillis(Date date) {
        return date.getTime();
    }

    public static int getAge(long birthMillis) {
        Calendar birth = Calendar.getInstance();
        birth.setTimeInMillis(birthMillis);
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        // Calendar months are zero-based in both calendars, so comparing them stays correct. A
        // birthday not yet reached this year drops one: a year gap of 24 with birth month 6, day
        // 15 and today month 6, day 10 gives 23.
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH) || now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH)) {
            age--;
        }
        return age;
    }

    public static String getConstellation(String date) {
        // Needs at least three "-" parts with a numeric month and day, or parsing throws.
        String[] parts = date.split("-");
        int month = Integer.parseInt(parts[1]);
        int day = Integer.parseInt(parts[2]);
        // A day before the sign's start day keeps the previous sign. Month 1, day 10 gives index 0
        // (摩羯座) and day 25 gives 1 (水瓶座). Month 12, day 25 gives 12, which % 12 wraps to 0.
        int index = day < SIGN_START_DAYS[month - 1] ? month - 1 : month;
        return CONSTELLATIONS[index % 12];
    }
}
