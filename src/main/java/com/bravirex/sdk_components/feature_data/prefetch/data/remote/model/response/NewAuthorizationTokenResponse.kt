/*
 * Models a decoded token response: snake_case JSON keys map to the camelCase fields, and an absent
 * "error" key leaves errorMessage null.
 */
package com.bravirex.sdk_components.feature_data.prefetch.data.remote.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NewAuthorizationTokenResponse(
    @SerialName("access_token")
    val accessToken: String,
    @SerialName("id_token")
    val idToken: String,
    @SerialName("error")
    val errorMessage: String? = null
)
