/*
 * Counterpart of the providesRetrofitApi factory that calls
 * NetworkModule.providesRetrofitApiUnsecured instead. provide() draws an OkHttpClient from
 * okHttpClientProvider on every call and passes it to the static helper. The helper calls the
 * module and throws NullPointerException on a null Retrofit. This class fixes only which module
 * method is called; pairing it with a particular OkHttpClient is up to the provider passed to
 * create.
 */
package com.telrofen.welcome_sdk.commons.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesRetrofitApiUnsecuredFactory
        implements Factory<Retrofit> {
    private final NetworkModule module;

    /**
     * Read only in provide(), so constructing this factory does not create a client.
     */
    private final Provider<OkHttpClient> okHttpClientProvider;

    public NetworkModule_ProvidesRetrofitApiUnsecuredFactory(NetworkModule module,
                                                             Provider<OkHttpClient> okHttpClientProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    @Override
    public Retrofit get() {
        return provide();
    }

    public Retrofit provide() {
        return providesRetrofitApiUnsecured(module, okHttpClientProvider.get());
    }

    public static NetworkModule_ProvidesRetrofitApiUnsecuredFactory create(NetworkModule module,
                                                                           Provider<OkHttpClient> okHttpClientProvider) {
        return new NetworkModule_ProvidesRetrofitApiUnsecuredFactory(module, okHttpClientProvider);
    }

    public static Retrofit providesRetrofitApiUnsecured(NetworkModule module,
                                                        OkHttpClient okHttpClient) {
        return Preconditions.<Retrofit>checkNotNullFromProvides(
                module.providesRetrofitApiUnsecured(okHttpClient));
    }
}
