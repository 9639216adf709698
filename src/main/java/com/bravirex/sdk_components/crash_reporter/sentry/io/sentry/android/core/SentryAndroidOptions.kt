package com.bravirex.sdk_components.crash_reporter.sentry.io.sentry.android.core

import io.sentry.SentryOptions

/**
 * Sentry options for the SDK on Android; [AndroidOptionsInitializer] fills them from the app.
 */
class SentryAndroidOptions : SentryOptions()
