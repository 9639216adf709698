/*
 * Supplies FaceMatchModuleRepository objects from one database provider. get() calls
 * createRepository(), which reads the provider once per call and passes the database to the static
 * newInstance(), where the constructor is called. Two static counters, shared by every instance
 * and static method, are updated in turn by each call, and the parity of each sum picks the
 * branch.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.face_match;

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FaceMatchModuleRepository_Factory implements Factory {
    // Counters whose parity decides which branch each method takes.
    private static int flowState = 1;
    private static int flowCounter = 0;
    private final Provider<DelayedOnboardingDatabase> dbProvider;

    public FaceMatchModuleRepository_Factory(Provider<DelayedOnboardingDatabase> provider) {
        this.dbProvider = provider;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // After create() from the start values sets flowCounter to 22, i is 131, so flowState
        // becomes 3.
        int i = flowCounter + 109;
        flowState = i % 128;
        int i2 = i % 2;
        FaceMatchModuleRepository createRepository = createRepository();
        // newInstance has left flowState at 87, so i4 is 160, even, and the repository is
        // returned.
        int i4 = flowState + 73;
        flowCounter = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return createRepository;
    }

    public final FaceMatchModuleRepository createRepository() {
        // With flowState at 3, i is 16, even, so the else branch builds the repository.
        int i = flowState + 13;
        flowCounter = i % 128;
        FaceMatchModuleRepository newInstance;
        if (i % 2 != 0) {
            newInstance = newInstance(this.dbProvider.get());
            int i2 = 87 / 0;
        } else {
            newInstance = newInstance(this.dbProvider.get());
        }
        // newInstance has set flowState to 16 + 71 = 87, so i3 is 88, even, and the value is
        // returned.
        int i3 = flowState + 1;
        flowCounter = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return newInstance;
    }

    public static FaceMatchModuleRepository_Factory create(Provider<DelayedOnboardingDatabase> provider) {
        FaceMatchModuleRepository_Factory faceMatchModuleRepository_Factory = new FaceMatchModuleRepository_Factory(provider);
        // From flowState's start value 1, this stores 22 in flowCounter.
        int i = flowState + 21;
        flowCounter = i % 128;
        int i2 = i % 2;
        return faceMatchModuleRepository_Factory;
    }

    public static FaceMatchModuleRepository newInstance(DelayedOnboardingDatabase delayedOnboardingDatabase) {
        FaceMatchModuleRepository faceMatchModuleRepository = new FaceMatchModuleRepository(delayedOnboardingDatabase);
        // flowCounter here is the value createRepository just set, 16 in the traced run.
        int i = flowCounter + 71;
        flowState = i % 128;
        int i2 = i % 2;
        return faceMatchModuleRepository;
    }
}
