/*
 * Selfie capture screen on top of the shared photo camera fragment, starting on the front lens and
 * mirroring its preview. A photo arrives either from the in-SDK camera through onImageSaved or,
 * after a capture or binding failure, from an external camera app through takePhotoResultLauncher.
 * Both paths rotate and scale the image down, recompress it to a new path along with the original
 * path, and then reach onPictureReady, which logs the upload event and opens the selfie preview. A
 * face detector is bound alongside the camera and hides the capture button whenever its result is
 * false, and it is stopped when the view is destroyed.
 */
package com.bravirex.sdk_components.feature.selfie

import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCaptureException
import androidx.camera.view.PreviewView
import androidx.core.view.isInvisible
import androidx.lifecycle.lifecycleScope

import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentTakeSelfieBinding
import com.bravirex.sdk_components.analytics.events.track
import com.bravirex.sdk_components.analytics.events.biometric.BiometryUploadEvent
import com.bravirex.sdk_components.analytics.events.uploadState.MediaObtained
import com.bravirex.sdk_components.analytics.events.userAction.Clicked
import com.bravirex.sdk_components.analytics.events.userAction.UserActionEvent
import com.bravirex.sdk_components.common.mappers.toErrorScreenData
import com.bravirex.sdk_components.common.models.clean.MediaSource
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.common.models.clean.verification.BiometryType
import com.bravirex.sdk_components.core.DependencyProvider
import com.bravirex.sdk_components.core.utils.BitmapTransformation
import com.bravirex.sdk_components.core.utils.PhotoCapture
import com.bravirex.sdk_components.core.utils.compressWithExifData
import com.bravirex.sdk_components.core.utils.getImagePath
import com.bravirex.sdk_components.core.utils.rotateAndScaleDown
import com.bravirex.sdk_components.core.utils.takePhotoWithOtherApp
import com.bravirex.sdk_components.core.utils.view_binding.viewBinding
import com.bravirex.sdk_components.featue_common.navigation.MetamapDestination
import com.bravirex.sdk_components.featue_common.ui.camera.PhotoCameraFragment
import com.bravirex.sdk_components.featue_common.ui.camera.face_detection.CameraFaceDetector
import com.bravirex.sdk_components.featue_common.ui.error.BaseErrorFragment
import com.bravirex.sdk_components.featue_common.ui.error.prepareMediaErrorScreenData
import com.bravirex.sdk_components.featue_common.ui.permission_denial.PermissionDenialInfoFragment
import com.bravirex.sdk_components.widget.toolbar.MetamapToolbar

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class SelfieCameraFragment : PhotoCameraFragment(R.layout.metamap_fragment_take_selfie),
    PhotoCapture {

    companion object {
        /**
         * Builds the navigation target for this screen, which needs no arguments, so the bundle is
         * empty.
         */
        fun destination(): MetamapDestination {
            return MetamapDestination(
                R.id.toSelfieCamera,
                Bundle()
            )
        }
    }

    /**
     * Screen name sent with the analytics events tracked here.
     */
    override val screenName: String = "selfieCamera"

    private val binding by viewBinding(MetamapFragmentTakeSelfieBinding::bind)

    override var latestTmpUri: Uri? = null
    /**
     * Starts on the front lens, and flipHorizontally is derived from this value, so only the front
     * lens is mirrored.
     */
    override var lensFacing = CameraSelector.LENS_FACING_FRONT

    override val viewFinder: PreviewView
        get() = binding.pvPreviewView

    override val flipHorizontally: Boolean
        get() = lensFacing == CameraSelector.LENS_FACING_FRONT

    /**
     * Read from the dependency provider on each access rather than stored in a field.
     */
    private val cameraFaceDetector: CameraFaceDetector
        get() = DependencyProvider.appModule.cameraFaceDetector

    /**
     * Registered during construction, since the activity result API requires registration before
     * the fragment starts. It handles a photo taken by an external camera app, which is tagged as
     * NATIVE_CAMERA media, while a failed transformation opens the generic error screen.
     */
    override val takePhotoResultLauncher: ActivityResultLauncher<Uri> =
        registerForActivityResult(
            ActivityResultContracts.TakePicture()
        ) { success ->
            if (success && latestTmpUri != null) {
                context?.let { context ->
                    val imagePath = context.getImagePath("temp")
                    when (val result = imagePath.rotateAndScaleDown()) {
                        is BitmapTransformation.Success -> {
                            val resultBitmap = result.bitmap
                            val newPath = context.getImagePath()
                            // Writes the transformed bitmap to newPath and also receives the
                            // original path.
                            resultBitmap.compressWithExifData(
                                oldImgPath = imagePath,
                                newImgPath = newPath
                            )
                            onPictureReady(newPath, MediaSource.NATIVE_CAMERA)
                        }
                        else -> {
                            navigation.navigateTo(
                                BaseErrorFragment.destination(
                                    MediaVerificationError.OTHER.toErrorScreenData(
                                        requireContext()
                                    )
                                )
                            )
                        }
                    }
                }
            }
        }

    /**
     * Called with the file saved by the in-SDK camera. It returns early if the view is already
     * gone, because viewLifecycleOwner would throw in that case.
     */
    override fun onImageSaved(file: File) {
        view ?: return

        // Decoding and compression run on the IO dispatcher. The job belongs to the view
        // lifecycle, so it is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            context?.let { context ->
                val imgPath = file.absolutePath
                when (val result = imgPath.rotateAndScaleDown()) {
                    is BitmapTransformation.Success -> {
                        val resultBitmap = result.bitmap
                        val newPath = context.getImagePath()
                        resultBitmap.compressWithExifData(
                            oldImgPath = imgPath,
                            newImgPath = newPath
                        )
                        // Tracking and navigation switch back to the main thread.
                        withContext(Dispatchers.Main) {
                            onPictureReady(newPath, MediaSource.SDK_CAMERA)
                        }
                    }
                    else -> {
                        withContext(Dispatchers.Main) {
                            navigation.navigateTo(
                                BaseErrorFragment.destination(
                                    MediaVerificationError.OTHER.toErrorScreenData(
                                        requireContext()
                                    )
                                )
                            )
                        }
                    }
                }

            }
        }
    }

    /**
     * Re-enables the capture button once the fragment is resumed, undoing the disable set by the
     * click listener, and then falls back to an external camera app.
     */
    override fun onImageCaptureException(exc: ImageCaptureException) {
        view ?: return

        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            binding.ivActionCapture.isEnabled = true
        }
        takePhotoWithOtherApp()
    }

    /**
     * If the camera use cases cannot be bound, it falls back to the external camera app without
     * retrying.
     */
    override fun onUseCaseBindingFailed(exc: Exception) {
        takePhotoWithOtherApp()
    }

    /**
     * Binds an extra image analysis use case for face detection to the same lifecycle and
     * selector. Each detector result then sets the capture button's visibility: false makes it
     * invisible but keeps its layout space.
     */
    override fun onUseCaseBindingSuccess(cameraSelector: CameraSelector) {
        val imageAnalysis = cameraFaceDetector.createImageAnalysis()
        cameraProvider?.bindToLifecycle(this, cameraSelector, imageAnalysis)
        cameraFaceDetector.onResult {
            binding.ivActionCapture.isInvisible = !it
        }
    }

    /**
     * A denial that can still be asked again shows the rationale instead of leaving the screen.
     */
    override fun onPermissionDenied(vararg permission: String) {
        onPermissionRationaleShown()
    }

    /**
     * A permanent denial leads to a screen explaining the missing permission.
     */
    override fun onPermissionPermanentlyDenied(permission: String) {
        navigation.navigateTo(
            PermissionDenialInfoFragment.destination(permission)
        )
    }

    /**
     * With no front or back camera found, it shows a hardware error screen whose button is
     * labelled retry.
     */
    override fun onFrontBackCamerasNotFound() {
        val title: String = getString(R.string.metamap_hardware_error_heading)
        val desc: String = getString(R.string.metamap_hardware_error_desc)
        val actionLabel: String = getString(R.string.metamap_label_retry)

        val destination = com.bravirex.sdk_components.featue_common.ui.error.BaseErrorFragment.destination(
            prepareMediaErrorScreenData(
                errorTitle = title,
                errorMessage = desc,
                buttonTitle = actionLabel
            )
        )
        navigation.navigateTo(destination)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Tracks the click and then takes a photo only while the fragment is attached to an
            // activity. If it is detached, the button stays disabled.
            ivActionCapture.setOnClickListener {
                // Disable button until capturing has completed
                it.isEnabled = false
                track(UserActionEvent(Clicked(), screenName, "capturePhotoButton"))
                if (activity != null)
                    takePhoto()
            }
            ivActionRotateCamera.setOnClickListener {
                flipCamera()
            }
        }
    }

    override fun onDestroyView() {
        // Stops the detector before the view is torn down, because its result callback writes to
        // the binding.
        cameraFaceDetector.stop()
        super.onDestroyView()
    }

    override fun configureToolbar(toolbar: MetamapToolbar) {
        toolbar.changeTheme(MetamapToolbar.Theme.NONE)
    }

    override fun initPoweredByView(poweredBy: View, isDarkMode: Boolean) {
        // Always passes false for isDarkMode, ignoring the value it receives.
        super.initPoweredByView(poweredBy, isDarkMode = false)
    }

    /**
     * Shared end of both capture paths. It logs the media source with the selfie biometry type,
     * then opens the preview with the processed image path.
     */
    private fun onPictureReady(pPath: String, source: MediaSource) {
        track(BiometryUploadEvent(MediaObtained(source.id), BiometryType.SELFIE.id))
        navigation.navigateTo(
            SelfiePreviewFragment.destination(pPath)
        )
    }

}
