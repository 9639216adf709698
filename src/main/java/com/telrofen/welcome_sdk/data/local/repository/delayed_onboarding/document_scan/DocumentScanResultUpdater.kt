/*
 * Function object that writes a copy of the given scan entity, flagged as data saved, back through
 * the scan DAO's update, returning a CompletableSource.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.document_scan

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan.DocumentScanEntity

import io.reactivex.CompletableSource

private class DocumentScanResultUpdater(
    private val repository: DocumentScanModuleRepository
) : (DocumentScanEntity) -> CompletableSource {
    override fun invoke(entity: DocumentScanEntity): CompletableSource {
        return updateResult(entity)
    }

    private fun updateResult(entity: DocumentScanEntity): CompletableSource {
        // Only the copy carries isDataSaved = true; the entity passed in keeps its old flag.
        return repository.database.documentScanDao().update(
            entity.copy(isDataSaved = true)
        )
    }
}
