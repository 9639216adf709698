/*
 * Room DAO for IdScanEntity rows. insertIdScan replaces a conflicting row and emits its row id,
 * which is the key getIdScanById and update work with.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan.IdScanEntity

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

@Dao
interface IdScanDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertIdScan(idScanEntity: IdScanEntity): Single<Long>

    @Query("SELECT * FROM IdScanEntity WHERE id = :id")
    fun getIdScanById(id : Long) : Maybe<IdScanEntity>

    /**
     * Compares the text state against literal names, the same three as the document scan query. A
     * null state never matches, and the result is an empty list when none match.
     */
    @Query("SELECT * FROM IdScanEntity WHERE state is 'BACK_SCAN_FINISHED' OR state is 'FRONT_SCAN_FINISHED' OR state is 'ERROR'")
    fun getFilesForDeletion(): Single<List<IdScanEntity>>

    @Update
    fun update(scanEntity : IdScanEntity) : Completable

    @Query("DELETE FROM IdScanEntity")
    fun deleteAll(): Completable
}
