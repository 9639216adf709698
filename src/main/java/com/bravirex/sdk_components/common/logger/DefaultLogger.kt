package com.bravirex.sdk_components.common.logger

import android.util.Log

/**
 * Writes to Logcat under one tag: errors at error level, the rest at info level.
 */
class DefaultLogger : Logger {

    override fun logError(error: String) {
        Log.e(TAG, error)
    }

    override fun logInfo(info: String) {
        Log.i(TAG, info)
    }

    private companion object {
        /**
         * Every SDK line carries this tag, so filtering Logcat by it shows them all.
         */
        const val TAG = "MetamapSdk"
    }
}
