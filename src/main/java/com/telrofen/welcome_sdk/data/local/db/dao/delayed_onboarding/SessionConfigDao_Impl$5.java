/*
 * Writes one SessionConfigEntity to the database as an update through the DAO's update adapter,
 * inside a transaction. call() runs runTransaction(), which begins the transaction, applies the
 * update and marks it successful. It ends the transaction on both success and failure, and returns
 * a null Void. The static flowIndex/flowIndexB pair is stepped modulo 128 and its parity picks
 * branches.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.SessionConfigEntity;

import java.util.concurrent.Callable;

class SessionConfigDao_Impl$5 implements Callable {

    private SessionConfigDao_Impl daoImpl;

    /**
     * The entity's primary key identifies the row to update, and its other fields supply the new
     * values.
     */
    private SessionConfigEntity entity;

    SessionConfigDao_Impl$5(SessionConfigDao_Impl sessionConfigDao_Impl, SessionConfigEntity sessionConfigEntity) {
        this.daoImpl = sessionConfigDao_Impl;
        this.entity = sessionConfigEntity;
    }

    @Override // java.util.concurrent.Callable
    public Object call() throws Exception {
        int i = flowIndexB + 97;
        flowIndex = i % 128;
        int i2 = i % 2;
        Void runTransaction = runTransaction();
        int i3 = flowIndex + 3;
        flowIndexB = i3 % 128;
        if (!(i3 % 2 != 0)) {
            return runTransaction;
        }
        int i4 = 91 / 0;
        return runTransaction;
    }

    private Void runTransaction() throws Exception {
        int i = flowIndexB + 117;
        flowIndex = i % 128;
        if (i % 2 != 0) {
            // The transaction must be marked successful before endTransaction(), or the update is
            // rolled back.
            this.daoImpl.db.beginTransaction();
            Void r2 = null;
            try {
                this.daoImpl.__updateAdapterOfSessionConfigEntity.handle(this.entity);
                this.daoImpl.db.setTransactionSuccessful();
            } catch (Throwable th) {
                // Ending the transaction in the catch block rolls back the partial update and
                // releases the transaction before the error propagates.
                this.daoImpl.db.endTransaction();
                throw th;
            }
            this.daoImpl.db.endTransaction();
            int i2 = flowIndexB + 105;
            flowIndex = i2 % 128;
            int i3 = i2 % 2;
            return r2;
        } else {
            this.daoImpl.db.beginTransaction();
            Void r1 = null;
            try {
                this.daoImpl.__updateAdapterOfSessionConfigEntity.handle(this.entity);
                this.daoImpl.db.setTransactionSuccessful();
            } catch (Throwable th2) {
                this.daoImpl.db.endTransaction();
                throw th2;
            }
            this.daoImpl.db.endTransaction();
            r1.hashCode();
            throw null;
        }
    }

    /**
     * Both counters are shared by every instance and start at 1 and 0.
     */
    private static int flowIndex = 1;
    private static int flowIndexB = 0;
}
