package com.bravirex.sdk_components.common.mappers

import com.bravirex.sdk_components.common.models.clean.prs.PrsBuildConfig
import com.bravirex.sdk_components.common.models.clean.prs.PrsConfig
import com.bravirex.sdk_components.common.models.clean.prs.PrsProduct
import com.bravirex.sdk_components.common.models.clean.prs.PrsSettings
import com.bravirex.sdk_components.common.models.clean.prs.PrsStep
import com.bravirex.sdk_components.common.models.socket.response.join_room.PrsProductResponse

/**
 * Maps each product with its whole config; the step parameters are kept as JSON text.
 */
internal fun totoPrsProductList(products: List<PrsProductResponse>): List<PrsProduct> = products.map { product ->
    val config = product.prsConfigResponse
    // params keeps its text form through toString; a step without params keeps null.
    val buildConfig = config.buildConfigResponse
    // One product per response, in the same order. Its stepBuildUri is the page PrsManager's web
    // step loads.
    PrsProduct(
        name = product.name,
        prsConfig = PrsConfig(
            buildConfig = PrsBuildConfig(
                step = PrsStep(
                    iconUri = buildConfig.stepResponse.iconUri,
                    translationsUri = buildConfig.stepResponse.translationsUri,
                    params = buildConfig.stepResponse.params?.toString()
                ),
                settings = PrsSettings(inputs = buildConfig.settingsResponse.inputs)
            ),
            buildName = config.buildName,
            resultsBuildUri = config.resultsBuildUri,
            settingsBuildUri = config.settingsBuildUri,
            stepBuildUri = config.stepBuildUri,
            version = config.version
        )
    )
}
