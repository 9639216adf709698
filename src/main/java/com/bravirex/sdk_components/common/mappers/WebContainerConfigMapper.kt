/*
 * Converts web container config responses into clean configs, element by element and in the same
 * order.
 */
package com.bravirex.sdk_components.common.mappers

import com.bravirex.sdk_components.common.models.clean.web_config.WebContainerConfig
import com.bravirex.sdk_components.common.models.socket.response.join_room.WebContainerConfigResponse

internal fun List<WebContainerConfigResponse>.toWebContainerConfigList(): List<WebContainerConfig> {
    return this.map(WebContainerConfigResponse::toWebConfig)
}

/**
 * Missing URIs become empty strings and a missing order defaults to AFTER; a present order goes
 * through Order.fromId.
 */
internal fun WebContainerConfigResponse.toWebConfig(): WebContainerConfig {
    return WebContainerConfig(
        inputID = inputID,
        iconURI = iconURI .orEmpty(),
        retrievingURI = retrievingURI .orEmpty(),
        translationURI = translationURI.orEmpty(),
        order = order?.let { WebContainerConfig.Order.fromId(it) } ?: WebContainerConfig.Order.AFTER
    )
}
