/*
 * Builds two lookup tables, indexed by enum ordinal, in a static initializer that runs once when
 * the class is first used. One table maps four FrontId.ScanError constants to 1 through 4, and the
 * other maps five ValidationState constants to 1 through 5. Any constant not listed keeps the
 * array default of 0. The ValidationState table here lists ID_BACK_FRONT_ID_DETECTED as entry 4.
 * The counter and parity fields are stepped during filling and have no effect on the table
 * contents.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps;

import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationState;

class BackIdSwitchMap {
    // Counters stepped while the maps are filled.
    private static int counter = 0;
    private static int parity = 1;
    /**
     * Sized to ValidationState.values().length so every ordinal is a valid index; for example, if
     * ID_PROCESSING_BLURRED has ordinal 3, slot 3 holds 2.
     */
    static final int[] $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState;

    static final int[] $SwitchMap$com$incode$welcome_sdk$ui$camera$video_selfie$scan_steps$FrontId$ScanError;

    static {
        int[] iArr = new int[FrontId.ScanError.values().length];
        $SwitchMap$com$incode$welcome_sdk$ui$camera$video_selfie$scan_steps$FrontId$ScanError = iArr;
        // Each store sits in its own try block so that a constant absent at run time
        // (NoSuchFieldError) leaves only its own slot at 0 while the remaining entries still get
        // filled.
        try {
            iArr[FrontId.ScanError.getCameraFacing.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$video_selfie$scan_steps$FrontId$ScanError[FrontId.ScanError.CameraFacing.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$video_selfie$scan_steps$FrontId$ScanError[FrontId.ScanError.BuildConfig.ordinal()] = 3;
            // counter starts at 0, so this sets parity to 101.
            int i = counter + 101;
            parity = i % 128;
            int i2 = i % 2;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$video_selfie$scan_steps$FrontId$ScanError[FrontId.ScanError.ApiManager.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        int[] iArr2 = new int[ValidationState.values().length];
        $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState = iArr2;
        try {
            iArr2[ValidationState.ID_PROCESSING_TOO_DARK.ordinal()] = 1;
            int i3 = parity + 11;
            counter = i3 % 128;
            int i4 = i3 % 2;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_PROCESSING_BLURRED.ordinal()] = 2;
            int i5 = counter + 101;
            parity = i5 % 128;
            int i6 = i5 % 2;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_PROCESSING_GLARE_DETECTED.ordinal()] = 3;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_BACK_FRONT_ID_DETECTED.ordinal()] = 4;
        } catch (NoSuchFieldError unused8) {
        }
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_PROCESSING_TOO_SMALL_ID_DETECTED.ordinal()] = 5;
        } catch (NoSuchFieldError unused9) {
        }
    }
}
