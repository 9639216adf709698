package com.bravirex.sdk_components.feature.esign

import android.graphics.pdf.PdfRenderer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.bravirex.metamap_sdk.R
import com.bravirex.sdk_components.core.utils.renderAndClose

/**
 * Shows the pages of the document opened in [pdfRenderer], one row per page, each rendered at
 * [viewWidth] pixels wide when its row is bound.
 */
internal class PdfAdapter(
    private val pdfRenderer: PdfRenderer,
    private val viewWidth: Int
) : RecyclerView.Adapter<PdfAdapter.PageViewHolder>() {

    class PageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val page: ImageView = ViewCompat.requireViewById(itemView, R.id.ivPdfPage)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder =
        PageViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.metamap_item_pdf_page, parent, false)
        )

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        // PdfRenderer allows one open page at a time, and renderAndClose closes it again.
        val page = pdfRenderer.openPage(position)
        // A null bitmap clears the image the reused row showed before.
        val bitmap = page.renderAndClose(viewWidth)
        if (bitmap == null) page.close()
        holder.page.setImageBitmap(bitmap)
    }

    override fun getItemCount(): Int = pdfRenderer.pageCount
}
