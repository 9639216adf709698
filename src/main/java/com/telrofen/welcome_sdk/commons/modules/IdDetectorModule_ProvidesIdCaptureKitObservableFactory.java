/*
 * Supplies an Observable<IdCaptureKitAndroid> from
 * IdDetectorModule.providesIdCaptureKitObservable. createObservable() wraps the kit provider in
 * DoubleCheck.lazy, so the module receives a Lazy that builds the IdCaptureKitAndroid only when
 * its get() is first called and then returns the cached kit. get() forwards to createObservable(),
 * and the static helper rejects a null Observable.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.recogkitandroid.IdCaptureKitAndroid;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class IdDetectorModule_ProvidesIdCaptureKitObservableFactory implements Factory<Observable<IdCaptureKitAndroid>> {
    private static int counterA = 0;
    private static int counterB = 1;
    /**
     * Kept as a plain Provider. A new DoubleCheck Lazy is made from it on every createObservable()
     * call, so two Observables obtained from get() do not share one Lazy.
     */
    private final Provider<IdCaptureKitAndroid> idCaptureKitAndroidLazyProvider;
    private final IdDetectorModule module;

    public final Observable<IdCaptureKitAndroid> get() {
        int i = counterA + 53;
        counterB = i % 128;
        int i2 = i % 2;
        Observable<IdCaptureKitAndroid> createObservable = createObservable();
        int i3 = counterA + 37;
        counterB = i3 % 128;
        int i4 = i3 % 2;
        return createObservable;
    }

    public IdDetectorModule_ProvidesIdCaptureKitObservableFactory(IdDetectorModule idDetectorModule, Provider<IdCaptureKitAndroid> provider) {
        this.module = idDetectorModule;
        this.idCaptureKitAndroidLazyProvider = provider;
    }

    /**
     * Wrapping does not invoke the provider, so nothing here builds the kit. It is built only when
     * the module or a later consumer reads the Lazy.
     */
    public final Observable<IdCaptureKitAndroid> createObservable() {
        int i = counterB + 63;
        counterA = i % 128;
        int i2 = i % 2;
        Observable<IdCaptureKitAndroid> providesIdCaptureKitObservable = providesIdCaptureKitObservable(this.module, DoubleCheck.lazy(this.idCaptureKitAndroidLazyProvider));
        int i3 = counterA + 19;
        counterB = i3 % 128;
        int i4 = i3 % 2;
        return providesIdCaptureKitObservable;
    }

    public static IdDetectorModule_ProvidesIdCaptureKitObservableFactory create(IdDetectorModule idDetectorModule, Provider<IdCaptureKitAndroid> provider) {
        IdDetectorModule_ProvidesIdCaptureKitObservableFactory idDetectorModule_ProvidesIdCaptureKitObservableFactory = new IdDetectorModule_ProvidesIdCaptureKitObservableFactory(idDetectorModule, provider);
        int i = counterA + 75;
        counterB = i % 128;
        if (i % 2 == 0) {
            int i2 = 65 / 0;
        }
        return idDetectorModule_ProvidesIdCaptureKitObservableFactory;
    }

    public static Observable<IdCaptureKitAndroid> providesIdCaptureKitObservable(IdDetectorModule idDetectorModule, Lazy<IdCaptureKitAndroid> lazy) {
        int i = counterA + 77;
        counterB = i % 128;
        int i2 = i % 2;
        // checkNotNullFromProvides guards only the Observable reference; a null from the module
        // raises a NullPointerException.
        Observable<IdCaptureKitAndroid> observable = Preconditions.checkNotNullFromProvides(idDetectorModule.providesIdCaptureKitObservable(lazy));
        if (i2 == 0) {
            throw null;
        }
        int i3 = counterB + 91;
        counterA = i3 % 128;
        if (i3 % 2 == 0) {
            return observable;
        }
        ((Object) null).hashCode();
        throw null;
    }
}
