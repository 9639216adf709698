/*
 * Room DAO for FlowConfigEntity rows. getFlowConfigById returns the row wrapped in
 * FlowConfigAndDelayedOnboarding instead of the bare entity, and the Maybe completes empty when
 * the id is absent. insert replaces a conflicting row and emits its row id.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowConfigEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.relations.FlowConfigAndDelayedOnboarding

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

@Dao
interface FlowConfigDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data: FlowConfigEntity): Single<Long>

    @Query("SELECT * FROM FlowConfigEntity WHERE id = :flowConfigId")
    fun getFlowConfigById(flowConfigId : Long): Maybe<FlowConfigAndDelayedOnboarding>

    @Query("DELETE FROM FlowConfigEntity")
    fun deleteAll(): Completable
}
