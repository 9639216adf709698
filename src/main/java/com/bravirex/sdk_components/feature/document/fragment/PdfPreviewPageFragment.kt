/*
 * Displays a single preview image. It loads the image from a file path stored in its arguments
 * under `ARG_PDF_PREVIEW_FRAGMENT_KEY` once the view exists.
 */
package com.bravirex.sdk_components.feature.document.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentPdfPreviewPageBinding
import com.bravirex.sdk_components.core.utils.loadImageFromFileUrl
import com.bravirex.sdk_components.core.utils.view_binding.viewBinding

class PdfPreviewPageFragment : Fragment(R.layout.metamap_fragment_pdf_preview_page) {

    private val binding by viewBinding(MetamapFragmentPdfPreviewPageBinding::bind)

    private val path by lazy {
        // The `!!` throws if no path was supplied, so whoever creates this fragment must set the
        // argument under this key.
        requireArguments().getString(ARG_PDF_PREVIEW_FRAGMENT_KEY)!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.image.loadImageFromFileUrl(path)
    }

    companion object {
        /**
         * This key is public so code outside the class can build the argument Bundle with the same
         * key that is read here.
         */
        const val ARG_PDF_PREVIEW_FRAGMENT_KEY = "ARG_PDF_PREVIEW_FRAGMENT_KEY"
    }
}
