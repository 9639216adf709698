/*
 * An Exception whose message comes from decodeMessage, which runs a 16-round cipher over a
 * string's chars two at a time. Each round updates the second char and then the first, using
 * shifts, a running sum and the key chars set in setCharConstants. The final combine in each step
 * is done by a reflected helper cached in ReflectionCache.methodCache. A second cached helper
 * advances BlockState.position after each pair. Helper names come from getDefaultTextSize, so the
 * companion init must run initEncodedBytes and setCharConstants before any decode.
 */
package com.telrofen.welcome_sdk.commons.exceptions

import android.graphics.PointF
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.BlockState
import com.telrofen.welcome_sdk.ReflectionCache
import java.lang.reflect.Method

/**
 * PointF.length(0, 0) is 0, so the sign term is 0 and the requested length is 116.
 */
class ApprovalForbiddenException : Exception(
    decodeMessage(
        "",
        PointF.length(0.0f, 0.0f).let { length ->
            (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 116
        }
    ).intern()
) {

    companion object {

        /**
         * Holds the byte deltas added by getDefaultTextSize; initEncodedBytes makes it non-null.
         */
        private var encodedBytes2: ByteArray? = null
        private var seedValue2: Int = 0

        /**
         * Key chars: charE and charG enter the shift-add mix, and charF and charH go to the helper
         * as its last argument.
         */
        private var charE: Char = '\u0000'
        private var charF: Char = '\u0000'
        private var charG: Char = '\u0000'
        private var charH: Char = '\u0000'

        /**
         * These counters are kept in 0..127 by the mod 128 steps and do not reach the decoded
         * text.
         */
        private var slotA: Int = 0
        private var defaultSlotB: Int = 0
        private var cameraFacing: Int = 0
        private var defaultCameraFacing: Int = 0

        /**
         * Trace: defaultCameraFacing 1 + 3 = 4, so cameraFacing becomes 4, and because 4 is even
         * nothing is thrown.
         */
        init {
            initEncodedBytes()
            slotA = 0
            defaultSlotB = 1
            cameraFacing = 0
            defaultCameraFacing = 1
            setCharConstants()
            val i = defaultCameraFacing + 3
            cameraFacing = i % 128
            if (i % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
        }

        // Decodes the message text two chars at a time; helper methods are looked up reflectively and cached by key.
        private fun decodeMessage(s: String, length: Int): String {
            val counter = slotA + 23
            defaultSlotB = counter % 128
            val cs = s.toCharArray()
            val state = BlockState()
            val output = CharArray(cs.size)
            state.position = 0
            val pair = CharArray(2)
            // Each step reads position and position + 1, so the input length must be even;
            // position moves only through the helper at the end of each pair.
            while (state.position < cs.size) {
                pair[0] = cs[state.position]
                pair[1] = cs[state.position + 1]
                // sum starts at 58224 and drops by 40503 each round, giving 58224, 17721, -22782
                // and so on; it is a plain Int and is never masked.
                var sum = 58224
                for (round in 0 until 16) {
                    val counter2 = slotA + 77
                    defaultSlotB = counter2 % 128
                    val c = pair[1]
                    val c1 = pair[0]
                    // The mix for the second char is (first + sum) xor ((first shl 4) + k). Here k
                    // keeps only the low 16 bits of charG xored with the long constant, because
                    // toChar drops the rest.
                    val mixedLow = (c1.code + sum) xor
                        ((c1.code shl 4) + (charG.code.toLong() xor 0x2c3d7ae1ad7749dL).toInt().toChar().code)
                    val shiftedLow = c1.code ushr 5
                    val keyLow = charH
                    val charValue = try {
                        var method = ReflectionCache.methodCache.get(1571858007)
                        if (method == null) {
                            val cls = ReflectionCache.resolveClass(
                                TextUtils.indexOf("", "").toChar(),
                                37 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                                3422 - KeyEvent.getDeadChar(0, 0)
                            ) as Class<*>
                            // b 0, b1 1 and thirdByte 0 give getDefaultTextSize a one-byte name
                            // starting from 70 - 1 * 4 = 66, with no table read.
                            val b = 0.toByte()
                            val b1 = (b + 1).toByte()
                            method = cls.getMethod(
                                getDefaultTextSize(b.toShort(), b1.toInt(), b1 - 1),
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methodCache.put(1571858007, method)
                        }
                        (method as Method).invoke(null, c.code, mixedLow, shiftedLow, keyLow.code) as Char
                    } catch (e: Throwable) {
                        // invoke wraps a helper's exception, so its cause is rethrown and callers
                        // see the original error.
                        throw e.cause ?: e
                    }
                    // pair[1] is stored before the first char is mixed, and that mix uses the new
                    // value, so reordering these steps changes the output.
                    pair[1] = charValue
                    val c2 = pair[0]
                    val mixedHigh = (charValue.code + sum) xor
                        ((charValue.code shl 4) + (charE.code.toLong() xor 0x2c3d7ae1ad7749dL).toInt().toChar().code)
                    val shiftedHigh = charValue.code ushr 5
                    val keyHigh = charF
                    val charValue1 = try {
                        var method = ReflectionCache.methodCache.get(1571858007)
                        if (method == null) {
                            val cls = ReflectionCache.resolveClass(
                                (MotionEvent.axisFromString("") + 1).toChar(),
                                (ViewConfiguration.getFadingEdgeLength() shr 16) + 37,
                                3470 - AndroidCharacter.getMirror('0').code
                            ) as Class<*>
                            val b = 0.toByte()
                            val b1 = (b + 1).toByte()
                            method = cls.getMethod(
                                getDefaultTextSize(b.toShort(), b1.toInt(), b1 - 1),
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methodCache.put(1571858007, method)
                        }
                        (method as Method).invoke(null, c2.code, mixedHigh, shiftedHigh, keyHigh.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = charValue1
                    // The sum step runs after both halves are updated, so each round uses one sum
                    // for both chars.
                    sum -= 40503
                }
                // Each finished pair is written back at the same two positions it was read from.
                output[state.position] = pair[0]
                output[state.position + 1] = pair[1]
                // Advances the block position.
                try {
                    var method = ReflectionCache.methodCache.get(-1973798904)
                    if (method == null) {
                        val cls = ReflectionCache.resolveClass(
                            TextUtils.indexOf("", "", 0, 0).toChar(),
                            (ViewConfiguration.getTapTimeout() shr 16) + 46,
                            (ViewConfiguration.getTouchSlop() shr 8) + 2072
                        ) as Class<*>
                        // With both arguments 0, getDefaultTextSize starts at 70, so this helper
                        // gets a different one-byte name from the mixing helper's.
                        val b = 0.toByte()
                        val b1 = b
                        method = cls.getMethod(
                            getDefaultTextSize(b.toShort(), b1.toInt(), b1.toInt()),
                            Any::class.java,
                            Any::class.java
                        )
                        ReflectionCache.methodCache.put(-1973798904, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // length must not exceed the input's size, or String throws.
            return String(output, 0, length)
        }

        /**
         * Builds 1 - bytePart2 * 4 bytes as ISO-8859-1. The first byte is 70 - n * 4, and each
         * later byte adds the next encodedBytes2 entry, starting at index 4 - thirdByte * 4. A
         * bytePart2 of 0 yields one byte and reads nothing, while any positive value gives a
         * negative array size.
         */
        private fun getDefaultTextSize(bytePart2: Short, n: Int, thirdByte: Int): String {
            val bytes_start = bytePart2 * 4
            var index = 4 - thirdByte * 4
            var first = 70 - n * 4
            val encoded = encodedBytes2
            val bytes = ByteArray(1 - bytes_start)
            val end = 0 - bytes_start
            var pos = 0
            // When the table is null the start value and the index shift; a longer name would then
            // still dereference the table.
            if (encoded == null) {
                first += index
                index++
            }
            while (true) {
                bytes[pos] = first.toByte()
                if (pos == end) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                pos++
                val a = encoded!![index]
                index++
                first = a + first
            }
        }

        /**
         * Sets the four 16-bit key chars that every round of decodeMessage reads.
         */
        internal fun setCharConstants() {
            charE = '\u60ed'
            charF = '\u6af9'
            charG = '\u9dc9'
            charH = '\u4332'
        }

        /**
         * Makes encodedBytes2 non-null so getDefaultTextSize skips its null branch.
         */
        internal fun initEncodedBytes() {
            encodedBytes2 = byteArrayOf()
            seedValue2 = 227
        }
    }
}
