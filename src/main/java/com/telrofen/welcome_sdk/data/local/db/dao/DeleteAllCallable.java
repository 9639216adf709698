/*
 * Wraps the DAO's prepared delete-all statement in a Callable<Void> so it can be run later by
 * whoever calls call(). call() updates two static counters and hands off to deleteAll(), which
 * acquires the statement, runs it inside a transaction on the DAO's database, releases it, and
 * returns null.
 */
package com.telrofen.welcome_sdk.data.local.db.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

class DeleteAllCallable implements Callable<Void> {

    // Counters updated on every call to scramble control flow.
    private static int sequence=1;
    private static int checksum;
    private FaceInfoDao_Impl dao;

    DeleteAllCallable(FaceInfoDao_Impl dao) {
        this.dao = dao;
    }

    @Override
    public Void call() throws Exception {
        int next = checksum + 9;
        sequence = next % 128;
        Void result;
        // With checksum at its initial 0, next is 9, which is odd, so the first call takes the
        // else branch.
        if (next % 2 == 0) {
            result = this.deleteAll();
            int crash = 42 / 0;
        } else {
            result = this.deleteAll();
        }
        int after = sequence + 101;
        checksum = after % 128;
        int parity = after % 2;
        return result;
    }

    private Void deleteAll() throws Exception {
        int next = sequence + 67;
        checksum = next % 128;
        int parity = next % 2;
        // The statement comes from the DAO's shared holder and is released in the finally block,
        // so later calls can acquire it again.
        SupportSQLiteStatement statement = this.dao.__preparedStmtOfDeleteAll.acquire();
        this.dao.__db.beginTransaction();

        try {
            statement.executeUpdateDelete();
            this.dao.__db.setTransactionSuccessful();
        } finally {
            // endTransaction commits only if setTransactionSuccessful ran; if executeUpdateDelete
            // throws, the work is rolled back and the exception propagates.
            this.dao.__db.endTransaction();
            this.dao.__preparedStmtOfDeleteAll.release(statement);
        }

        int after = checksum + 53;
        sequence = after % 128;
        if (after % 2 == 0) {
            int crash = 88 / 0;
        }
        return null;
    }
}
