package com.bravirex.sdk_components.common.managers.reusage

import com.bravirex.sdk_components.common.managers.prefetch.PrefetchDataHolder
import com.bravirex.sdk_components.common.models.clean.input.InputStatus
import com.bravirex.sdk_components.common.models.clean.reusage.ReusageData
import com.bravirex.sdk_components.common.models.clean.verification.VerificationStep

/**
 * Reusage: the backend may find an earlier verification of the same person (by phone) and reuse
 * its inputs, so the steps those inputs fill are done already.
 */
internal class ReUsageManager(
    private val prefetchDataHolder: PrefetchDataHolder
) {

    /**
     * Keeps the reusage profile the backend sent.
     */
    fun processReusageData(reusageData: ReusageData) {
        prefetchDataHolder.holdReusageData(reusageData)
    }

    /**
     * With a profile found, the steps whose inputs are all reused (done in the earlier
     * verification) are done: they are marked to be skipped and come first, so the flow goes on
     * with the rest. Otherwise [steps] as they are.
     */
    fun reorderSteps(steps: MutableList<VerificationStep>): List<VerificationStep> {
        // With no profile held yet, or one not found, the steps are returned untouched.
        val reusage = prefetchDataHolder.reusageData?.takeIf { it.found } ?: return steps
        // Only inputs that succeeded in the earlier verification count as reused.
        val reusedInputIds = reusage.inputs.filter { it.status == InputStatus.SUCCESS }.map { it.id }.toSet()
        // A step with no inputs is never counted as reused. partition keeps each group in its
        // original order.
        val (reused, remaining) = steps.partition { step ->
            step.inputs.isNotEmpty() && step.inputs.all { it.inputId in reusedInputIds }
        }
        // This sets the flag on the step objects themselves, so the caller's list sees it too.
        reused.forEach { it.shouldSkip = true }
        return reused + remaining
    }
}
