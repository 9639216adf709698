package com.bravirex.sdk_components.crash_reporter.sentry.io.sentry.protocol

/**
 * Sentry's exception mechanism (handled or not, and by what), under the SDK's own package.
 */
typealias Mechanism = io.sentry.protocol.Mechanism
