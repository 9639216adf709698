package com.telrofen.welcome_sdk.ui.camera.qr_code

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import com.bravirex.metamap_sdk.R
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityQrScanBinding
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.BaseActivity
import timber.log.Timber

/**
 * Scans a QR code with the back camera and has it validated by the server.
 */
class QRCodeScanActivity : BaseActivity(), QRCodeScanContract.View {

    override val screenName: ScreenName = ScreenName.UNUSED
    override val module: Modules = Modules.QR_SCAN

    private lateinit var binding: OnboardSdkActivityQrScanBinding
    private lateinit var presenter: QRCodeScanPresenter
    private var cameraSource: CameraSource? = null

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        binding = OnboardSdkActivityQrScanBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Limited to QR codes. The presenter installs its processor on this same detector, so
        // detections reach the presenter.
        val detector = BarcodeDetector.Builder(this).setBarcodeFormats(Barcode.QR_CODE).build()
        presenter = QRCodeScanPresenter_Factory.newInstance(
            repo,
            detector,
            QRCodeScanPresenterModule_ProvideQRCodeScanViewFactory.provideQRCodeScanView(QRCodeScanPresenterModule(this))
        )
        // The retry button stays hidden except in the validation error state.
        binding.btnTryAgain.visibility = View.GONE
        binding.btnTryAgain.setOnClickListener { presenter.retry() }
        binding.btnNeedHelp.setOnClickListener { goBack() }

        // When the detector cannot run yet, the camera is never started and cameraSource stays
        // null.
        if (detector.isOperational) {
            startCamera(detector)
            updateScanState(QRScanState.NO_QR_DETECTED)
        } else {
            updateScanState(QRScanState.NOT_OPERATIONAL)
        }
    }

    /**
     * The lint check for the camera permission is silenced. An exception thrown by start() is
     * caught in the surface callback.
     */
    @SuppressLint("MissingPermission")
    private fun startCamera(detector: BarcodeDetector) {
        val source = CameraSource.Builder(this, detector)
            .setFacing(CameraSource.CAMERA_FACING_BACK)
            .setAutoFocusEnabled(true)
            .build()
        cameraSource = source
        val surface = SurfaceView(this)
        findViewById<ViewGroup>(R.id.camera_preview).addView(surface)
        // The camera can only start once the surface exists, and it is stopped when the surface
        // goes away, so it runs only while the preview is shown.
        surface.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                try {
                    source.start(holder)
                } catch (e: Exception) {
                    Timber.e(e)
                    // The screen shows the failure text but stays open.
                    updateScanState(QRScanState.NOT_OPERATIONAL)
                }
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) = Unit

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                source.stop()
            }
        })
    }

    override fun updateScanState(state: QRScanState) {
        // Only a validation error offers a retry. Every other state hides the button again.
        binding.btnTryAgain.visibility = if (state == QRScanState.QR_VALIDATION_ERROR) View.VISIBLE else View.GONE
        binding.tvStatus.setText(
            when (state) {
                QRScanState.NOT_OPERATIONAL, QRScanState.QR_VALIDATION_TOTAL_FAILURE -> R.string.onboard_sdk_qr_scan_failed
                QRScanState.QR_DETECTED, QRScanState.QR_VALIDATION_IN_PROGRESS -> R.string.onboard_sdk_qr_scan_validating
                QRScanState.QR_VALIDATION_COMPLETED -> R.string.onboard_sdk_qr_scan_completed
                QRScanState.QR_VALIDATION_ERROR -> R.string.onboard_sdk_qr_scan_error
                else -> R.string.onboard_sdk_qr_scan_hint
            }
        )
        // Both final outcomes close the screen. A plain validation error keeps it open for a
        // retry.
        if (state == QRScanState.QR_VALIDATION_COMPLETED || state == QRScanState.QR_VALIDATION_TOTAL_FAILURE) {
            closeScreen()
        }
    }

    override fun onBackPressed() {
        handleExit { _, _ -> closeScreen() }
    }

    override fun safeOnDestroy() {
        // This is a no-op when the detector was not operational. The camera is stopped before the
        // presenter releases the detector it feeds.
        cameraSource?.stop()
        presenter.onDestroy()
    }
}
