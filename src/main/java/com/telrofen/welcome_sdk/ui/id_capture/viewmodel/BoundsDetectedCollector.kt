/*
 * Filters document-analysis events so that a downstream collector receives only bounds-detected
 * events, and keeps a private companion that rebuilds strings from encoded data. emit checks the
 * type of each value, forwards the matching ones, and updates shared counters in the companion
 * whether or not it forwarded. The companion's decoder builds a mapped character table through a
 * helper looked up by reflection and derives an integer key from keyOffset through a second
 * helper. It then fills a character buffer in one of three modes, chosen by primaryMode and
 * forwardMode. Looked-up Method objects are stored in ReflectionHelper.cache so that later calls
 * reuse them instead of loading the class again.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.ReflectionHelper

import java.lang.reflect.Method

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes only [DocumentAnalysisEvent.BoundsDetected] events on to [downstream].
 */
class BoundsDetectedCollector<T>(
    private val downstream: FlowCollector<DocumentAnalysisEvent>
) : FlowCollector<T> {
    /**
     * Values that are not BoundsDetected are dropped without any signal, and emit suspends only
     * when it forwards to downstream.
     */
    override suspend fun emit(value: T) {
        val collector = downstream
        if (value is DocumentAnalysisEvent.BoundsDetected) {
            // The modulo 128 keeps stateB between 0 and 127; with stateA at its initial 0, this
            // sets stateB to 49.
            stateB = (stateA + 49) % 128
            collector.emit(value)
        }
        // This runs after every value, forwarded or not, so stateB always ends as (stateA + 27) %
        // 128, which is 27 when stateA is 0.
        stateB = (stateA + 27) % 128
    }

    companion object {
        /**
         * These bytes are read by decodeMethodName, and their size also serves as the length
         * argument for one lookup; the companion's init block sets them to an empty array.
         */
        private var encodedBytes: ByteArray? = null
        private var seed = 0
        private var scratchA = 0
        private var scratchB = 1
        private var stateA = 0
        private var stateB = 1
        /**
         * This is the source table for decryptString: each entry is mapped through a reflective
         * helper into a per-call copy, and indexing that copy produces the output characters.
         */
        private var charTable: CharArray? = CharArray(0)
        /**
         * This value is passed through a reflective helper, and the Int it returns becomes the key
         * that is subtracted from every output character code.
         */
        private var keyOffset: Int = -1450187940
        /**
         * primaryMode is checked first, so forwardMode matters only when primaryMode is false;
         * when both are false, the codes array is decoded instead.
         */
        private var forwardMode: Boolean = true
        private var primaryMode: Boolean = true

        // Decodes an encoded string into result[0] using the shared char table and reflective helpers.
        private fun decryptString(
            keyString: String?,
            text: String?,
            codes: IntArray?,
            offset: Int,
            result: Array<Any?>,
        ) {
            // Text is turned into ISO-8859-1 bytes, one byte per character; null text leaves bytes
            // null, and the primaryMode branch then fails on bytes!!.
            val bytes = text?.let { stringValue ->
                val step = scratchB + 89
                scratchA = step % 128
                if (step % 2 != 0) {
                    stringValue.toByteArray(Charsets.ISO_8859_1)
                    throw NullPointerException()
                }
                stringValue.toByteArray(Charsets.ISO_8859_1)
            }
            // keyString becomes a character array that only the forwardMode branch reads.
            val chars = keyString?.let { stringValue ->
                val step = scratchA + 25
                scratchB = step % 128
                if (step % 2 == 0) {
                    stringValue.toCharArray()
                    throw NullPointerException()
                }
                stringValue.toCharArray()
            }
            // DecodeState carries length and index; in the first two branches it is handed to a
            // reflective helper, which moves index forward.
            val state = DecodeState()
            var table: CharArray? = charTable
            val safeTable = table
            // With a null table the mapping loop is skipped and table stays null, so any later
            // table!! access throws.
            if (safeTable != null) {
                val out = CharArray(safeTable.size)
                var i = 0
                while (i < out.size) {
                    val value = safeTable[i]
                    val mapped = try {
                        // The Method is looked up only when the cache has no entry under this key,
                        // and it is then reused for every remaining character and later call.
                        val helperMethod = ReflectionHelper.cache[-985690610]
                        val method = (helperMethod ?: run {
                            val helperClass = ReflectionHelper.loadClass(
                                (TextUtils.indexOf("", '0') + 42106).toChar(),
                                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 52,
                                2845 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                            ) as Class<*>
                            // The size of encodedBytes is narrowed to a Byte and passed as the
                            // length parameter of decodeMethodName.
                            val paramCount: Byte = encodedBytes!!.size.toByte()
                            val methodName =
                                arrayOfNulls<Any>(1).also { decodeMethodName(0, 0, paramCount, it) }
                                    .let { arr ->
                                        helperClass.getMethod(
                                            arr[0] as String,
                                            Int::class.javaPrimitiveType!!
                                        )
                                    }
                            ReflectionHelper.cache[-985690610] = methodName
                            methodName
                        })
                        (method as Method).invoke(null, value.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps a helper's failure in an InvocationTargetException, so
                        // rethrowing the cause surfaces the helper's own exception; when there is
                        // no cause, the original is rethrown.
                        throw e.cause ?: e
                    }
                    out[i] = mapped
                    i++
                }
                // Only the local variable is replaced, so the shared charTable keeps its unmapped
                // contents for the next call.
                table = out
            }
            val offsetKey = keyOffset
            // The key is computed once per call and used for every character in whichever branch
            // runs.
            val key: Int = try {
                val helperMethod = ReflectionHelper.cache[-353107609]
                val method = (helperMethod ?: run {
                    val helperClass = ReflectionHelper.loadClass(
                        ExpandableListView.getPackedPositionGroup(0L).toChar(),
                        31 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                        Color.alpha(0) + 2244
                    ) as Class<*>
                    val symbol: Byte = 0
                    val methodName = arrayOfNulls<Any>(1).also {
                        decodeMethodName(symbol, symbol, (symbol + 3).toByte(), it)
                    }.let { arr ->
                        helperClass.getMethod(
                            arr[0] as String, Int::class.javaPrimitiveType!!
                        )
                    }
                    ReflectionHelper.cache[-353107609] = methodName
                    methodName
                })
                (method as Method).invoke(null, offsetKey) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // This branch reads bytes from last to first, so the output is reversed; with a length
            // of 3, index 0 reads bytes[2] and index 2 reads bytes[0].
            if (primaryMode) {
                scratchB = (scratchA + 5) % 128
                state.length = bytes!!.size
                val buf = CharArray(state.length)
                state.index = 0
                // The reflective helper advances state.index.
                while (state.index < state.length) {
                    // Each byte plus offset selects a table entry, and that entry's code minus key
                    // becomes the output character.
                    buf[state.index] =
                        (table!![bytes[state.length - 1 - state.index] + offset].code - key).toChar()
                    try {
                        // All three advancing-helper sites share cache key 1051675494, so
                        // whichever site runs first stores the Method that the others reuse.
                        val helperMethod = ReflectionHelper.cache[1051675494]
                        val method = (helperMethod ?: run {
                            val classChar = (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
                            val classIndex = 34 - (ViewConfiguration.getEdgeSlop() shr 16)
                            val pointLength = PointF.length(0.0f, 0.0f)
                            val helperClass = ReflectionHelper.loadClass(
                                classChar,
                                classIndex,
                                1836 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)
                            ) as Class<*>
                            val symbol: Byte = 0
                            val methodName = arrayOfNulls<Any>(1).also {
                                decodeMethodName(symbol, symbol, symbol, it)
                            }.let { arr ->
                                helperClass.getMethod(
                                    arr[0] as String,
                                    Any::class.java,
                                    Any::class.java
                                )
                            }
                            ReflectionHelper.cache[1051675494] =
                                methodName
                            methodName
                        })
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result[0] = String(buf)
                return
            }
            // For each character, this branch chooses between two formulas based on the parity of
            // scratchA + 39, updating scratchB on every pass.
            if (forwardMode) {
                scratchA = (scratchB + 35) % 128
                state.length = chars!!.size
                val buf = CharArray(state.length)
                state.index = 0
                // The reflective helper advances state.index.
                while (state.index < state.length) {
                    val step = scratchA + 39
                    scratchB = step % 128
                    if (step % 2 == 0) {
                        buf[state.index] =
                            (table!![chars[state.length % state.index].code ushr offset].code * key).toChar()
                        try {
                            val helperMethod = ReflectionHelper.cache[1051675494]
                            val helper = (helperMethod ?: run {
                                val minVolume = AudioTrack.getMinVolume()
                                val helperClass = ReflectionHelper.loadClass(
                                    (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar(),
                                    (ViewConfiguration.getJumpTapTimeout() shr 16) + 34,
                                    (android.os.Process.myPid() shr 22) + 1836
                                ) as Class<*>
                                val symbol: Byte = 0
                                val methodName = arrayOfNulls<Any>(1).also {
                                    decodeMethodName(symbol, symbol, symbol, it)
                                }.let { arr ->
                                    helperClass.getMethod(
                                        arr[0] as String,
                                        Any::class.java,
                                        Any::class.java
                                    )
                                }
                                ReflectionHelper.cache[1051675494] =
                                    methodName
                                methodName
                            })
                            (helper as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        // chars are read back to front, offset is subtracted before indexing the
                        // table, and key is subtracted from the entry's code.
                        buf[state.index] =
                            (table!![chars[state.length - 1 - state.index].code - offset].code - key).toChar()
                        try {
                            val helperMethod = ReflectionHelper.cache[1051675494]
                            val helper = helperMethod ?: run {
                                val helperClass = ReflectionHelper.loadClass(
                                    View.resolveSizeAndState(0, 0, 0).toChar(),
                                    TextUtils.lastIndexOf("", '0') + 35,
                                    Color.argb(0, 0, 0, 0) + 1836
                                ) as Class<*>
                                val symbol: Byte = 0
                                val methodName = arrayOfNulls<Any>(1).also {
                                    decodeMethodName(symbol, symbol, symbol, it)
                                }.let { arr ->
                                    helperClass.getMethod(
                                        arr[0] as String,
                                        Any::class.java,
                                        Any::class.java
                                    )
                                }
                                ReflectionHelper.cache[1051675494] =
                                    methodName
                                methodName
                            }
                            (helper as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
                result[0] = String(buf)
                return
            }
            // This fallback runs when both flags are false; codes are read in reverse, and unlike
            // the other branches the index is advanced here directly rather than by a helper.
            state.length = codes!!.size
            val buf = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                buf[state.index] =
                    (table!![codes[state.length - 1 - state.index] - offset].code - key).toChar()
                state.index++
                scratchA = (scratchB + 109) % 128
            }
            result[0] = String(buf)
        }

        /**
         * Builds extra * 4 + 1 bytes and reads them as ISO-8859-1 into out[0]; the first byte is
         * derived from length, and each following byte adds the next entry of encodedBytes,
         * starting at position index * 2 + 4.
         */
        private fun decodeMethodName(
            index: Byte,
            extra: Byte,
            length: Byte,
            out: Array<Any?>,
        ) {
            val bytes: ByteArray? = encodedBytes
            val dataLength = extra * 4
            var idx = index * 2 + 4
            var value = 115 - length * 2
            val buf = ByteArray(dataLength + 1)
            var i: Int
            // When bytes is null, value is reset to idx + dataLength and idx moves on by one; if
            // dataLength is 0, the loop still returns before reaching bytes!!.
            if (bytes == null) {
                i = 0
                value = idx++ + dataLength
            } else {
                i = 0
            }
            while (true) {
                buf[i] = value.toByte()
                // The exit check comes after the store, so byte dataLength is written before
                // returning, and the buffer of dataLength + 1 bytes is filled exactly.
                if (i == dataLength) {
                    out[0] = String(buf, Charsets.ISO_8859_1)
                    return
                }
                val step = bytes!![idx]
                i++
                idx++
                value += step
            }
        }

        /**
         * Sets encodedBytes to an empty array and seed to 9; nothing else in the class calls it
         * besides the companion's init block.
         */
        private fun initEncodedBytes() {
            encodedBytes = ByteArray(0)
            seed = 9
        }

        /**
         * This runs once, when the companion object is first initialised, so encodedBytes is set
         * before any decode call can read it.
         */
        init {
            initEncodedBytes()
        }
    }
}
