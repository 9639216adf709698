package com.telrofen.welcome_sdk.analytics.sentry

import io.sentry.Sentry
import io.sentry.SentryOptions

/**
 * The SDK's handle on Sentry: [SentryUtils] turns error reporting on and off through [sentry].
 */
internal class IncodeSentry private constructor() {

    /**
     * Initialises Sentry with [options]; [SentryUtils] calls it again with disabled options to turn reporting off.
     */
    fun init(options: SentryOptions) {
        // Each call sets up the process-wide Sentry state again.
        Sentry.init(options)
    }

    companion object {
        /**
         * Single shared instance; the private constructor prevents any other.
         */
        val sentry = IncodeSentry()
    }
}
