/*
 * Decides whether a process-id synchronizer exists for an onboarding. It looks at the id scan and
 * either emits one synchronizer or completes empty.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.commons.components.DelayedOnboardingRepositoryComponent
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan.IdScanEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.process_id.ProcessIdEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.process_id.ProcessIdSynchronizer
import io.reactivex.Maybe
import io.reactivex.MaybeSource

/**
 * Builds the process-id synchronizer only when the paired id scan is completed.
 */
internal class ProcessIdSynchronizerLambda(
    private val handler: SyncDelayedOnboardingHandler,
    private val component: DelayedOnboardingRepositoryComponent,
    private val processId: ProcessIdEntity
) : (IdScanEntity) -> MaybeSource<out ProcessIdSynchronizer?> {
    override operator fun invoke(idScan: IdScanEntity): MaybeSource<out ProcessIdSynchronizer?> {
        // Example: an id scan whose isCompleted is false gives Maybe.empty. Any downstream flatMap
        // then sees nothing to sync for this process id.
        return if (idScan.isCompleted) {
            // A new synchronizer is built at invoke time. It wraps the handler's welcome
            // repository, the process-id module repository and the process id captured at
            // construction.
            Maybe.just(ProcessIdSynchronizer(handler.incodeWelcomeRepository, component.getProcessIdModuleRepository(), processId))
        } else Maybe.empty<ProcessIdSynchronizer?>()
    }
}
