package com.bravirex.sdk_components.analytics.events

import com.bravirex.sdk_components.analytics.AnalyticsRegistry

/**
 * Sends the event through the analytics registry of the running verification; before the registry
 * is initialised, or after the verification ended, the event is dropped.
 */
fun track(event: AnalyticEvent<*>) {
    // With no registry the event is dropped at once; nothing is kept for later.
    AnalyticsRegistry.current?.track(event)
}

/**
 * Same as [track] with the event as receiver.
 */
@JvmName("trackEvent")
fun AnalyticEvent<*>.track() = track(this)
