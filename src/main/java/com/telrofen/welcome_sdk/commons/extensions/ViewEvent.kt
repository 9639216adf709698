/*
 * ClickEvent holds a nullable view and a time, compares them field by field, and builds its
 * toString text from pieces made by a private decoder. The decoder takes characters two at a time
 * through 16 rounds. Each round calls a method that ReflectionCache resolves and caches under a
 * fixed key. After each pair, a second cached method moves a shared DecodeCursor forward. The
 * names of both methods come from methodName.
 */
package com.telrofen.welcome_sdk.commons.extensions

import android.view.View
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.ReflectionCache
import java.lang.reflect.Method

interface ViewEvent {

    class ClickEvent {
        private val view: View? = null
        private val time: Long = 0L

        /**
         * Two instances are equal when the views are equal by equals and the times match; null or
         * any other type gives false.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ClickEvent) {
                return false
            }
            if (view != other.view) {
                return false
            }
            if (time != other.time) {
                return false
            }
            return true
        }

        override fun hashCode(): Int = throw NullPointerException()

        /**
         * Each decode call keeps as many characters as its length argument, and intern() makes
         * repeated labels share one String instance.
         */
        override fun toString(): String =
            StringBuilder(65)
                .append(decode("", 16).intern()).append(view)
                .append(decode("", 12).intern()).append(time)
                .append(decode("", 1).intern())
                .toString()

        companion object {
            // Keys for ReflectionCache.methodCache, so each Method is resolved once and then
            // reused.
            private const val ROUND_METHOD_KEY = 1571858007
            private const val ADVANCE_METHOD_KEY = -1973798904
            private const val KEY_MASK = 0x2c3d7ae1ad7749dL

            private val nameBytes = byteArrayOf()

            // Mixed into every round; key0 and key2 are first XORed with KEY_MASK and cut to a
            // char.
            private val key0 = '\u2ed4'
            private val key1 = '\u9cbc'
            private val key2 = '\u8dd8'
            private val key3 = '\u98ee'

            // Decodes an obfuscated string two characters at a time, 16 rounds per pair.
            private fun decode(encoded: String, length: Int): String {
                val source = encoded.toCharArray()
                val cursor = DecodeCursor()
                val result = CharArray(source.size)
                cursor.position = 0
                val pair = CharArray(2)
                // Reads two characters per pass, so the input length must be even or
                // source[position + 1] goes out of bounds.
                while (cursor.position < source.size) {
                    pair[0] = source[cursor.position]
                    pair[1] = source[cursor.position + 1]
                    // The running sum drops by 40503 each round, so after 16 rounds it is 58224 -
                    // 648048 = -589824.
                    var sum = 58224
                    for (round in 0 until 16) {
                        val low = pair[1]
                        val high = pair[0].code
                        val mixedHigh = (high + sum) xor ((high shl 4) + (key0.code.toLong() xor KEY_MASK).toInt().toChar().code)
                        val newLow = try {
                            roundMethod().invoke(null, low.code, mixedHigh, high ushr 5, key1.code) as Char
                        } catch (e: Throwable) {
                            // Reflection wraps failures from the invoked method, so its cause is
                            // rethrown instead of the wrapper.
                            throw e.cause ?: e
                        }
                        // The new half is stored first because the second step of this round mixes
                        // the updated value.
                        pair[1] = newLow
                        val previousHigh = pair[0]
                        val mixedLow = (newLow.code + sum) xor ((newLow.code shl 4) + (key2.code.toLong() xor KEY_MASK).toInt().toChar().code)
                        val newHigh = try {
                            roundMethod().invoke(null, previousHigh.code, mixedLow, newLow.code ushr 5, key3.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        pair[0] = newHigh
                        sum -= 40503
                    }
                    result[cursor.position] = pair[0]
                    result[cursor.position + 1] = pair[1]
                    try {
                        // The cursor is passed as both arguments, and only this call moves
                        // cursor.position forward inside the loop.
                        advanceMethod().invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // length must not exceed the input size, or the String constructor throws.
                return String(result, 0, length)
            }

            // On a cache miss, this resolves the owner class, looks up a public method taking four
            // ints, and stores it.
            private fun roundMethod(): Method {
                var method = ReflectionCache.methodCache[ROUND_METHOD_KEY]
                if (method == null) {
                    val owner = ReflectionCache.resolveClass(0.toChar(), 37, 3422) as Class<*>
                    method = owner.getMethod(methodName(0, 0, 0), Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                    ReflectionCache.methodCache[ROUND_METHOD_KEY] = method
                }
                return method as Method
            }

            // Same lazy lookup as roundMethod, but for a method taking two Object parameters.
            private fun advanceMethod(): Method {
                var method = ReflectionCache.methodCache[ADVANCE_METHOD_KEY]
                if (method == null) {
                    val owner = ReflectionCache.resolveClass(0.toChar(), 46, 2072) as Class<*>
                    method = owner.getMethod(methodName(0, 1, 0), Any::class.java, Any::class.java)
                    ReflectionCache.methodCache[ADVANCE_METHOD_KEY] = method
                }
                return method as Method
            }

            // Builds a reflective method name from the encoded name bytes.
            private fun methodName(offset: Int, seed: Int, size: Int): String {
                val source = nameBytes
                var index = 3 - offset * 4
                val count = size * 4
                // The first byte is seed * 4 + 66, so it is 66 for seed 0 and 70 for seed 1; each
                // later byte subtracts the next entry of nameBytes.
                var value = seed * 4 + 66
                val out = ByteArray(1 - count)
                val last = 0 - count
                var position = 0
                while (true) {
                    out[position] = value.toByte()
                    // Both callers pass size 0, so last is 0 and the loop returns after writing
                    // the first byte, without reading nameBytes.
                    if (position == last) {
                        return String(out, Charsets.ISO_8859_1)
                    }
                    index++
                    val delta = source[index]
                    position++
                    value += -delta
                }
            }
        }
    }
}
