/*
 * Supplies IdScanModuleRepository objects from one database provider. get() calls
 * createRepository(), which reads the provider once per call and passes the database to the static
 * newInstance(), the constructor call site. flowState is written only by create(), so between
 * create() calls the other methods read a fixed flowState and only overwrite flowCounter.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.id_scan;

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IdScanModuleRepository_Factory implements Factory {
    // Counters whose parity decides which branch each method takes.
    private static int flowState = 1;
    private static int flowCounter = 0;
    private final Provider<DelayedOnboardingDatabase> dbProvider;

    public IdScanModuleRepository_Factory(Provider<DelayedOnboardingDatabase> provider) {
        this.dbProvider = provider;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // From the start values, a create() call leaves flowState at 5, so i is 124, even, and the
        // final return path runs.
        int i = flowState + 119;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            createRepository();
            throw null;
        }
        return createRepository();
    }

    public final IdScanModuleRepository createRepository() {
        int i = flowState + 33;
        flowCounter = i % 128;
        int i2 = i % 2;
        IdScanModuleRepository newInstance = newInstance(this.dbProvider.get());
        // With flowState at 5, i3 is 118, even, so the repository is returned unchanged.
        int i3 = flowState + 113;
        flowCounter = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 50 / 0;
        }
        return newInstance;
    }

    public static IdScanModuleRepository_Factory create(Provider<DelayedOnboardingDatabase> provider) {
        IdScanModuleRepository_Factory idScanModuleRepository_Factory = new IdScanModuleRepository_Factory(provider);
        // With flowCounter at 0, i is 5, odd, so the factory is returned and flowState becomes 5.
        int i = flowCounter + 5;
        flowState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return idScanModuleRepository_Factory;
    }

    public static IdScanModuleRepository newInstance(DelayedOnboardingDatabase delayedOnboardingDatabase) {
        IdScanModuleRepository idScanModuleRepository = new IdScanModuleRepository(delayedOnboardingDatabase);
        // flowState is unchanged since create(), so at 5 this stores 40 in flowCounter.
        int i = flowState + 35;
        flowCounter = i % 128;
        int i2 = i % 2;
        return idScanModuleRepository;
    }
}
