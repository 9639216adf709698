/*
 * Shows a list of video selfie checks, each with a text resource and an icon. The bottom connector
 * is hidden on the row bound as the last one. Items are only ever appended through addItems, which
 * notifies just the inserted range.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_selfie_checks

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telrofen.welcome_sdk.databinding.OnboardSdkVideoSelfieChecksItemBinding

class VideoSelfieChecksAdapter : RecyclerView.Adapter<VideoSelfieChecksAdapter.VideoSelfieChecksViewHolder>() {

    private val items = mutableListOf<VideoSelfieIntroCheck>()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoSelfieChecksViewHolder {
        return OnboardSdkVideoSelfieChecksItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .let { VideoSelfieChecksViewHolder(binding = it) }
    }

    override fun onBindViewHolder(holder: VideoSelfieChecksViewHolder, position: Int) {
        // The last position is size - 1, so with 4 items only position 3 hides its connector.
        items[position].let { holder.bind(it, items.size - 1 == position) }
    }

    /**
     * Add a new list of checks to the RecyclerView
     *
     * @param items - The list of [VideoSelfieIntroCheck] to add
     */
    fun addItems(items: List<VideoSelfieIntroCheck>) {
        this.items.addAll(items)
        // The start index is computed after adding: with 3 existing items and 2 new ones, size 5
        // gives an insert at 3 of count 2.
        notifyItemRangeInserted(this.items.size - items.size, items.size)
    }

    class VideoSelfieChecksViewHolder(val binding: OnboardSdkVideoSelfieChecksItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(videoSelfieCheck: VideoSelfieIntroCheck, isLastItem: Boolean) {
            // The check's text is a string resource id resolved through the row's context.
            binding.tvVsChecksItemTitle.text = binding.root.context.getString(videoSelfieCheck.text)
            binding.ivVsChecksIcon.setImageResource(videoSelfieCheck.icon)

            if (isLastItem) binding.viewConnectorBottom.visibility = View.GONE
        }
    }
}
