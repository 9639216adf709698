/*
 * Supplies ProcessIdModuleRepository objects from one database provider. get() calls
 * createRepository(), which reads the provider once per call and passes the database to the static
 * newInstance(), the constructor call site. flowCounter is written only in newInstance(); the
 * other methods read it and write flowState, so each newInstance() call changes the parity the
 * next get() sees.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.process_id;

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProcessIdModuleRepository_Factory implements Factory {
    // Counters whose parity decides which branch each method takes.
    private static int flowState = 1;
    private static int flowCounter = 0;
    private final Provider<DelayedOnboardingDatabase> dbProvider;

    public ProcessIdModuleRepository_Factory(Provider<DelayedOnboardingDatabase> provider) {
        this.dbProvider = provider;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // With flowCounter at its start value 0, i is 33, odd, so the first branch builds and
        // returns the repository.
        int i = flowCounter + 33;
        flowState = i % 128;
        if (!(i % 2 == 0)) {
            ProcessIdModuleRepository createRepository = createRepository();
            // newInstance has just set flowCounter to 124, so i2 is 169 and flowState becomes 41.
            int i2 = flowCounter + 45;
            flowState = i2 % 128;
            int i3 = i2 % 2;
            return createRepository;
        }
        createRepository();
        throw null;
    }

    public final ProcessIdModuleRepository createRepository() {
        // With flowCounter at 0, i is 59, odd, so the repository is built and returned at once.
        int i = flowCounter + 59;
        flowState = i % 128;
        if (!(i % 2 == 0)) {
            return newInstance(this.dbProvider.get());
        }
        newInstance(this.dbProvider.get());
        throw null;
    }

    public static ProcessIdModuleRepository_Factory create(Provider<DelayedOnboardingDatabase> provider) {
        ProcessIdModuleRepository_Factory processIdModuleRepository_Factory = new ProcessIdModuleRepository_Factory(provider);
        // Creating a factory leaves flowCounter alone and only resets flowState.
        int i4 = flowCounter + 37;
        flowState = i4 % 128;
        int i5 = i4 % 2;
        return processIdModuleRepository_Factory;
    }

    public static ProcessIdModuleRepository newInstance(DelayedOnboardingDatabase delayedOnboardingDatabase) {
        ProcessIdModuleRepository processIdModuleRepository = new ProcessIdModuleRepository(delayedOnboardingDatabase);
        // Called from createRepository, flowState is 59 here, so flowCounter becomes 124.
        int i = flowState + 65;
        flowCounter = i % 128;
        int i2 = i % 2;
        return processIdModuleRepository;
    }
}
