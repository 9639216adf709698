package com.bravirex.sdk_components.analytics.events.uploadState

import kotlinx.serialization.json.JsonElement

/**
 * The stage an upload or step has reached, as sent in analytics: a plain name, or an object with
 * the name and the stage's details.
 */
abstract class UploadState {
    /**
     * Read each time an event's data is built, so subclasses compute it from their fields.
     */
    abstract val state: JsonElement
}
