/*
 * Reports whether Google Play services is usable, meaning isGooglePlayServicesAvailable returned
 * 0. Any Exception, or a NoClassDefFoundError when the Play services library is absent at run
 * time, yields false.
 */
package com.telrofen.welcome_sdk.commons.utils;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailability;

public class GoogleUtils {

    private static int counter = 1;
    private static int lastCounter;

    public static boolean isPlayServicesAvailable(Context context) {
        lastCounter = (counter + 67) % 128;
        try {
            return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == 0;
        } catch (Exception e) {
            e.printStackTrace();
        } catch (NoClassDefFoundError e2) {
            e2.printStackTrace();
        }
        lastCounter = (counter + 89) % 128;
        return false;
    }
}
