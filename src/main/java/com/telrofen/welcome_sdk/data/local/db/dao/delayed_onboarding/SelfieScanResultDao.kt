/*
 * Room DAO that writes and clears SelfieScanResultEntity rows. Insert uses REPLACE and emits the
 * row id. deleteAll empties the table.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan.SelfieScanResultEntity

import io.reactivex.Completable
import io.reactivex.Single

@Dao
interface SelfieScanResultDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSelfieScanResult(selfieScanResult: SelfieScanResultEntity): Single<Long>

    @Query("DELETE FROM SelfieScanResultEntity")
    fun deleteAll(): Completable

}
