/*
 * Builds the composable content that wraps the activity's screen in IncodeTheme. The untyped
 * invoke casts the Compose arguments and passes them to the typed invoke. That method skips the
 * group when Compose allows it, brackets the work with trace events when tracing is active, and
 * hands provideTheme a composableLambda holding IdCaptureActivitySafeOnCreateContentLambda. The
 * companion's decodeString rebuilds the trace section name from key tables and a shared
 * DecodeState, using helper methods found by reflection. Those methods are cached in
 * ReflectionCache.methodCache under fixed integer ids, and their names come from decodeBytes.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import android.graphics.Color
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme

import java.lang.reflect.Method

import kotlin.jvm.internal.Lambda

/**
 * Holds the activity only so that each content lambda it builds can receive it; Lambda(2) declares
 * the arity that matches Function2.
 */
internal class IdCaptureActivitySafeOnCreateLambda(private val activity: IdCaptureActivity) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Required by Function2; p1 must be a Composer and p2 a Number, otherwise the casts throw
     * ClassCastException, and the result is always Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val next = counterA + 121
        counterB = next % 128
        invoke(p1 as Composer, (p2 as Number).toInt())
        val unit = Unit
        val after = counterB + 59
        counterA = after % 128
        return unit
    }

    /**
     * i is the Compose changed bitmask; masking with 0xb and getting exactly 2 means the runtime
     * reports nothing changed, so if the composer also allows skipping, no theme or content is
     * emitted for this pass.
     */
    fun invoke(composer: Composer, i: Int) {
        if ((i and 0xb) == 2) {
            val next = counterB + 21
            counterA = next % 128
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        // The trace name is only built while tracing is on, because building it takes reflective
        // calls; for any pressed-state duration below 65536 ms the shift gives 0, so start is 127
        // (for example 64 shr 16 = 0).
        if (isTraceInProgress()) {
            val start = 127 - (ViewConfiguration.getPressedStateDuration() shr 16)
            val decodedKey = arrayOfNulls<Any>(1)
            decodeString(null, "", null, start, decodedKey)
            // decodeString always fills slot 0 or throws, so the cast does not meet null here; the
            // name is interned before being passed as the trace section name.
            traceEventStart(-979158469, i, -1, (decodedKey[0] as String).intern())
            val next = counterA + 55
            counterB = next % 128
        }
        // The content lambda is wrapped with a fixed key and tracked set to true, so Compose can
        // recompose it as its own group inside the theme.
        IncodeTheme.provideTheme(
            composableLambda(composer, -306817179, true, IdCaptureActivitySafeOnCreateContentLambda(activity)),
            composer, 54
        )
        // Checked again instead of reusing the first check, so an end event is sent whenever
        // tracing is active at this point.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    companion object {
        /**
         * Byte table read by decodeBytes; it and initConstant are declared before the init block
         * because companion initializers run in text order, and a declaration placed below the
         * block would overwrite what initEncodedBytes sets.
         */
        private var encodedBytes: ByteArray? = null
        private var initConstant = 0

        init {
            initEncodedBytes()
        }

        private var stateSlotA = 0
        private var stateSlotB = 1
        private var counterA = 0
        private var counterB = 1
        /**
         * Source of keyChars in decodeString; if it is null, keyChars stays null and the later
         * keyChars!! throws inside the decode block.
         */
        private var charKey: CharArray? = charArrayOf()

        /**
         * Passed through a reflected one-int helper to produce xorValue, which every decode path
         * adds to or subtracts from each looked-up char.
         */
        private var intKey = -1450188000

        /**
         * decodeString checks useByteKeyDecode first and useCharKeyDecode second, and only uses
         * reindexArr when both are false; with both true, as here, only the byte path runs.
         */
        private var useCharKeyDecode = true
        private var useByteKeyDecode = true

        private fun initEncodedBytes() {
            encodedBytes = byteArrayOf()
            initConstant = 108
        }

        // Builds a short string from the encoded byte table; each byte is taken as one char.
        private fun decodeBytes(b: Byte, s: Short, i: Int, result: Array<Any?>) {
            // offset is incremented before each read, so the first byte read is source[b + 5];
            // with b = -1 that is index 4.
            var offset = b + 4
            // The output has length + 1 chars; with s = 0 one char is written and the method
            // returns before reading the table, so source is not dereferenced.
            val length = s * 4
            var value = 115 - i * 2
            val source = encodedBytes
            val decoded = ByteArray(length + 1)
            var pos = -1
            if (source == null) {
                value = length + value
                pos = -1
            }
            // Each char after the first is the running sum of value plus the next table byte,
            // stored truncated to a byte.
            while (true) {
                pos++
                decoded[pos] = value.toByte()
                if (pos == length) {
                    // Masking with 0xff maps each stored byte to a char from 0 to 255, one char
                    // per byte.
                    result[0] = String(CharArray(decoded.size) { (decoded[it].toInt() and 0xff).toChar() })
                    return
                }
                offset++
                value += source!![offset]
            }
        }

        // Rebuilds a string from the char key table, using reflectively resolved helpers.
        private fun decodeString(encoded: String?, xorKey: String?, reindexArr: IntArray?, start: Int, result: Array<Any?>) {
            try {
                // ISO-8859-1 turns each char of xorKey into exactly one byte, so bArr has the same
                // length as xorKey.
                val bArr: ByteArray? = if (xorKey != null) {
                    val next = stateSlotA + 77
                    stateSlotB = next % 128
                    if (next % 2 == 0) {
                        xorKey.toByteArray(Charsets.ISO_8859_1)
                        throw NullPointerException()
                    }
                    xorKey.toByteArray(Charsets.ISO_8859_1)
                } else {
                    null
                }
                val cArr = encoded?.toCharArray()
                // DecodeState carries index and total between these loops and the reflected step
                // helper; in the byte and char loops, only that helper moves state.index, so the
                // loops end only because the helper advances it.
                val state = DecodeState()
                // The labelled block produces a Throwable only on failure; every successful path
                // stores result[0] and returns from decodeString directly.
                val failure: Throwable = run decode@{
                    val sourceChars = charKey
                    var keyChars: CharArray? = sourceChars
                    // Every char of charKey is passed through a reflected one-int helper, and the
                    // returned Char replaces it, giving the keyChars table used for lookups below.
                    if (sourceChars != null) {
                        val length = sourceChars.size
                        val newChars = CharArray(length)
                        for (j in 0 until length) {
                            val currentChar = sourceChars[j]
                            val decodedChar: Char = try {
                                val invokeArgs = arrayOf<Any?>(currentChar.code)
                                // The Method is resolved and its name built with decodeBytes only
                                // on a cache miss; later calls reuse the cached entry under the
                                // same id.
                                var method = ReflectionCache.methodCache.get(-985690610)
                                if (method == null) {
                                    val threadTime = SystemClock.currentThreadTimeMillis()
                                    val type = ReflectionCache.findClass(
                                        (42105 - Color.green(0)).toChar(),
                                        (ViewConfiguration.getTouchSlop() shr 8) + 52,
                                        2846 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
                                    ) as Class<*>
                                    val b: Byte = -1
                                    val b1 = encodedBytes!!.size.toByte()
                                    val methodName = arrayOfNulls<Any>(1)
                                    decodeBytes(b, (b + 1).toByte().toShort(), b1.toInt(), methodName)
                                    method = type.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                                    ReflectionCache.methodCache.put(-985690610, method)
                                }
                                (method as Method).invoke(null, *invokeArgs) as Char
                            } catch (e1: Throwable) {
                                // Any failure (class lookup, missing method, failed invoke or bad
                                // cast) leaves the block with that throwable and is rethrown after
                                // it.
                                return@decode e1
                            }
                            newChars[j] = decodedChar
                        }
                        keyChars = newChars
                    }
                    val xorValue: Int = try {
                        val invokeArgs = arrayOf<Any?>(intKey)
                        var method = ReflectionCache.methodCache.get(-353107609)
                        if (method == null) {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val type = ReflectionCache.findClass(
                                (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar(),
                                KeyEvent.getDeadChar(0, 0) + 31,
                                2244 - (ViewConfiguration.getTapTimeout() shr 16)
                            ) as Class<*>
                            val b: Byte = -1
                            val b1 = (b + 1).toByte()
                            val methodName = arrayOfNulls<Any>(1)
                            decodeBytes(b, b1.toShort(), (b1 + 3).toByte().toInt(), methodName)
                            method = type.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(-353107609, method)
                        }
                        (method as Method).invoke(null, *invokeArgs) as Int
                    } catch (e1: Throwable) {
                        return@decode e1
                    }
                    // bArr is read from back to front: for total 3 the entries visited are 2, 1
                    // and 0, each byte plus start choosing a keyChars entry from which xorValue is
                    // subtracted.
                    if (useByteKeyDecode) {
                        state.total = bArr!!.size
                        val decodedChars = CharArray(state.total)
                        state.index = 0
                        while (state.index < state.total) {
                            decodedChars[state.index] =
                                (keyChars!![bArr[state.total - 1 - state.index] + start].code - xorValue).toChar()
                            try {
                                val invokeArgs = arrayOf<Any?>(state, state)
                                // This id is shared with the char path, so the step helper is
                                // resolved once for both.
                                var method = ReflectionCache.methodCache.get(1051675494)
                                if (method == null) {
                                    val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                    val type = ReflectionCache.findClass(
                                        Color.argb(0, 0, 0, 0).toChar(),
                                        34 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                                        1837 - (if (actionKeyTimeout < 0L) -1 else if (actionKeyTimeout == 0L) 0 else 1)
                                    ) as Class<*>
                                    val b: Byte = -1
                                    val b1 = (b + 1).toByte()
                                    val methodName = arrayOfNulls<Any>(1)
                                    decodeBytes(b, b1.toShort(), b1.toInt(), methodName)
                                    method = type.getMethod(methodName[0] as String, Any::class.java, Any::class.java)
                                    ReflectionCache.methodCache.put(1051675494, method)
                                }
                                (method as Method).invoke(null, *invokeArgs)
                            } catch (e1: Throwable) {
                                return@decode e1
                            }
                        }
                        val decodedString = String(decodedChars)
                        val next = stateSlotA + 99
                        stateSlotB = next % 128
                        result[0] = decodedString
                        return
                    }
                    // Like the byte path but indexed by each char's code minus start, again
                    // walking cArr from its last char to its first.
                    if (useCharKeyDecode) {
                        state.total = cArr!!.size
                        val decodedChars = CharArray(state.total)
                        state.index = 0
                        while (state.index < state.total) {
                            decodedChars[state.index] =
                                (keyChars!![cArr[state.total - 1 - state.index].code - start].code - xorValue).toChar()
                            try {
                                val invokeArgs = arrayOf<Any?>(state, state)
                                var method = ReflectionCache.methodCache.get(1051675494)
                                if (method == null) {
                                    val type = ReflectionCache.findClass(
                                        KeyEvent.getDeadChar(0, 0).toChar(),
                                        34 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                                        1836 - View.combineMeasuredStates(0, 0)
                                    ) as Class<*>
                                    val b: Byte = -1
                                    val b1 = (b + 1).toByte()
                                    val methodName = arrayOfNulls<Any>(1)
                                    decodeBytes(b, b1.toShort(), b1.toInt(), methodName)
                                    method = type.getMethod(methodName[0] as String, Any::class.java, Any::class.java)
                                    ReflectionCache.methodCache.put(1051675494, method)
                                }
                                (method as Method).invoke(null, *invokeArgs)
                            } catch (e1: Throwable) {
                                return@decode e1
                            }
                            val next = stateSlotB + 41
                            stateSlotA = next % 128
                        }
                        result[0] = String(decodedChars)
                        return
                    }
                    // Reached only when both flags are false; reindexArr must then be non-null or
                    // the !! throws.
                    state.total = reindexArr!!.size
                    val decodedChars = CharArray(state.total)
                    state.index = 0
                    while (state.index < state.total) {
                        val next = stateSlotB + 81
                        stateSlotA = next % 128
                        val nextIndex: Int
                        if (next % 2 != 0) {
                            decodedChars[state.index] =
                                (keyChars!![reindexArr[(state.total ushr 1) * state.index] - start].code + xorValue).toChar()
                            nextIndex = state.index shl 1
                        } else {
                            decodedChars[state.index] =
                                (keyChars!![reindexArr[state.total - 1 - state.index] - start].code - xorValue).toChar()
                            nextIndex = state.index + 1
                        }
                        state.index = nextIndex
                    }
                    result[0] = String(decodedChars)
                    return
                }
                // Reflection failures surface as their underlying cause when there is one.
                val cause = failure.cause
                if (cause != null) {
                    throw cause
                }
                throw failure
            } catch (undeclared: Throwable) {
                throw rethrow(undeclared)
            }
        }

        /**
         * Throws its argument itself and never returns a value; the RuntimeException return type
         * only lets callers write throw rethrow(e) so the compiler sees the branch end.
         */
        private fun rethrow(thrown: Throwable): RuntimeException {
            throw thrown
        }
    }
}
