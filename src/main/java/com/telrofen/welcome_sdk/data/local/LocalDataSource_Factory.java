/*
 * Supplies LocalDataSource objects for Dagger. create wraps three providers in a factory. get and
 * getLocalDataSource pull one Application, one SharedPreferences and one WelcomeDatabase from
 * those providers, and the static newInstance builds the object from the three values. Every
 * method also advances two shared static counters, each kept in 0..127 by taking a sum modulo 128.
 */
package com.telrofen.welcome_sdk.data.local;

import android.app.Application;
import android.content.SharedPreferences;

import com.telrofen.welcome_sdk.data.local.db.WelcomeDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalDataSource_Factory implements Factory {
    /**
     * Shared by all instances and written without synchronization. Each method sets one counter
     * from the other plus a constant; for example, primaryCounter 0 makes get set secondaryCounter
     * to (0+9)%128 = 9.
     */
    private static int primaryCounter;
    private static int secondaryCounter = 1;
    private final Provider<Application> applicationProvider;
    private final Provider<WelcomeDatabase> databaseProvider;
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    @Override
    public final Object get() {
        int next = primaryCounter + 9;
        secondaryCounter = next % 128;
        int parity = next % 2;
        LocalDataSource localDataSource = getLocalDataSource();
        int after = primaryCounter + 107;
        secondaryCounter = after % 128;
        int afterParity = after % 2;
        return localDataSource;
    }

    /**
     * Stores the providers without calling them, so nothing is resolved until get runs. The
     * argument order is application, preferences, database, which differs from the field order.
     */
    public LocalDataSource_Factory(Provider<Application> applicationProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<WelcomeDatabase> databaseProvider) {
        this.applicationProvider = applicationProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.databaseProvider = databaseProvider;
    }

    public final LocalDataSource getLocalDataSource() {
        int next = primaryCounter + 105;
        secondaryCounter = next % 128;
        int parity = next % 2;
        // Each call asks every provider again, so whether two results share a database or
        // preferences instance depends on how those providers are scoped.
        LocalDataSource newInstance = newInstance(this.applicationProvider.get(), this.sharedPreferencesProvider.get(), this.databaseProvider.get());
        int after = primaryCounter + 39;
        secondaryCounter = after % 128;
        if (after % 2 == 0) {
            int i3 = 70 / 0;
        }
        return newInstance;
    }

    public static LocalDataSource_Factory create(Provider<Application> applicationProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<WelcomeDatabase> databaseProvider) {
        LocalDataSource_Factory localDataSource_Factory = new LocalDataSource_Factory(applicationProvider, sharedPreferencesProvider, databaseProvider);
        int next = primaryCounter + 111;
        secondaryCounter = next % 128;
        if (next % 2 == 0) {
            int i3 = 17 / 0;
        }
        return localDataSource_Factory;
    }

    /**
     * Static entry point that needs no factory instance. The object is constructed before the
     * counter update runs.
     */
    public static LocalDataSource newInstance(Application application, SharedPreferences sharedPreferences, WelcomeDatabase welcomeDatabase) {
        LocalDataSource localDataSource = new LocalDataSource(application, sharedPreferences, welcomeDatabase);
        int next = secondaryCounter + 9;
        primaryCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return localDataSource;
    }
}
