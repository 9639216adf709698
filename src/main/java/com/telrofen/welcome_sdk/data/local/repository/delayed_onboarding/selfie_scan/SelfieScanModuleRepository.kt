package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.selfie_scan

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ModuleTypeTables
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan.SelfieScanEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan.SelfieScanResultEntity
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddFace
import io.reactivex.Completable
import io.reactivex.Maybe
import javax.inject.Inject

/**
 * The selfie scans of delayed onboardings and their upload results.
 */
class SelfieScanModuleRepository @Inject constructor(private val db: DelayedOnboardingDatabase) {

    /** The selfie with the given id; completes empty when there is none. */
    fun findById(id: Long): Maybe<SelfieScanEntity> =
        db.selfieScanDao().getSelfieScanById(id)

    /**
     * The selfie of the onboarding whose flow config is [onboardingId]; completes empty when
     * the flow has none.
     */
    fun findByOnboardingId(onboardingId: Long): Maybe<SelfieScanEntity> =
        db.flowModulesDao()
            .getModuleIdByConfigId(onboardingId, ModuleTypeTables.SELFIE_SCAN.tableName)
            .flatMap { findById(it) }

    /**
     * Stores the backend's answer [face] for the selfie [selfieScanId] and marks the selfie as
     * uploaded and processed.
     */
    fun ApiManager(face: ResponseAddFace, selfieScanId: Long): Completable {
        val result = SelfieScanResultEntity(
            0L,
            0,
            !face.hasError(),
            if (face.hasError()) "errorCode=${face.errorCode}" else null,
            face.toString()
        )
        return db.selfieScanResultDao().insertSelfieScanResult(result)
            .flatMapCompletable {
                findById(selfieScanId).flatMapCompletable { selfie ->
                    db.selfieScanDao().update(selfie.copy(isUploaded = true, isProcessed = true))
                }
            }
    }
}
