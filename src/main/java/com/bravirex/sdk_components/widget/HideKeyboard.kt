package com.bravirex.sdk_components.widget

import android.view.View
import androidx.fragment.app.Fragment

/**
 * Hides the soft keyboard that is open for [view].
 */
fun Fragment.hideKeyboard(view: View) {
    // The view's own extension does the work; the fragment is only the receiver.
    view.hideKeyboard()
}
