/*
 * Builds a Retrofit instance by passing the OkHttpClient from okHttpClientProvider to
 * NetworkModule.providesRetrofitApi, and throws NullPointerException if the module returns null.
 * The client is fetched each time provide() runs, not at construction. Which OkHttpClient binding
 * feeds this factory is chosen by whoever calls create.
 */
package com.telrofen.welcome_sdk.commons.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesRetrofitApiFactory implements Factory<Retrofit> {
    private final NetworkModule module;

    private final Provider<OkHttpClient> okHttpClientProvider;

    public NetworkModule_ProvidesRetrofitApiFactory(
            NetworkModule module,
            Provider<OkHttpClient> okHttpClientProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    @Override
    public Retrofit get() {
        return provide();
    }

    public Retrofit provide() {
        return providesRetrofitApi(module, okHttpClientProvider.get());
    }

    public static NetworkModule_ProvidesRetrofitApiFactory create(NetworkModule module,
                                                                  Provider<OkHttpClient> okHttpClientProvider) {
        return new NetworkModule_ProvidesRetrofitApiFactory(module, okHttpClientProvider);
    }

    /**
     * Direct path for callers that already hold a client. Everything about the Retrofit setup
     * apart from the client comes from the module method.
     */
    public static Retrofit providesRetrofitApi(NetworkModule module, OkHttpClient okHttpClient) {
        return Preconditions.<Retrofit>checkNotNullFromProvides(module.providesRetrofitApi(okHttpClient));
    }
}
