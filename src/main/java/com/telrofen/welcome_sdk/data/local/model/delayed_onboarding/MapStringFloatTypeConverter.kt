package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

import org.json.JSONObject

/**
 * Room type converter that stores a `Map<String, Float>` as a JSON object.
 */
class MapStringFloatTypeConverter {

    fun fromMap(map: Map<String, Float>?): String? {
        if (map == null) return null
        val json = JSONObject()
        // Floats are widened to double for JSON, and toMap narrows them back to the same float,
        // e.g. 0.1f. A NaN or infinite value makes put throw JSONException.
        map.forEach { (key, value) -> json.put(key, value.toDouble()) }
        return json.toString()
    }

    fun toMap(value: String?): Map<String, Float>? {
        if (value == null) return null
        val json = JSONObject(value)
        val map = LinkedHashMap<String, Float>()
        json.keys().forEach { key -> map[key] = json.getDouble(key).toFloat() }
        return map
    }
}
