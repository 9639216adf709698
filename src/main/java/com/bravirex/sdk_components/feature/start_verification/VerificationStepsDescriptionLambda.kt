package com.bravirex.sdk_components.feature.start_verification

import com.bravirex.sdk_components.common.models.clean.verification.VerificationFlow
import com.bravirex.sdk_components.common.models.clean.verification.WebVerificationStep

/**
 * Builds the step descriptions for the desired verification flow.
 * + Does not include duplicate step.
 * + Does not include steps that should be ignored (depending on the selected flow)
 */
internal class VerificationStepsDescriptionLambda(
    private val verificationFlow: VerificationFlow,
    private val adapter: VerificationStepDescriptionAdapter
) : () -> List<VerificationStepDescription> {

    /**
     * Keeps the first step of each concrete class and drops later ones, except web steps, which
     * may repeat; ignored and skipped steps are also dropped. Example: [Document, Selfie,
     * Document, Web, Web] yields [Document, Selfie, Web, Web].
     */
    override fun invoke(): List<VerificationStepDescription> {
        val verificationSteps = arrayListOf<VerificationStepDescription>()
        // Sequence keeps filtering lazy, so each step is checked against the descriptions added so far
        verificationFlow.verificationSteps
            .asSequence()
            .filterNot { verificationStep ->
                verificationSteps.any { it.verificationStep::class.java == verificationStep::class.java
                        && verificationStep::class.java != WebVerificationStep::class.java }
                        || verificationStep.shouldIgnoreThisStep(adapter.excludingFlowList)
                        || verificationStep.shouldSkip
            }
            .forEach {
                // Throws for any step type not handled by fromVerificationStep, so unsupported
                // steps must be filtered out before this point.
                val stepDescription = VerificationStepDescription.fromVerificationStep(it)
                verificationSteps.add(stepDescription)
            }

        // An empty flow, or one whose steps are all filtered out, returns an empty list.
        return verificationSteps
    }
}
