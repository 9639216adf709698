/*
 * Room DAO for FeatureConfig rows. insert uses REPLACE, so a row with the same primary key is
 * deleted and written again, and the Single emits the new row id. getAll emits an empty list when
 * the table is empty.
 */
package com.telrofen.welcome_sdk.data.local.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.telrofen.welcome_sdk.data.local.FeatureConfig

import io.reactivex.Completable
import io.reactivex.Single

@Dao
interface FeatureConfigDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data: FeatureConfig): Single<Long>

    @Query("SELECT * FROM FeatureConfig")
    fun getAll(): Single<List<FeatureConfig>>

    @Query("DELETE FROM FeatureConfig")
    fun deleteAll(): Completable
}
