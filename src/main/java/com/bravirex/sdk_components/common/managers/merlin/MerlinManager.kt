package com.bravirex.sdk_components.common.managers.merlin

import com.bravirex.sdk_components.common.models.clean.input.Input
import com.bravirex.sdk_components.common.models.clean.verification.VerificationStep
import com.bravirex.sdk_components.common.models.clean.verification.WebVerificationStep
import com.bravirex.sdk_components.common.models.clean.web_config.WebContainerConfig

/**
 * Adds the web steps (merlins, a web page the flow runs in a web view) to the flow's steps.
 */
internal class MerlinManager {

    /**
     * [steps] with a web step for each web container config whose input the verification has:
     * those ordered BEFORE come first, those ordered AFTER last, each group in config order.
     */
    fun getStepsIncludingMerlins(
        steps: List<VerificationStep>,
        inputs: List<Input>,
        webContainerConfigs: List<WebContainerConfig>
    ): List<VerificationStep> {
        // A config whose input the verification lacks gives no step.
        val merlins = webContainerConfigs.filter { config -> inputs.any { it.id == config.inputID } }
        val before = merlins.filter { it.order == WebContainerConfig.Order.BEFORE }.map { it.toStep() }
        val after = merlins.filter { it.order == WebContainerConfig.Order.AFTER }.map { it.toStep() }
        // A config ordered neither BEFORE nor AFTER is in neither group, so it gives no step.
        return before + steps + after
    }

    /**
     * Missing retrieving or translation URIs become empty strings; the icon URI is passed on as
     * given.
     */
    private fun WebContainerConfig.toStep() = WebVerificationStep(
        type = inputID,
        retrievingUrl = retrievingURI.orEmpty(),
        iconURI = iconURI,
        translationURI = translationURI.orEmpty()
    )
}
