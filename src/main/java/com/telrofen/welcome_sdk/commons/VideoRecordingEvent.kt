package com.telrofen.welcome_sdk.commons

import com.telrofen.welcome_sdk.modules.ScreenRecordModule

/**
 * Steps of a module's screen recording: it started, then its upload started.
 */
sealed class VideoRecordingEvent(val module: ScreenRecordModule) {
    /**
     * VideoRecordingStatus keeps one event per module, so this is replaced by the module's upload
     * event.
     */
    class VideoRecordingStarted(module: ScreenRecordModule) : VideoRecordingEvent(module)
    class VideoRecordingUploadStarted(module: ScreenRecordModule) : VideoRecordingEvent(module)
}
