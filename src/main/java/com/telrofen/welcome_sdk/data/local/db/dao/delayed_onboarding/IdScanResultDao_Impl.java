package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan.IdScanResultEntity;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class IdScanResultDao_Impl implements IdScanResultDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<IdScanResultEntity> __insertionAdapterOfIdScanResultEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public IdScanResultDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfIdScanResultEntity = new EntityInsertionAdapter<IdScanResultEntity>(__db) {
      @Override
      public String createQuery() {
        // localId is the key column, last in the list; nullif turns 0 into NULL so SQLite assigns
        // it, and a conflicting row is replaced.
        return "INSERT OR REPLACE INTO `IdScanResultEntity` (`remoteId`,`documentType`,`isExpired`,`isValid`,`fullName`,`nationality`,`birthYear`,`address`,`city`,`postalCode`,`country`,`localId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IdScanResultEntity value) {
        // Positions 1 to 12 follow the column list in the query above; documentType and postalCode
        // are the only values that may be bound as NULL.
        stmt.bindLong(1, value.getRemoteId());
        if (value.getDocumentType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDocumentType());
        }
        // isExpired and isValid are stored as 1 or 0.
        stmt.bindLong(3, value.isExpired() ? 1 : 0);
        stmt.bindLong(4, value.isValid() ? 1 : 0);
        stmt.bindString(5, value.getFullName());
        stmt.bindString(6, value.getNationality());
        stmt.bindLong(7, value.getBirthYear());
        // The address is private to the entity; its accessor hands it out for the selector sum 2.
        stmt.bindString(8, (String) IdScanResultEntity.dispatch(new Object[]{value}, 2, 0, 0));
        stmt.bindString(9, value.getCity());
        if (value.getPostalCode() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPostalCode());
        }
        stmt.bindString(11, value.getCountry());
        stmt.bindLong(12, value.getLocalId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM IdScanResultEntity";
      }
    };
  }

  @Override
  public Single<Long> insertIdScanResult(final IdScanResultEntity idScanResult) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // If the adapter throws, the transaction rolls back; otherwise this is the rowid of the
          // inserted row.
          long _result = __insertionAdapterOfIdScanResultEntity.insertAndReturnId(idScanResult);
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
          // The transaction ends first, then the shared statement is handed back for the next
          // deleteAll.
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
