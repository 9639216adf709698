package com.telrofen.welcome_sdk.results

import com.telrofen.welcome_sdk.data.Event

/**
 * An analytics event the SDK sent, with its parameters, as published on the event bus.
 */
class EventResult(
    @JvmField val event: Event,
    @JvmField val params: Map<String, Any?>?
) {
    /**
     * Not a BaseResult, so it carries no result code.
     */
    override fun toString(): String {
        return "EventResult{event=$event, params=$params}"
    }
}
