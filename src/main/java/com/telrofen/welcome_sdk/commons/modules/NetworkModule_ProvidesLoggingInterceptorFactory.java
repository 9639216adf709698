/*
 * Hands out the HttpLoggingInterceptor that NetworkModule.providesLoggingInterceptor builds, with
 * no other inputs. Each get() calls the module again, and Preconditions.checkNotNullFromProvides
 * throws NullPointerException if the module returns null, so a consumer never receives a null
 * interceptor.
 */
package com.telrofen.welcome_sdk.commons.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvidesLoggingInterceptorFactory
        implements Factory<HttpLoggingInterceptor> {
    private final NetworkModule module;

    public NetworkModule_ProvidesLoggingInterceptorFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public HttpLoggingInterceptor get() {
        return provide();
    }

    public HttpLoggingInterceptor provide() {
        return providesLoggingInterceptor(module);
    }

    public static NetworkModule_ProvidesLoggingInterceptorFactory create(NetworkModule module) {
        return new NetworkModule_ProvidesLoggingInterceptorFactory(module);
    }

    /**
     * Static entry point that works without a factory instance.
     */
    public static HttpLoggingInterceptor providesLoggingInterceptor(NetworkModule module) {
        return Preconditions.<HttpLoggingInterceptor>checkNotNullFromProvides(module.providesLoggingInterceptor());
    }
}
