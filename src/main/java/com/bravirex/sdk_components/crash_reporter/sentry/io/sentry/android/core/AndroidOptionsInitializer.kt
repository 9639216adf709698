package com.bravirex.sdk_components.crash_reporter.sentry.io.sentry.android.core

import android.content.Context
import android.content.pm.PackageManager
import java.io.File

/**
 * Fills [SentryAndroidOptions] from the host app: the DSN from the `io.sentry.dsn` meta-data of its
 * manifest (none: the hub drops every report), a cache folder in its cache dir, and no uncaught
 * exception handler of Sentry's own, since the SDK's CrashReporter installs that handler.
 */
object AndroidOptionsInitializer {

    private const val META_DATA_DSN = "io.sentry.dsn"
    private const val CACHE_DIR = "sentry"

    fun init(options: SentryAndroidOptions, context: Context) {
        val metaData = runCatching {
            context.packageManager
                .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                .metaData
        }.getOrNull()
        metaData?.getString(META_DATA_DSN)?.let { options.dsn = it }
        options.cacheDirPath = File(context.cacheDir, CACHE_DIR).absolutePath
        options.isEnableUncaughtExceptionHandler = false
    }
}
