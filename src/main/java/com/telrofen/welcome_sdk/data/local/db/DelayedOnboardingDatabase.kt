/*
 * Defines the Room database that stores delayed onboarding data: fifteen entity tables and one
 * abstract accessor for each matching DAO. The tables cover the onboarding record, its flow and
 * session configs, the module types, the links from a flow config to its module rows, and a
 * step/result pair for each capture module (process id, document scan, selfie scan, face match, id
 * scan). Room generates the concrete subclass and every accessor, and each DAO it returns runs its
 * SQL on this database's connection. DelayedOnboardingDatabaseCallback seeds the module type rows
 * in its onCreate, through the SDK repository rather than the handle onCreate receives.
 */
package com.telrofen.welcome_sdk.data.local.db

import androidx.room.Database
import androidx.room.RoomDatabase

import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DelayedOnboardingDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DocumentScanDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DocumentScanResultDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FaceMatchDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FaceMatchResultDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FlowConfigDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FlowModulesDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.IdScanDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.IdScanResultDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.ModuleTypeDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.ProcessIdDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.ProcessIdResultDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SelfieScanDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SelfieScanResultDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SessionConfigDao
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowConfigEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ModuleTypeEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.SessionConfigEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan.DocumentScanEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan.DocumentScanResultEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match.FaceMatchEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match.FaceMatchResultEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan.IdScanEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan.IdScanResultEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.process_id.ProcessIdEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.process_id.ProcessIdResultEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan.SelfieScanEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan.SelfieScanResultEntity

/**
 * Each listed class becomes a table at version 1. Adding, removing or reshaping an entity changes
 * the schema, so an existing database will not open unless the version goes up together with a
 * Migration or a destructive fallback. exportSchema = true makes the annotation processor write
 * the schema as JSON when a schema location is configured, and warn when none is.
 */
@Database(
    entities = [
        DelayedOnboardingEntity::class,
        ProcessIdEntity::class,
        ProcessIdResultEntity::class,
        DocumentScanEntity::class,
        DocumentScanResultEntity::class,
        SelfieScanEntity::class,
        SelfieScanResultEntity::class,
        FaceMatchEntity::class,
        FaceMatchResultEntity::class,
        IdScanEntity::class,
        IdScanResultEntity::class,
        FlowConfigEntity::class,
        SessionConfigEntity::class,
        FlowModulesEntity::class,
        ModuleTypeEntity::class
    ], version = 1, exportSchema = true
)
/**
 * Abstract because Room generates the implementation, including the SQL behind each DAO accessor.
 */
abstract class DelayedOnboardingDatabase : RoomDatabase() {
    /**
     * The FlowModulesEntity rows returned here join a flow config id to a module id and a module
     * type name, which is how the per-module tables are reached from a config.
     */
    abstract fun flowModulesDao(): FlowModulesDao
    /**
     * Reads the module type rows that the database callback inserts when the database is first
     * created.
     */
    abstract fun moduleTypeDao(): ModuleTypeDao
    abstract fun flowConfigDao(): FlowConfigDao
    abstract fun processIdResultDao(): ProcessIdResultDao
    abstract fun delayedOnboardingDao(): DelayedOnboardingDao
    abstract fun faceMatchDao(): FaceMatchDao
    abstract fun documentScanResultDao(): DocumentScanResultDao
    abstract fun faceMatchResultDao(): FaceMatchResultDao
    abstract fun idScanDao(): IdScanDao
    abstract fun documentScanDao(): DocumentScanDao
    abstract fun processIdDao(): ProcessIdDao
    abstract fun selfieScanResultDao(): SelfieScanResultDao
    abstract fun selfieScanDao(): SelfieScanDao
    abstract fun idScanResultDao(): IdScanResultDao
    abstract fun sessionConfigDao(): SessionConfigDao
}
