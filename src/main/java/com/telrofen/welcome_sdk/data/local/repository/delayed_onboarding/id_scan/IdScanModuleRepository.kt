package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.id_scan

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ModuleTypeTables
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan.IdScanEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan.IdScanResultEntity
import com.telrofen.welcome_sdk.data.remote.beans.CaptureType
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationPhase
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import javax.inject.Inject

/**
 * The ID scans of delayed onboardings and their upload results.
 */
class IdScanModuleRepository @Inject constructor(private val db: DelayedOnboardingDatabase) {

    /** The scan with the given id; completes empty when there is none. */
    fun findById(id: Long): Maybe<IdScanEntity> =
        db.idScanDao().getIdScanById(id)

    /** The scan of the onboarding whose flow config is [onboardingId]; completes empty when the flow has none. */
    fun findByOnboardingId(onboardingId: Long): Maybe<IdScanEntity> =
        db.flowModulesDao()
            .getModuleIdByConfigId(onboardingId, ModuleTypeTables.ID_SCAN.tableName)
            .flatMap { findById(it) }

    /** Creates an empty ID scan and registers it, at [position], in the modules of the flow config. */
    fun createEmptyIdScanEntry(flowConfigId: Long, position: Int): Completable =
        Single.zip(
            db.idScanDao().insertIdScan(IdScanEntity(0L, null, null, null, false, null, CaptureType.AUTO, false, false)),
            db.moduleTypeDao().getModuleTypeName(ModuleTypeTables.ID_SCAN.tableName).toSingle(),
            db.delayedOnboardingDao().getFlowConfigId(flowConfigId),
            ::Triple
        ).flatMapCompletable { (scanId, typeName, configId) ->
            db.flowModulesDao().setFlowModules(FlowModulesEntity(0L, configId, typeName, scanId, position))
        }

    /** Stores the captured side [imagePath] in the ID scan of the flow config and marks it completed. */
    fun markIdScanCompleted(
        flowConfigId: Long,
        imagePath: String,
        idTypeName: String,
        secondId: Boolean,
        validationPhase: ValidationPhase
    ): Completable =
        db.delayedOnboardingDao().getFlowConfigId(flowConfigId)
            .flatMapMaybe { db.flowModulesDao().getModuleIdByConfigId(it, ModuleTypeTables.ID_SCAN.tableName) }
            .flatMap { findById(it) }
            .flatMapCompletable { scan ->
                val back = validationPhase == ValidationPhase.SCAN_ID_BACK
                db.idScanDao().update(
                    scan.copy(
                        frontIdImagePath = if (back) scan.frontIdImagePath else imagePath,
                        backIdImagePath = if (back) imagePath else scan.backIdImagePath,
                        idType = idTypeName,
                        isSecondId = secondId,
                        scanStep = if (back) "BACK_SCAN_FINISHED" else "FRONT_SCAN_FINISHED",
                        isCompleted = true
                    )
                )
            }

    /** Stores the upload [result] of the scan [idScanId] and marks the scan as synced. */
    fun saveIdScanResult(idScanId: Long, result: IdScanResultEntity): Completable =
        db.idScanResultDao().insertIdScanResult(result)
            .flatMapCompletable {
                findById(idScanId).flatMapCompletable { scan ->
                    db.idScanDao().update(scan.copy(isSynced = true))
                }
            }
}
