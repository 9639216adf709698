package com.telrofen.welcome_sdk.commons.extensions

import org.json.JSONArray
import org.json.JSONObject

/**
 * The array stored under [name]; fails like [JSONObject.getJSONArray] when there is none.
 */
fun JSONObject.getArray(name: String): JSONArray = getJSONArray(name)

/**
 * The array stored under [name], or an empty array when the key is missing or holds no array.
 */
fun JSONObject.getJsonArray(name: String): JSONArray = optJSONArray(name) ?: JSONArray()

/**
 * The array stored under [name], or an empty array when the key is missing or holds no array.
 */
fun JSONObject.getJSONArrayOrEmpty(name: String): JSONArray = optJSONArray(name) ?: JSONArray()

/**
 * Maps every object of the array with [transform]; elements that are not objects are skipped.
 */
fun <T> JSONArray.mapObjects(transform: (JSONObject) -> T): List<T> =
    (0 until length()).mapNotNull { index -> optJSONObject(index)?.let(transform) }
