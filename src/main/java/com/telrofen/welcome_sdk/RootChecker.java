package com.telrofen.welcome_sdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.File;

/**
 * Checks the device for signs of root: an {@code su} binary on one of the usual paths, a build signed with test
 * keys, or an installed root-management app.
 */
public final class RootChecker {

    /**
     * Only File.exists is checked. The last entry is an app file rather than a binary, and it
     * still counts as a hit.
     */
    private static final String[] SU_PATHS = {
            "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su", "/system/bin/failsafe/su",
            "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su", "/su/bin/su", "/system/app/Superuser.apk"
    };

    private static final String[] ROOT_PACKAGES = {
            "com.topjohnwu.magisk", "eu.chainfire.supersu", "com.noshufou.android.su", "com.noshufou.android.su.elite",
            "com.koushikdutta.superuser", "com.thirdparty.superuser", "com.yellowes.su", "com.kingroot.kinguser",
            "com.kingo.root"
    };

    private RootChecker() {
    }

    /**
     * Returns {@code okValue} when no check finds a sign of root, else {@code rootedValue}.
     */
    public static int getRootStatus(Context context, int okValue, int rootedValue) {
        // The || chain stops at the first positive check, so package lookups run only when no su
        // path exists and the tags lack test-keys.
        return hasSuBinary() || hasTestKeys() || hasRootPackage(context) ? rootedValue : okValue;
    }

    private static boolean hasSuBinary() {
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    private static boolean hasTestKeys() {
        String tags = Build.TAGS;
        // A null tag string counts as no test keys instead of throwing.
        return tags != null && tags.contains("test-keys");
    }

    private static boolean hasRootPackage(Context context) {
        PackageManager packageManager = context.getPackageManager();
        for (String name : ROOT_PACKAGES) {
            try {
                // Flags 0 asks for no extra data, because finding the package at all is the
                // signal.
                packageManager.getPackageInfo(name, 0);
                return true;
            } catch (PackageManager.NameNotFoundException notInstalled) {
                // not installed
            }
        }
        return false;
    }
}
