/*
 * Holds an optional SmartCaptureProvider that is loaded by reflection, so Smart Capture is present
 * only when its implementation class can be instantiated. Loading runs when the object is first
 * initialized and can be repeated. Disabling and releasing both clear the provider, and
 * hasSmartCapture reports whether one is held.
 */
package com.bravirex.sdk_components.common.managers.smart_capture

import com.bravirex.smartCaptureInternal.SmartCaptureProvider

internal object SmartCaptureManager {
    internal var smartCaptureProvider: SmartCaptureProvider? = null

    init {
        enableSmartCapture()
    }

    /**
     * Attempts to enable Smart Capture by loading the implementation.
     */
    fun enableSmartCapture() {
        // If the class is missing or fails to instantiate, the failure is swallowed and the
        // previous value stays. If the object is not a SmartCaptureProvider, the safe cast stores
        // null.
        runCatching {
            smartCaptureProvider =
                Class.forName(SMART_CAPTURE_MANAGER_CLASS).newInstance() as? SmartCaptureProvider
        }
    }

    /**
     * Disables Smart Capture.
     */
    fun disableSmartCapture() {
        smartCaptureProvider = null
    }

    fun hasSmartCapture(): Boolean {
        return smartCaptureProvider != null
    }

    /**
     * Releases the Smart Capture provider.
     */
    fun release() {
        smartCaptureProvider = null
    }

    private const val SMART_CAPTURE_MANAGER_CLASS = "com.bravirex.smartcapture.SmartCaptureManager"
}
