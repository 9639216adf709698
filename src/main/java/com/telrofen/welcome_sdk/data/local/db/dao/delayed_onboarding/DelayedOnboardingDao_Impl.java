package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingEntity;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every method returns a cold Rx source, so nothing touches the database until it is subscribed.
 */
public final class DelayedOnboardingDao_Impl implements DelayedOnboardingDao {
  /**
   * The database; the list query callable reads it under this name.
   */
  final RoomDatabase __db;

  private final EntityInsertionAdapter<DelayedOnboardingEntity> __insertionAdapterOfDelayedOnboardingEntity;

  private final EntityDeletionOrUpdateAdapter<DelayedOnboardingEntity> __updateAdapterOfDelayedOnboardingEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DelayedOnboardingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDelayedOnboardingEntity = new EntityInsertionAdapter<DelayedOnboardingEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif lets an entity with id 0 get a new rowid, and a row with an existing id is
        // replaced whole.
        return "INSERT OR REPLACE INTO `DelayedOnboardingEntity` (`id`,`sessionConfigId`,`flowConfigId`,`finished`,`synced`,`processId`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DelayedOnboardingEntity value) {
        bindEntity(stmt, value);
      }
    };
    this.__updateAdapterOfDelayedOnboardingEntity = new EntityDeletionOrUpdateAdapter<DelayedOnboardingEntity>(__db) {
      @Override
      public String createQuery() {
        // Same columns and positions as the insert, with the old id at position 7; UPDATE OR ABORT
        // stops the statement on a constraint conflict instead of replacing another row.
        return "UPDATE OR ABORT `DelayedOnboardingEntity` SET `id` = ?,`sessionConfigId` = ?,`flowConfigId` = ?,`finished` = ?,`synced` = ?,`processId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DelayedOnboardingEntity value) {
        bindEntity(stmt, value);
        // The id is both the new value and the key, so an update never moves a row to another id,
        // and an id that is not in the table changes nothing.
        stmt.bindLong(7, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM DelayedOnboardingEntity";
      }
    };
  }

  /**
   * Position 6 is the processId column and takes the result code; a null result code stores NULL,
   * which getCompletedUnsyncedOnboardings filters on.
   */
  private static void bindEntity(SupportSQLiteStatement stmt, DelayedOnboardingEntity value) {
    stmt.bindLong(1, value.getId());
    stmt.bindLong(2, value.getSessionConfigId());
    stmt.bindLong(3, value.getFlowConfigId());
    // isCompleted goes to the finished column; booleans are stored as 1 or 0.
    stmt.bindLong(4, value.isCompleted() ? 1 : 0);
    stmt.bindLong(5, value.isSynced() ? 1 : 0);
    if (value.getResultCode() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getResultCode());
    }
  }

  @Override
  public Single<Long> insert(final DelayedOnboardingEntity data) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfDelayedOnboardingEntity.insertAndReturnId(data);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable updateDelayedOnboarding(final DelayedOnboardingEntity delayedOnboardingEntity) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfDelayedOnboardingEntity.handle(delayedOnboardingEntity);
          __db.setTransactionSuccessful();
          return null;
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
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    });
  }

  @Override
  public Maybe<List<DelayedOnboardingEntity>> getAll() {
    final String _sql = "SELECT * FROM DelayedOnboardingEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new DelayedOnboardingDao_Impl$8(this, _statement));
  }

  @Override
  public Maybe<DelayedOnboardingEntity> getDelayedOnboardingById(final long id) {
    final String _sql = "SELECT * FROM DelayedOnboardingEntity WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    // Maybe.fromCallable completes empty when the callable returns null, so an unknown id gives an
    // empty Maybe rather than an error.
    return Maybe.fromCallable(new Callable<DelayedOnboardingEntity>() {
      @Override
      public DelayedOnboardingEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<DelayedOnboardingEntity> _rows = readEntities(_cursor);
          return _rows.isEmpty() ? null : _rows.get(0);
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    });
  }

  @Override
  public Single<List<DelayedOnboardingEntity>> getCompletedUnsyncedOnboardings() {
    // Selects finished rows whose processId is still NULL, whatever their synced flag.
    final String _sql = "SELECT * FROM DelayedOnboardingEntity WHERE finished = 1 AND processId is NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<DelayedOnboardingEntity>>() {
      @Override
      public List<DelayedOnboardingEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readEntities(_cursor);
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only when the callable is collected, so each subscription can
      // run the query again.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<Long> getFlowConfigId(final long delayedOnboardingId) {
    final String _sql = "SELECT * FROM DelayedOnboardingEntity WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, delayedOnboardingId);
    return RxRoom.createSingle(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          // Only the first column of the first row is read; no row, or a NULL there, fails the
          // Single with EmptyResultSetException, because a Single cannot emit null.
          if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
            _result = _cursor.getLong(0);
          } else {
            _result = null;
          }
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Columns are looked up by name, so the column order of SELECT * does not matter, but a missing
   * column throws.
   */
  private static List<DelayedOnboardingEntity> readEntities(Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfSessionConfigId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionConfigId");
    final int _cursorIndexOfFlowConfigId = CursorUtil.getColumnIndexOrThrow(_cursor, "flowConfigId");
    final int _cursorIndexOfFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "finished");
    final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
    final int _cursorIndexOfProcessId = CursorUtil.getColumnIndexOrThrow(_cursor, "processId");
    final List<DelayedOnboardingEntity> _result = new ArrayList<DelayedOnboardingEntity>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      // processId is the only column read with a null check; the others turn NULL into 0 or false.
      final String _tmpProcessId = _cursor.isNull(_cursorIndexOfProcessId) ? null : _cursor.getString(_cursorIndexOfProcessId);
      _result.add(new DelayedOnboardingEntity(_cursor.getLong(_cursorIndexOfId),
          _cursor.getLong(_cursorIndexOfSessionConfigId), _cursor.getLong(_cursorIndexOfFlowConfigId),
          _cursor.getInt(_cursorIndexOfFinished) != 0, _cursor.getInt(_cursorIndexOfSynced) != 0,
          _tmpProcessId));
    }
    return _result;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
