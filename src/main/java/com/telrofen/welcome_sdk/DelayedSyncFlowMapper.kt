/*
 * Turns a pair of flow and session configuration relations into an RxJava MaybeSource of
 * FlowConfigEntity, so the class can serve directly as a mapping function in a reactive chain.
 * invoke hands the pair to flowSource. flowSource asks
 * SyncDelayedOnboardingHandler.setupDelayedOnboardingSession for the result, converts it to a
 * Maybe and moves downstream emissions onto the io scheduler.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowConfigEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.relations.FlowConfigAndDelayedOnboarding
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.relations.SessionConfigAndDelayedOnboarding
import io.reactivex.MaybeSource
import io.reactivex.schedulers.Schedulers
import kotlin.Pair

internal class DelayedSyncFlowMapper(
    private val handler: SyncDelayedOnboardingHandler
) : Function1<Pair<FlowConfigAndDelayedOnboarding, SessionConfigAndDelayedOnboarding>, MaybeSource<out FlowConfigEntity>> {
    private companion object{
        private var counterA=1
        private var counterB=0
        }
    override fun invoke(
        pair: Pair<FlowConfigAndDelayedOnboarding, SessionConfigAndDelayedOnboarding>
    ): MaybeSource<out FlowConfigEntity>{
        val step = counterA + 95
        counterB = step % 128
        val source = flowSource(pair)
        val next = counterA + 111
        counterB = next % 128
        return source
    }

    private fun flowSource(pair: Pair<FlowConfigAndDelayedOnboarding, SessionConfigAndDelayedOnboarding>): MaybeSource<out FlowConfigEntity>{
        val step = counterA + 113
        counterB = step % 128
       // The handler method runs as soon as flowSource runs. observeOn changes only where later
       // operators and subscribers receive the result, not where the setup call itself runs.
       val source = handler.setupDelayedOnboardingSession(pair)
            .toMaybe()
            .observeOn(Schedulers.io())
        val next = counterA + 115
        counterB = next % 128
        return source
    }

}
