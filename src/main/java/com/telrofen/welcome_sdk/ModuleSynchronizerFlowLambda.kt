/*
 * Links a face match to its selfie scan. The selfie scan is looked up under the flow modules'
 * onboarding id, then passed with the face match to ModuleSynchronizerFaceMatchLambda, which
 * builds the synchronizer.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.commons.components.DelayedOnboardingRepositoryComponent
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match.FaceMatchEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match.FaceMatchSynchronizer
import io.reactivex.MaybeSource

/**
 * If no selfie scan is stored for that onboarding id, the lookup completes empty. flatMap then
 * never runs, and no synchronizer comes out for this face match.
 */
internal class ModuleSynchronizerFlowLambda(
    private val component: DelayedOnboardingRepositoryComponent,
    private val flowModules: FlowModulesEntity,
    private val handler: SyncDelayedOnboardingHandler
) : (FaceMatchEntity) -> MaybeSource<out FaceMatchSynchronizer?> {
    // Face match needs the selfie scan stored for the same onboarding
    override operator fun invoke(faceMatch: FaceMatchEntity) = component.getSelfieScanModuleRepository().findByOnboardingId(flowModules.onboardingId)
            .flatMap(ModuleSynchronizerFaceMatchLambda(handler, component, faceMatch)::invoke)
}
