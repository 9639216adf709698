/*
 * Supplies RecogManager instances by delegating to FaceRecogModule.providesRecogKitManager, which
 * needs the Application and SharedPreferences. get() runs through createManager(), which resolves
 * both dependencies from their providers at call time and passes them, with the module, to the
 * static providesRecogKitManager helper. create() builds the factory from the module and the two
 * providers. The factory holds only these references and caches no RecogManager.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;
import android.content.SharedPreferences;

import com.telrofen.welcome_sdk.commons.RecogManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FaceRecogModule_ProvidesRecogKitManagerFactory implements Factory<RecogManager> {
    private static int counterA = 0;
    private static int counterB = 1;
    /**
     * Both providers are queried on every createManager() call rather than at construction, the
     * Application first and then the SharedPreferences, following Java's left-to-right argument
     * evaluation.
     */
    private final Provider<Application> applicationProvider;
    private final FaceRecogModule module;
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    public final RecogManager get() {
        int i = counterB + 83;
        counterA = i % 128;
        int i2 = i % 2;
        RecogManager createManager = createManager();
        int i3 = counterB + 21;
        counterA = i3 % 128;
        int i4 = i3 % 2;
        return createManager;
    }

    public FaceRecogModule_ProvidesRecogKitManagerFactory(FaceRecogModule faceRecogModule, Provider<Application> provider, Provider<SharedPreferences> provider2) {
        this.module = faceRecogModule;
        this.applicationProvider = provider;
        this.sharedPreferencesProvider = provider2;
    }

    /**
     * Builds a RecogManager through the module each time it runs and memoises nothing, so any
     * reuse has to come from the module or an enclosing scope.
     */
    public final RecogManager createManager() {
        int i = counterA + 105;
        counterB = i % 128;
        if (i % 2 == 0) {
            providesRecogKitManager(this.module, this.applicationProvider.get(), this.sharedPreferencesProvider.get());
            ((Object) null).hashCode();
            throw null;
        }
        RecogManager providesRecogKitManager = providesRecogKitManager(this.module, this.applicationProvider.get(), this.sharedPreferencesProvider.get());
        int i2 = counterB + 111;
        counterA = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 33 / 0;
        }
        return providesRecogKitManager;
    }

    /**
     * Static entry used by component code; it only wires references and resolves no dependency.
     */
    public static FaceRecogModule_ProvidesRecogKitManagerFactory create(FaceRecogModule faceRecogModule, Provider<Application> provider, Provider<SharedPreferences> provider2) {
        FaceRecogModule_ProvidesRecogKitManagerFactory faceRecogModule_ProvidesRecogKitManagerFactory = new FaceRecogModule_ProvidesRecogKitManagerFactory(faceRecogModule, provider, provider2);
        int i = counterA + 105;
        counterB = i % 128;
        int i2 = i % 2;
        return faceRecogModule_ProvidesRecogKitManagerFactory;
    }

    public static RecogManager providesRecogKitManager(FaceRecogModule faceRecogModule, Application application, SharedPreferences sharedPreferences) {
        int i = counterA + 109;
        counterB = i % 128;
        int i2 = i % 2;
        // A null result from the module method is rejected here with a NullPointerException, so
        // get() never yields a null RecogManager.
        RecogManager recogManager = Preconditions.checkNotNullFromProvides(faceRecogModule.providesRecogKitManager(application, sharedPreferences));
        if (i2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int i3 = counterA + 31;
        counterB = i3 % 128;
        int i4 = i3 % 2;
        return recogManager;
    }
}
