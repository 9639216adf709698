/*
 * Room DAO that writes and clears IdScanResultEntity rows. Insert uses REPLACE and emits the row
 * id. deleteAll empties the table.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan.IdScanResultEntity

import io.reactivex.Completable
import io.reactivex.Single

@Dao
interface IdScanResultDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertIdScanResult(idScanResult: IdScanResultEntity): Single<Long>

    @Query("DELETE FROM IdScanResultEntity")
    fun deleteAll(): Completable
}
