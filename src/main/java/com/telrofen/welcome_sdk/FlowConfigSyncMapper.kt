/*
 * Syncs one flow config by loading the module lists stored under its id and passing each list to
 * FlowModulesListSyncMapper.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowConfigEntity
import io.reactivex.CompletableSource

internal class FlowConfigSyncMapper(private val handler: SyncDelayedOnboardingHandler) :
    (FlowConfigEntity) -> CompletableSource {

    override fun invoke(flowConfigModel: FlowConfigEntity): CompletableSource = sync(flowConfigModel)

    /**
     * Every module list emitted for this id is synced, and the Completable finishes only when all
     * of them complete.
     */
    private fun sync(flowConfigModel: FlowConfigEntity) =
        handler.getFlowModules(flowConfigModel.id())
            .flatMapCompletable(FlowModulesListSyncMapper(handler))
}
