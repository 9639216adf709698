/*
 * Runs once the frame's on-screen Rect is known. It cuts a rounded-rectangle hole in the camera
 * overlay that matches the frame and makes the overlay and the frame visible. It then maps the
 * frame's layout bounds into preview coordinates as a FacePositionConstraint and stores the result
 * on the fragment.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

import android.graphics.Rect
import android.view.View
import com.telrofen.welcome_sdk.commons.ui.OverlayWithHoleImageView
import com.telrofen.welcome_sdk.databinding.OnboardSdkFragmentVideoRecordingBinding
import com.telrofen.welcome_sdk.ui.camera.video_selfie.FacePositionConstraint
import com.bravirex.metamap_sdk.R

/**
 * При появлении рамки на экране вырезанное окно оверлея совмещается с рамкой, а рамка становится видимой.
 * */
internal class IdFrameVisibleAction(
    private val binding: OnboardSdkFragmentVideoRecordingBinding,
    private val fragment: VideoRecordingFragment,
    private val idFrameView: View
) : (Rect) -> Unit {

    override fun invoke(frameRect: Rect) {
        // The corner radius comes from a dimension resource, and toInt drops any fractional
        // pixels.
        binding.cameraOverlay.setRoundedRect(
            frameRect,
            fragment.resources
                .getDimension(R.dimen.onboard_sdk_video_selfie_id_vignette_corners_rounding_radius)
                .toInt()
        )
        binding.cameraOverlay.setMode(OverlayWithHoleImageView.Mode.ROUNDED_RECT)
        binding.cameraOverlay.visibility = View.VISIBLE
        idFrameView.visibility = View.VISIBLE
        val constraint = FacePositionConstraint(
            idFrameView.left,
            idFrameView.top,
            idFrameView.right,
            idFrameView.bottom
        )
        // When there is no preview yet, the scale falls back to 1, so the first scaling step
        // leaves the bounds unchanged.
        val scaleByBias = fragment.mPreview?.cameraScale ?: 1f
        // The three steps run in a fixed order. First the bounds are scaled by the inverse camera
        // scale with a 0.5 vertical bias, then the preview offsets are subtracted, then the bounds
        // are scaled from the origin by previewToLayoutScale. For example, a cameraScale of 2
        // gives a factor of 0.5.
        constraint.scaleWithVerticalBias(1f / scaleByBias, .5f)
        constraint.offsetBy(-fragment.previewOffsetX, -fragment.previewOffsetY)
        constraint.scaleFromOrigin(fragment.previewToLayoutScale)
        fragment.showCustomUiElementsThatDoNotOverlap(binding, idFrameView)
        // The constraint is stored only after it is fully transformed, so the fragment never reads
        // a half-built value.
        fragment.positionConstraint = constraint
    }
}
