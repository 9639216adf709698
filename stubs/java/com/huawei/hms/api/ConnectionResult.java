package com.huawei.hms.api;

/**
 * Replacement for the result codes of Huawei Mobile Services base (not served by any registry
 * here): only the codes its callers and {@link HuaweiMobileServicesUtil} use.
 */
public class ConnectionResult {
    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;
}
