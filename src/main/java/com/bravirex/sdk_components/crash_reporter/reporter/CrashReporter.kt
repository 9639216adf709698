/*
 * Installs a process-wide uncaught exception handler. It logs the crash, passes it to the
 * subclass's report, and then forwards it to the default handler that existed when the reporter
 * was built.
 */
package com.bravirex.sdk_components.crash_reporter.reporter

import com.bravirex.sdk_components.common.logger.LoggerFactory
import com.bravirex.sdk_components.core.DependencyProvider

abstract class CrashReporter {
    abstract fun report(thread: Thread, throwable: Throwable)

    /**
     * Captured at construction, so unregistering restores this handler even if other code changed
     * the default later.
     */
    private val oldHandler = Thread.getDefaultUncaughtExceptionHandler()
    private val newHandler = Thread.UncaughtExceptionHandler { thread, throwable ->
        try {
            LoggerFactory.logError(throwable.localizedMessage ?: throwable.toString())
            report(thread, throwable)
        } catch (exc: Exception) {
            // A failure while logging or reporting is only logged, so the crash still reaches the
            // previous handler below.
            LoggerFactory.logError(exc.message ?: "Unknown error in UncaughtExceptionHandler")
        }
        if (oldHandler != null) {
            oldHandler.uncaughtException(thread, throwable)
        } else {
            // With no previous handler the process exits with status 2; the throw runs only if
            // exit returns.
            System.exit(2)
            throw RuntimeException("System.exit returned normally, while it was supposed to halt JVM.")
        }
    }

    fun registerUncaughtExceptionHandler() {
        Thread.setDefaultUncaughtExceptionHandler(newHandler)
    }

    fun unregisterUncaughtExceptionHandler() {
        Thread.setDefaultUncaughtExceptionHandler(oldHandler)
    }

    companion object {
        /**
         * A reporter for the running verification; it reads the prefetched data, so it is made
         * only once that data is held, and only while the DependencyProvider is initialised.
         */
        fun create(): CrashReporter = SentryCrashReporter(
            DependencyProvider.application,
            DependencyProvider.toolsModule.prefetchDataHolder
        )
    }
}
