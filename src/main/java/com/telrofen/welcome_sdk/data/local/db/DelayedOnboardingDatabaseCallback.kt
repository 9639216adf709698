package com.telrofen.welcome_sdk.data.local.db

import android.util.Log
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ModuleTypeEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ModuleTypeTables

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DelayedOnboardingDatabaseCallback : RoomDatabase.Callback() {
    /**
     * Runs only when the database file is first created, not on each open. Module type rows are
     * therefore seeded exactly once per install, or again after the data is cleared.
     */
    override fun onCreate(db: SupportSQLiteDatabase) {
        super.onCreate(db)
        createModuleTypes()
    }

    // Seeds the module type table once the database is created
    private fun createModuleTypes() {
        // One row for each module table name. The module lookups by moduleTypeName depend on these
        // rows existing.
        val entities: Array<ModuleTypeEntity> = arrayOf(
            ModuleTypeEntity(ModuleTypeTables.ID_SCAN.tableName),
            ModuleTypeEntity(ModuleTypeTables.DOCUMENT_SCAN.tableName),
            ModuleTypeEntity(ModuleTypeTables.SELFIE_SCAN.tableName),
            ModuleTypeEntity(ModuleTypeTables.FACE_MATCH.tableName),
            ModuleTypeEntity(ModuleTypeTables.PROCESS_ID.tableName)
        )
        // The insert goes through the SDK singleton's repository on an io thread. It is not done
        // on the db handle passed to onCreate. Errors are logged by the error consumer of
        // subscribe().
        Completable.fromAction { insertModuleTypes(entities) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({}, { Log.e("DelayedOnboardingDb", "Module type seeding failed", it) })
    }

    /**
     * This requires IncodeWelcome to be initialised, with its repository component ready, by the
     * time the io task runs.
     */
    private fun insertModuleTypes(entities: Array<ModuleTypeEntity>) {
        IncodeWelcome
            .getInstance()
            .delayedOnboardingRepositoryComponent
            .delayedOnboardingRepository
            .insertModuleTypes(entities)
    }
}
