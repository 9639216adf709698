/*
 * Uploads one stored document scan to the backend and stores the outcome in the local repository.
 * syncFunction defers the work so the file check and upload run when subscribed. A missing file, a
 * non-success response, a bad request or a server error becomes a WrappedResponseDocumentScan
 * rather than a failed stream, while other errors propagate. Successful address statements and
 * medical documents get one more processing call, and its result is paired with the upload
 * response. saveFunction takes the sync result and saves it under the entity's id and document
 * type.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan

import com.telrofen.welcome_sdk.commons.exceptions.MissingFileException
import com.telrofen.welcome_sdk.commons.extensions.isBadRequestError
import com.telrofen.welcome_sdk.commons.utils.ErrorUtils
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.EntitySynchronizer
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.document_scan.DocumentScanModuleRepository
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import com.telrofen.welcome_sdk.data.remote.beans.WrappedResponseDocumentScan
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Single
import io.reactivex.SingleSource
import kotlin.Pair
import java.io.File

class DocumentScanSynchronizer(
    private val welcomeRepo: IncodeWelcomeRepository,
    private val entityRepo: DocumentScanModuleRepository,
    private val entity: DocumentScanEntity
): EntitySynchronizer<Any> {

    private val synced = entity.isDataSaved

    override fun syncFunction() = Single.defer {
        syncDocument()
    }

    /**
     * The cast throws if the caller passes anything other than the wrapper emitted by
     * syncFunction.
     */
    override fun saveFunction(syncResponse: Any) = saveDocument(syncResponse as WrappedResponseDocumentScan)

    override fun isSynced(): Boolean {
        // Sync status comes from the entity's isDataSaved flag captured at construction,
        // so later changes to the entity are not seen.
        return synced
    }

    private fun saveDocument(response: WrappedResponseDocumentScan) = Completable.defer {
        entityRepo.saveDocumentScanResult(entity.id, entity.documentType, response)
    }

    private fun syncDocument() : Single<WrappedResponseDocumentScan>  {

        // The null-or-empty check comes first, so File is never built from a null path.
        return if (entity.filePath.isNullOrEmpty() || !File(entity.filePath).exists()) {

            Single.just(
                WrappedResponseDocumentScan(
                    null,
                    MissingFileException()
                )
            )
        } else welcomeRepo.sendDocumentScan(
            entity.documentType,
            File(entity.filePath),
            entity.token,
            null,
            0
        ).singleOrError().flatMap {
            // A non-success response is stored with no second element and skips the follow-up
            // processing.
            if (!it.isSuccess()) {
                Single.just(WrappedResponseDocumentScan(Pair(it, null)))
            } else {
                // Only these two document types trigger follow-up processing; every other type
                // stores just the upload response.
                when (entity.documentType){
                    DocumentType.ADDRESS_STATEMENT -> processAddressDocument(it)
                    DocumentType.MEDICAL_DOC -> processMedicalDocument(it)
                    else -> {
                        Single.just(WrappedResponseDocumentScan(Pair(it, null))) }
                }
            }
        }
            .onErrorResumeNext { throwable ->
                // Bad requests and recoverable errors become a stored result instead of failing the sync
                if (throwable.isBadRequestError() || ErrorUtils.isServerError(ErrorUtils.getErrorCode(throwable))){
                    Single.just(WrappedResponseDocumentScan(null, throwable))
                } else {
                    // Other errors fail the Single, so the sync fails instead of saving a result.
                    Single.error(throwable)
                }
            }
    }

    /**
     * Processing runs first, and only then is OCR data fetched with the repository's own token
     * rather than the entity's. singleOrError fails if either source emits no item or more than
     * one.
     */
    private fun processAddressDocument(success: ResponseSuccess) =
        welcomeRepo.processAddressStatement()
            .singleOrError()
            .flatMap {
                welcomeRepo.fetchOCRData(welcomeRepo.token)
                    .singleOrError()
            }
            .map {
                WrappedResponseDocumentScan(Pair(success, it))
            }

    /**
     * The processing result becomes the second element of the pair, next to the upload response.
     */
    private fun processMedicalDocument(success: ResponseSuccess) =
        welcomeRepo.processMedicalDoc()
            .singleOrError()
            .map {
                WrappedResponseDocumentScan(Pair(success, it))
            }
}
