package com.bravirex.sdk_components.widget

import androidx.recyclerview.widget.RecyclerView

/**
 * Calls [onBottomReached] once, the first time the list shows its last row (also when the whole
 * list fits on screen, as RecyclerView reports a scroll of 0 after laying out new rows).
 */
class RecyclerViewBottomScrollListener(
    private val onBottomReached: () -> Unit
) : RecyclerView.OnScrollListener() {

    private var bottomReached = false

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (bottomReached) return
        // Without this check an empty list, which cannot scroll either, would fire the callback.
        val hasRows = (recyclerView.adapter?.itemCount ?: 0) > 0
        // canScrollVertically(1) is false once nothing lies below the visible rows.
        if (hasRows && !recyclerView.canScrollVertically(1)) {
            bottomReached = true
            onBottomReached()
        }
    }
}
