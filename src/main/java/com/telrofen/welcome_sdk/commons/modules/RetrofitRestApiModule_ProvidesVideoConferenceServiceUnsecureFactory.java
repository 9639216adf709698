/*
 * Dagger factory for the VideoConferenceService that is built on the unsecured Retrofit. create
 * stores the module and a Provider of Retrofit; get calls getVideoConferenceService, which pulls a
 * Retrofit from the provider and forwards it with the module to the static
 * providesVideoConferenceServiceUnsecure. That static method calls the module's
 * providesVideoConferenceServiceUnsecure and passes the result through
 * Preconditions.checkNotNullFromProvides, so a null result raises an exception. The two counters
 * are static, shared by all instances and rewritten modulo 128 on each call.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.data.remote.api.VideoConferenceService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitRestApiModule_ProvidesVideoConferenceServiceUnsecureFactory implements Factory {
    private static int firstCounter;
    private static int secondCounter = 1;
    private final RetrofitRestApiModule module;
    /**
     * Meant to hand out the unsecured Retrofit; the factory does not check this, so the provider
     * given to create decides which Retrofit the service uses.
     */
    private final Provider<Retrofit> retrofitProvider;

    @Override
    public final Object get() {
        int i = secondCounter + 87;
        firstCounter = i % 128;
        int i2 = i % 2;
        VideoConferenceService videoConferenceService = getVideoConferenceService();
        int i3 = firstCounter + 19;
        secondCounter = i3 % 128;
        if (i3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return videoConferenceService;
    }

    public RetrofitRestApiModule_ProvidesVideoConferenceServiceUnsecureFactory(RetrofitRestApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public final VideoConferenceService getVideoConferenceService() {
        int i = secondCounter + 63;
        firstCounter = i % 128;
        int i2 = i % 2;
        // The provider is asked before the module, and nothing here caches the result, so each get
        // builds a new service unless the provider or scope reuses objects.
        VideoConferenceService providesVideoConferenceServiceUnsecure = providesVideoConferenceServiceUnsecure(module, retrofitProvider.get());
        int i3 = firstCounter + 77;
        secondCounter = i3 % 128;
        if (i3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return providesVideoConferenceServiceUnsecure;
    }

    public static RetrofitRestApiModule_ProvidesVideoConferenceServiceUnsecureFactory create(RetrofitRestApiModule module, Provider<Retrofit> retrofitProvider) {
        RetrofitRestApiModule_ProvidesVideoConferenceServiceUnsecureFactory retrofitRestApiModule_ProvidesVideoConferenceServiceUnsecureFactory = new RetrofitRestApiModule_ProvidesVideoConferenceServiceUnsecureFactory(module, retrofitProvider);
        int i = secondCounter + 69;
        firstCounter = i % 128;
        if (i % 2 != 0) {
            int i2 = 66 / 0;
        }
        return retrofitRestApiModule_ProvidesVideoConferenceServiceUnsecureFactory;
    }

    /**
     * Static, so code that already holds a module and a Retrofit can create the service directly.
     */
    public static VideoConferenceService providesVideoConferenceServiceUnsecure(RetrofitRestApiModule instance, Retrofit retrofit) {
        int i = firstCounter + 19;
        secondCounter = i % 128;
        int i2 = i % 2;
        // The result is null-checked before it is stored, so this method never returns null.
        VideoConferenceService videoConferenceService = Preconditions.checkNotNullFromProvides(instance.providesVideoConferenceServiceUnsecure(retrofit));
        int i3 = secondCounter + 81;
        firstCounter = i3 % 128;
        int i4 = i3 % 2;
        return videoConferenceService;
    }
}
