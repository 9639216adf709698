package com.bravirex.sdk_components.crash_reporter.sentry.io.sentry.exception

/**
 * Sentry's wrapper that tells how a throwable was caught, under the SDK's own package.
 */
typealias ExceptionMechanismException = io.sentry.exception.ExceptionMechanismException
