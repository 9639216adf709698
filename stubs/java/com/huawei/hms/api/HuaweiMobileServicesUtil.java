package com.huawei.hms.api;

import android.content.Context;

/**
 * Plain stand-in for the availability check of Huawei Mobile Services base (not served by any
 * registry here): this device has no Huawei Mobile Services.
 */
public class HuaweiMobileServicesUtil {
    public static int isHuaweiMobileServicesAvailable(Context context) {
        return ConnectionResult.SERVICE_MISSING;
    }
}
