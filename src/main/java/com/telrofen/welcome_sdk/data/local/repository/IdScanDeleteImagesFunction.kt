/*
 * Deletes an ID scan's front and back image files, then clears both paths in its stored record
 * through IdScanRemovePathFunction.
 */
package com.telrofen.welcome_sdk.data.local.repository

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan.IdScanEntity
import io.reactivex.CompletableSource
import io.reactivex.Single

internal class IdScanDeleteImagesFunction(
    private val repository: DelayedOnboardingRepository
) : (IdScanEntity) -> CompletableSource {

    override fun invoke(idEntity: IdScanEntity): CompletableSource {
        val removePathFunction = IdScanRemovePathFunction(repository)
        // fromCallable defers the deletes until subscription; if one throws, the Single errors and
        // the database update is skipped.
        return Single.fromCallable { clearScanPaths(idEntity, repository) }
            .flatMapCompletable { castedEntity -> removePathFunction.invoke(castedEntity) }
    }

    private fun clearScanPaths(idEntity: IdScanEntity, repository: DelayedOnboardingRepository): IdScanEntity {
        // Deletes the stored front and back images
        DelayedOnboardingRepository.deleteImageFile(idEntity.frontIdImagePath)
        DelayedOnboardingRepository.deleteImageFile(idEntity.backIdImagePath)
        // The same entity goes on to the path-clearing update.
        return idEntity
    }
}
