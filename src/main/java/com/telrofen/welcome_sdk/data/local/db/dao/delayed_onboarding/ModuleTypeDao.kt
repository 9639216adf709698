/*
 * Room DAO for module type names. It is read to check that a type exists and written by the
 * creation-time seeding.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ModuleTypeEntity

import io.reactivex.Maybe

@Dao
interface ModuleTypeDao {

    /**
     * Blocking, not Rx. Room rejects it on the main thread unless main-thread queries are allowed,
     * and REPLACE makes reseeding the same names harmless.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg modulesTypes: ModuleTypeEntity)

    /**
     * Emits the name back only if a row with it exists, otherwise completes empty, so it works as
     * an existence check.
     */
    @Query("SELECT tableName FROM ModuleTypeEntity WHERE tableName = :name")
    fun getModuleTypeName(name: String): Maybe<String>

}
