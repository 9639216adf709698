/*
 * Room DAO that writes and clears FaceMatchResultEntity rows. The insert replaces any row with a
 * conflicting primary key and emits the row id. deleteAll empties the table.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match.FaceMatchResultEntity

import io.reactivex.Completable
import io.reactivex.Single

@Dao
interface FaceMatchResultDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFaceMatchResult(faceMatchResults: FaceMatchResultEntity): Single<Long>

    @Query("DELETE FROM FaceMatchResultEntity")
    fun deleteAll(): Completable
}
