package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;

import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;
import com.telrofen.welcome_sdk.data.local.repository.DelayedOnboardingRepository;
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.document_scan.DocumentScanModuleRepository;
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.id_scan.IdScanModuleRepository;
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.process_id.ProcessIdModuleRepository;
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.selfie_scan.SelfieScanModuleRepository;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module for the repositories of delayed onboardings, all built over the delayed
 * onboarding database.
 */
@Module
public class DelayedOnboardingRepositoryModule {

    /**
     * Each repository here is built once per component that carries this module. All five get the
     * database instance that the component supplies.
     */
    @Provides
    @ApplicationScope
    DelayedOnboardingRepository providesDelayedOnboardingRepository(DelayedOnboardingDatabase db, Application application) {
        // This is the only repository here that also takes the Application. The module
        // repositories below need the database alone.
        return new DelayedOnboardingRepository(db, application);
    }

    @Provides
    @ApplicationScope
    DocumentScanModuleRepository providesDocumentScanModuleRepository(DelayedOnboardingDatabase db) {
        return new DocumentScanModuleRepository(db);
    }

    @Provides
    @ApplicationScope
    IdScanModuleRepository providesIdScanModuleRepository(DelayedOnboardingDatabase db) {
        return new IdScanModuleRepository(db);
    }

    @Provides
    @ApplicationScope
    ProcessIdModuleRepository providesProcessIdModuleRepository(DelayedOnboardingDatabase db) {
        return new ProcessIdModuleRepository(db);
    }

    @Provides
    @ApplicationScope
    SelfieScanModuleRepository providesSelfieScanModuleRepository(DelayedOnboardingDatabase db) {
        return new SelfieScanModuleRepository(db);
    }
}
