/*
 * Supplies an Observable<RecogManager> built by FaceRecogModule.providesRecogKitManagerObservable.
 * Instead of resolving a RecogManager up front, createObservable() wraps the RecogManager provider
 * in DoubleCheck.lazy. The module therefore receives a Lazy that creates the manager on its first
 * get() and returns that same instance afterwards. get() forwards to createObservable(), and the
 * static helper checks the module's result for null.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.commons.RecogManager;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class FaceRecogModule_ProvidesRecogKitManagerObservableFactory implements Factory<Observable<RecogManager>> {
    private static int counterA = 0;
    private static int counterB = 1;
    private final FaceRecogModule module;
    /**
     * Wrapped in a new DoubleCheck.lazy on each createObservable() call, so caching is per Lazy
     * and is not shared between Observables obtained from separate get() calls.
     */
    private final Provider<RecogManager> recogKitManagerLazyProvider;

    public final Observable<RecogManager> get() {
        int i = counterB + 63;
        counterA = i % 128;
        int i2 = i % 2;
        Observable<RecogManager> createObservable = createObservable();
        int i3 = counterB + 121;
        counterA = i3 % 128;
        int i4 = i3 % 2;
        return createObservable;
    }

    public FaceRecogModule_ProvidesRecogKitManagerObservableFactory(FaceRecogModule faceRecogModule, Provider<RecogManager> provider) {
        this.module = faceRecogModule;
        this.recogKitManagerLazyProvider = provider;
    }

    /**
     * DoubleCheck.lazy synchronises its first get(), so concurrent readers of one Lazy all receive
     * the same RecogManager. Wrapping alone does not call the provider.
     */
    public final Observable<RecogManager> createObservable() {
        int i = counterB + 77;
        counterA = i % 128;
        if (i % 2 != 0) {
            providesRecogKitManagerObservable(this.module, DoubleCheck.lazy(this.recogKitManagerLazyProvider));
            throw null;
        }
        return providesRecogKitManagerObservable(this.module, DoubleCheck.lazy(this.recogKitManagerLazyProvider));
    }

    public static FaceRecogModule_ProvidesRecogKitManagerObservableFactory create(FaceRecogModule faceRecogModule, Provider<RecogManager> provider) {
        FaceRecogModule_ProvidesRecogKitManagerObservableFactory faceRecogModule_ProvidesRecogKitManagerObservableFactory = new FaceRecogModule_ProvidesRecogKitManagerObservableFactory(faceRecogModule, provider);
        int i = counterA + 11;
        counterB = i % 128;
        if (i % 2 != 0) {
            return faceRecogModule_ProvidesRecogKitManagerObservableFactory;
        }
        throw null;
    }

    public static Observable<RecogManager> providesRecogKitManagerObservable(FaceRecogModule faceRecogModule, Lazy<RecogManager> lazy) {
        int i = counterB + 91;
        counterA = i % 128;
        int i2 = i % 2;
        // Only the Observable reference is checked: checkNotNullFromProvides throws a
        // NullPointerException if it is null, while what the Observable emits is left to the
        // module.
        Observable<RecogManager> observable = Preconditions.checkNotNullFromProvides(faceRecogModule.providesRecogKitManagerObservable(lazy));
        if (i2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int i3 = counterB + 17;
        counterA = i3 % 128;
        int i4 = i3 % 2;
        return observable;
    }
}
