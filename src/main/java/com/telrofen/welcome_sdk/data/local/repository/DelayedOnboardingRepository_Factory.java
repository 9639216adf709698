/*
 * Builds DelayedOnboardingRepository objects from two providers, one for the database and one for
 * the Application, for use through Dagger's Factory interface. get() calls createRepository(),
 * which reads each provider once per call and passes both values to the static newInstance(), the
 * class's only constructor call. create() wraps the two providers in a new factory. Every method
 * adds a constant to one of two static counters, stores the sum mod 128 in the other, and most
 * branch on the parity of that sum.
 */
package com.telrofen.welcome_sdk.data.local.repository;

import android.app.Application;

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DelayedOnboardingRepository_Factory implements Factory {
    // Counters whose parity decides which branch each method takes.
    private static int flowState = 1;
    private static int flowCounter = 0;
    private final Provider<Application> applicationProvider;
    private final Provider<DelayedOnboardingDatabase> dbProvider;

    /**
     * The database provider comes first and the Application provider second, the same order
     * create() passes them in.
     */
    public DelayedOnboardingRepository_Factory(Provider<DelayedOnboardingDatabase> provider, Provider<Application> provider2) {
        this.dbProvider = provider;
        this.applicationProvider = provider2;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        DelayedOnboardingRepository createRepository;
        // flowCounter is written only by create(), so from the start values a create() call leaves
        // it at 42, and 42 + 121 = 163 is odd, so the else branch runs.
        int i = flowCounter + 121;
        flowState = i % 128;
        if (i % 2 == 0) {
            createRepository = createRepository();
            int i3 = 27 / 0;
        } else {
            createRepository = createRepository();
        }
        return createRepository;
    }

    public final DelayedOnboardingRepository createRepository() {
        // With flowCounter at 42, i is 149, odd, so the last return runs and asks each provider
        // for a fresh value.
        int i = flowCounter + 107;
        flowState = i % 128;
        if (i % 2 == 0) {
            newInstance(this.dbProvider.get(), this.applicationProvider.get());
            throw null;
        }
        return newInstance(this.dbProvider.get(), this.applicationProvider.get());
    }

    public static DelayedOnboardingRepository_Factory create(Provider<DelayedOnboardingDatabase> provider, Provider<Application> provider2) {
        DelayedOnboardingRepository_Factory delayedOnboardingRepository_Factory = new DelayedOnboardingRepository_Factory(provider, provider2);
        // From flowState's start value 1, i is 42, which becomes the new flowCounter.
        int i = flowState + 41;
        flowCounter = i % 128;
        int i2 = i % 2;
        return delayedOnboardingRepository_Factory;
    }

    public static DelayedOnboardingRepository newInstance(DelayedOnboardingDatabase delayedOnboardingDatabase, Application application) {
        DelayedOnboardingRepository delayedOnboardingRepository = new DelayedOnboardingRepository(delayedOnboardingDatabase, application);
        // With flowCounter at 42, i is 89, odd, so the new repository is returned.
        int i = flowCounter + 47;
        flowState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return delayedOnboardingRepository;
    }
}
