/*
 * Composable content lambda for the date picker dialog's confirm slot. On each call it either
 * skips the group, or remembers a confirm action built from onDateSelected and the picker state
 * and renders the primary dialog button with the OK string, enabled from confirmEnabled.value.
 * While a trace runs, trace and source-information labels come from decodeString. decodeString
 * runs a char buffer through two helper methods that are resolved by reflection and cached in
 * ReflectiveLookup.methodCache. decodeBytes builds the helpers' method names from the table that
 * initDecodeTable installs.
 */
package com.telrofen.welcome_sdk.ui.theme

import android.graphics.Color
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource

import com.telrofen.welcome_sdk.CharCipherState
import com.telrofen.welcome_sdk.ReflectiveLookup
import com.bravirex.metamap_sdk.R

import java.lang.reflect.Method

@OptIn(ExperimentalMaterial3Api::class)
internal class IncodeDialogDatePickerContent(
    private val confirmEnabled: State<Boolean>,
    private val onDateSelected: (Long?) -> Unit,
    private val datePickerState: DatePickerState,
    private val changedFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, i: Int) {
        val i0 = spoofCounter + 107
        maskCounter = i0 % 128
        val i1 = i0 % 2
        // When the masked flags equal 2 and the composer is skipping, the whole group is skipped
        // and the button emitted earlier stays as it was.
        if ((i and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                val i2 = maskCounter + 79
                spoofCounter = i2 % 128
                // View.getDefaultSize(0, 0) evaluates to 0, so the trace label is decoded from an
                // empty input with 0 as the second argument; this decoding happens only while a
                // trace is running.
                val defaultSize = View.getDefaultSize(0, 0)
                val traceName = arrayOfNulls<Any>(1)
                decodeString("", defaultSize, traceName)
                traceEventStart(-1537256958, i, -1, (traceName[0] as String).intern())
            }
            // Reading confirmEnabled.value inside this composition scope means a change to the
            // enabled state recomposes the button.
            val value = confirmEnabled.value
            val state = onDateSelected
            val pickerState = datePickerState
            composer.startReplaceableGroup(511388516)
            // complexToFraction(0, 0f, 0f) is 0, so i3 is 0 and decodeString again receives 0.
            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val i3 = if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1
            val sourceInfo = arrayOfNulls<Any>(1)
            decodeString("", i3, sourceInfo)
            sourceInformation(composer, (sourceInfo[0] as String).intern())
            // The stored action is rebuilt when either captured input changed; otherwise it is
            // reused unless the slot still holds Composer.Empty, as on the first composition.
            // Example: a recomposition with the same callback and picker state finds the stored
            // action and keeps it, so onClick stays the same object.
            val changed = composer.changed(state) or composer.changed(pickerState)
            var rememberedValue = composer.rememberedValue()
            var needsUpdate = changed
            if (!changed) {
                val i4 = maskCounter + 107
                spoofCounter = i4 % 128
                if (i4 % 2 != 0) {
                    Composer.Empty
                    throw NullPointerException()
                }
                needsUpdate = rememberedValue === Composer.Empty
            }
            if (needsUpdate) {
                rememberedValue = IncodeDialogDatePickerConfirmAction(state, pickerState)
                composer.updateRememberedValue(rememberedValue)
            }
            composer.endReplaceableGroup()
            // The button gets the OK string, is enabled from the value read above, and uses the
            // remembered action as its click handler; the cast relies on this group storing only
            // that action.
            composableLambda(composer, -1537256958, true, @Composable {
                IncodeDialogButtonPrimary(text = stringResource(R.string.onboard_sdk_ok), enabled = value, onClick = rememberedValue as () -> Unit)
            }).invoke(composer, 0)
            if (isTraceInProgress()) {
                val i4 = maskCounter + 81
                spoofCounter = i4 % 128
                traceEventEnd()
            }
        }
        if (i1 == 0) {
            throw NullPointerException()
        }
        val i5 = maskCounter + 39
        spoofCounter = i5 % 128
    }

    companion object {
        /**
         * Stays null only until the init block below runs initDecodeTable; the block must come
         * after this declaration, because companion initializers run in textual order and a later
         * null initializer would overwrite the table.
         */
        private var decodeKey: ByteArray? = null
        private var decodeSalt = 0

        init {
            initDecodeTable()
        }

        private var stateIndexA = 0
        private var stateIndexB = 1
        private var spoofCounter = 0
        private var maskCounter = 1
        /**
         * XORed with a fixed constant before it goes to CharCipherState.expand; it is also handed
         * unchanged to the first helper for every character.
         */
        private var keySeed = -5459393656286160794L

        // Builds a method name from the decode table.
        private fun decodeBytes(k: Short, v: Int, arrOff: Short, enc: Array<Any?>) {
            // The output holds last + 1 bytes: each pass stores the running seed, stops once
            // bufIdx reaches last, and otherwise subtracts the next table byte. Both callers pass
            // arrOff 0, so last is 0 and a single byte is written before any table read.
            val last = arrOff * 2
            var salt = k + 4
            val table = decodeKey
            var seed = 114 - v * 2
            val buf = ByteArray(last + 1)
            var bufIdx = 0
            if (table == null) {
                seed = -salt + seed
            }
            while (true) {
                salt++
                buf[bufIdx] = seed.toByte()
                val next = bufIdx + 1
                if (bufIdx == last) {
                    enc[0] = String(buf, Charsets.ISO_8859_1)
                    return
                }
                val b = table!![salt]
                bufIdx = next
                seed = -b + seed
            }
        }

        // Decodes an obfuscated string through reflectively resolved helper methods.
        private fun decodeString(s: String?, i: Int, enc: Array<Any?>) {
            val cs = s?.toCharArray()
            val state = CharCipherState()
            val chars = CharCipherState.expand(keySeed xor 0xdaaf585690f7c644uL.toLong(), cs, i)
            // Work starts at index 4; the first four chars are never rewritten and act as a
            // repeating key through index % 4.
            state.position = 4
            // Nothing in this loop body changes state.position, so progress and termination depend
            // on the second reflective call advancing it.
            while (state.position < chars.size) {
                val i1 = stateIndexB + 115
                stateIndexA = i1 % 128
                state.previous = state.position - 4
                val index = state.position
                // Example: at position 6 the char there is XORed with chars[2], and previous is 2.
                val mixed = (chars[index].code xor chars[index % 4].code).toLong()
                val previous = state.previous.toLong()
                val seed = keySeed
                val charValue: Char
                try {
                    val args = arrayOf<Any?>(mixed, previous, seed)
                    // Resolved once and cached under a fixed key, so later characters reuse the
                    // same Method; the class comes from ReflectiveLookup.loadClass and the name
                    // comes from decodeBytes.
                    var method = ReflectiveLookup.methodCache.get(972293972)
                    if (method == null) {
                        val cls = ReflectiveLookup.loadClass(
                            ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 47054).toChar(),
                            78 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 723
                        ) as Class<*>
                        val b: Byte = -1
                        val b1 = (-b).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes(b.toShort(), b1.toInt(), (b1 - 1).toShort(), name)
                        method = cls.getMethod(
                            name[0] as String,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                        ReflectiveLookup.methodCache.put(972293972, method)
                    }
                    charValue = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Reflection wraps the helper's exception, so its cause is rethrown to surface
                    // the original failure, falling back to the wrapper when there is no cause.
                    throw e.cause ?: e
                }
                chars[index] = charValue
                try {
                    val args = arrayOf<Any?>(state, state)
                    // The second helper takes the state object twice and its return value is
                    // ignored; it is resolved and cached the same way, under its own key.
                    var method = ReflectiveLookup.methodCache.get(-452156091)
                    if (method == null) {
                        val cls = ReflectiveLookup.loadClass(
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                            KeyEvent.keyCodeFromString("") + 35,
                            -16774941 - Color.rgb(0, 0, 0)
                        ) as Class<*>
                        val b: Byte = -1
                        val b1 = (b + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes(b.toShort(), b1.toInt(), b1.toShort(), name)
                        method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectiveLookup.methodCache.put(-452156091, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val i3 = stateIndexB + 75
                stateIndexA = i3 % 128
            }
            // The result drops the four leading key chars.
            enc[0] = String(chars, 4, chars.size - 4)
        }

        private fun initDecodeTable() {
            decodeKey = byteArrayOf()
            decodeSalt = 253
        }
    }
}
