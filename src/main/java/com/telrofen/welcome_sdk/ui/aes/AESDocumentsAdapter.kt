package com.telrofen.welcome_sdk.ui.aes

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telrofen.welcome_sdk.data.remote.beans.Document
import com.telrofen.welcome_sdk.databinding.OnboardSdkAesDocsRvItemBinding

/**
 * Lists the documents of the signature, each with a link that opens it.
 *
 * @param documents the documents the screen shows at the moment
 * @param onViewDocument told the document whose link was tapped
 */
internal class AESDocumentsAdapter(
    private val documents: () -> List<Document>,
    private val onViewDocument: (Document) -> Unit
) : RecyclerView.Adapter<AESDocumentsAdapter.DocumentViewHolder>() {

    private var numberOfDocs = 0

    /** The list changed to [count] documents. */
    fun updatedNumberOfDocs(count: Int) {
        numberOfDocs = count
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentViewHolder =
        DocumentViewHolder(OnboardSdkAesDocsRvItemBinding.inflateAesDocsRvItem(LayoutInflater.from(parent.context), parent))

    /**
     * The count the adapter was last told may lag the live list. Taking the smaller keeps
     * onBindViewHolder inside the list: with 3 announced and 2 present, 2 rows show.
     */
    override fun getItemCount(): Int = minOf(numberOfDocs, documents().size)

    override fun onBindViewHolder(holder: DocumentViewHolder, position: Int) {
        // The list is read again at bind time, so each row shows the current list, not the one
        // present when the count was set.
        val document = documents()[position]
        holder.binding.tvContractName.text = document.name
        holder.binding.tvViewDoc.setOnClickListener { onViewDocument(document) }
    }

    class DocumentViewHolder(val binding: OnboardSdkAesDocsRvItemBinding) : RecyclerView.ViewHolder(binding.root)
}
