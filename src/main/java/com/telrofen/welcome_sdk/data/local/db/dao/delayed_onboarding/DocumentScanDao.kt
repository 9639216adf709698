/*
 * Room DAO for DocumentScanEntity rows. insertDocumentScan replaces a row with the same primary
 * key and emits the row id, the same key that getDocumentScanById and update use.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan.DocumentScanEntity

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

@Dao
interface DocumentScanDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDocumentScan(documentScanEntity: DocumentScanEntity): Single<Long>

    @Query("SELECT * FROM DocumentScanEntity WHERE id = :id")
    fun getDocumentScanById(id: Long): Maybe<DocumentScanEntity>

    /**
     * The state column is compared as text against literal names, so renaming those states changes
     * what this returns. A row with a null state never matches, and an empty list comes back when
     * nothing matches.
     */
    @Query("SELECT * FROM DocumentScanEntity WHERE state is 'BACK_SCAN_FINISHED' OR state is 'FRONT_SCAN_FINISHED' OR state is 'ERROR'")
    fun getFilesForDeletion(): Single<List<DocumentScanEntity>>

    @Update
    fun update(documentScanEntity: DocumentScanEntity): Completable
}
