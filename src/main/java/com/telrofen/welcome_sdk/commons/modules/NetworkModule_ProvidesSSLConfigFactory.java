/*
 * Supplies the SSL configuration to Dagger by handing the work to a NetworkModule instance. create
 * builds a factory bound to one module, get returns getSSLConfig's result as a plain Object, and
 * getSSLConfig passes the stored module to the static providesSSLConfig, which calls the module's
 * own providesSSLConfig. The two static counters are shared by every instance of this class and
 * are rewritten modulo 128 on each call, so they stay in 0 to 127.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.IncodeWelcome;

import dagger.internal.Factory;

public final class NetworkModule_ProvidesSSLConfigFactory implements Factory {
    private static int firstCounter;
    private static int secondCounter = 1;
    /**
     * Module read on each request; set once in the constructor and never replaced, so every get on
     * this factory asks the same module.
     */
    private final NetworkModule module;

    @Override
    public final Object get() {
        int i = secondCounter + 69;
        firstCounter = i % 128;
        int i2 = i % 2;
        IncodeWelcome.SSLConfig sSLConfig = getSSLConfig();
        int i3 = firstCounter + 91;
        secondCounter = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return sSLConfig;
    }

    public NetworkModule_ProvidesSSLConfigFactory(NetworkModule module) {
        this.module = module;
    }

    /**
     * Adds no caching of its own, so each call reaches the module again and any reuse of one
     * SSLConfig depends on the module.
     */
    public final IncodeWelcome.SSLConfig getSSLConfig() {
        int i = secondCounter + 19;
        firstCounter = i % 128;
        if (i % 2 != 0) {
            providesSSLConfig(module);
            ((Object) null).hashCode();
            throw null;
        }
        IncodeWelcome.SSLConfig sSLConfig = providesSSLConfig(module);
        int i2 = secondCounter + 21;
        firstCounter = i2 % 128;
        int i3 = i2 % 2;
        return sSLConfig;
    }

    public static NetworkModule_ProvidesSSLConfigFactory create(NetworkModule module) {
        NetworkModule_ProvidesSSLConfigFactory networkModule_ProvidesSSLConfigFactory = new NetworkModule_ProvidesSSLConfigFactory(module);
        int i = firstCounter + 39;
        secondCounter = i % 128;
        int i2 = i % 2;
        return networkModule_ProvidesSSLConfigFactory;
    }

    /**
     * The module's result is returned as is, without the Preconditions.checkNotNullFromProvides
     * step that the service factories in this package apply.
     */
    public static IncodeWelcome.SSLConfig providesSSLConfig(NetworkModule instance) {
        int i = secondCounter + 125;
        firstCounter = i % 128;
        if (i % 2 != 0) {
            instance.providesSSLConfig();
            throw null;
        }
        return instance.providesSSLConfig();
    }
}
