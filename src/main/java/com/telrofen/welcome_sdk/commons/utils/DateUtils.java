package com.telrofen.welcome_sdk.commons.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates and times of millisecond timestamps as text, in the device's locale and time zone.
 */
public class DateUtils {

    private DateUtils() {
    }

    /** The date as day/month/year, e.g. 24/12/1990. */
    public static String formatDate(long timestamp) {
        // A new formatter on every call means calls never share a SimpleDateFormat, which is not
        // thread-safe. The locale and time zone in effect at call time apply.
        return new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date(timestamp));
    }

    /** The date in the locale's medium style (the date shown with a chat message). */
    public static String formatMediumDate(long timestamp) {
        return DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault()).format(new Date(timestamp));
    }

    /** The time of day in the locale's short style (the time shown with a chat message). */
    public static String formatShortTime(long timestamp) {
        return DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault()).format(new Date(timestamp));
    }
}
