/*
 * Supplies the message for a video-selfie exception that is rebuilt at runtime rather than stored
 * as a literal, and it does this before each instance reaches its superclass constructor. Static
 * setup fills a key byte table and an encoded char table. decode copies a slice of the char table,
 * passes each char through methods looked up by reflection and cached in
 * ReflectionLoader.methodCache, then can rotate, reverse and adjust the result. decodeName builds
 * the names of some of those methods from the key bytes. Two shared counters, stateA and stateB,
 * are updated modulo 128 throughout and gate some branches by parity.
 */
package com.telrofen.welcome_sdk.commons.exceptions.video_selfie

import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.ReflectionLoader

import java.lang.reflect.Method

/**
 * The message is computed in the superclass constructor argument, so decodeMessage runs again for
 * every new instance, and the static tables it reads must already be set.
 */
class AudioNotMatchedException : VideoSelfieException(decodeMessage()) {

    companion object {
        /**
         * Running sums over these key bytes build names in decodeName; initKeyBytes fills them.
         */
        private var keyBytes: ByteArray? = null
        private var keyBase = 0
        /**
         * Source for decode, which copies a slice of it into each message.
         */
        private var encodedChars: CharArray? = null
        /**
         * stateA and stateB are modulo-128 counters that decode keeps updating; the parity of a
         * step taken from them picks branches, some of which throw.
         */
        private var stateA = 0
        private var stateB = 0
        private var initState = 0
        private var initSeed = 0

        /**
         * Companion init runs once when the class loads, before any constructor, so both tables
         * are filled before decodeMessage can read them.
         */
        init {
            initKeyBytes()
            stateA = 0
            stateB = 1
            initState = 0
            initSeed = 1
            initEncodedChars()
            // With initSeed 1 the step is 14, so initState becomes 14, and because 14 is even the
            // throw below is not taken.
            val step = initSeed + 13
            initState = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
        }

        private fun decodeMessage(): String {
            val params = intArrayOf()
            val out = arrayOfNulls<Any>(1)
            // The four decode parameters come from params, and the result comes back through
            // out[0].
            decode("", true, params, out)
            return (out[0] as String).intern()
        }

        // Rebuilds a string from the encoded char table; params hold offset, length, adjust flag and rotation.
        private fun decode(text: String?, reverse: Boolean, params: IntArray, out: Array<Any?>) {
            var source: Any? = text
            // The text is turned into one byte per char and used as a per-position flag. With
            // stateA 0 the step is 115, odd, so the throw is skipped.
            if (text != null) {
                val step = stateA + 115
                stateB = step % 128
                if (step % 2 == 0) {
                    text.toByteArray(Charsets.ISO_8859_1)
                    throw NullPointerException()
                }
                source = text.toByteArray(Charsets.ISO_8859_1)
            }
            val bytes = source as ByteArray?
            val cursor = DecodeCursor()
            // offset and length pick the slice of the table; adjust and rotation turn on the later
            // passes. The slice must lie inside the table, or arraycopy fails.
            val offset = params[0]
            val length = params[1]
            val adjust = params[2]
            val rotation = params[3]
            var table = encodedChars
            if (table != null) {
                val tableLength = table.size
                val unpacked = CharArray(tableLength)
                // Each table char is mapped through a one-int static method found by reflection.
                // Its Method is cached under a fixed key, so the class lookup happens only on
                // first use.
                for (position in 0 until tableLength) {
                    val step = stateA + 37
                    stateB = step % 128
                    val current = table[position]
                    val charValue: Char = try {
                        val args = arrayOf<Any?>(current.code)
                        var method = ReflectionLoader.methodCache.get(551259601)
                        if (method == null) {
                            val typeChar = TextUtils.getCapsMode("", 0, 0).toChar()
                            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            method = (ReflectionLoader.loadClass(
                                typeChar,
                                71 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1),
                                121 - (android.os.Process.myTid() shr 22)
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            ReflectionLoader.methodCache.put(551259601, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps anything the target throws in an
                        // InvocationTargetException, so the cause is rethrown to surface the
                        // original error.
                        throw e.cause ?: e
                    }
                    unpacked[position] = charValue
                }
                table = unpacked
            }
            var chars = CharArray(length)
            System.arraycopy(table, offset, chars, 0, length)
            if (bytes != null) {
                val decoded = CharArray(length)
                cursor.index = 0
                var previous = '\u0000'
                while (cursor.index < length) {
                    if (bytes[cursor.index] == 1.toByte()) {
                        val position = cursor.index
                        val current = chars[cursor.index]
                        val charValue: Char = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method = ReflectionLoader.methodCache.get(-630908367)
                            if (method == null) {
                                method = (ReflectionLoader.loadClass(
                                    View.resolveSizeAndState(0, 0, 0).toChar(),
                                    MotionEvent.axisFromString("") + 76,
                                    267 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                                ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ReflectionLoader.methodCache.put(-630908367, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[position] = charValue
                    } else {
                        val position = cursor.index
                        val current = chars[cursor.index]
                        val charValue: Char = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method = ReflectionLoader.methodCache.get(-1193249630)
                            if (method == null) {
                                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                                val loadedClass = ReflectionLoader.loadClass(
                                    (1 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toChar(),
                                    KeyEvent.normalizeMetaState(0) + 90,
                                    (ViewConfiguration.getTapTimeout() shr 16) + 1608
                                ) as Class<*>
                                val base: Byte = 0
                                val start: Byte = base
                                val nameOut = arrayOfNulls<Any>(1)
                                // With lengthSeed 0 the name is one byte, and no key byte is read.
                                decodeName(base.toShort(), start, (start + 1).toByte().toInt(), nameOut)
                                method = loadedClass.getMethod(
                                    nameOut[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                ReflectionLoader.methodCache.put(-1193249630, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[position] = charValue
                    }
                    // Storing the decoded char makes it the previous input for the next position.
                    previous = decoded[cursor.index]
                    try {
                        // cursor.index is not changed anywhere else in this loop, so progress
                        // depends on this call, which receives the cursor as both arguments.
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method = ReflectionLoader.methodCache.get(61910177)
                        if (method == null) {
                            val typeChar = (7808 - View.MeasureSpec.getSize(0)).toChar()
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val loadedClass = ReflectionLoader.loadClass(
                                typeChar,
                                85 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
                                1086 - View.combineMeasuredStates(0, 0)
                            ) as Class<*>
                            val base: Byte = 0
                            val start: Byte = base
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(base.toShort(), start, start.toInt(), nameOut)
                            method = loadedClass.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                            ReflectionLoader.methodCache.put(61910177, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = decoded
            }
            // Left rotation by rotation places. For example, length 5 and rotation 2 turn "abcde"
            // into "cdeab": split is 3, the first two chars move to the end, and the last three
            // move to the front. rotation must not exceed length.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Both branches allocate the same array, so the parity check only advances the
            // counters.
            if (reverse) {
                val reverseStep = stateB + 1
                stateA = reverseStep % 128
                val reversed: CharArray = if (reverseStep % 2 != 0) {
                    CharArray(length)
                } else {
                    CharArray(length)
                }
                cursor.index = 0
                var step = stateB + 101
                stateA = step % 128
                while (true) {
                    if (cursor.index >= length) {
                        break
                    }
                    // Mirror copy. For example, "cdeab" becomes "baedc".
                    reversed[cursor.index] = chars[length - cursor.index - 1]
                    cursor.index++
                    step = stateA + 17
                    stateB = step % 128
                }
                chars = reversed
            }
            if (adjust > 0) {
                val adjustStep = stateA + 109
                stateB = adjustStep % 128
                var next = 0
                // Each pass uses the parity of stateB + 43. When it is even, params[2] is
                // subtracted from the current char, and the scan resumes at the next index through
                // the labelled continue. When it is odd, the char is shifted right by params[3]
                // and the index stays the same.
                outer@ while (true) {
                    cursor.index = next
                    while (cursor.index < length) {
                        val step = stateB + 43
                        stateA = step % 128
                        if (step % 2 == 0) {
                            chars[cursor.index] = (chars[cursor.index].code - params[2]).toChar()
                            next = cursor.index + 1
                            continue@outer
                        }
                        chars[cursor.index] = (chars[cursor.index].code shr params[3]).toChar()
                        cursor.index = cursor.index
                    }
                    break
                }
            }
            // The result is handed back through out[0], not returned.
            out[0] = String(chars)
        }

        // Builds a member name by summing key bytes; each result byte becomes a char in 0..255.
        private fun decodeName(offsetSeed: Short, lengthSeed: Byte, valueSeed: Int, out: Array<Any?>) {
            // The first byte is 68 - valueSeed. Each later byte adds the next key byte to the
            // running value, starting at index 4 - offsetSeed * 4. The result is lengthSeed * 4 +
            // 1 bytes long.
            var value = 68 - valueSeed
            val key = keyBytes
            var keyIndex = 4 - offsetSeed * 4
            var last = lengthSeed * 4
            val result = ByteArray(last + 1)
            var index: Int
            // With no key table, the start value becomes keyIndex + last and keyIndex moves
            // forward one place. The loop below then reads key bytes only if last is above 0.
            if (key == null) {
                val same = last
                last = same
                var nextKeyIndex = keyIndex
                nextKeyIndex++
                index = 0
                value = keyIndex + same
                keyIndex = nextKeyIndex
            } else {
                index = 0
            }
            while (true) {
                // Writing before the end check means the byte at position last is stored before
                // the method returns.
                result[index] = value.toByte()
                val next = index + 1
                if (index == last) {
                    // ISO-8859-1 maps each byte one-to-one to a char from 0 to 255, so the sums
                    // survive as chars.
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                val delta = key!![keyIndex]
                keyIndex++
                index = next
                // Adding a byte to an Int sign-extends it, and toByte later keeps only the low 8
                // bits, so overflow wraps modulo 256.
                value += delta
            }
        }

        @JvmStatic
        fun initKeyBytes() {
            // keyBase is set here but is not read by any of the decoding code.
            keyBytes = byteArrayOf()
            keyBase = 255
        }

        @JvmStatic
        fun initEncodedChars() {
            // Must run before the first decode call, because decode skips unpacking when the table
            // is null.
            encodedChars = charArrayOf()
        }
    }
}
