package com.bravirex.sdk_components.analytics.events.uploadState

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * The step was opened.
 */
class Started : SimpleUploadState("started")

/**
 * The step was skipped by the user.
 */
class Skipped : SimpleUploadState("skipped")

/**
 * The page of a web step finished loading.
 */
class Loaded : SimpleUploadState("loaded")

/**
 * The media was uploaded.
 */
class Uploaded : SimpleUploadState("uploaded")

/**
 * The server processed the input.
 */
class Processed : SimpleUploadState("processed")

/**
 * A photo or file was obtained; source is the [com.bravirex.sdk_components.common.models.clean.MediaSource]
 * id it came from.
 */
class MediaObtained(val source: String) : UploadState() {
    /**
     * Sent as {"name": "mediaObtained", "source": source}, so a reader tells it apart by name like
     * the other states.
     */
    override val state: JsonElement
        get() = buildJsonObject {
            put("name", "mediaObtained")
            put("source", source)
        }
}

/**
 * The step failed with the given error code and description.
 */
class Failed(
    val code: String,
    val description: String?,
    val categoryRank: Int
) : UploadState() {
    /**
     * Every key is always present; a null description is written as JSON null rather than left
     * out.
     */
    override val state: JsonElement
        get() = buildJsonObject {
            put("name", "failed")
            put("code", code)
            put("description", description)
            put("categoryRank", categoryRank)
        }
}
