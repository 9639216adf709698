/*
 * Room DAO over the rows that tie a flow config to one module id per module type name.
 * setFlowModules replaces a row with the same primary key.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity

import io.reactivex.Completable
import io.reactivex.Maybe

@Dao
interface FlowModulesDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun setFlowModules(flowModulesEntity: FlowModulesEntity): Completable

    @Query("SELECT * FROM FlowModulesEntity WHERE flowConfigId = :flowConfigId")
    fun getFlowModulesByConfigId(flowConfigId: Long) : Maybe<List<FlowModulesEntity>>

    /**
     * Returns just the moduleId column for the given config and type name, and completes empty
     * when nothing matches. If several rows match, Room reads the first one.
     */
    @Query("SELECT moduleId FROM FlowModulesEntity WHERE flowConfigId = :flowConfigId AND moduleTypeName = :moduleTableName")
    fun getModuleIdByConfigId(flowConfigId: Long, moduleTableName: String): Maybe<Long>

    @Query("DELETE FROM FlowModulesEntity")
    fun deleteAll(): Completable

}
