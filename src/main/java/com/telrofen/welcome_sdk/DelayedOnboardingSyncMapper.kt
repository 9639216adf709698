/*
 * Syncs one stored delayed onboarding. It loads the onboarding's flow and session config, maps
 * them through DelayedSyncFlowMapper, syncs each resulting flow config, and then finishes the
 * onboarding.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingEntity
import io.reactivex.Completable
import io.reactivex.CompletableSource

internal class DelayedOnboardingSyncMapper(private val handler: SyncDelayedOnboardingHandler) :
    (DelayedOnboardingEntity) -> CompletableSource {

    override fun invoke(syncModel: DelayedOnboardingEntity): CompletableSource = sync(syncModel)

    private fun sync(syncModel: DelayedOnboardingEntity) =
        handler.getFlowAndSessionConfig(syncModel)
            .concatMap(DelayedSyncFlowMapper(handler)::invoke)
            .flatMapCompletable(FlowConfigSyncMapper(handler))
            .andThen(
                Completable.defer {
                    // The defer means finishOnboarding runs only after every flow config has
                    // synced; if any step fails, it is never called.
                    handler.finishOnboarding(syncModel)
                }
            )
}
