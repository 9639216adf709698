package com.bravirex.sdk_components.core.utils

import android.os.SystemClock
import android.view.View

/**
 * Minimum time between two clicks that are both handled.
 */
private const val SINGLE_CLICK_INTERVAL_MS = 1000L

/**
 * Sets a click listener that ignores any further click within a second of the last handled one,
 * so a double tap runs [onClick] once.
 */
fun View.setSingleClickListener(onClick: (View) -> Unit) {
    // Each listener set here has its own timer.
    var lastClickTime = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime >= SINGLE_CLICK_INTERVAL_MS) {
            // Ignored clicks do not restart the interval.
            lastClickTime = now
            onClick(view)
        }
    }
}
