/*
 * Shows a fixed number of code boxes backed by one OTPChildEditText that holds the entered text,
 * with each ItemView box mirroring one character. Each constructor reads styled attributes, sets
 * the box count, then adds the input and a row of boxes to this FrameLayout. Every text change
 * goes through one TextWatcher, which notifies the listener, copies characters into the boxes and
 * marks the active box. Typed characters are checked against a pattern built at runtime by
 * decodeString, which finds helper methods by reflection through CodeLoader and caches them in its
 * shared method cache.
 */
package com.telrofen.welcome_sdk.commons.ui.otp

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.os.SystemClock
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.telrofen.welcome_sdk.CodeLoader
import com.telrofen.welcome_sdk.DecodeState
import com.bravirex.metamap_sdk.R

import java.lang.reflect.Method
import java.util.regex.Pattern

class OtpTextView : FrameLayout {

    /**
     * Null until buildBoxes runs, so setOTP and notifyBoxes do nothing while it is null.
     */
    private var boxes: MutableList<ItemView>? = null
    /**
     * Property initializers run after the FrameLayout super constructor, so context is ready here;
     * getOtp reads the code from this field.
     */
    private var editText: OTPChildEditText = OTPChildEditText(context)
    /**
     * Read from the length attribute, and also used as the LengthFilter limit and as the
     * completion length in the watcher.
     */
    private var boxCount: Int = 0
    private var listener: OTPListener? = null

    /**
     * Every constructor ends in initAttributes, so the boxes and the input exist before any public
     * method is called; with null attrs every attribute takes its default.
     */
    constructor(context: Context) : super(context) {
        initAttributes(null)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        initAttributes(attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initAttributes(attrs)
    }

    fun setOtpListener(listener: OTPListener?) {
        this.listener = listener
    }

    /**
     * The watcher reads the listener through this on each change, so a listener set after
     * construction still gets events.
     */
    fun currentListener(): OTPListener? = listener

    fun getOtp(): String {
        return editText.text.toString()
    }

    private fun initAttributes(attrs: AttributeSet?) {
        // The TypedArray is recycled right after readLength returns, so every attribute read must
        // finish inside readLength and buildBoxes.
        val style = context.obtainStyledAttributes(attrs, R.styleable.onboard_sdk_OtpTextView)
        readLength(style, attrs)
        style.recycle()
    }

    private fun readLength(
        style: TypedArray,
        attrs: AttributeSet?,
    ) {
        // Falls back to 4 boxes when the attribute is absent.
        boxCount = style.getInt(R.styleable.onboard_sdk_OtpTextView_onboard_sdk_length, 4)
        buildBoxes(style, attrs)
    }

    private fun buildBoxes(
        style: TypedArray,
        attrs: AttributeSet?,
    ) {
        boxes = mutableListOf()
        if (boxCount > 0) {
            // Optional starting code from the layout; null when the attribute is not set.
            val code = style.getString(R.styleable.onboard_sdk_OtpTextView_onboard_sdk_otp)
            val width =
                style.getDimension(R.styleable.onboard_sdk_OtpTextView_onboard_sdk_width, Utils.dpToPx(context, 48).toFloat())
                    .toInt()
            val height =
                style.getDimension(R.styleable.onboard_sdk_OtpTextView_onboard_sdk_height, Utils.dpToPx(context, 48).toFloat())
                    .toInt()
            // The uniform margin wins only when it resolves above zero. Otherwise the four side
            // attributes apply. For example, box_margin of 8dp gives 8dp on every side and ignores
            // the side values.
            val boxMargin =
                style.getDimension(R.styleable.onboard_sdk_OtpTextView_onboard_sdk_box_margin, Utils.dpToPx(context, -1).toFloat())
                    .toInt()
            val left =
                style.getDimension(R.styleable.onboard_sdk_OtpTextView_onboard_sdk_box_margin_left, Utils.dpToPx(context, 4).toFloat())
                    .toInt()
            val right =
                style.getDimension(R.styleable.onboard_sdk_OtpTextView_onboard_sdk_box_margin_right, Utils.dpToPx(context, 4).toFloat())
                    .toInt()
            val top =
                style.getDimension(R.styleable.onboard_sdk_OtpTextView_onboard_sdk_box_margin_top, Utils.dpToPx(context, 4).toFloat())
                    .toInt()
            val bottom =
                style.getDimension(R.styleable.onboard_sdk_OtpTextView_onboard_sdk_box_margin_bottom, Utils.dpToPx(context, 4).toFloat())
                    .toInt()

            val params = LinearLayout.LayoutParams(width, height).apply {
                if (boxMargin > 0) {
                    setMargins(boxMargin, boxMargin, boxMargin, boxMargin)
                } else {
                    setMargins(left, top, right, bottom)
                }
            }

            val editParams = LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT

            ).apply {
                gravity = Gravity.CENTER
            }

            with(editText) {
                // Filters run in order. The pattern filter drops any chunk holding a rejected
                // character, LengthFilter cuts the text to boxCount, and AllCaps uppercases it.
                // Pasting six valid characters into four boxes keeps the first four.
                filters = arrayOf(patternFilter(), InputFilter.LengthFilter(boxCount), InputFilter.AllCaps())
                // The watcher is attached before the boxes are built, but the first text is set
                // only after the box loop, so its callbacks find the boxes in place.
                addWatcher(editText)
                // OTPChildEditText is not a ViewGroup, so this addView adds the input to this
                // FrameLayout, beneath the box row added next.
                addView(editText, editParams)
            }

            val linearParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            val linearLayout = LinearLayout(context)
            addView(linearLayout, linearParams)

            // All boxes share one params object and start in view state 0.
            for (i in 0 until boxCount) {
                val box = ItemView(context, attrs).apply {
                    setViewState(0)
                }
                linearLayout.addView(box, i, params)
                boxes?.add(box)
            }

            // Uses the String overload, which sets the input text and so runs the watcher. Even
            // with no starting code, the empty text still clears the boxes and marks the first box
            // active.
            code?.let {
                setOTP(it)
            } ?: setOTP("")
        } else {
            // A box count of zero or less has no valid layout, so construction fails with a
            // message built by decodeString.
            throw IllegalStateException(
                decodeString(
                    Color.rgb(0, 0, 0) + 16777419,
                    "",
                    (ViewConfiguration.getKeyRepeatDelay() shr 16) + 41,
                    false,
                    View.resolveSize(0, 0) + 11
                ).intern()
            )
        }
    }


    /**
     * Adds auto text change listener to [editText]
     */
    private fun addWatcher(editText: OTPChildEditText) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // Do nothing
            }

            // The listener gets onInteractionListener on every change, and onOTPComplete only when
            // the text fills every box. With 4 boxes, typing the fourth character sends the full
            // code, and deleting one sends only an interaction.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                currentListener()?.let { listener ->
                    listener.onInteractionListener()
                    if (s.length == boxCount) {
                        listener.onOTPComplete(s.toString())
                    }
                }
                // Passing the CharSequence picks the display overload. The String overload would
                // set the text again and re-enter this watcher.
                setOTP(s)
                notifyBoxes(s.length)
            }

            override fun afterTextChanged(s: Editable) {
                // Do nothing
            }
        })
    }

    /**
     * Shows the given code in the boxes
     * @param code
     * CharSequence
     */
    fun setOTP(code: CharSequence) {
        // Boxes past the end of the code are cleared, and characters past the last box are
        // ignored.
        boxes?.let {
            for (i in it.indices) {
                if (i < code.length) {
                    it[i].setText("${code[i]}")
                } else {
                    it[i].setText("")
                }
            }
        }
    }

    fun requestOtpFocus() {
        editText.requestFocus()
    }

    /**
     * Sets the code on the input field
     * @param code
     * String
     */
    fun setOTP(code: String) {
        // Setting the text fires the watcher, so the boxes, box states and listener update through
        // the same path as typing.
        editText.setText(code)
    }

    /**
     * Forwarded to the input as well, so touches that land on it also reach the listener.
     */
    override fun setOnTouchListener(l: OnTouchListener) {
        super.setOnTouchListener(l)
        editText.setOnTouchListener(l)
    }

    /**
     * Sets the on editor action listener
     *
     * @param listener for editor
     */
    fun setOnEditorActionListener(listener: TextView.OnEditorActionListener) {
        editText.setOnEditorActionListener(listener)
    }

    /**
     * Set the IME action
     * @param actionId
     * Int refer @link[TextView]
     */
    fun setImeOptions(actionId: Int) {
        editText.imeOptions = actionId
    }

    /**
     * Clearing fires the watcher with empty text, which empties every box and marks the first one
     * active.
     */
    fun clearText() {
        editText.text?.clear()
    }


    /**
     * The box at index length is the next to fill and gets state 1, and all others get state 0.
     * When the text is full, no index equals length, so the last box is marked instead. With 4
     * boxes, length 2 marks box 2 and length 4 marks box 3.
     */
    private fun notifyBoxes(length: Int) {
       boxes?.let {
           for (i in it.indices) {
               if (i == length) {
                   it[i].setViewState(1)
               } else {
                   it[i].setViewState(0)
               }
           }

           if (length == it.size) {
               it[length - 1].setViewState(1)
           }
       }
    }

    /**
     * Checks each inserted character from start to end. Returning empty text rejects the whole
     * insertion, and returning null keeps the source as it is.
     */
    private fun patternFilter() = InputFilter { source, start, end, _, _, _ ->
        for (index in start until end) {
            val regex = decodeString(
                195 - Color.argb(0, 0, 0, 0),
                "",
                65 - TextUtils.getOffsetBefore("", 0),
                false,
                (ViewConfiguration.getScrollBarSize() shr 8) + 54
            ).intern()
            // The regex is rebuilt and compiled for every character, and matches requires the
            // one-character string to match in full.
            if (!Pattern.compile(regex).matcher(source[index].toString()).matches()) {
                return@InputFilter ""
            }
        }
        null
    }

    companion object {
        /**
         * Passed as the second int argument to the transform method for every character.
         */
        private const val DECODE_KEY = -1981027817
        /**
         * Read by decodeName only after its first byte. A call with lengthSeed 0 makes one byte
         * and returns before reading this array.
         */
        private val NAME_BYTES: ByteArray? = byteArrayOf()

        /**
         * Decodes an encoded string: each char is shifted by [offset], transformed by a
         * dynamically loaded method, then the result is optionally rotated and reversed.
         */
        private fun decodeString(offset: Int, encoded: String?, length: Int, reverse: Boolean, rotation: Int): String {
            // Each loop step takes a character from encoded, adds offset, and passes the sum
            // through the transform method. The advance method must then move state.index forward,
            // because the loop itself never increments it.
            val chars = encoded?.toCharArray()
            val state = DecodeState()
            var result = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = chars!![state.index]
                result[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                val mixed = result[position]
                val transformed: Char
                try {
                    // The transform method is looked up once under this key, then reused from the
                    // cache on later calls and characters.
                    var transform = CodeLoader.methodCache.get(680585460)
                    if (transform == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        // The loadClass arguments are computed from framework calls each time the
                        // method is loaded.
                        val loaded = CodeLoader.loadClass(
                            View.getDefaultSize(0, 0).toChar(),
                            82 - java.lang.Long.signum(elapsedRealtime),
                            2681 - Gravity.getAbsoluteGravity(0, 0)
                        ) as Class<*>
                        transform = loaded.getMethod(
                            decodeName(0, 1, 0),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        CodeLoader.methodCache.put(680585460, transform)
                    }
                    transformed = (transform as Method).invoke(null, mixed.code, DECODE_KEY) as Char
                } catch (e: Throwable) {
                    // Rethrows the cause, so callers see the exception thrown inside the invoked
                    // method rather than the reflection wrapper around it.
                    throw e.cause ?: e
                }
                result[position] = transformed
                // Advances the state's index
                try {
                    // The same cache key is used in the reverse loop, so the advance method is
                    // loaded at most once across both loops.
                    var advance = CodeLoader.methodCache.get(836327731)
                    if (advance == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        val loaded = CodeLoader.loadClass(
                            (java.lang.Long.signum(uptimeMillis) - 1).toChar(),
                            41 - java.lang.Long.signum(elapsedCpuTime),
                            1987 - KeyEvent.keyCodeFromString("")
                        ) as Class<*>
                        advance = loaded.getMethod(decodeName(0, 0, 0), Any::class.java, Any::class.java)
                        CodeLoader.methodCache.put(836327731, advance)
                    }
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation, which must not exceed length. With ABCDE and rotation 2,
            // the first copy puts AB at the end and the second puts CDE at the front, giving
            // CDEAB.
            if (rotation > 0) {
                state.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, result, 0, length - state.shift)
            }
            // Reversal runs after rotation and again relies on the advance method to move
            // state.index.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = result[length - state.index - 1]
                    // Advances the state's index
                    try {
                        var advance = CodeLoader.methodCache.get(836327731)
                        if (advance == null) {
                            val loaded = CodeLoader.loadClass(
                                Color.green(0).toChar(),
                                (ViewConfiguration.getEdgeSlop() shr 16) + 40,
                                1987 - TextUtils.getTrimmedLength("")
                            ) as Class<*>
                            advance = loaded.getMethod(decodeName(0, 0, 0), Any::class.java, Any::class.java)
                            CodeLoader.methodCache.put(836327731, advance)
                        }
                        (advance as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = reversed
            }
            return String(result)
        }

        /**
         * Builds a method name from [NAME_BYTES], each byte taken as a char code.
         */
        private fun decodeName(offset: Int, step: Short, lengthSeed: Short): String {
            // The output holds 4·lengthSeed+1 bytes: lengthSeed 0 gives 1 byte and lengthSeed 1
            // gives 5.
            val length = lengthSeed * 4 + 1
            val source = NAME_BYTES
            // The first byte depends only on step. Each later byte subtracts the next NAME_BYTES
            // entry, starting at index 4 - 4·offset, because index is incremented before each
            // write.
            var value = 116 - step * 3
            var index = 3 - offset * 4
            val out = ByteArray(length)
            if (source == null) {
                value = index + -value
            }
            var position = 0
            while (true) {
                index++
                out[position] = value.toByte()
                if (++position == length) {
                    // Masking with 0xff reads each byte as unsigned, so negative byte values map
                    // to char codes 128 to 255.
                    return String(CharArray(length) { (out[it].toInt() and 0xff).toChar() })
                }
                value += -source!![index]
            }
        }
    }

}
