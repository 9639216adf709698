package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

import org.json.JSONObject

/**
 * Room type converter that stores a `Map<String, String>` as a JSON object.
 */
class MapStringStringTypeConverter {

    companion object {
        @JvmStatic
        fun mapToJson(map: Map<String, String>?): String? {
            // A null map stays null rather than becoming "{}", so a stored column can tell no map
            // from an empty one.
            if (map == null) return null
            val json = JSONObject()
            map.forEach { (key, value) -> json.put(key, value) }
            return json.toString()
        }

        /** Same as [mapToJson]. */
        @JvmStatic
        fun mapToString(map: Map<String, String>?): String? = mapToJson(map)
    }
}
