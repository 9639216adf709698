package com.bravirex.sdk_components.widget.document

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher

/**
 * Reports the text of a field once typing has paused for [delayMs] milliseconds; a new edit within
 * that time restarts the wait, so only the last text is reported.
 */
class DebounceTextWatcher(private val delayMs: Long) : TextWatcher {

    private val handler = Handler(Looper.getMainLooper())
    private var listener: ((String) -> Unit)? = null

    /**
     * Replaces the listener; an edit already waiting is still reported to the listener that was
     * set when it was typed.
     */
    fun setListener(listener: (String) -> Unit) {
        this.listener = listener
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        handler.removeCallbacksAndMessages(null)
        val text = s?.toString().orEmpty()
        val currentListener = listener ?: return
        handler.postDelayed({ currentListener(text) }, delayMs)
    }
}
