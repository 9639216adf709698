/*
 * Shows one remote image full-screen under a title, with a cancel control that returns to the
 * previous screen. Callers navigate using the destination built in the companion, whose bundle
 * carries the image address and the heading. The fragment reads both lazily from its arguments
 * once the view is created.
 */
package com.bravirex.sdk_components.feature.document.dynamicinput

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf

import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentImagePreviewBinding
import com.bravirex.sdk_components.core.utils.loadRemoteImage
import com.bravirex.sdk_components.core.utils.setSingleClickListener
import com.bravirex.sdk_components.core.utils.view_binding.viewBinding
import com.bravirex.sdk_components.featue_common.navigation.MetamapDestination
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import com.bravirex.sdk_components.widget.toolbar.MetamapToolbar

internal class FullImagePreviewFragment :
    BaseVerificationFragment(R.layout.metamap_fragment_image_preview) {

    override val screenName: String = ANALYTICS_SCREEN_NAME

    private val _binding by viewBinding(MetamapFragmentImagePreviewBinding::bind)

    /**
     * A missing argument reads as empty, so the image load in onViewCreated is skipped instead of
     * requesting a blank address.
     */
    private val _Url: String by lazy {
        requireArguments().getString(IMAGE_URI, "")!!
    }

    private val heading: String by lazy {
        requireArguments().getString(IMAGE_HEADING, "")!!
    }

    override fun configureToolbar(toolbar: MetamapToolbar) {
        toolbar.changeTheme(MetamapToolbar.Theme.NONE)
    }

    override fun initPoweredByView(poweredBy: View, isDarkMode: Boolean) {
        // Passes false whatever isDarkMode is, so the powered-by view is set up the same way in
        // every theme.
        super.initPoweredByView(poweredBy, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (_Url.isNotEmpty()) {
            _binding.ivPreviewImage.loadRemoteImage(_Url)
        }
        _binding.cancel.setSingleClickListener { navigation.back() }
        _binding.tvTitle.text = heading
    }

    companion object {

        const val ANALYTICS_SCREEN_NAME = "fullImagePreviewFragment"
        const val IMAGE_URI = "ImageUri"
        const val IMAGE_HEADING = "ImageHeading"
        /**
         * The bundle keys must match IMAGE_URI and IMAGE_HEADING, which the lazy properties read
         * back.
         */
        fun destination(
            imageURI: String,
            heading: String
        ): MetamapDestination = MetamapDestination(
            R.id.toFullImagePreviewFragment,
            bundleOf(
                IMAGE_URI to imageURI,
                IMAGE_HEADING to heading
            )
        )
    }
}
