/*
 * Dagger factory that builds a QRCodeScanPresenter from the repository, a BarcodeDetector and the
 * scan view. It stores the three providers and resolves none of them at construction. Each get()
 * resolves all three and constructs a new presenter, so any sharing of the dependencies depends on
 * how each provider is bound.
 */
package com.telrofen.welcome_sdk.ui.camera.qr_code;

import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QRCodeScanPresenter_Factory implements Factory<QRCodeScanPresenter> {
    private final Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider;

    private final Provider<BarcodeDetector> barcodeDetectorProvider;

    private final Provider<QRCodeScanContract.View> viewProvider;

    public QRCodeScanPresenter_Factory(Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider,
                                       Provider<BarcodeDetector> barcodeDetectorProvider,
                                       Provider<QRCodeScanContract.View> viewProvider) {
        this.incodeWelcomeRepositoryProvider = incodeWelcomeRepositoryProvider;
        this.barcodeDetectorProvider = barcodeDetectorProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public final QRCodeScanPresenter get() {
        // The providers are resolved in constructor order: repository, detector, then view; each
        // may build a new object or return an existing one.
        return newInstance(incodeWelcomeRepositoryProvider.get(), barcodeDetectorProvider.get(), viewProvider.get());
    }

    public static QRCodeScanPresenter_Factory create(Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider, Provider<BarcodeDetector> barcodeDetectorProvider, Provider<QRCodeScanContract.View> viewProvider) {
        return new QRCodeScanPresenter_Factory(incodeWelcomeRepositoryProvider, barcodeDetectorProvider, viewProvider);
    }

    /**
     * Builds the presenter from dependencies that are already resolved, with no providers
     * involved.
     */
    public static QRCodeScanPresenter newInstance(IncodeWelcomeRepository incodeWelcomeRepository, BarcodeDetector barcodeDetector, QRCodeScanContract.View view) {
        return new QRCodeScanPresenter(incodeWelcomeRepository, barcodeDetector, view);
    }
}
