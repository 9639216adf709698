/*
 * Builds the same two ordinal-indexed lookup tables as BackIdSwitchMap, filled once in a static
 * initializer. Four FrontId.ScanError constants map to 1 through 4 and five ValidationState
 * constants map to 1 through 5, with every other constant left at 0. Entry 4 of the
 * ValidationState table is ID_FRONT_BACK_ID_DETECTED rather than ID_BACK_FRONT_ID_DETECTED.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps;

import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationState;

class FrontIdSwitchMap {
    // Counters stepped while the maps are filled.
    private static int parity = 1;
    private static int counter;
    static final int[] $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState;

    /**
     * Length equals FrontId.ScanError.values().length, so any ScanError ordinal can be looked up;
     * getCameraFacing reads 1 and ApiManager reads 4.
     */
    static final int[] $SwitchMap$com$incode$welcome_sdk$ui$camera$video_selfie$scan_steps$FrontId$ScanError;

    static {
        int[] iArr = new int[FrontId.ScanError.values().length];
        $SwitchMap$com$incode$welcome_sdk$ui$camera$video_selfie$scan_steps$FrontId$ScanError = iArr;
        // A NoSuchFieldError from a missing constant is swallowed, leaving that slot at 0 while
        // the later assignments still run.
        try {
            iArr[FrontId.ScanError.getCameraFacing.ordinal()] = 1;
            // counter starts at 0, so parity becomes 19 here; the step at the ApiManager entry
            // then sets it to 81.
            int i = counter + 19;
            parity = i % 128;
            int i2 = i % 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$video_selfie$scan_steps$FrontId$ScanError[FrontId.ScanError.CameraFacing.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$video_selfie$scan_steps$FrontId$ScanError[FrontId.ScanError.BuildConfig.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$video_selfie$scan_steps$FrontId$ScanError[FrontId.ScanError.ApiManager.ordinal()] = 4;
            int i3 = counter + 81;
            parity = i3 % 128;
            int i4 = i3 % 2;
        } catch (NoSuchFieldError unused4) {
        }
        // The second table is built only after the first is finished, and each array is assigned
        // to its final field before any value is stored into it.
        int[] iArr2 = new int[ValidationState.values().length];
        $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState = iArr2;
        try {
            iArr2[ValidationState.ID_PROCESSING_TOO_DARK.ordinal()] = 1;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_PROCESSING_BLURRED.ordinal()] = 2;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_PROCESSING_GLARE_DETECTED.ordinal()] = 3;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_FRONT_BACK_ID_DETECTED.ordinal()] = 4;
        } catch (NoSuchFieldError unused8) {
        }
        try {
            $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_PROCESSING_TOO_SMALL_ID_DETECTED.ordinal()] = 5;
        } catch (NoSuchFieldError unused9) {
        }
    }
}
