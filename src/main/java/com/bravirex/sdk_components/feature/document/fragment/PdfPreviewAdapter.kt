package com.bravirex.sdk_components.feature.document.fragment

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Pages of the PDF preview: one [PdfPreviewPageFragment] for each rendered page image in
 * [previewPaths].
 */
internal class PdfPreviewAdapter(
    fragment: Fragment,
    private val previewPaths: List<String>
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = previewPaths.size

    override fun createFragment(position: Int): Fragment =
        PdfPreviewPageFragment().apply {
            // Each page gets only its path in its arguments, so the adapter can recreate it from
            // saved state. The position stays below previewPaths.size.
            arguments = bundleOf(PdfPreviewPageFragment.ARG_PDF_PREVIEW_FRAGMENT_KEY to previewPaths[position])
        }
}
