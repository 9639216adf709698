/*
 * Dagger module that keeps the view given to its constructor and hands that same instance to the
 * graph as the QRCodeScanContract.View binding.
 */
package com.telrofen.welcome_sdk.ui.camera.qr_code;

import dagger.Module;
import dagger.Provides;

@Module
public class QRCodeScanPresenterModule {
    private final QRCodeScanContract.View mView;

    public QRCodeScanPresenterModule(QRCodeScanContract.View mView) {
        this.mView = mView;
    }

    @Provides
    QRCodeScanContract.View provideQRCodeScanView() {
        return mView;
    }
}
