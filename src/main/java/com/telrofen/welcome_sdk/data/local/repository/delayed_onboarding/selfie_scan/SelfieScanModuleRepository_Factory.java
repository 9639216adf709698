/*
 * Supplies SelfieScanModuleRepository objects from one database provider. get() calls
 * createRepository(), which reads the provider once per call and passes the database to the static
 * newInstance(), the constructor call site. The two static counters are shared across instances;
 * each step adds a constant to one and stores the sum mod 128 in the other, and only the check
 * after newInstance returns decides whether createRepository returns.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.selfie_scan;

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelfieScanModuleRepository_Factory implements Factory {
    // Counters whose parity decides which branch each method takes.
    private static int flowState = 1;
    private static int flowCounter = 0;
    private final Provider<DelayedOnboardingDatabase> dbProvider;

    public SelfieScanModuleRepository_Factory(Provider<DelayedOnboardingDatabase> provider) {
        this.dbProvider = provider;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // From flowState's start value 1, this stores 78 in flowCounter, which createRepository
        // then overwrites.
        int i = flowState + 77;
        flowCounter = i % 128;
        int i2 = i % 2;
        SelfieScanModuleRepository createRepository = createRepository();
        // In the traced run flowCounter is 8 here, so flowState becomes 111 for the next call.
        int i4 = flowCounter + 103;
        flowState = i4 % 128;
        int i5 = i4 % 2;
        return createRepository;
    }

    public final SelfieScanModuleRepository createRepository() {
        // With flowState at 1, flowCounter becomes 42, which newInstance reads next.
        int i = flowState + 41;
        flowCounter = i % 128;
        int i2 = i % 2;
        SelfieScanModuleRepository newInstance = newInstance(this.dbProvider.get());
        // newInstance has set flowState to 42 + 59 = 101, so i3 is 136, even, and the repository
        // is returned.
        int i3 = flowState + 35;
        flowCounter = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return newInstance;
    }

    public static SelfieScanModuleRepository_Factory create(Provider<DelayedOnboardingDatabase> provider) {
        SelfieScanModuleRepository_Factory selfieScanModuleRepository_Factory = new SelfieScanModuleRepository_Factory(provider);
        // This only moves flowCounter; the new factory is returned whatever the parity.
        int i = flowState + 45;
        flowCounter = i % 128;
        int i2 = i % 2;
        return selfieScanModuleRepository_Factory;
    }

    public static SelfieScanModuleRepository newInstance(DelayedOnboardingDatabase delayedOnboardingDatabase) {
        SelfieScanModuleRepository selfieScanModuleRepository = new SelfieScanModuleRepository(delayedOnboardingDatabase);
        // flowCounter is the value the caller just stored, 42 on the first traced call.
        int i = flowCounter + 59;
        flowState = i % 128;
        int i2 = i % 2;
        return selfieScanModuleRepository;
    }
}
