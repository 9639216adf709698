/*
 * Dagger module that builds the application-scoped RemoteDataSource from secured and unsecured
 * variants of two API services, told apart by @Named qualifiers, plus a logging flag fixed when
 * the module is constructed.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.api.SmileToOnboardService;
import com.telrofen.welcome_sdk.data.remote.api.VideoConferenceService;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public class IncodeWelcomeRepositoryModule {
    private static int counterA = 0;
    private static int counterB = 1;
    /**
     * Set by the constructor and read when provideRemoteDataSource runs, which passes it to
     * RemoteDataSource as the last argument.
     */
    boolean enableLogging;

    public IncodeWelcomeRepositoryModule(boolean enableLogging) {
        this.enableLogging = enableLogging;
    }

    @ApplicationScope
    @Provides
    public RemoteDataSource provideRemoteDataSource(@Named("smileToOnboardServiceSecured") SmileToOnboardService smileToOnboardService, @Named("videoConferenceServiceSecured") VideoConferenceService videoConferenceService, @Named("smileToOnboardServiceUnsecured") SmileToOnboardService smileToOnboardService2, @Named("videoConferenceServiceUnsecured") VideoConferenceService videoConferenceService2) {
        // Argument order matters. The two SmileToOnboardService arguments share a type, as do the
        // two VideoConferenceService arguments, so only position separates secured from unsecured:
        // secured SmileToOnboardService, secured VideoConferenceService, unsecured
        // SmileToOnboardService, unsecured VideoConferenceService.
        RemoteDataSource remoteDataSource = new RemoteDataSource(smileToOnboardService, videoConferenceService, smileToOnboardService2, videoConferenceService2, this.enableLogging);
        int i = counterB + 29;
        counterA = i % 128;
        int i2 = i % 2;
        return remoteDataSource;
    }
}
