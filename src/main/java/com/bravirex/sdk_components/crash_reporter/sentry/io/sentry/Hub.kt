package com.bravirex.sdk_components.crash_reporter.sentry.io.sentry

import io.sentry.IHub
import io.sentry.NoOpHub
import io.sentry.SentryOptions

/**
 * The Sentry hub, under the SDK's own package: it sends to the DSN that [SentryOptions.getDsn]
 * names. Sentry's own hub refuses options without a DSN, so without one the hub is Sentry's no-op
 * hub, and reports are dropped instead of the reporter failing to start.
 */
class Hub private constructor(delegate: IHub) : IHub by delegate {

    constructor(options: SentryOptions) : this(
        if (options.dsn.isNullOrEmpty()) NoOpHub.getInstance() else io.sentry.Hub(options)
    )
}
