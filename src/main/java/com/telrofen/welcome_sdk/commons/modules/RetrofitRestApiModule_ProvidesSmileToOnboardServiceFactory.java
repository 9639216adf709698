/*
 * Dagger factory for the secured SmileToOnboardService binding. create stores the module and a
 * Provider of Retrofit, and each get delegates to getSmileToOnboardService. That method first
 * fetches a Retrofit from the provider, then hands both objects to the static
 * providesSmileToOnboardService. The static method calls the module's provider method and passes
 * the result through Preconditions.checkNotNullFromProvides, so a null from the module raises a
 * NullPointerException instead of being injected. The counters are static, shared by all instances
 * and rewritten modulo 128.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.data.remote.api.SmileToOnboardService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitRestApiModule_ProvidesSmileToOnboardServiceFactory implements Factory {
    private static int firstCounter;
    private static int secondCounter = 1;
    private final RetrofitRestApiModule module;
    /**
     * Resolved on every call rather than once, so whether the same Retrofit is reused depends on
     * the provider passed in.
     */
    private final Provider<Retrofit> retrofitProvider;

    @Override
    public final Object get() {
        int i = secondCounter + 77;
        firstCounter = i % 128;
        int i2 = i % 2;
        SmileToOnboardService smileToOnboardService = getSmileToOnboardService();
        int i3 = secondCounter + 15;
        firstCounter = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 31 / 0;
        }
        return smileToOnboardService;
    }

    public RetrofitRestApiModule_ProvidesSmileToOnboardServiceFactory(RetrofitRestApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public final SmileToOnboardService getSmileToOnboardService() {
        int i = firstCounter + 115;
        secondCounter = i % 128;
        int i2 = i % 2;
        // retrofitProvider.get() is evaluated before the static helper runs, so a failure while
        // building Retrofit surfaces here before the module is asked.
        SmileToOnboardService providesSmileToOnboardService = providesSmileToOnboardService(module, retrofitProvider.get());
        int i3 = secondCounter + 109;
        firstCounter = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 55 / 0;
        }
        return providesSmileToOnboardService;
    }

    public static RetrofitRestApiModule_ProvidesSmileToOnboardServiceFactory create(RetrofitRestApiModule module, Provider<Retrofit> retrofitProvider) {
        RetrofitRestApiModule_ProvidesSmileToOnboardServiceFactory retrofitRestApiModule_ProvidesSmileToOnboardServiceFactory = new RetrofitRestApiModule_ProvidesSmileToOnboardServiceFactory(module, retrofitProvider);
        int i = firstCounter + 47;
        secondCounter = i % 128;
        int i2 = i % 2;
        return retrofitRestApiModule_ProvidesSmileToOnboardServiceFactory;
    }

    /**
     * Static, so a caller that already holds a module and a Retrofit can build the service without
     * a factory or a Provider.
     */
    public static SmileToOnboardService providesSmileToOnboardService(RetrofitRestApiModule instance, Retrofit retrofit) {
        int i = firstCounter + 107;
        secondCounter = i % 128;
        int i2 = i % 2;
        SmileToOnboardService smileToOnboardService = Preconditions.checkNotNullFromProvides(instance.providesSmileToOnboardService(retrofit));
        int i3 = secondCounter + 111;
        firstCounter = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return smileToOnboardService;
    }
}
