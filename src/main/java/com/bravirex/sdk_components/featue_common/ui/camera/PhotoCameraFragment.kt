package com.bravirex.sdk_components.featue_common.ui.camera

import android.Manifest
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.LayoutRes
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.bravirex.sdk_components.common.logger.LoggerFactory
import com.bravirex.sdk_components.core.utils.getImagePath
import com.bravirex.sdk_components.core.utils.hasCameraPermission
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A screen that takes one photo with the device camera through CameraX: the preview goes to
 * [viewFinder], [takePhoto] writes the picture to a new file and reports it to [onImageSaved].
 * The camera is opened on every resume, once the camera permission is held, and released on
 * pause.
 */
internal abstract class PhotoCameraFragment(@LayoutRes layoutRes: Int) :
    BaseVerificationFragment(layoutRes), CameraPermissionFragment {

    protected abstract val viewFinder: PreviewView

    /**
     * One of CameraSelector's lens facing values. It is rewritten to the facing actually bound,
     * which can be the other one.
     */
    protected abstract var lensFacing: Int

    /**
     * Whether the saved picture is mirrored, as a front camera preview is.
     */
    protected abstract val flipHorizontally: Boolean

    /**
     * Kept so onPause can unbind. Set by each binding that reaches the provider.
     */
    var cameraProvider: ProcessCameraProvider? = null

    private var imageCapture: ImageCapture? = null

    /**
     * True while the system permission prompt is open, so no second prompt is launched meanwhile.
     */
    private var isRequestingPermission = false

    /**
     * Set when the prompt answers, so the resume that follows it does not ask a second time.
     */
    private var permissionAnswered = false

    /**
     * Registered as a property initializer, so registration happens while the fragment is created,
     * as the Activity Result API requires.
     */
    private val cameraPermissionResult: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            isRequestingPermission = false
            // The prompt pauses and resumes the fragment. This makes the next onResume skip its
            // own check, which would prompt again right after a denial.
            permissionAnswered = true
            if (isGranted) {
                bindCameraUseCases()
            } else if (!ActivityCompat.shouldShowRequestPermissionRationale(
                    requireActivity(),
                    Manifest.permission.CAMERA
                )
            ) {
                // After a denial, no rationale to show is read as the system refusing to ask
                // again.
                onPermissionPermanentlyDenied(Manifest.permission.CAMERA)
            } else {
                onPermissionDenied(Manifest.permission.CAMERA)
            }
        }

    /**
     * The camera found and bound; [cameraSelector] is the one the preview and capture use.
     */
    protected abstract fun onUseCaseBindingSuccess(cameraSelector: CameraSelector)

    protected abstract fun onUseCaseBindingFailed(exc: Exception)

    protected abstract fun onImageSaved(file: File)

    protected abstract fun onImageCaptureException(exc: ImageCaptureException)

    /**
     * The device has neither a front nor a back camera.
     */
    protected abstract fun onFrontBackCamerasNotFound()

    override fun checkPermissionAndOpenCamera() {
        if (hasCameraPermission(requireContext())) {
            bindCameraUseCases()
        } else if (!isRequestingPermission) {
            // Set before launching, so a resume or flipCamera while the prompt is open does not
            // launch a second one.
            isRequestingPermission = true
            cameraPermissionResult.launch(Manifest.permission.CAMERA)
        }
    }

    /**
     * Takes the picture into a new file of the SDK's image folder.
     */
    open fun takePhoto() {
        // Nothing is bound when paused, before binding, or after a failed bind. That is reported
        // as a closed-camera error rather than ignored.
        val capture = imageCapture ?: run {
            onImageCaptureException(
                ImageCaptureException(ImageCapture.ERROR_CAMERA_CLOSED, "No camera is bound", null)
            )
            return
        }
        val file = File(requireContext().getImagePath())
        val metadata = ImageCapture.Metadata().apply { isReversedHorizontal = flipHorizontally }
        val outputOptions = ImageCapture.OutputFileOptions.Builder(file).setMetadata(metadata).build()
        // The main executor runs both callbacks on the main thread, where the fragment's callbacks
        // expect to run.
        capture.takePicture(
            outputOptions,
            ContextCompat.getMainExecutor(requireContext()),
            object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    this@PhotoCameraFragment.onImageSaved(file)
                }

                override fun onError(exception: ImageCaptureException) {
                    LoggerFactory.logError("Photo capture failed: ${exception.message}")
                    onImageCaptureException(exception)
                }
            }
        )
    }

    /**
     * Switches between the front and the back camera and opens the new one.
     */
    protected fun flipCamera() {
        lensFacing = if (lensFacing == CameraSelector.LENS_FACING_FRONT) {
            CameraSelector.LENS_FACING_BACK
        } else {
            CameraSelector.LENS_FACING_FRONT
        }
        // Rebinds with the new facing. If the device lacks it, defineLens falls back to the other
        // one.
        checkPermissionAndOpenCamera()
    }

    private fun bindCameraUseCases() {
        // Needs the fragment's view: viewLifecycleOwner throws without one, and the coroutine is
        // cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            val provider = try {
                // get() blocks until CameraX is ready, so it runs on IO.
                withContext(Dispatchers.IO) {
                    ProcessCameraProvider.getInstance(requireContext()).get()
                }
            } catch (e: Exception) {
                LoggerFactory.logError("Camera provider unavailable: ${e.message}")
                onUseCaseBindingFailed(e)
                return@launch
            }
            cameraProvider = provider
            val facing = provider.defineLens(lensFacing)
            if (facing == -1) {
                onFrontBackCamerasNotFound()
                return@launch
            }
            // Stored so flipCamera and later binds start from the lens actually opened.
            lensFacing = facing
            val cameraSelector = CameraSelector.Builder().requireLensFacing(facing).build()
            val preview = Preview.Builder().build().apply {
                setSurfaceProvider(viewFinder.surfaceProvider)
            }
            val capture = ImageCapture.Builder()
                .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                .build()
            try {
                // Drops the use cases of an earlier bind, as on a flip or a repeated resume, so
                // only this preview and capture stay bound.
                provider.unbindAll()
                // Bound to the fragment's own lifecycle, so CameraX also closes the camera when
                // the fragment stops.
                provider.bindToLifecycle(this@PhotoCameraFragment, cameraSelector, preview, capture)
                // Set only after a successful bind, so takePhoto never uses a capture that is not
                // bound.
                imageCapture = capture
                onUseCaseBindingSuccess(cameraSelector)
            } catch (e: Exception) {
                LoggerFactory.logError("Use case binding failed: ${e.message}")
                imageCapture = null
                onUseCaseBindingFailed(e)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Skips one check: the permission callback has already bound the camera or reported the
        // denial.
        if (permissionAnswered) {
            permissionAnswered = false
        } else {
            checkPermissionAndOpenCamera()
        }
    }

    override fun onPause() {
        super.onPause()
        // The use cases are released on pause; onResume binds them again.
        cameraProvider?.unbindAll()
        // Cleared so a takePhoto while paused reports an error instead of using the released
        // capture.
        imageCapture = null
    }
}
