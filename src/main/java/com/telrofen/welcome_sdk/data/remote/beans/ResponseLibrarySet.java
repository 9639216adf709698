/*
 * Sets three static seed values through initSeeds when the class loads; the static block also
 * makes two platform calls whose results it discards, and updates the callStep and callState
 * counters.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.view.ViewConfiguration;

public class ResponseLibrarySet {
    private static long seedKey;
    private static int callStep = 1;
    private static char seedChar;
    private static int seedValue;
    private static int callState;

    static {
        initSeeds();
        android.os.Process.myPid();
        ViewConfiguration.getMinimumFlingVelocity();
        int step = callStep + 55;
        callState = step % 128;
        if (step % 2 != 0) {
            int crash = 72 / 0;
        }
    }

    static void initSeeds() {
        seedKey = -2438881388064874354L;
        seedValue = 1617875562;
        seedChar = '\ud26a';
    }
}
