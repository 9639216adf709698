/*
 * Clears the saved document image path of a document scan record, as a function from entity to
 * CompletableSource that an Rx flatMapCompletable can take directly.
 */
package com.telrofen.welcome_sdk.data.local.repository

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan.DocumentScanEntity
import io.reactivex.CompletableSource

internal class DocumentScanRemovePathFunction(
    private val repository: DelayedOnboardingRepository
) : (DocumentScanEntity) -> CompletableSource {

    /**
     * Only the stored path changes; no image file is deleted here.
     */
    override fun invoke(documentEntity: DocumentScanEntity): CompletableSource {
        // Stores the entity again with its image path cleared
        return DelayedOnboardingRepository.databaseOf(repository).documentScanDao().update(
            documentEntity.withDocumentPath(
                path = null,
            )
        )
    }
}
