package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingEntity
import io.reactivex.Completable
import io.reactivex.CompletableSource

internal class DelayedOnboardingSyncMapper(private val schedulers: SyncDelayedOnboardingHandler) :
    (DelayedOnboardingEntity) -> CompletableSource {

    override fun invoke(syncModel: DelayedOnboardingEntity): CompletableSource = sync(syncModel)

    private fun sync(syncModel: DelayedOnboardingEntity) =
        schedulers.getFlowAndSessionConfig(syncModel)
            .concatMap(DelayedSyncFlowMapper(schedulers)::invoke)
            .flatMapCompletable(FlowConfigSyncMapper(schedulers))
            .andThen(
                Completable.defer {
                    schedulers.finishOnboarding(syncModel)
                }
            )
}
