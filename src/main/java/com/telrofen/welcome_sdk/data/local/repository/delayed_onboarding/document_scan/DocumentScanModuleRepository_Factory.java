/*
 * Supplies DocumentScanModuleRepository objects built from one database provider. get() calls
 * createRepository(), which reads the provider once per call and passes the database to the static
 * newInstance(), the class's only constructor call. The two static counters pass values back and
 * forth as these calls nest, and each method returns only when the parity test it ends with allows
 * it.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.document_scan;

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DocumentScanModuleRepository_Factory implements Factory {
    // Counters whose parity decides which branch each method takes.
    private static int flowState = 1;
    private static int flowCounter = 0;
    private final Provider<DelayedOnboardingDatabase> dbProvider;

    public DocumentScanModuleRepository_Factory(Provider<DelayedOnboardingDatabase> provider) {
        this.dbProvider = provider;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // From the start values, get sets flowState to 17, createRepository sets it to 61,
        // newInstance then sets flowCounter to 96, and createRepository sets flowCounter to 184
        // mod 128 = 56.
        int i = flowCounter + 17;
        flowState = i % 128;
        int i2 = i % 2;
        DocumentScanModuleRepository createRepository = createRepository();
        // With flowCounter at 56 after createRepository, i3 is 95, odd, so the repository is
        // returned.
        int i3 = flowCounter + 39;
        flowState = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return createRepository;
    }

    public final DocumentScanModuleRepository createRepository() {
        int i = flowCounter + 61;
        flowState = i % 128;
        int i3 = i % 2;
        DocumentScanModuleRepository newInstance = newInstance(this.dbProvider.get());
        // flowState still holds the 61 set above when newInstance returns, so i4 is 184, even, and
        // the new object is returned.
        int i4 = flowState + 123;
        flowCounter = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return newInstance;
    }

    public static DocumentScanModuleRepository_Factory create(Provider<DelayedOnboardingDatabase> provider) {
        DocumentScanModuleRepository_Factory documentScanModuleRepository_Factory = new DocumentScanModuleRepository_Factory(provider);
        // With flowCounter at its start value 0, i5 is 25, odd, so the factory is returned.
        int i5 = flowCounter + 25;
        flowState = i5 % 128;
        if (i5 % 2 == 0) {
            throw null;
        }
        return documentScanModuleRepository_Factory;
    }

    public static DocumentScanModuleRepository newInstance(DelayedOnboardingDatabase delayedOnboardingDatabase) {
        DocumentScanModuleRepository documentScanModuleRepository = new DocumentScanModuleRepository(delayedOnboardingDatabase);
        // This reads flowState as left by the caller; called from createRepository it sees 61,
        // giving 96.
        int i = flowState + 35;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return documentScanModuleRepository;
    }
}
