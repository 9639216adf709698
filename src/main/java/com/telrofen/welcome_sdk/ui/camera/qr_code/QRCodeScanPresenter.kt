package com.telrofen.welcome_sdk.ui.camera.qr_code

import android.util.SparseArray
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import com.telrofen.welcome_sdk.commons.extensions.isNoConnectivityException
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

/**
 * Looks for a QR code in the frames the barcode detector is given, sends the first one found to
 * the server and tells the view how the validation went. After [MAX_ATTEMPTS] failed validations
 * the scan gives up.
 */
class QRCodeScanPresenter @Inject constructor(
    private val repository: IncodeWelcomeRepository,
    private val barcodeDetector: BarcodeDetector,
    private val view: QRCodeScanContract.View
) : BaseModulePresenter(view), QRCodeScanContract.Presenter {

    private val disposables = CompositeDisposable()
    /**
     * Read and written on the main thread only. It stays true after a success or a failure until
     * retry() or a network retry clears it.
     */
    private var validating = false
    /**
     * retry() does not reset this count, so failures add up across retries.
     */
    private var failedAttempts = 0

    init {
        // Detections arrive on the detector's own thread, so the found text is posted to the main
        // thread before anything reads validating.
        barcodeDetector.setProcessor(object : Detector.Processor<Barcode> {
            override fun release() = Unit

            override fun receiveDetections(detections: Detector.Detections<Barcode>) {
                val barcodes: SparseArray<Barcode> = detections.detectedItems
                // Only the first QR code in a frame with a non-empty value is taken.
                val text = (0 until barcodes.size()).map { barcodes.valueAt(it) }
                    .firstOrNull { it.format == Barcode.QR_CODE && !it.rawValue.isNullOrEmpty() }?.rawValue
                if (text != null) {
                    // Each frame with a code posts again. The validating flag drops every post
                    // after the first.
                    AndroidSchedulers.mainThread().scheduleDirect { onQrCodeDetected(text) }
                }
            }
        })
    }

    override fun onQrCodeDetected(qrCodeText: String) {
        // This keeps a single request in flight, however often the code is seen.
        if (validating) {
            return
        }
        validating = true
        // Both states are sent one after the other. The screen shows the same text for both.
        view.updateScanState(QRScanState.QR_DETECTED)
        view.updateScanState(QRScanState.QR_VALIDATION_IN_PROGRESS)
        disposables.add(
            repository.addQrCodeText(qrCodeText)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    if (response.isSuccess) {
                        view.updateScanState(QRScanState.QR_VALIDATION_COMPLETED)
                    } else {
                        onValidationFailed()
                    }
                }, { error ->
                    Timber.e(error)
                    // A connectivity failure does not count as an attempt. The user's retry
                    // resends the same text.
                    if (error.isNoConnectivityException()) {
                        view.updateScanState(QRScanState.QR_VALIDATION_ERROR)
                        view.showNoNetworkMessage {
                            validating = false
                            onQrCodeDetected(qrCodeText)
                        }
                    } else {
                        onValidationFailed()
                    }
                })
        )
    }

    private fun onValidationFailed() {
        // With MAX_ATTEMPTS at 3, the first two failures give an error the user can retry, and the
        // third gives the total failure that closes the screen.
        failedAttempts++
        view.updateScanState(
            if (failedAttempts >= MAX_ATTEMPTS) QRScanState.QR_VALIDATION_TOTAL_FAILURE
            else QRScanState.QR_VALIDATION_ERROR
        )
    }

    override fun retry() {
        validating = false
        view.updateScanState(QRScanState.NO_QR_DETECTED)
    }

    override fun onDestroy() {
        // Clearing the disposables first drops any pending response, so no callback reaches the
        // view after destroy. Then the detector is released.
        disposables.clear()
        barcodeDetector.release()
    }

    private companion object {
        const val MAX_ATTEMPTS = 3
    }
}
