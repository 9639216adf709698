package com.telrofen.welcome_sdk.ui.ekyc

import android.graphics.drawable.Drawable
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityEkycBinding

import java.lang.reflect.Method

/**
 * Reacts to a selection string from the eKYC form. It builds two comparison strings with decode,
 * calls handleBrazilSelection on the activity when the input matches the first, otherwise calls
 * handleUSASelection when it matches the second, and in every case then calls
 * showNecessaryFormItems. decode turns each character through a static method found by reflection
 * and cached in ReflectionCache.methods under a fixed integer key, with decodeName supplying the
 * method name on the first lookup. The companion's fields are static, so every instance reads and
 * writes the same counters and table.
 */
internal class InitFormSelectorsLambda(private val activity: EKYCActivity, private val binding: OnboardSdkActivityEkycBinding) :
    Function1<String, Unit> {
    companion object {
        private var decodeTable: ByteArray? = null
        private var decodeSeed: Int = 0
        private var decodeStep: Int
        private var decodeState: Int
        private var invokeStep: Int
        private var invokeState: Int
        private var charKey: Int

        /**
         * Runs once when the companion is first used, so decodeTable and charKey are set before
         * decode or decodeName reads them.
         */
        init {
            initTables()
            decodeStep = 0
            decodeState = 1
            invokeStep = 0
            invokeState = 1
            charKey = -1981027592
        }

        private fun initTables() {
            decodeTable = byteArrayOf()
            decodeSeed = 89
        }

        // Rebuilds a string: shifts each char by the offset, maps it through a reflected transform,
        // then optionally rotates and reverses the result.
        private fun decode(offset: Int, encoded: String?, length: Int, reverse: Boolean, rotation: Int, out: Array<Any?>) {
            val step = decodeStep + 51
            decodeState = step % 128
            if (step % 2 == 0) {
                @Suppress("DIVISION_BY_ZERO")
                val trap = 96 / 0
            }
            // The loop dereferences chars with !!, so any positive length needs a non-null encoded
            // string at least length characters long.
            val chars = encoded?.toCharArray()
            val state = DecodeState()
            var result = CharArray(length)
            state.index = 0
            // Nothing in this loop body changes state.index except through the reflected call that
            // receives state, so whether the loop ends depends on that call.
            while (state.index < length) {
                state.current = chars!![state.index]
                // Example: an offset of 205 and a source char with code 10 give code 215 before
                // the reflected transform replaces it.
                result[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                val c = result[position]
                val key = charKey
                val transformed: Char
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = key
                    args[0] = c.code
                    // The first lookup resolves the class and method and stores them under this
                    // key, and later characters reuse the cached Method without another lookup.
                    var transform = ReflectionCache.methods.get(680585460)
                    if (transform == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val cls = ReflectionCache.resolveClass(
                            (java.lang.Long.signum(zoomControlsTimeout) - 1).toChar(),
                            TextUtils.lastIndexOf("", '0', 0, 0) + 82,
                            TextUtils.getOffsetBefore("", 0) + 2681
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 1, name)
                        // Looks up a method taking two primitive ints. It is invoked with a null
                        // receiver, so it must be static.
                        transform = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(680585460, transform)
                    }
                    transformed = (transform as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps thrown exceptions in InvocationTargetException, so
                    // rethrowing the cause surfaces the original error to the caller.
                    throw e.cause ?: e
                }
                result[position] = transformed
                try {
                    // The same state object is passed as both arguments.
                    val args = arrayOf<Any?>(state, state)
                    var advance = ReflectionCache.methods.get(836327731)
                    if (advance == null) {
                        val opacity = Drawable.resolveOpacity(0, 0).toChar()
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val cls = ReflectionCache.resolveClass(
                            opacity,
                            java.lang.Long.signum(zoomControlsTimeout) + 39,
                            TextUtils.indexOf("", "", 0) + 1987
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 0, name)
                        advance = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(836327731, advance)
                    }
                    (advance as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                // Together with the next copy, this rotates left by rotation places: for length 5
                // and rotation 2, "abcde" becomes "cdeab". A rotation larger than length makes
                // arraycopy throw.
                System.arraycopy(copy, 0, result, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, result, 0, length - state.rotation)
            }
            // Reversal runs after rotation, so "cdeab" from the example ends as "baedc".
            if (reverse) {
                val reverseStep = decodeStep + 3
                decodeState = reverseStep % 128
                val parity = reverseStep % 2
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    // Reads from the rotated result. The index again moves only through the
                    // reflected call below.
                    reversed[state.index] = result[length - state.index - 1]
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var advance = ReflectionCache.methods.get(836327731)
                        if (advance == null) {
                            val cls = ReflectionCache.resolveClass(
                                (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                                40 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 1987
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(0, 0, 0, name)
                            advance = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(836327731, advance)
                        }
                        (advance as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = reversed
            }
            // The string is handed back through out[0], which callers read after the call.
            out[0] = String(result)
        }

        // Builds a reflected member name from the byte table.
        private fun decodeName(lengthSeed: Int, indexSeed: Byte, valueSeed: Byte, out: Array<Any?>) {
            // With lengthSeed 0, the byte array has one element and last is 0. The loop therefore
            // stores the starting value and returns on its first pass without reading decodeTable.
            var value = 116 - valueSeed * 3
            val scaled = lengthSeed * 3
            var position = indexSeed * 3 + 4
            val table = decodeTable
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index = 0
            // initTables assigns a non-null array, so this branch runs only if decodeName is
            // reached before that assignment.
            if (table == null) {
                value += position
                position++
            }
            while (true) {
                bytes[index] = value.toByte()
                if (index == last) {
                    // ISO-8859-1 maps each byte to the char with the same code, from 0 to 255.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                val delta = table!![position]
                position++
                index++
                value += delta
            }
        }
    }

    override fun invoke(p1: String) {
        val brazilValue = arrayOfNulls<Any>(1)
        // Both decode calls pass reverse as true and compute offset, length and rotation from
        // platform calls at runtime.
        decode(
            TextUtils.lastIndexOf("", '0', 0) + 205,
            "",
            (ViewConfiguration.getTouchSlop() shr 8) + 2,
            true,
            2 - (Process.myPid() shr 22),
            brazilValue
        )
        // Kotlin's == calls equals, so the match is by content, and intern() does not change the
        // outcome.
        if (p1 == (brazilValue[0] as String).intern()) {
            val step = invokeState + 81
            invokeStep = step % 128
            val parity = step % 2
            activity.handleBrazilSelection(binding)
        } else {
            // The second string is only built when the first does not match.
            val usaValue = arrayOfNulls<Any>(1)
            decode(
                214 - KeyEvent.keyCodeFromString(""),
                "",
                java.lang.Long.signum(ExpandableListView.getPackedPositionForGroup(0)) + 2,
                true,
                (KeyEvent.getMaxKeyCode() shr 16) + 1,
                usaValue
            )
            if (p1 == (usaValue[0] as String).intern()) {
                activity.handleUSASelection(binding)
            }
        }
        // Runs after either handler, and also when p1 matches neither string.
        activity.showNecessaryFormItems()
        val step = invokeState + 83
        invokeStep = step % 128
        val parity = step % 2
    }
}
