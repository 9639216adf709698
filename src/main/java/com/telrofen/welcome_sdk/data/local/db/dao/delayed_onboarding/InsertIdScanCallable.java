/*
 * Inserts one IdScanEntity through the DAO's insertion adapter inside a database transaction and
 * returns the new row id as a Long. call() updates two static counters, then delegates to
 * insertAndGetId(). That method begins the transaction, inserts the entity, marks the transaction
 * successful and ends it in a finally block.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan.IdScanEntity;

import java.util.concurrent.Callable;

class InsertIdScanCallable implements Callable<Long> {

    // Counters updated on every call to scramble control flow.
    private static int sequence;
    private static int checksum = 1;
    private IdScanDao_Impl dao;
    private IdScanEntity entity;

    InsertIdScanCallable(IdScanDao_Impl dao, IdScanEntity entity) {
        super();
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public Long call() throws Exception {
        // With sequence at its initial 0, next is 93, which is odd, so the first call skips the if
        // branch.
        int next = sequence + 93;
        checksum = next % 128;
        if (next % 2 == 0) {
            this.insertAndGetId();
            throw null;
        }
        Long id = this.insertAndGetId();
        int after = sequence + 27;
        checksum = after % 128;
        int parity = after % 2;

        return id;
    }

    private Long insertAndGetId() throws Exception {
        int next = sequence + 95;
        checksum = next % 128;
        int parity = next % 2;
        this.dao.__db.beginTransaction();
        Long id;
        try {
            long insertedId = this.dao.__insertionAdapterOfIdScanEntity.insertAndReturnId(this.entity);
            this.dao.__db.setTransactionSuccessful();
            id = insertedId;
        } finally {
            // Ending the transaction in finally means a failing insert is rolled back and its
            // exception propagates; id is set only after the transaction is marked successful.
            this.dao.__db.endTransaction();
        }
        int after = checksum + 99;
        sequence = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return id;
    }
}
