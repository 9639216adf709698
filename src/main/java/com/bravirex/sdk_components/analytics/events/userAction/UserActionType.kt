package com.bravirex.sdk_components.analytics.events.userAction

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.encodeToJsonElement

/**
 * What the user did to a screen element, as sent in analytics.
 */
abstract class UserActionType {
    abstract val type: JsonElement
}

/**
 * The user tapped the element.
 */
class Clicked : UserActionType() {
    /**
     * Sent as the plain JSON string "clicked".
     */
    override val type: JsonElement
        get() = JsonPrimitive("clicked")
}

/**
 * The user picked the item with the given id in a list.
 */
class Selected(val id: String) : UserActionType() {
    /**
     * Encoded with the default Json instance, not the one given to the registry, so that
     * instance's settings do not apply here.
     */
    override val type: JsonElement
        get() = Json.encodeToJsonElement(UserSelectionEventData(name = "selected", newItem = id))
}
