/*
 * Turns epoch milliseconds into date or date-time text using the device's default time zone and
 * locale, building a new formatter on each call.
 */
package com.cy.yyjia.mobilegameh5.dxyx.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats times given in milliseconds.
 */
public class DateUtils {

    // e.g. 2020-09-13 20:26
    public static String formatTime(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(ms));
    }

    // e.g. 2020-09-13
    public static String formatDates(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(ms));
    }
}
