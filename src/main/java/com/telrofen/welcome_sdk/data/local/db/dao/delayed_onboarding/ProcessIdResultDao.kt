/*
 * Room DAO that writes and clears ProcessIdResultEntity rows. The insert replaces a row with a
 * conflicting primary key and emits the row id. deleteAll removes every row.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.process_id.ProcessIdResultEntity

import io.reactivex.Completable
import io.reactivex.Single

@Dao
interface ProcessIdResultDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertProcessIdResult(processIdResult: ProcessIdResultEntity) : Single<Long>

    @Query("DELETE FROM ProcessIdResultEntity")
    fun deleteAll(): Completable
}
