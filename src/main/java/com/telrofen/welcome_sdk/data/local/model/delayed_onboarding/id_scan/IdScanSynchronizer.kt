package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan

import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.commons.extensions.isBadRequestError
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.EntitySynchronizer
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.id_scan.IdScanModuleRepository
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdScan
import com.telrofen.welcome_sdk.data.remote.beans.UploadIdScanRequest
import io.reactivex.Completable
import io.reactivex.Single
import java.io.File

/**
 * Uploads a stored ID scan, front side then back side, and stores the backend's answer.
 */
class IdScanSynchronizer(
    private val welcomeRepo: IncodeWelcomeRepository,
    private val entityRepo: IdScanModuleRepository,
    private val entity: IdScanEntity
) : EntitySynchronizer<Any> {

    /** Sync state is read once, when the synchronizer is built. */
    private val synced = entity.isSynced

    override fun isSynced(): Boolean = synced

    /**
     * defer builds the chain on each subscription, so whether the image files exist is checked
     * then, not when the synchronizer is created.
     */
    override fun syncFunction(): Single<out Any> = Single.defer { upload() }

    override fun saveFunction(result: Any): Completable = Completable.defer {
        // NO_ANSWER fails this cast. The scan is then stored as invalid, with the entity's own id
        // type and an empty country and nationality.
        val response = result as? ResponseIdScan
        entityRepo.saveIdScanResult(
            entity.id,
            IdScanResultEntity(
                remoteId = entity.id,
                documentType = response?.classifiedType ?: entity.idType,
                isExpired = false,
                isValid = response?.isSuccess ?: false,
                fullName = "",
                nationality = response?.countryCode ?: "",
                birthYear = 0,
                address = "",
                city = "",
                postalCode = null,
                country = response?.countryCode ?: ""
            )
        )
    }

    // The answer of the last side uploaded is kept; a missing or rejected file gives no answer.
    private fun upload(): Single<Any> {
        val category = if (entity.isSecondId) IdCategory.SECOND else IdCategory.FIRST
        val front = entity.frontIdImagePath?.let(::File)?.takeIf { it.exists() }
        val back = entity.backIdImagePath?.let(::File)?.takeIf { it.exists() }
        // Starting from NO_ANSWER means that when neither file exists on disk, the result is
        // NO_ANSWER and no request is sent.
        var chain: Single<Any> = Single.just(NO_ANSWER)
        if (front != null) {
            // flatMap drops the previous answer, so the back side is sent only after the front has
            // answered. When both sides are sent, the back answer is the result.
            chain = chain.flatMap {
                welcomeRepo.sendFrontIdScan(request(front, category)).firstOrError().map { it as Any }
            }
        }
        if (back != null) {
            chain = chain.flatMap {
                welcomeRepo.sendBackIdScan(request(back, category)).firstOrError().map { it as Any }
            }
        }
        // Only bad-request errors become NO_ANSWER. Every other error fails the returned Single.
        return chain.onErrorResumeNext { error: Throwable ->
            if (error.isBadRequestError()) Single.just(NO_ANSWER) else Single.error(error)
        }
    }

    private fun request(file: File, category: IdCategory) =
        UploadIdScanRequest(file, false, category, null, null, entity.captureType, null)

    private companion object {
        /** Stands for "no answer from the backend", which is stored as a failed scan. */
        val NO_ANSWER = Any()
    }
}
