/*
 * Supplies a DelayedOnboardingDatabase to Dagger. get() calls getDatabase(), which takes the
 * Application from the injected provider and passes it, with the module, to the static
 * providesDelayedOnboardingDatabase. There the module builds the database, and Preconditions
 * rejects a null result. create() builds the factory from a module and an Application provider.
 * Every method rewrites the two static counters, which all instances share, and a parity test on a
 * counter sum decides whether each call returns.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalModule_ProvidesDelayedOnboardingDatabaseFactory implements Factory {
    // Counters that drive the opaque branch checks below.
    private static int controlFlowIndex;
    /**
     * Starts at 1, so early sums are fixed: for example, getDatabase first computes 1 + 115 = 116,
     * which is even, so its return branch is taken.
     */
    private static int controlFlowCounter = 1;
    private final Provider<Application> applicationProvider;
    private final LocalModule module;

    public LocalModule_ProvidesDelayedOnboardingDatabaseFactory(LocalModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public final DelayedOnboardingDatabase getDatabase() {
        int i = controlFlowCounter + 11;
        controlFlowIndex = i % 128;
        int i2 = i % 2;
        // The Application is read from the provider and the module is called on every invocation,
        // so nothing is cached in this factory.
        DelayedOnboardingDatabase providesDelayedOnboardingDatabase = providesDelayedOnboardingDatabase(this.module, this.applicationProvider.get());
        int i3 = controlFlowCounter + 115;
        controlFlowIndex = i3 % 128;
        if (i3 % 2 == 0) {
            return providesDelayedOnboardingDatabase;
        }
        throw null;
    }

    public static LocalModule_ProvidesDelayedOnboardingDatabaseFactory create(LocalModule module, Provider<Application> applicationProvider) {
        LocalModule_ProvidesDelayedOnboardingDatabaseFactory localModule_ProvidesDelayedOnboardingDatabaseFactory = new LocalModule_ProvidesDelayedOnboardingDatabaseFactory(module, applicationProvider);
        int i = controlFlowCounter + 77;
        controlFlowIndex = i % 128;
        if (i % 2 == 0) {
            return localModule_ProvidesDelayedOnboardingDatabaseFactory;
        }
        throw null;
    }

    public static DelayedOnboardingDatabase providesDelayedOnboardingDatabase(LocalModule module, Application application) {
        int i = controlFlowCounter + 97;
        controlFlowIndex = i % 128;
        int i2 = i % 2;
        // checkNotNullFromProvides makes a null from the module fail here rather than reach the
        // class being injected.
        DelayedOnboardingDatabase result = Preconditions.checkNotNullFromProvides(module.providesDelayedOnboardingDatabase(application));
        if (i2 == 0) {
            int i3 = controlFlowIndex + 43;
            controlFlowCounter = i3 % 128;
            if (i3 % 2 == 0) {
                int i4 = 46 / 0;
                return result;
            }
            return result;
        }
        ((Object) null).hashCode();
        throw null;
    }

    @Override
    public final Object get() {
        int i = controlFlowIndex + 35;
        controlFlowCounter = i % 128;
        int i2 = i % 2;
        DelayedOnboardingDatabase database = getDatabase();
        int i3 = controlFlowCounter + 77;
        controlFlowIndex = i3 % 128;
        if (i3 % 2 == 0) {
            return database;
        }
        throw null;
    }
}
