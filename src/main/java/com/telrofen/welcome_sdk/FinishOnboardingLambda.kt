/*
 * Turns a finish-onboarding response into a completable source that updates the stored delayed
 * onboarding entity; the response value itself is never read.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingEntity
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFinishOnboarding
import io.reactivex.CompletableSource

internal class FinishOnboardingLambda(
    private val handler: SyncDelayedOnboardingHandler,
    private val entity: DelayedOnboardingEntity
) : (ResponseFinishOnboarding) -> CompletableSource {
    /**
     * The handler's delayedOnboardingRepository must be set before invoke, or the !! throws a
     * NullPointerException.
     */
    override operator fun invoke(onboarding: ResponseFinishOnboarding) = handler.delayedOnboardingRepository!!.updateDelayedOnboarding(entity)
}
