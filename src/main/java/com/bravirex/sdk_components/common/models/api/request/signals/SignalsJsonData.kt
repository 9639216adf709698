/*
 * Holds a named JSONObject of signal data.
 */
package com.bravirex.sdk_components.common.models.api.request.signals

import org.json.JSONObject

data class SignalsJsonData(
    val name: String,
    val data: JSONObject,
)
