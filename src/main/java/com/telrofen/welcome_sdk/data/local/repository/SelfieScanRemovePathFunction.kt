/*
 * Clears the saved file path of a selfie scan record in the database, returning the update as a
 * CompletableSource for use in Rx chains.
 */
package com.telrofen.welcome_sdk.data.local.repository

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan.SelfieScanEntity
import io.reactivex.CompletableSource

internal class SelfieScanRemovePathFunction(
    private val repository: DelayedOnboardingRepository
) : (SelfieScanEntity) -> CompletableSource {

    /**
     * Only the stored path changes; the selfie file is not deleted here.
     */
    override fun invoke(selfieEntity: SelfieScanEntity): CompletableSource {
        // Stores the entity again with its image path cleared
        return DelayedOnboardingRepository.databaseOf(repository).selfieScanDao().update(
            selfieEntity.withFilePath(
                path = null,
            )
        )
    }
}
