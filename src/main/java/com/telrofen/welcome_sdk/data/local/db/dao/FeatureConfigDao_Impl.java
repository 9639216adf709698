package com.telrofen.welcome_sdk.data.local.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telrofen.welcome_sdk.data.local.FeatureConfig;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class FeatureConfigDao_Impl implements FeatureConfigDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FeatureConfig> __insertionAdapterOfFeatureConfig;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public FeatureConfigDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFeatureConfig = new EntityInsertionAdapter<FeatureConfig>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL so SQLite assigns a new rowid, and a row whose key
        // already exists is replaced rather than failing.
        return "INSERT OR REPLACE INTO `FeatureConfig` (`id`,`feature`,`enabled`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FeatureConfig value) {
        // Positions 1 to 3 follow the column list in the insert query, so the two must change
        // together.
        stmt.bindLong(1, value.featureId());
        stmt.bindString(2, value.featureName());
        // Booleans are stored as 1 or 0 and read back as "not 0" in getAll.
        stmt.bindLong(3, value.isEnabled() ? 1 : 0);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM FeatureConfig";
      }
    };
  }

  @Override
  public Single<Long> insert(final FeatureConfig data) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // insert back, leaving the table unchanged.
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfFeatureConfig.insertAndReturnId(data);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteAll() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          // The shared statement is handed back only after the transaction ends, so the next
          // deleteAll can reuse it.
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<List<FeatureConfig>> getAll() {
    final String _sql = "SELECT * FROM FeatureConfig";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<FeatureConfig>>() {
      @Override
      public List<FeatureConfig> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFeature = CursorUtil.getColumnIndexOrThrow(_cursor, "feature");
          final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
          final List<FeatureConfig> _result = new ArrayList<FeatureConfig>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final long _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpFeature = _cursor.getString(_cursorIndexOfFeature);
            final boolean _tmpEnabled = _cursor.getInt(_cursorIndexOfEnabled) != 0;
            _result.add(new FeatureConfig(_tmpId, _tmpFeature, _tmpEnabled));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is released when the callable is collected, not after each run, so every
      // subscription to the Single can run it again.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
