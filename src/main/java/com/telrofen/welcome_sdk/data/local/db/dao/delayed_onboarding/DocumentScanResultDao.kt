/*
 * Room DAO that only writes and clears DocumentScanResultEntity rows. The insert replaces any row
 * with the same primary key and emits that row's id. deleteAll empties the whole table and does
 * not filter by onboarding.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan.DocumentScanResultEntity

import io.reactivex.Completable
import io.reactivex.Single

@Dao
interface DocumentScanResultDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDocumentScanResult(documentScanResult: DocumentScanResultEntity): Single<Long>

    @Query("DELETE FROM DocumentScanResultEntity")
    fun deleteAll(): Completable

}
