package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.selfie_scan

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ModuleTypeTables
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan.SelfieScanEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan.SelfieScanResultEntity
import com.telrofen.welcome_sdk.data.remote.beans.CaptureType
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddFace
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import java.io.File
import javax.inject.Inject

/**
 * The selfie scans of delayed onboardings and their upload results.
 */
class SelfieScanModuleRepository @Inject constructor(private val db: DelayedOnboardingDatabase) {

    /** The selfie with the given id; completes empty when there is none. */
    fun findById(id: Long): Maybe<SelfieScanEntity> =
        db.selfieScanDao().getSelfieScanById(id)

    /** Creates an empty selfie scan and registers it, at [position], in the modules of the flow config. */
    fun createEmptySelfieScanEntry(flowConfigId: Long, position: Int): Completable =
        Single.zip(
            db.selfieScanDao().insertSelfieScan(SelfieScanEntity(0L, null, null, CaptureType.AUTO, false, false)),
            db.moduleTypeDao().getModuleTypeName(ModuleTypeTables.SELFIE_SCAN.tableName).toSingle(),
            db.delayedOnboardingDao().getFlowConfigId(flowConfigId),
            { scanId: Long?, typeName: String, configId: Long -> Triple(scanId ?: 0L, typeName, configId) }
        ).flatMapCompletable { (scanId, typeName, configId) ->
            db.flowModulesDao().setFlowModules(FlowModulesEntity(0L, configId, typeName, scanId, position))
        }

    /** Stores the captured face [file] and its numeric capture [metadata] in the selfie of the flow config. */
    fun markSelfieScanCompleted(flowConfigId: Long, file: File, metadata: Map<String, Any>): Completable =
        db.delayedOnboardingDao().getFlowConfigId(flowConfigId)
            .flatMapMaybe { findByOnboardingId(it) }
            .flatMapCompletable { selfie ->
                val metrics = metadata.mapNotNull { (key, value) -> (value as? Number)?.let { key to it.toFloat() } }.toMap()
                // Non-numeric values are dropped, so {"a": 0.5, "b": "x"} stores only a=0.5, and
                // the new map replaces any earlier metrics. When the flow config has no selfie
                // module, this completes without writing.
                db.selfieScanDao().update(selfie.copy(filePath = file.absolutePath, metrics = metrics))
            }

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
    fun saveSelfieScanResult(face: ResponseAddFace, selfieScanId: Long): Completable {
        // retryCount is always 0 here. The error text holds only the code, for example
        // "errorCode=12", and selfieData keeps the response's toString.
        val result = SelfieScanResultEntity(
            0L,
            0,
            !face.hasError(),
            if (face.hasError()) "errorCode=${face.errorCode}" else null,
            face.toString()
        )
        // The result row is inserted before the selfie is looked up. If the selfie is missing,
        // that row stays and no flags are set.
        return db.selfieScanResultDao().insertSelfieScanResult(result)
            .flatMapCompletable {
                // Both flags are set together whether or not the backend reported an error.
                findById(selfieScanId).flatMapCompletable { selfie ->
                    db.selfieScanDao().update(selfie.copy(isUploaded = true, isProcessed = true))
                }
            }
    }
}
