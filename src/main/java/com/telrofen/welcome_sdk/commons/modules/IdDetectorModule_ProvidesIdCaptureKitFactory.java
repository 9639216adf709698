/*
 * Supplies IdCaptureKitAndroid instances by delegating to IdDetectorModule.providesIdCaptureKit,
 * which takes the Application and SharedPreferences. get() forwards to createKit(), which resolves
 * both from their providers at call time and passes them, with the module, to the static
 * providesIdCaptureKit helper, where a null result is rejected. create() builds the factory from
 * the module and the two providers without resolving anything.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;
import android.content.SharedPreferences;

import com.telrofen.recogkitandroid.IdCaptureKitAndroid;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IdDetectorModule_ProvidesIdCaptureKitFactory implements Factory<IdCaptureKitAndroid> {
    private static int counterA = 0;
    private static int counterB = 1;
    /**
     * Both providers are read on each createKit() call, the Application first. The factory retains
     * no kit between calls.
     */
    private final Provider<Application> applicationProvider;
    private final IdDetectorModule module;
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    public final IdCaptureKitAndroid get() {
        int i = counterB + 125;
        counterA = i % 128;
        int i2 = i % 2;
        IdCaptureKitAndroid createKit = createKit();
        int i3 = counterB + 15;
        counterA = i3 % 128;
        int i4 = i3 % 2;
        return createKit;
    }

    public IdDetectorModule_ProvidesIdCaptureKitFactory(IdDetectorModule idDetectorModule, Provider<Application> provider, Provider<SharedPreferences> provider2) {
        this.module = idDetectorModule;
        this.applicationProvider = provider;
        this.sharedPreferencesProvider = provider2;
    }

    /**
     * Creates a kit through the module on each invocation, so any reuse must come from the module
     * or an enclosing scope.
     */
    public final IdCaptureKitAndroid createKit() {
        int i = counterA + 51;
        counterB = i % 128;
        if (i % 2 == 0) {
            providesIdCaptureKit(this.module, this.applicationProvider.get(), this.sharedPreferencesProvider.get());
            ((Object) null).hashCode();
            throw null;
        }
        return providesIdCaptureKit(this.module, this.applicationProvider.get(), this.sharedPreferencesProvider.get());
    }

    /**
     * Static entry for component code, equivalent to calling the constructor with the same three
     * arguments.
     */
    public static IdDetectorModule_ProvidesIdCaptureKitFactory create(IdDetectorModule idDetectorModule, Provider<Application> provider, Provider<SharedPreferences> provider2) {
        IdDetectorModule_ProvidesIdCaptureKitFactory idDetectorModule_ProvidesIdCaptureKitFactory = new IdDetectorModule_ProvidesIdCaptureKitFactory(idDetectorModule, provider, provider2);
        int i = counterA + 103;
        counterB = i % 128;
        int i2 = i % 2;
        return idDetectorModule_ProvidesIdCaptureKitFactory;
    }

    public static IdCaptureKitAndroid providesIdCaptureKit(IdDetectorModule idDetectorModule, Application application, SharedPreferences sharedPreferences) {
        int i = counterB + 11;
        counterA = i % 128;
        int i2 = i % 2;
        // If the module method returns null, checkNotNullFromProvides throws a
        // NullPointerException here, so get() never hands out a null kit.
        IdCaptureKitAndroid idCaptureKitAndroid = Preconditions.checkNotNullFromProvides(idDetectorModule.providesIdCaptureKit(application, sharedPreferences));
        int i3 = counterA + 91;
        counterB = i3 % 128;
        if (i3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return idCaptureKitAndroid;
    }
}
