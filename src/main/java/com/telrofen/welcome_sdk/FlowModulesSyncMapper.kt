package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity
import io.reactivex.CompletableSource

// Looks up the synced capture flow inputs of a single flow module and syncs them.
internal class FlowModulesSyncMapper(private val handler: SyncDelayedOnboardingHandler) :
    (FlowModulesEntity) -> CompletableSource {

    override fun invoke(modulesEntity: FlowModulesEntity): CompletableSource = sync(modulesEntity)

    private fun sync(modulesEntity: FlowModulesEntity) =
        handler.getModuleSynchronizer(modulesEntity)
            .flatMapCompletable(EntitySyncMapper(handler)::invoke)
}
