package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.modules.IdScan

/**
 * The settings of the ID module the capture screen runs with.
 */
interface IdCaptureConfigManager {
    /** Whether the first or the second ID of the session is captured. */
    val idCategory: IdCategory

    /** The sides to capture. */
    val scanStep: IdScan.ScanStep

    /** Seconds of automatic capture before the manual capture is offered. */
    val autoCaptureTimeout: Int

    /** Uploads a side may be refused before the capture gives up. */
    val captureAttempts: Int

    /** Whether the camera frames are streamed to the server while capturing. */
    val isStreamFramesEnabled: Boolean
}
