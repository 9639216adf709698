/*
 * Room DAO for FaceMatchEntity rows. getFaceMatchById completes empty when no row has the id.
 * Inserts replace rows with the same key and emit the row id. Update matches by primary key, and
 * deleteAll clears every row.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match.FaceMatchEntity

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

@Dao
interface FaceMatchDao {

    @Query("SELECT * FROM FaceMatchEntity WHERE id = :id")
    fun getFaceMatchById(id: Long) : Maybe<FaceMatchEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFaceMatch(faceMatchEntity: FaceMatchEntity): Single<Long>

    @Update
    fun updateFaceMatch(faceMatchEntity: FaceMatchEntity) : Completable

    @Query("DELETE FROM FaceMatchEntity")
    fun deleteAll(): Completable

}
