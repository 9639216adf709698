/*
 * Draws a numeric pass code as a row of SymbolView cells separated by Space views, and takes
 * digits from hardware keys or the soft keyboard. Every change to enteredCode, style or showError
 * ends in updateState, which rebuilds the cells when their count no longer matches codeLength and
 * then copies the code into them. The cell after the last entered digit is marked in focus. After
 * attaching to a window the view requests focus and opens the keyboard after a delay.
 */
package com.bravirex.sdk_components.widget

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.Space
import androidx.core.view.children

/**
 * View to display Pass Code (multiple symbols in a row) for different cases: input, completion, etc
 */
internal class PassCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Also used as codeLength in the layout editor, where style is ignored.
         */
        const val DEFAULT_CODE_LENGTH = 4
        private const val KEYBOARD_AUTO_SHOW_DELAY = 500L
    }

    data class Style(
        val codeLength: Int,
        val symbolsSpacing: Int,
        val symbolViewStyle: SymbolView.Style
    )

    /**
     * The listener to subscribe on user's input
     */
    interface OnChangeListener {
        fun onCodeChange(code: String, isComplete: Boolean)
    }

    /**
     * Listener to handle codes changes
     */
    var onChangeListener: OnChangeListener? = null

    /**
     * Clearing all views forces updateState to rebuild every SymbolView, since the error flag is
     * only passed in when a cell is created.
     */
    var showError = false
        set(value) {
            if (field == value) {
                return
            }

            field = value
            removeAllViews()
            updateState()
        }

    /**
     * Currently entered code
     */
    var enteredCode: String = ""
        set(value) {
            // Oversized codes throw IllegalArgumentException. Valid values notify the listener on
            // every assignment, even an unchanged one. isComplete is true only at full length,
            // e.g. "1234" with length 4.
            require(value.length <= codeLength) { "enteredCode=$value is longer than $codeLength" }
            field = value
            onChangeListener?.onCodeChange(value, value.length == codeLength)
            updateState()
        }

    /**
     * Style of current PassCodeView
     */
    var style: Style = PassCodeViewStyleUtils.getDefault(context)
        set(value) {
            if (field == value) {
                return
            }

            field = value
            removeAllViews()
            updateState()
        }

    private fun getSymbolSubviews() = children.filterIsInstance<SymbolView>()

    init {
        orientation = HORIZONTAL
        isFocusable = true
        isFocusableInTouchMode = true

        // When attrs is null this equals the initial default, so the setter may return early
        // without building cells. The updateState call below covers that case.
        style = if (attrs == null) {
            PassCodeViewStyleUtils.getDefault(context)
        } else {
            PassCodeViewStyleUtils.getFromAttributes(attrs, context)
        }

        updateState()

        if (isInEditMode) {
            repeat(codeLength) {
                // Fills the editor preview with zeros, one per cell, each append going through the
                // enteredCode setter.
                enteredCode += "0"
            }
        }
    }

    private fun updateState() {
        // in case style has been changed, number of symbol subviews might not match the required code length
        if (codeLength != getSymbolSubviews().count()) {
            setupSymbolSubviews()
        }

        // refresh the symbol subviews when their symbols differ from the current enteredCode
        val symbolsNotTheSameAsCode =
            getSymbolSubviews()
                .map { it.symbol }.filterNotNull().joinToString(separator = "") != enteredCode
        if (symbolsNotTheSameAsCode) {
            getSymbolSubviews().forEachIndexed { index, symbolView ->
                symbolView.inFocus = index == enteredCode.length
                symbolView.symbol = enteredCode.getOrNull(index)
            }
        } else if (enteredCode.isEmpty()) {
            // we want the very first symbol subview to be focused, if we are in the very beginning
            getSymbolSubviews().first().apply {
                inFocus = true
                invalidate()
            }
        }
    }

    private fun setupSymbolSubviews() {
        removeAllViews()

        // Places codeLength cells with a gap only between neighbours, e.g. length 4 gives 4
        // SymbolViews and 3 Spaces.
        repeat(codeLength) { symbolNumber ->
            addView(SymbolView(context, style.symbolViewStyle, showError))
            if (symbolNumber < codeLength - 1) {
                addView(
                    Space(context).apply {
                        layoutParams = ViewGroup.LayoutParams(style.symbolsSpacing, 0)
                    }
                )
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Keys reach handleKeyEvent only while the view is attached and focused.
        setOnKeyListener { _, keyCode, event ->
            handleKeyEvent(keyCode, event)
        }

        // focus and show the keyboard after a short delay
        postDelayed(
            {
                requestFocus()
                showKeyboard()
            },
            KEYBOARD_AUTO_SHOW_DELAY
        )
    }

    /**
     * Only ACTION_DOWN of digits, delete and enter is consumed. Key-up and other keys return false
     * so normal handling continues.
     */
    private fun handleKeyEvent(keyCode: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN) {
            when {
                // getNumber turns the key code into its digit character using the device's key
                // map.
                event.isDigitKey -> appendSymbol(event.keyCharacterMap.getNumber(keyCode))
                event.keyCode == KeyEvent.KEYCODE_DEL -> removeLastSymbol()
                event.keyCode == KeyEvent.KEYCODE_ENTER -> hideKeyboard()
                else -> return false
            }
            return true
        }

        return false
    }

    private val KeyEvent.isDigitKey: Boolean
        get() = this.keyCode in KeyEvent.KEYCODE_0..KeyEvent.KEYCODE_9

    private fun appendSymbol(symbol: Char) {
        // Digits typed past the full length are dropped without a change notification.
        if (enteredCode.length == codeLength) {
            return
        }

        enteredCode += symbol
    }

    private fun removeLastSymbol() {
        if (enteredCode.isEmpty()) {
            return
        }

        // Drops only the last character, so each delete press erases one digit.
        enteredCode = enteredCode.substring(startIndex = 0, endIndex = enteredCode.length - 1)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // show keyboard on touch once the view gets focus
        if (event.action == KeyEvent.ACTION_DOWN) {
            // The keyboard is shown only if focus was actually granted.
            val focused = requestFocus()
            if (focused) {
                showKeyboard()
            }
        }

        return super.onTouchEvent(event)
    }

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection {
        // Asks the IME for a numeric keyboard with a Done action.
        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER
        outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE
        // With false, BaseInputConnection works without an editable buffer, so typed digits reach
        // the view as key events handled by handleKeyEvent.
        return BaseInputConnection(this, false)
    }

    /**
     *  Clears the entered code
     */
    fun reset() {
        enteredCode = ""
    }

    fun resetBorders() {
        // Same effect as clearing showError directly: the cells are rebuilt without the error
        // state.
        this.showError = false
    }

    /**
     * Shows error indication
     */
    fun showError() {
        showError = true
    }

    /**
     * Tells the input method framework that this view takes text input.
     */
    override fun onCheckIsTextEditor(): Boolean = true
}

/**
 * Edit mode always uses the default length, so previews don't depend on style attributes.
 */
private val PassCodeView.codeLength: Int
    get() = if (isInEditMode) PassCodeView.DEFAULT_CODE_LENGTH else style.codeLength

/**
 * SHOW_IMPLICIT requests the keyboard without forcing it. If the service is missing, the safe cast
 * makes this a no-op.
 */
private fun View.showKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * Hides the soft keyboard that is open for this view.
 */
fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.hideSoftInputFromWindow(windowToken, 0)
}
