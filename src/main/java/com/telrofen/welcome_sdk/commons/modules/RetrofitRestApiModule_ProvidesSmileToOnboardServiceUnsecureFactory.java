/*
 * Dagger factory for the SmileToOnboardService that is built on the unsecured Retrofit. create
 * stores the module and a Provider of Retrofit, and get calls getSmileToOnboardService. That
 * method pulls a Retrofit from the provider and passes both objects to the static
 * providesSmileToOnboardServiceUnsecure. The static method calls the module's
 * providesSmileToOnboardServiceUnsecure and runs the result through
 * Preconditions.checkNotNullFromProvides, so a null result becomes an exception. The static
 * counters start at 1 and 0 and are kept in 0 to 127 by each modulo-128 update.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.data.remote.api.SmileToOnboardService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitRestApiModule_ProvidesSmileToOnboardServiceUnsecureFactory implements Factory {
    private static int firstCounter = 1;
    private static int secondCounter;
    private final RetrofitRestApiModule module;
    /**
     * Expected to yield the unsecured Retrofit; the factory itself does not check which qualifier
     * the provider was built for, so the wiring in create decides it.
     */
    private final Provider<Retrofit> retrofitProvider;

    @Override
    public final Object get() {
        int i = secondCounter + 99;
        firstCounter = i % 128;
        int i2 = i % 2;
        SmileToOnboardService smileToOnboardService = getSmileToOnboardService();
        int i3 = firstCounter + 93;
        secondCounter = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return smileToOnboardService;
    }

    public RetrofitRestApiModule_ProvidesSmileToOnboardServiceUnsecureFactory(RetrofitRestApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public final SmileToOnboardService getSmileToOnboardService() {
        int i = secondCounter + 45;
        firstCounter = i % 128;
        if (i % 2 == 0) {
            providesSmileToOnboardServiceUnsecure(module, retrofitProvider.get());
            ((Object) null).hashCode();
            throw null;
        }
        // The provider is asked before the module, so each get may receive a different Retrofit if
        // the provider does not reuse one.
        SmileToOnboardService providesSmileToOnboardServiceUnsecure = providesSmileToOnboardServiceUnsecure(module, retrofitProvider.get());
        int i2 = secondCounter + 75;
        firstCounter = i2 % 128;
        int i3 = i2 % 2;
        return providesSmileToOnboardServiceUnsecure;
    }

    public static RetrofitRestApiModule_ProvidesSmileToOnboardServiceUnsecureFactory create(RetrofitRestApiModule module, Provider<Retrofit> retrofitProvider) {
        RetrofitRestApiModule_ProvidesSmileToOnboardServiceUnsecureFactory retrofitRestApiModule_ProvidesSmileToOnboardServiceUnsecureFactory = new RetrofitRestApiModule_ProvidesSmileToOnboardServiceUnsecureFactory(module, retrofitProvider);
        int i = firstCounter + 63;
        secondCounter = i % 128;
        if (i % 2 != 0) {
            int i2 = 60 / 0;
        }
        return retrofitRestApiModule_ProvidesSmileToOnboardServiceUnsecureFactory;
    }

    /**
     * Static, so a holder of a module and a Retrofit can obtain the service without building a
     * factory.
     */
    public static SmileToOnboardService providesSmileToOnboardServiceUnsecure(RetrofitRestApiModule instance, Retrofit retrofit) {
        int i = secondCounter + 115;
        firstCounter = i % 128;
        int i2 = i % 2;
        // The module method's return value is checked before assignment, so a null never reaches
        // the caller through this path.
        SmileToOnboardService smileToOnboardService = Preconditions.checkNotNullFromProvides(instance.providesSmileToOnboardServiceUnsecure(retrofit));
        if (i2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int i3 = firstCounter + 67;
        secondCounter = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 40 / 0;
        }
        return smileToOnboardService;
    }
}
