/*
 * Serves as the inner flatMap step of ModuleSynchronizerFlowLambda. Given the selfie scan found
 * for an onboarding, it pairs that scan with the face match captured at construction and leaves
 * building the synchronizer to the handler.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.commons.components.DelayedOnboardingRepositoryComponent
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match.FaceMatchEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match.FaceMatchSynchronizer
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan.SelfieScanEntity
import io.reactivex.MaybeSource

/**
 * Each instance is bound to one face match. The component is passed through to the handler
 * unchanged.
 */
internal class ModuleSynchronizerFaceMatchLambda(
    private val handler: SyncDelayedOnboardingHandler,
    private val component: DelayedOnboardingRepositoryComponent,
    private val faceMatch: FaceMatchEntity
) : (SelfieScanEntity) -> MaybeSource<out FaceMatchSynchronizer?> {
    /**
     * Any emission or emptiness is whatever getFaceMatchSynchronizer returns for this pair.
     */
    override operator fun invoke(selfieScan: SelfieScanEntity) = handler.getFaceMatchSynchronizer(component, selfieScan, faceMatch)
}
