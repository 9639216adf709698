/*
 * Room DAO for the DelayedOnboardingEntity table. Each query runs when its Rx type is subscribed.
 * The by-id Maybe completes without a value when no row has that id.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingEntity

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

@Dao
interface DelayedOnboardingDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data: DelayedOnboardingEntity): Single<Long>

    @Query("SELECT * FROM DelayedOnboardingEntity")
    fun getAll(): Maybe<List<DelayedOnboardingEntity?>>

    @Query("SELECT * FROM DelayedOnboardingEntity WHERE id = :id")
    fun getDelayedOnboardingById(id: Long): Maybe<DelayedOnboardingEntity?>

    /**
     * Selects rows whose finished flag is stored as 1 and whose processId is still null. Emits an
     * empty list, not an error, when no row matches.
     */
    @Query("SELECT * FROM DelayedOnboardingEntity WHERE finished = 1 AND processId is NULL")
    fun getCompletedUnsyncedOnboardings(): Single<List<DelayedOnboardingEntity>>

    @Query("SELECT * FROM DelayedOnboardingEntity WHERE id = :delayedOnboardingId")
    fun getFlowConfigId(delayedOnboardingId: Long): Single<Long>

    /**
     * Matches the row by primary key. If no row has that key, nothing changes and the Completable
     * still completes.
     */
    @Update
    fun updateDelayedOnboarding(delayedOnboardingEntity: DelayedOnboardingEntity): Completable

    @Query("DELETE FROM DelayedOnboardingEntity")
    fun deleteAll(): Completable
}
