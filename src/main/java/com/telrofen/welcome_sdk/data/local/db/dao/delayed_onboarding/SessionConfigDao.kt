/*
 * Room DAO for SessionConfigEntity rows. insert replaces a row with the same primary key and emits
 * its row id. getSessionConfigById returns the row wrapped in SessionConfigAndDelayedOnboarding
 * and completes empty for an unknown id.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.SessionConfigEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.relations.SessionConfigAndDelayedOnboarding

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

@Dao
interface SessionConfigDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data: SessionConfigEntity): Single<Long>

    @Query("SELECT * FROM SessionConfigEntity WHERE id = :sessionConfigId")
    fun getSessionConfigById(sessionConfigId : Long): Maybe<SessionConfigAndDelayedOnboarding>

    /**
     * Matches by primary key. An entity whose id has no row leaves the table unchanged and still
     * completes.
     */
    @Update
    fun updateSessionConfig(sessionConfigEntity: SessionConfigEntity): Completable

    @Query("DELETE FROM SessionConfigEntity")
    fun deleteAll(): Completable
}
