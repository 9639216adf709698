package com.telrofen.welcome_sdk.commons.extensions

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** How long a view stays disabled after a click, so that a second tap does not act twice. */
private const val DOUBLE_CLICK_DELAY_MS = 1000L

/**
 * Disables the view for a moment, so that a quick second tap is ignored.
 */
fun View.preventDoubleClick() {
    // The view is disabled at once. Re-enabling then goes through the view's message queue.
    isEnabled = false
    // The view is re-enabled in every case, even if other code disabled it meanwhile.
    postDelayed({ isEnabled = true }, DOUBLE_CLICK_DELAY_MS)
}

/**
 * Disables the clicked [view] for a moment, so that a quick second tap is ignored.
 */
@JvmName("preventDoubleClickOf")
fun preventDoubleClick(view: View) = view.preventDoubleClick()

/**
 * Hides the soft keyboard that this view's window shows.
 */
fun View.hideKeyboard() {
    // A missing service is skipped through the nullable cast. Flags 0 hide the keyboard however it
    // was shown.
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    inputMethodManager?.hideSoftInputFromWindow(windowToken, 0)
}
