package com.bravirex.sdk_components.analytics.events.uploadState

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

/**
 * A stage sent as its name alone.
 */
open class SimpleUploadState(val name: String) : UploadState() {
    /**
     * E.g. Stopped is sent as the JSON string "stopped".
     */
    override val state: JsonElement
        get() = JsonPrimitive(name)
}
