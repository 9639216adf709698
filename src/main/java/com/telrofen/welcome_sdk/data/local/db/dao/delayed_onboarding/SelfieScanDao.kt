/*
 * Room DAO for SelfieScanEntity rows. The insert replaces a conflicting row, and update matches by
 * primary key.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan.SelfieScanEntity

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

@Dao
interface SelfieScanDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSelfieScan(selfieScanEntity: SelfieScanEntity) : Single<Long?>

    @Query("SELECT * FROM SelfieScanEntity WHERE id = :id")
    fun getSelfieScanById(id : Long) : Maybe<SelfieScanEntity>

    /**
     * Selfie rows use their own state names: only FINISHED or ERROR rows are returned, compared as
     * text. A null state never matches, and the result is an empty list when none match.
     */
    @Query("SELECT * FROM SelfieScanEntity WHERE state is 'FINISHED' OR state is 'ERROR'")
    fun getFilesForDeletion(): Single<List<SelfieScanEntity>>

    @Update
    fun update(selfieScanEntity : SelfieScanEntity) : Completable

    @Query("DELETE FROM SelfieScanEntity")
    fun deleteAll(): Completable

}
