/*
 * Room DAO over the LocalFaceInfo table, mapped to FaceInfo. Reads return Maybe and writes return
 * Completable, and none of them run until subscribed. setFaceInfos only adds rows, so existing
 * rows stay unless deleteFaceInfos runs first. Both inserts use the default ABORT strategy, so a
 * duplicate primary key fails the Completable.
 */
package com.telrofen.welcome_sdk.data.local.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

import com.telrofen.welcome_sdk.data.local.FaceInfo

import io.reactivex.Completable
import io.reactivex.Maybe

@Dao
interface FaceInfoDao {

    @Query("SELECT * FROM LocalFaceInfo")
    fun getFaceInfos(): Maybe<List<FaceInfo>>

    @Query("SELECT * FROM LocalFaceInfo WHERE customerId = :customerUUID")
    fun getFaceInfosByCustomerId(customerUUID: String): Maybe<List<FaceInfo>>

    @Insert
    fun addFaceInfo(faceInfo: FaceInfo): Completable

    @Query("DELETE FROM LocalFaceInfo WHERE customerId = :customerUUID")
    fun removeFaceInfo(customerUUID: String): Completable

    @Insert
    fun setFaceInfos(faces: List<FaceInfo>): Completable

    @Query("DELETE FROM LocalFaceInfo")
    fun deleteFaceInfos(): Completable
}
