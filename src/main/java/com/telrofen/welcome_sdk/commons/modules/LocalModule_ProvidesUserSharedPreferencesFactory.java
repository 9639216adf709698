/*
 * Supplies the user SharedPreferences to Dagger. get() calls getPreferences(), which reads the
 * Application from the provider and hands it, with the module, to the static
 * providesUserSharedPreferences. There the module creates the preferences, and Preconditions
 * rejects null. create() only constructs the factory. The static counters, shared across
 * instances, are rewritten on each call, and their parity selects which branch runs.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalModule_ProvidesUserSharedPreferencesFactory implements Factory {
    // Counters that drive the opaque branch checks below.
    private static int controlFlowIndex;
    private static int controlFlowCounter = 1;
    private final Provider<Application> applicationProvider;
    private final LocalModule module;

    public LocalModule_ProvidesUserSharedPreferencesFactory(LocalModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Both branches call the module, but only an odd sum of controlFlowIndex and 85 reaches the
     * return. From the initial 0, the sum is 85.
     */
    public final SharedPreferences getPreferences() {
        int i = controlFlowIndex + 85;
        controlFlowCounter = i % 128;
        if (i % 2 == 0) {
            providesUserSharedPreferences(this.module, this.applicationProvider.get());
            ((Object) null).hashCode();
            throw null;
        }
        return providesUserSharedPreferences(this.module, this.applicationProvider.get());
    }

    public static LocalModule_ProvidesUserSharedPreferencesFactory create(LocalModule module, Provider<Application> applicationProvider) {
        LocalModule_ProvidesUserSharedPreferencesFactory localModule_ProvidesUserSharedPreferencesFactory = new LocalModule_ProvidesUserSharedPreferencesFactory(module, applicationProvider);
        int i = controlFlowIndex + 97;
        controlFlowCounter = i % 128;
        int i2 = i % 2;
        return localModule_ProvidesUserSharedPreferencesFactory;
    }

    public static SharedPreferences providesUserSharedPreferences(LocalModule module, Application application) {
        int i = controlFlowCounter + 115;
        controlFlowIndex = i % 128;
        int i2 = i % 2;
        // The parity in i2 is taken before the module call but tested only after it, so the module
        // runs before any branch is chosen.
        SharedPreferences result = Preconditions.checkNotNullFromProvides(module.providesUserSharedPreferences(application));
        if (i2 != 0) {
            throw null;
        }
        int i3 = controlFlowCounter + 83;
        controlFlowIndex = i3 % 128;
        if (i3 % 2 == 0) {
            return result;
        }
        int i4 = 72 / 0;
        return result;
    }

    @Override
    public final Object get() {
        int i = controlFlowIndex + 43;
        controlFlowCounter = i % 128;
        if (i % 2 == 0) {
            getPreferences();
            throw null;
        }
        return getPreferences();
    }
}
