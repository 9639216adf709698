/*
 * Room DAO for ProcessIdEntity rows. insertProcessId replaces a conflicting row and emits its row
 * id. getProcessId completes empty for an unknown id. updateProcessId matches by primary key, and
 * deleteAll clears the table.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.process_id.ProcessIdEntity

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

@Dao
interface ProcessIdDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertProcessId(processIdEntity: ProcessIdEntity) : Single<Long>

    @Query("SELECT * FROM ProcessIdEntity WHERE id = :id")
    fun getProcessId(id : Long) : Maybe<ProcessIdEntity>

    @Update
    fun updateProcessId(processIdEntity: ProcessIdEntity) : Completable

    @Query("DELETE FROM ProcessIdEntity")
    fun deleteAll(): Completable
}
