/*
 * Sends uncaught crashes to Sentry through its own Hub, tagged with details of the running
 * verification. The init block configures the Android options, builds the Hub, sets tags from the
 * prefetched data, and then registers each configured integration with that Hub. report adds the
 * last screen name and captures the throwable as a fatal, unhandled event.
 */
package com.bravirex.sdk_components.crash_reporter.reporter

import android.app.Application

import com.bravirex.sdk_components.common.Constants
import com.bravirex.sdk_components.common.managers.prefetch.PrefetchDataHolder
import com.bravirex.sdk_components.crash_reporter.sentry.io.sentry.Hub
import com.bravirex.sdk_components.crash_reporter.sentry.io.sentry.SentryEvent
import com.bravirex.sdk_components.crash_reporter.sentry.io.sentry.SentryLevel
import com.bravirex.sdk_components.crash_reporter.sentry.io.sentry.android.core.AndroidOptionsInitializer
import com.bravirex.sdk_components.crash_reporter.sentry.io.sentry.android.core.SentryAndroidOptions
import com.bravirex.sdk_components.crash_reporter.sentry.io.sentry.exception.ExceptionMechanismException
import com.bravirex.sdk_components.crash_reporter.sentry.io.sentry.protocol.Mechanism

internal class SentryCrashReporter(
    application: Application,
    private val prefetchDataHolder: PrefetchDataHolder,
) : CrashReporter() {

    private val hub: Hub

    init {
        val options = SentryAndroidOptions()
        options.release = "3.42.10"
        val sdkType = prefetchDataHolder.config?.sdkType
        AndroidOptionsInitializer.init(options, application)
        hub = Hub(options)
        hub.setTag("MetamapSdkVersion", Constants.VERSION_NAME)
        // A null sdkType gives the tag "android"; a value such as "x" gives "android_x".
        hub.setTag("MetamapSdkType", "android${if (sdkType == null) "" else "_$sdkType"}")
        hub.setTag("Merchant", prefetchDataHolder.prefetchedData.tokenData.merchantId)
        hub.setTag("verificationId", prefetchDataHolder.prefetchedData.verificationId)
        hub.setTag("clientId", prefetchDataHolder.prefetchedData.clientId)
        // flowId may be null and is tagged only when present.
        prefetchDataHolder.prefetchedData.flowId?.let { hub.setTag("flowId", it) }
        options.integrations.forEach {
            it.register(hub, options)
        }
    }

    override fun report(thread: Thread, thrown: Throwable) {
        // The last screen is read at report time rather than in init, so the tag holds the screen
        // at the moment of the crash.
        prefetchDataHolder.lastScreenName?.let { hub.setTag("lastScreen", it) }
        val m = Mechanism(thread)
        // The mechanism marks the crash as not handled and gives UncaughtExceptionHandler as the
        // way it was caught.
        m.isHandled = false
        m.type = "UncaughtExceptionHandler"
        val uncaughtExceptionHandlerMechanismThrowable = ExceptionMechanismException(m, thrown, thread)
        // The event wraps the throwable with its mechanism and thread, so all three are sent
        // together.
        val event = SentryEvent(uncaughtExceptionHandlerMechanismThrowable)
        event.level = SentryLevel.FATAL
        hub.captureEvent(event)
    }
}
