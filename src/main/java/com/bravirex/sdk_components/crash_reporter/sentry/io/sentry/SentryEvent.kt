package com.bravirex.sdk_components.crash_reporter.sentry.io.sentry

/**
 * Sentry's event, under the SDK's own package.
 */
typealias SentryEvent = io.sentry.SentryEvent
