/*
 * Shows the front image and, when present, the last image of a dynamic input. Each one loads
 * asynchronously through Coil's shared image loader into its own ImageView, with a matching
 * progress bar. Tapping either image passes its URI and a localized side title to handler. Each
 * slot is handled only when its URI is non-null; a null URI skips both loading and listener setup
 * for that slot.
 */
package com.bravirex.sdk_components.feature.document.dynamicinput.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import coil.Coil
import coil.request.ImageRequest
import com.bravirex.metamap_sdk.R
import com.bravirex.sdk_components.common.managers.appearance.AppearanceManager
import com.bravirex.sdk_components.core.utils.setSingleClickListener
import com.bravirex.sdk_components.feature.document.dynamicinput.DynamicInputViewModel
import com.bravirex.sdk_components.feature.document.dynamicinput.dto.DynamicInputImageDto
import com.bravirex.sdk_components.widget.hideKeyboard

internal class DynamicInputImageViewHolder(
    private val appearanceManager: AppearanceManager,
    view: View,
    val handler: ((uri: String, name: String) -> Unit)?
) : BaseViewHolder(view) {

    private val dynamicInputImage: ImageView = view.findViewById(R.id.ivDynamicInputImage)
    private val ivDynamicInputImageRight: ImageView = view.findViewById(R.id.ivDynamicInputImageRight)
    private val progressBarLeft: ProgressBar = view.findViewById(R.id.progressBarLeft)
    private val progressBarRight: ProgressBar = view.findViewById(R.id.progressBarRight)
    private val rightImageType: TextView = view.findViewById(R.id.rightImageType)


    override fun bindView(model: DynamicInputViewModel.UiModel, position: Int) {
        val dto = model.input as DynamicInputImageDto
        appearanceManager.setUpAppearance(itemView)

        dto.frontImageUri?.let { url ->
            val loader = Coil.imageLoader(dynamicInputImage.context)
            // Uses a custom target rather than an ImageView target. The progress bar is shown on
            // start and hidden only on success, and onError leaves both the bar and the image
            // unchanged.
            val request = ImageRequest.Builder(dynamicInputImage.context)
                .data(url)
                .target(
                    onStart = {
                        progressBarLeft.visibility = View.VISIBLE
                    },
                    onSuccess = { result ->
                        dynamicInputImage.setImageDrawable(result)
                        progressBarLeft.visibility = View.GONE
                    },
                    onError = {}
                )
                .build()
            loader.enqueue(request)

            // Closes the soft keyboard, then hands the front URI and the front title string to
            // handler.
            dynamicInputImage.setSingleClickListener {
                dynamicInputImage.hideKeyboard()
                handler?.invoke(
                    url,
                    dynamicInputImage.resources.getString(R.string.metamap_title_custominput_front)
                )
            }
        }

        // The right image and its type label are made visible only here, when a last image URI
        // exists; loading mirrors the front slot but uses the right progress bar.
        dto.lastImageUri?.let { url ->
            ivDynamicInputImageRight.visibility = View.VISIBLE
            rightImageType.visibility = View.VISIBLE
            val loader = Coil.imageLoader(ivDynamicInputImageRight.context)
            val request = ImageRequest.Builder(ivDynamicInputImageRight.context)
                .data(url)
                .target(
                    onStart = {
                        progressBarRight.visibility = View.VISIBLE
                    },
                    onSuccess = { result ->
                        ivDynamicInputImageRight.setImageDrawable(result)
                        progressBarRight.visibility = View.GONE
                    },
                    onError = {}
                )
                .build()
            loader.enqueue(request)

            ivDynamicInputImageRight.setSingleClickListener {
                // The back title is read through dynamicInputImage's resources; both views belong
                // to the same item view.
                handler?.invoke(
                    url,
                    dynamicInputImage.resources.getString(R.string.metamap_title_custominput_back)
                )
            }
        }
    }
}
