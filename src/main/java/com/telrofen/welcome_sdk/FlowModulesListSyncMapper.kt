/*
 * Takes one module list, sorts it by order, and chains each module's sync into a single
 * Completable.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity
import io.reactivex.CompletableSource
import io.reactivex.Observable

// Syncs the flow modules one after another, in ascending order.
internal class FlowModulesListSyncMapper(
    private val handler: SyncDelayedOnboardingHandler
) : (List<FlowModulesEntity>) -> CompletableSource {

    override fun invoke(modules: List<FlowModulesEntity>): CompletableSource = sync(modules)

    /**
     * sortedWith returns a sorted copy and is stable, so modules with equal order keep their list
     * order. concatMapCompletable starts the next module only after the previous one completes.
     * The first error stops the rest, and an empty list completes at once.
     */
    private fun sync(modules: List<FlowModulesEntity>) = Observable.fromIterable(
        modules.sortedWith(FlowModulesByOrderComparator())
    )
        .concatMapCompletable(FlowModulesSyncMapper(handler))
}
