package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.id_scan

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan.IdScanEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan.IdScanResultEntity
import io.reactivex.Completable
import io.reactivex.Maybe
import javax.inject.Inject

/**
 * The ID scans of delayed onboardings and their upload results.
 */
class IdScanModuleRepository @Inject constructor(private val db: DelayedOnboardingDatabase) {

    /** The scan with the given id; completes empty when there is none. */
    fun findById(id: Long): Maybe<IdScanEntity> =
        db.idScanDao().getIdScanById(id)

    /** Stores the upload [result] of the scan [idScanId] and marks the scan as synced. */
    fun saveIdScanResult(idScanId: Long, result: IdScanResultEntity): Completable =
        db.idScanResultDao().insertIdScanResult(result)
            .flatMapCompletable {
                findById(idScanId).flatMapCompletable { scan ->
                    db.idScanDao().update(scan.copy(isSynced = true))
                }
            }
}
