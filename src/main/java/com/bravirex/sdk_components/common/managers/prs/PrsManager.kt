package com.bravirex.sdk_components.common.managers.prs

import com.bravirex.sdk_components.common.models.clean.input.Input
import com.bravirex.sdk_components.common.models.clean.prs.PrsProduct
import com.bravirex.sdk_components.common.models.clean.verification.VerificationStep
import com.bravirex.sdk_components.common.models.clean.verification.WebVerificationStep

/**
 * Products (prs): a product takes over some of the flow's inputs and runs them as one web step,
 * built from the product's step page.
 */
internal class PrsManager {

    /**
     * A web step for each product that covers at least one of the verification's [inputs].
     */
    fun getPrsSteps(products: List<PrsProduct>?, inputs: List<Input>): List<VerificationStep> =
        products.orEmpty()
            .filter { product ->
                product.prsConfig.buildConfig.settings.inputs.any { id -> inputs.any { it.id == id } }
            }
            .map { product ->
                val step = product.prsConfig.buildConfig.step
                // The step is named after the product and loads the product's step build URI. Its
                // icon and translations come from the build config's step. Products covering none
                // of the inputs were filtered out above.
                WebVerificationStep(
                    type = product.name,
                    retrievingUrl = product.prsConfig.stepBuildUri,
                    iconURI = step.iconUri,
                    translationURI = step.translationsUri
                )
            }

    /**
     * The ids of the inputs the products take over.
     */
    fun getPrsInputIds(products: List<PrsProduct>?): Collection<String> =
        products.orEmpty().flatMapTo(linkedSetOf()) { it.prsConfig.buildConfig.settings.inputs }
}
