/*
 * Supplies a WelcomeDatabase to Dagger. get() calls getDatabase(), which pulls the Application
 * from the injected provider and passes it, with the module, to the static
 * providesWelcomeDatabase. There the module builds the database, and Preconditions turns a null
 * result into a failure. create() constructs the factory from a module and a provider. Each method
 * rewrites the static counters shared by all instances, and parity tests on their sums decide
 * which path each call follows.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;

import com.telrofen.welcome_sdk.data.local.db.WelcomeDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalModule_ProvidesWelcomeDatabaseFactory implements Factory {
    // Counters that drive the opaque branch checks below.
    private static int controlFlowIndex;
    private static int controlFlowCounter = 1;
    private final Provider<Application> applicationProvider;
    private final LocalModule module;

    public LocalModule_ProvidesWelcomeDatabaseFactory(LocalModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    /**
     * The sum of controlFlowIndex and 49 must be odd to reach the normal path. From the initial 0,
     * the sum is 49.
     */
    public final WelcomeDatabase getDatabase() {
        int i = controlFlowIndex + 49;
        controlFlowCounter = i % 128;
        if (i % 2 == 0) {
            providesWelcomeDatabase(this.module, this.applicationProvider.get());
            ((Object) null).hashCode();
            throw null;
        }
        WelcomeDatabase database = providesWelcomeDatabase(this.module, this.applicationProvider.get());
        int i2 = controlFlowIndex + 81;
        controlFlowCounter = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 5 / 0;
        }
        return database;
    }

    public static LocalModule_ProvidesWelcomeDatabaseFactory create(LocalModule module, Provider<Application> applicationProvider) {
        LocalModule_ProvidesWelcomeDatabaseFactory localModule_ProvidesWelcomeDatabaseFactory = new LocalModule_ProvidesWelcomeDatabaseFactory(module, applicationProvider);
        int i = controlFlowIndex + 3;
        controlFlowCounter = i % 128;
        if (i % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return localModule_ProvidesWelcomeDatabaseFactory;
    }

    public static WelcomeDatabase providesWelcomeDatabase(LocalModule module, Application application) {
        int i = controlFlowCounter + 113;
        controlFlowIndex = i % 128;
        int i2 = i % 2;
        // Only an even sum of controlFlowCounter and 113 skips the guarded branch. With the
        // initial 1 the sum is 114, so the checked result is returned.
        WelcomeDatabase result = Preconditions.checkNotNullFromProvides(module.providesWelcomeDatabase(application));
        if (i2 != 0) {
            int i3 = 97 / 0;
        }
        return result;
    }

    /**
     * This is the entry point Dagger calls. It returns Object because the class implements the raw
     * Factory type.
     */
    @Override
    public final Object get() {
        int i = controlFlowCounter + 125;
        controlFlowIndex = i % 128;
        int i2 = i % 2;
        WelcomeDatabase database = getDatabase();
        int i3 = controlFlowCounter + 111;
        controlFlowIndex = i3 % 128;
        if (i3 % 2 == 0) {
            return database;
        }
        throw null;
    }
}
