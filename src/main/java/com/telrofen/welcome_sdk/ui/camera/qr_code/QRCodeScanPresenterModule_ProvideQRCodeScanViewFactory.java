/*
 * Dagger factory that gets the view binding by calling the module's provider method on each
 * request and rejects a null result.
 */
package com.telrofen.welcome_sdk.ui.camera.qr_code;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QRCodeScanPresenterModule_ProvideQRCodeScanViewFactory implements Factory<QRCodeScanContract.View> {
    private final QRCodeScanPresenterModule module;

    public QRCodeScanPresenterModule_ProvideQRCodeScanViewFactory(QRCodeScanPresenterModule module) {
        this.module = module;
    }

    @Override
    public final QRCodeScanContract.View get() {
        return provideQRCodeScanView(module);
    }

    /**
     * Each call builds a new factory around the given module; the factory caches nothing, so every
     * get() goes back to the module.
     */
    public static QRCodeScanPresenterModule_ProvideQRCodeScanViewFactory create(QRCodeScanPresenterModule module) {
        return new QRCodeScanPresenterModule_ProvideQRCodeScanViewFactory(module);
    }

    public static QRCodeScanContract.View provideQRCodeScanView(QRCodeScanPresenterModule module) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null,
        // because the @Provides method is not marked nullable.
        return Preconditions.checkNotNullFromProvides(module.provideQRCodeScanView());
    }
}
