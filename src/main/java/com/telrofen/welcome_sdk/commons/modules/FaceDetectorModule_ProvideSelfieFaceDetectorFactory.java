/*
 * Supplies IncodeSelfieFaceDetector instances to the dependency graph by delegating to
 * FaceDetectorModule.provideSelfieFaceDetector. get() goes through createDetector(), which asks
 * the injected provider for a RecogManager at call time and hands it, with the module, to the
 * static providesSelfieFaceDetector helper. The static create() and the helper let component code
 * build the factory or get a detector without holding an instance. The factory keeps no detector
 * of its own, so every get() asks the module again.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FaceDetectorModule_ProvideSelfieFaceDetectorFactory implements Factory<IncodeSelfieFaceDetector> {
    private static int counterA = 0;
    private static int counterB = 1;
    /**
     * The module and the RecogManager provider are fixed at construction. The provider is queried
     * on each createDetector() call rather than here, so a RecogManager is resolved only when a
     * detector is requested.
     */
    private final FaceDetectorModule module;
    private final Provider<RecogManager> recogManagerProvider;

    public final IncodeSelfieFaceDetector get() {
        int i = counterA + 91;
        counterB = i % 128;
        if (i % 2 == 0) {
            createDetector();
            ((Object) null).hashCode();
            throw null;
        }
        IncodeSelfieFaceDetector createDetector = createDetector();
        int i2 = counterA + 7;
        counterB = i2 % 128;
        if (i2 % 2 != 0) {
            return createDetector;
        }
        throw null;
    }

    public FaceDetectorModule_ProvideSelfieFaceDetectorFactory(FaceDetectorModule faceDetectorModule, Provider<RecogManager> provider) {
        this.module = faceDetectorModule;
        this.recogManagerProvider = provider;
    }

    public final IncodeSelfieFaceDetector createDetector() {
        int i = counterB + 89;
        counterA = i % 128;
        IncodeSelfieFaceDetector provideSelfieFaceDetector;
        if (i % 2 != 0) {
            provideSelfieFaceDetector = provideSelfieFaceDetector(this.module, this.recogManagerProvider.get());
            int i2 = 45 / 0;
        } else {
            provideSelfieFaceDetector = provideSelfieFaceDetector(this.module, this.recogManagerProvider.get());
        }
        int i3 = counterB + 11;
        counterA = i3 % 128;
        int i4 = i3 % 2;
        return provideSelfieFaceDetector;
    }

    public static FaceDetectorModule_ProvideSelfieFaceDetectorFactory create(FaceDetectorModule faceDetectorModule, Provider<RecogManager> provider) {
        FaceDetectorModule_ProvideSelfieFaceDetectorFactory faceDetectorModule_ProvideSelfieFaceDetectorFactory = new FaceDetectorModule_ProvideSelfieFaceDetectorFactory(faceDetectorModule, provider);
        int i = counterB + 103;
        counterA = i % 128;
        int i2 = i % 2;
        return faceDetectorModule_ProvideSelfieFaceDetectorFactory;
    }

    public static IncodeSelfieFaceDetector provideSelfieFaceDetector(FaceDetectorModule faceDetectorModule, RecogManager recogManager) {
        int i = counterB + 73;
        counterA = i % 128;
        int i2 = i % 2;
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null, so callers of get() never receive a null detector.
        IncodeSelfieFaceDetector incodeSelfieFaceDetector = Preconditions.checkNotNullFromProvides(faceDetectorModule.provideSelfieFaceDetector(recogManager));
        int i3 = counterB + 105;
        counterA = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return incodeSelfieFaceDetector;
    }
}
