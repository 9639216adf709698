package com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps;

/**
 * The front-of-ID step of the video selfie scan. Only the kinds of its scan errors are named here,
 * as the switch maps of the ID steps ({@link FrontIdSwitchMap}, {@link BackIdSwitchMap}) use them.
 */
class FrontId {

    /** Kinds of error an ID side scan ends with. */
    enum ScanError {
        /**
         * The ID switch maps refer to these constants, so renaming or removing one affects them.
         */
        getCameraFacing,
        CameraFacing,
        BuildConfig,
        ApiManager
    }
}
