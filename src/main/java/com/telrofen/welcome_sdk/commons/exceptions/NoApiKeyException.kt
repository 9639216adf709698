/*
 * Builds the exception message at construction by decoding text held in the companion object. The
 * init block must finish first, since it sets decodeBytes, decodeOffset and seed, which every
 * decode step reads. buildMessage derives a key, a length and a rotation from framework calls.
 * decodeString offsets each char by the key, passes it through a static method found by reflection
 * and cached in ReflectionCache, then may rotate and reverse the buffer. unpackString rebuilds the
 * reflective method names, and results come back through one-element arrays.
 */
package com.telrofen.welcome_sdk.commons.exceptions

import android.media.AudioTrack
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.ReflectionCache
import java.lang.reflect.Method

/**
 * buildMessage is the Exception constructor argument, so every new instance repeats the decode;
 * only the reflective lookups are skipped after the first, because ReflectionCache keeps them.
 */
class NoApiKeyException : Exception(buildMessage()) {

    private companion object {
        /**
         * This is the second argument of every per-char reflective call, so changing it changes
         * every decoded char.
         */
        private var seed: Int = 0
        /**
         * counter, stateA and stateB are kept below 128 by the modulo steps and only feed each
         * other; none of them reaches the decoded text.
         */
        private var counter: Int = 0
        private var stateA: Int = 0
        private var stateB: Int = 0
        /**
         * unpackString reads this array; a null value sends it down a branch that bumps the cursor
         * and accumulator instead.
         */
        private var decodeBytes: ByteArray? = null
        private var stage: Int = 0
        /**
         * Each name lookup uses decodeOffset - 4 as its prefix, so the 4 set by initBytes makes
         * that prefix 0.
         */
        private var decodeOffset: Int = 0
        /**
         * Trace: counter is 1, so v is 86, stage becomes 86 and the even v skips the throw. A
         * throw here would fail class initialization, and every later construction would fail with
         * it.
         */
        init {
            initBytes()
            stateA = 0
            stateB = 1
            stage = 0
            counter = 1
            initSeed()
            val v = counter + 85
            stage = v % 128
            if (v % 2 != 0) {
                throw NullPointerException()
            }
        }

        /**
         * Trace: AudioTrack.getMaxVolume() returns 1.0f, so compareTo gives 1 and key is 180.
         * resolveSizeAndState and resolveSize return 0 for a zero spec, which gives length 19 and
         * shift 17.
         */
        private fun buildMessage(): String {
            val key = 181 - AudioTrack.getMaxVolume().compareTo(0F)
            val length = 19 - View.resolveSizeAndState(0, 0, 0)
            val shift = View.resolveSize(0, 0) + 17
            val result = Array<Any?>(1) { null }
            decodeString(key, "", length, false, shift, result)
            return (result[0] as String).intern()
        }

        /**
         * out[0] receives exactly length chars, and text must hold at least that many, because the
         * first loop reads it by index up to length - 1.
         */
        private fun decodeString(
            key: Int,
            text: String?,
            length: Int,
            reverse: Boolean,
            shift: Int,
            out: Array<Any?>
        ) {
            var currentLength: Int
            val chars: CharArray?
            if (text != null) {
                currentLength = stateA + 39
                stateB = currentLength % 128
                chars = text.toCharArray()
            } else {
                chars = null
            }
            val state = DecodeState()
            var buffer = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.value = chars!![state.index]
                // The key is added before the reflective transform: with key 180, 'A' (65) becomes
                // char 245, which the call then replaces.
                buffer[state.index] = (key + state.value.code).toChar()

                // Transforms the current char through a reflectively resolved, cached helper
                try {
                    val args = arrayOf<Any>(buffer[state.index].code, seed)
                    // On a cache miss the owner class comes from three computed values and the
                    // name from unpackString; storing the Method lets later chars and exceptions
                    // skip this.
                    var method: Any? = ReflectionCache.cache[680585460]
                    if (method == null) {
                        val owner = ReflectionCache.lookupClass(
                            TypedValue.complexToFraction(0, 0F, 0F).compareTo(0F).toChar(),
                            View.MeasureSpec.getSize(0) + 81,
                            2681 - TextUtils.indexOf("", "")) as Class<*>
                        val prefix = (decodeOffset - 4).toByte()
                        val name = arrayOfNulls<Any>(1)
                        unpackString(prefix.toShort(), prefix.toShort(), (prefix + 1).toByte().toInt(), name)
                        method = owner.getMethod(name[0] as String, Int::class.java, Int::class.java)
                        ReflectionCache.cache[680585460] = method
                    }
                    // The null receiver means the method is static, and its Char result overwrites
                    // the offset char.
                    buffer[state.index] = (method as Method).invoke(null, *args) as Char
                } catch (t: Throwable) {
                    // Method.invoke wraps callee errors in InvocationTargetException, so
                    // rethrowing the cause surfaces the original; errors without a cause are
                    // rethrown as they are.
                    throw t.cause ?: t
                }
                // Advances the decode state
                try {
                    // The loop never increments state.index itself, so it ends only if this call
                    // moves the index forward.
                    val args2 = arrayOf<Any>(state, state)
                    var method2: Any? = ReflectionCache.cache[836327731]
                    if (method2 == null) {
                        val owner = ReflectionCache.lookupClass(
                            (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar(),
                            40 - (ViewConfiguration.getEdgeSlop() shr 16),
                            1987 - (ViewConfiguration.getTouchSlop() shr 8)) as Class<*>
                        val prefix = (decodeOffset - 4).toByte()
                        val name = arrayOfNulls<Any>(1)
                        unpackString(prefix.toShort(), prefix.toShort(), prefix.toInt(), name)
                        method2 = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.cache[836327731] = method2
                    }
                    (method2 as Method).invoke(null, *args2)
                } catch (t2: Throwable) {
                    throw t2.cause ?: t2
                }
            }
            // This rotates the buffer left by shift. With length 19 and shift 17, temp[17..18]
            // land at buffer[0..1] and temp[0..16] at buffer[2..18]. If shift is larger than
            // length, arraycopy throws.
            if (shift > 0) {
                state.shift = shift
                val temp = CharArray(length)
                System.arraycopy(buffer, 0, temp, 0, length)
                System.arraycopy(temp, 0, buffer, length - state.shift, state.shift)
                System.arraycopy(temp, state.shift, buffer, 0, length - state.shift)
            }
            // This mirrors the buffer. As in the first loop, the index advances only through the
            // reflective call, which shares cache key 836327731 with that loop.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = buffer[length - state.index - 1]

                    try {
                        val args3 = arrayOf<Any>(state, state)
                        var method3: Any? = ReflectionCache.cache[836327731]
                        if (method3 == null) {
                            val owner = ReflectionCache.lookupClass(
                                TextUtils.indexOf("", "", 0).toChar(),
                                40 - KeyEvent.keyCodeFromString(""),
                                1986 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)) as Class<*>
                            val prefix = (decodeOffset - 4).toByte()
                            val name = arrayOfNulls<Any>(1)
                            unpackString(prefix.toShort(), prefix.toShort(), prefix.toInt(), name)
                            method3 = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.cache[836327731] = method3
                        }
                        (method3 as Method).invoke(null, *args3)
                    } catch (t3: Throwable) {
                        throw t3.cause ?: t3
                    }
                }
                currentLength = stateA + 73
                stateB = currentLength % 128
                buffer = reversed
            }
            out[0] = String(buffer)
        }

        /**
         * Builds 1 - second * 3 bytes, starting from 116 - offset * 3 and adding decodeBytes
         * entries from cursor 4 - first * 3. With second 0 it writes one byte and never reads
         * decodeBytes. String(bytes, 0) maps each byte to the char with that low byte.
         */
        private fun unpackString(first: Short, second: Short, offset: Int, out: Array<Any?>) {
            var cursor = 4 - first * 3
            var acc = 116 - offset * 3
            val length = 1 - second * 3
            val bytes: ByteArray? = decodeBytes
            val result = ByteArray(length)
            var writeIndex = 0
            if (bytes == null) {
                cursor++
                acc += length
            }

            while (true) {
                val next = writeIndex + 1
                result[writeIndex] = acc.toByte()
                if (next == length) {
                    out[0] = java.lang.String(result, 0).toString()
                    return
                }
                val b = bytes!![cursor]
                cursor++
                writeIndex = next
                acc += b
            }
        }

        /**
         * Must run before any name lookup, since unpackString and the prefix computation read both
         * values.
         */
        private fun initBytes() {
            decodeBytes = ByteArray(0)
            decodeOffset = 4
        }

        private fun initSeed() {
            seed = -1981027801
        }

    }
}
