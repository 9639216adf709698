package com.bravirex.sdk_components.crash_reporter.sentry.io.sentry

/**
 * Sentry's event level, under the SDK's own package.
 */
typealias SentryLevel = io.sentry.SentryLevel
