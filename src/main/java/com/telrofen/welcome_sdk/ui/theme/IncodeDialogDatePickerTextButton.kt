/*
 * Composable content lambda for the date picker dialog's dismiss slot: it renders a TextButton
 * labelled with the cancel string that calls onDismiss. When the changed flags and
 * composer.skipping allow, the group is skipped. While a trace runs, the trace label comes from
 * decodeString. decodeString maps each input char through a helper that is resolved by reflection
 * and cached, advances a CharShiftState through another helper, and then may rotate and reverse
 * the buffer. decodeBytes builds the helpers' method names from the table that initDecodeTable
 * installs.
 */
package com.telrofen.welcome_sdk.ui.theme

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import androidx.compose.ui.res.stringResource
import com.bravirex.metamap_sdk.R
import com.telrofen.welcome_sdk.CharShiftState
import com.telrofen.welcome_sdk.ReflectiveLookup

import java.lang.reflect.Method

internal class IncodeDialogDatePickerTextButton(
    private val onDismiss: () -> Unit,
    private val changedFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, i: Int) {
        val i0 = apiCounter + 59
        apiCounterWrap = i0 % 128
        showDismissButton(composer, i)
        val i2 = apiCounter + 119
        apiCounterWrap = i2 % 128
        if (i2 % 2 != 0) {
            throw NullPointerException()
        }
    }

    fun showDismissButton(composer: Composer, i: Int) {
        val i1 = apiCounterWrap + 63
        var i2 = i1 % 128
        apiCounter = i2
        // Skipping is considered only when the masked changed flags equal 2; otherwise the button
        // is composed.
        if ((i and 0xb) == 2) {
            i2 += 83
            apiCounterWrap = i2 % 128
            if (i2 % 2 != 0) {
                composer.skipping
                throw ArithmeticException("/ by zero")
            }
            if (composer.skipping) {
                composer.skipToGroupEnd()
                val i4 = apiCounterWrap + 77
                apiCounter = i4 % 128
                return
            }
        }
        if (isTraceInProgress()) {
            // getAbsoluteGravity(0, 0) is 0 and getPackedPositionChild(0L) is -1, so offset is 208
            // and length is 97; the fraction term is 0, which makes the shift 19, and reverse is
            // true.
            val i4 = Gravity.getAbsoluteGravity(0, 0) + 208
            val i5 = ExpandableListView.getPackedPositionChild(0L) + 98
            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val i6 = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 19
            val traceName = arrayOfNulls<Any>(1)
            decodeString(i4, "", i5, true, i6, traceName)
            traceEventStart(-2077686464, i, -1, (traceName[0] as String).intern())
        }
        // The cancel button passes onDismiss straight through as its onClick, so pressing it runs
        // the caller's dismiss callback.
        composableLambda(composer, -2077686464, true, @Composable {
            TextButton(onClick = onDismiss) { Text(text = stringResource(R.string.onboard_sdk_cancel)) }
        }).invoke(composer, 0)
        // While tracing, the method returns right after ending the trace section, so the closing
        // counter update runs only when no trace is active.
        if (isTraceInProgress()) {
            traceEventEnd()
            return
        }
        val i4 = apiCounterWrap + 77
        apiCounter = i4 % 128
    }

    companion object {
        /**
         * Stays null only until the init block below installs the table; the block must follow
         * this declaration because companion initializers run in order.
         */
        private var decodeKey: ByteArray? = null
        private var decodeSalt = 0

        init {
            initDecodeTable()
        }

        private var stateIndexA = 0
        private var stateIndexB = 1
        private var apiCounterWrap = 0
        private var apiCounter = 1
        /**
         * Passed to the per-character helper together with each shifted char code.
         */
        private var keySeed = -1981027832

        // Advances the shift state through a reflectively resolved helper method.
        private fun advance(state: CharShiftState, first: Boolean) {
            try {
                val args = arrayOf<Any?>(state, state)
                // Both branches share cache key 836327731, so whichever class the first call picks
                // is used by every later call, whatever first says.
                var method = ReflectiveLookup.methodCache.get(836327731)
                if (method == null) {
                    val cls = if (first) {
                        val c = View.combineMeasuredStates(0, 0).toChar()
                        val i3 = (ViewConfiguration.getEdgeSlop() shr 16) + 40
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        ReflectiveLookup.loadClass(
                            c, i3,
                            (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 1986
                        ) as Class<*>
                    } else {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        ReflectiveLookup.loadClass(
                            (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar(),
                            MotionEvent.axisFromString("") + 41,
                            1987 - Color.argb(0, 0, 0, 0)
                        ) as Class<*>
                    }
                    val b: Byte = 0
                    val b1 = b
                    val name = arrayOfNulls<Any>(1)
                    // Here and in the per-character lookup, k is 0, so last is 0 and the name is a
                    // single byte written before any table read.
                    decodeBytes(b, b1.toInt(), (b1 + 1).toShort(), name)
                    method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    ReflectiveLookup.methodCache.put(836327731, method)
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Decodes an obfuscated string through reflectively resolved helper methods.
        private fun decodeString(offset: Int, s: String?, length: Int, reverse: Boolean, shift: Int, enc: Array<Any?>) {
            val i2 = stateIndexB + 69
            stateIndexA = i2 % 128
            if (i2 % 2 != 0) {
                throw NullPointerException()
            }
            val cs = s?.toCharArray()
            val state = CharShiftState()
            var chars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                // cs is dereferenced with !!, so a null input fails here, and the input must hold
                // at least length chars.
                state.current = cs!![state.index]
                // Each char is first shifted up by offset and then replaced by the helper's result
                // for its code and keySeed.
                chars[state.index] = (offset + state.current.code).toChar()
                val i3 = state.index
                val c = chars[i3]
                val key = keySeed
                val charValue: Char
                try {
                    val args = arrayOf<Any?>(c.code, key)
                    var method = ReflectiveLookup.methodCache.get(680585460)
                    if (method == null) {
                        val c1 = View.MeasureSpec.getMode(0).toChar()
                        val i4 = 81 - Color.argb(0, 0, 0, 0)
                        val minVolume = AudioTrack.getMinVolume()
                        val cls = ReflectiveLookup.loadClass(
                            c1, i4,
                            2681 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                        ) as Class<*>
                        val b: Byte = 0
                        val b1 = b
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes(b, b1.toInt(), b1.toShort(), name)
                        method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectiveLookup.methodCache.put(680585460, method)
                    }
                    charValue = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                chars[i3] = charValue
                // The loop never increments state.index itself, so it advances only through this
                // call.
                advance(state, false)
            }
            // Rotates left by shift, which must not exceed length or arraycopy throws. Example:
            // with length 5, shift 2 and "abcde", the first two chars move to the end and the rest
            // move to the front, giving "cdeab".
            if (shift > 0) {
                state.shift = shift
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, chars, 0, length - state.shift)
            }
            // Writes chars back to front into a new buffer; as above, the index moves only through
            // advance.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1]
                    advance(state, true)
                }
                chars = reversed
            }
            val s1 = String(chars)
            val i3 = stateIndexA + 97
            stateIndexB = i3 % 128
            enc[0] = s1
        }

        // Builds a method name from the decode table.
        private fun decodeBytes(k: Byte, v: Int, arrOff: Short, enc: Array<Any?>) {
            val table = decodeKey
            // This decodeBytes adds each table byte to the running seed, where the other one
            // subtracts, and starts reading at index v * 3 + 4; the output has k * 3 + 1 bytes.
            val last = k * 3
            var seed = arrOff * 3 + 113
            var tableIdx = v * 3 + 4
            val buf = ByteArray(last + 1)
            var bufIdx = 0
            // With no table, the start index moves on by one and the seed is raised by last.
            if (table == null) {
                tableIdx++
                seed = last + seed
            }
            while (true) {
                buf[bufIdx] = seed.toByte()
                val next = bufIdx + 1
                if (bufIdx == last) {
                    enc[0] = String(buf, Charsets.ISO_8859_1)
                    return
                }
                val b = table!![tableIdx]
                tableIdx++
                bufIdx = next
                seed = b + seed
            }
        }

        private fun initDecodeTable() {
            decodeKey = byteArrayOf()
            decodeSalt = 144
        }
    }
}
