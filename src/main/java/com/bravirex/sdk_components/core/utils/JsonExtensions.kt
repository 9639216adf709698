package com.bravirex.sdk_components.core.utils

import org.json.JSONObject

/**
 * Returns the value stored under [key] in [json], or null when the key is missing or holds JSON null.
 */
fun getOrNull(json: JSONObject, key: String): Any? =
    if (json.isNull(key)) null else json.get(key)
