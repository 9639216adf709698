/*
 * Dagger factory for the secured VideoConferenceService binding. create keeps the module and a
 * Provider of Retrofit, and get calls getVideoConferenceService. That method fetches a Retrofit
 * from the provider and passes it with the module to the static providesVideoConferenceService.
 * The static method calls the module's providesVideoConferenceService and checks the result with
 * Preconditions.checkNotNullFromProvides, turning a null into an exception. Both counters are
 * static and shared across instances, and each update adds a constant and reduces it modulo 128,
 * so they stay in 0 to 127.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.data.remote.api.VideoConferenceService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitRestApiModule_ProvidesVideoConferenceServiceFactory implements Factory {
    private static int firstCounter;
    private static int secondCounter = 1;
    private final RetrofitRestApiModule module;
    /**
     * Consulted on every request instead of once at construction, so whether a single Retrofit is
     * reused is left to the provider.
     */
    private final Provider<Retrofit> retrofitProvider;

    @Override
    public final Object get() {
        int i = secondCounter + 87;
        firstCounter = i % 128;
        int i2 = i % 2;
        VideoConferenceService videoConferenceService = getVideoConferenceService();
        int i3 = secondCounter + 93;
        firstCounter = i3 % 128;
        int i4 = i3 % 2;
        return videoConferenceService;
    }

    public RetrofitRestApiModule_ProvidesVideoConferenceServiceFactory(RetrofitRestApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public final VideoConferenceService getVideoConferenceService() {
        int i = firstCounter + 45;
        secondCounter = i % 128;
        int i2 = i % 2;
        // The Retrofit is fetched first, so an error from the provider appears before the module
        // is reached.
        VideoConferenceService providesVideoConferenceService = providesVideoConferenceService(module, retrofitProvider.get());
        int i3 = secondCounter + 37;
        firstCounter = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 93 / 0;
        }
        return providesVideoConferenceService;
    }

    public static RetrofitRestApiModule_ProvidesVideoConferenceServiceFactory create(RetrofitRestApiModule module, Provider<Retrofit> retrofitProvider) {
        RetrofitRestApiModule_ProvidesVideoConferenceServiceFactory retrofitRestApiModule_ProvidesVideoConferenceServiceFactory = new RetrofitRestApiModule_ProvidesVideoConferenceServiceFactory(module, retrofitProvider);
        int i = secondCounter + 121;
        firstCounter = i % 128;
        if (i % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return retrofitRestApiModule_ProvidesVideoConferenceServiceFactory;
    }

    /**
     * Static, so a caller with a module and a Retrofit in hand can skip the Provider and the
     * factory.
     */
    public static VideoConferenceService providesVideoConferenceService(RetrofitRestApiModule instance, Retrofit retrofit) {
        int i = secondCounter + 23;
        firstCounter = i % 128;
        int i2 = i % 2;
        // A null from the module method fails here rather than being passed on to the code being
        // injected.
        VideoConferenceService videoConferenceService = Preconditions.checkNotNullFromProvides(instance.providesVideoConferenceService(retrofit));
        int i3 = secondCounter + 113;
        firstCounter = i3 % 128;
        int i4 = i3 % 2;
        return videoConferenceService;
    }
}
