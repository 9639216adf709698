package com.bravirex.sdk_components.feature_data.prefetch.data.mapper

import android.util.Base64
import com.bravirex.sdk_components.feature_data.prefetch.data.remote.model.response.IdTokenResponse
import com.bravirex.sdk_components.feature_data.prefetch.data.remote.model.response.NewAuthorizationTokenResponse
import kotlinx.serialization.json.Json

/**
 * Decodes the payload of the id token, a JWT: its second dot-separated part, base64url-encoded
 * JSON. The signature is not checked. Throws when the token has no payload or the payload lacks
 * the merchant fields.
 */
internal fun NewAuthorizationTokenResponse.toIdToken(json: Json): IdTokenResponse {
    // Index 1 is the payload of header.payload.signature; a token with no dot yields null and
    // fails here instead of decoding the wrong part.
    val payload = idToken.split(".").getOrNull(1)
        ?: throw IllegalArgumentException("id_token has no payload")
    // JWT parts are base64url with the trailing '=' dropped, so the decoder is told not to expect
    // padding or line breaks.
    val decoded = String(
        Base64.decode(payload, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP),
        Charsets.UTF_8
    )
    return json.decodeFromString(IdTokenResponse.serializer(), decoded)
}
