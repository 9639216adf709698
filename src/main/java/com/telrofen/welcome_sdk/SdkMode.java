/*
 * Four modes, with ordinals 0 through 3 from STANDARD to DELAYED.
 */
package com.telrofen.welcome_sdk;

public enum SdkMode {
    STANDARD,
    CAPTURE_ONLY,
    SUBMIT_ONLY,
    DELAYED
}
