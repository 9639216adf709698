/*
 * Clears the front and back image paths of an ID scan record in the database, returning the update
 * as a completable; IdScanDeleteImagesFunction runs it after deleting the files.
 */
package com.telrofen.welcome_sdk.data.local.repository

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan.IdScanEntity
import io.reactivex.CompletableSource

internal class IdScanRemovePathFunction(
    private val repository: DelayedOnboardingRepository
) : (IdScanEntity) -> CompletableSource {

    /**
     * Both paths are set to null in a single update call.
     */
    override fun invoke(idEntity: IdScanEntity): CompletableSource {
        // Stores the entity again with its front and back image paths cleared
        return DelayedOnboardingRepository.databaseOf(repository).idScanDao().update(
            idEntity.withImagePaths(
                frontPath = null,
                backPath = null,
            )
        )
    }
}
