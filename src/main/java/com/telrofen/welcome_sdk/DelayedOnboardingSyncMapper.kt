package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingEntity
import io.reactivex.Completable
import io.reactivex.CompletableSource

internal class DelayedOnboardingSyncMapper(private val schedulers: SyncDelayedOnboardingHandler) :
    (DelayedOnboardingEntity) -> CompletableSource {

    override fun invoke(syncModel: DelayedOnboardingEntity): CompletableSource = sync(syncModel)

    private fun sync(syncModel: DelayedOnboardingEntity) =
        schedulers.syncedDelayedOnboarding(syncModel)
            .concatMap(FlowConfigLookupMapper(schedulers))
            .flatMapCompletable(FlowConfigSyncMapper(schedulers))
            .andThen(
                Completable.defer {
                    schedulers.completeSync(syncModel)
                }
            )
}
