/*
 * An IOException whose message is built in the super-constructor call by the companion's
 * callback(IntArray, Int) decoder. The companion's init block runs first, setting the byte table,
 * the counters and the rotation array, so the decoder sees them filled in. The decoder maps each
 * rotation value through a reflectively found helper to build a key schedule. It then runs sixteen
 * rounds over each pair of encoded ints, writes four chars per block and returns the first length
 * chars. Every reflected Method is looked up once, cached in ReflectionCache.methodCache under a
 * fixed int key, and named by decodeMethodName.
 */
package com.telrofen.welcome_sdk.commons.exceptions

import android.graphics.Color
import android.graphics.ImageFormat
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.ReflectionCache
import java.io.IOException
import java.lang.reflect.Method

/**
 * intern() returns the pooled copy of the decoded text, so equal messages share one String
 * instance.
 */
class ApiKeyRotationException : IOException(
    callback(intArrayOf(), TextUtils.indexOf("", "", 0, 0) + 63).intern()
) {

    companion object {

        /**
         * Holds the byte deltas that decodeMethodName subtracts; initEncodedBytes makes it
         * non-null, so the null branch there is skipped.
         */
        private var encodedBytes: ByteArray? = null
        /**
         * Only its low three bits are used, as the first argument to decodeMethodName; after init
         * it is 105, and 105 and 7 is 1.
         */
        private var seedValue2: Int = 0
        /**
         * Holds the source values for the key schedule; its size fixes keyLength in the decoder.
         */
        private var rotationArray: IntArray? = null

        /**
         * slotA and slotB are kept in 0..127 by the mod 128 steps and only feed each other; they
         * do not reach the decoded text.
         */
        private var slotA: Int = 0
        private var slotB: Int = 0
        private var cameraFacing: Int = 0
        private var defaultCameraFacing: Int = 0

        /**
         * initEncodedBytes and callback() must run before any decode. Trace: defaultCameraFacing 1
         * + 73 = 74, so cameraFacing becomes 74, and because 74 is even no NullPointerException is
         * thrown.
         */
        init {
            seedValue2 = 0
            initEncodedBytes()
            slotA = 0
            slotB = 1
            cameraFacing = 0
            defaultCameraFacing = 1
            callback()
            val i = defaultCameraFacing + 73
            cameraFacing = i % 128
            if (i % 2 != 0) {
                throw NullPointerException()
            }
        }

        // Decodes the message text; helper methods are looked up reflectively and cached by key.
        private fun callback(encoded: IntArray, length: Int): String {
            val decryption = CipherState()
            val cs = CharArray(4)
            val truncatedKey = CharArray(encoded.size * 2)
            // The first pass maps each rotation value through the helper; its result is used only
            // for its size, which becomes keyLength.
            var transformed = rotationArray
            if (transformed != null) {
                val counter = slotB + 115
                slotA = counter % 128
                val size = transformed.size
                val result = IntArray(size)
                for (index in 0 until size) {
                    val item = transformed[index]
                    val intValue = try {
                        // The helper is resolved on the first call only; later calls take the
                        // Method cached under this key.
                        var method = ReflectionCache.methodCache.get(-2048914987)
                        if (method == null) {
                            val cls = ReflectionCache.resolveClass(
                                (TextUtils.lastIndexOf("", '0', 0) + 1).toChar(),
                                46 - Color.blue(0),
                                2071 - ImageFormat.getBitsPerPixel(0)
                            ) as Class<*>
                            // With seedValue2 at 105, b is 1 and b1 is 0, so decodeMethodName gets
                            // count 0 and returns a one-character name without reading the table.
                            val b = (seedValue2 and 7).toByte()
                            val b1 = (b - 1).toByte()
                            method = cls.getMethod(
                                decodeMethodName(b.toShort(), b1.toShort(), b1.toInt()),
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methodCache.put(-2048914987, method)
                        }
                        (method as Method).invoke(null, item) as Int
                    } catch (e: Throwable) {
                        // invoke wraps a helper's exception, so its cause is rethrown and callers
                        // see the helper's own error.
                        throw e.cause ?: e
                    }
                    result[index] = intValue
                }
                val counter2 = slotB + 73
                slotA = counter2 % 128
                transformed = result
            }
            val keyLength = transformed!!.size
            val keySchedule = IntArray(keyLength)
            // The schedule comes from a second mapping of the original rotationArray, not from the
            // first pass's result.
            var source = rotationArray
            if (source != null) {
                val counter = slotA + 15
                slotB = counter % 128
                val size = source.size
                val result = IntArray(size)
                for (index in 0 until size) {
                    val counter2 = slotA + 79
                    slotB = counter2 % 128
                    val item = source[index]
                    val intValue = try {
                        var method = ReflectionCache.methodCache.get(-2048914987)
                        if (method == null) {
                            val cls = ReflectionCache.resolveClass(
                                (-1 - TextUtils.indexOf("", '0', 0)).toChar(),
                                TextUtils.lastIndexOf("", '0', 0, 0) + 47,
                                2072 - Color.green(0)
                            ) as Class<*>
                            val b = (seedValue2 and 7).toByte()
                            val b1 = (b - 1).toByte()
                            method = cls.getMethod(
                                decodeMethodName(b.toShort(), b1.toShort(), b1.toInt()),
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methodCache.put(-2048914987, method)
                        }
                        (method as Method).invoke(null, item) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    result[index] = intValue
                }
                source = result
            }
            // Both passes return arrays of rotationArray's size, so source always holds keyLength
            // values to copy.
            System.arraycopy(source, 0, keySchedule, 0, keyLength)
            decryption.blockIndex = 0
            // Each block reads encoded[blockIndex] and encoded[blockIndex + 1], so encoded needs
            // an even length. Each int is split into a high and a low 16-bit char, and these
            // rejoin as the 32-bit left and right words.
            while (decryption.blockIndex < encoded.size) {
                val counter = slotB + 121
                slotA = counter % 128
                cs[0] = (encoded[decryption.blockIndex] shr 16).toChar()
                cs[1] = encoded[decryption.blockIndex].toChar()
                cs[2] = (encoded[decryption.blockIndex + 1] shr 16).toChar()
                cs[3] = encoded[decryption.blockIndex + 1].toChar()
                decryption.left = (cs[0].code shl 16) + cs[1].code
                decryption.right = (cs[2].code shl 16) + cs[3].code
                CipherState.expandKey(keySchedule)
                // In each round left is xored with keySchedule[i] and mixed by CipherState.mix,
                // and a helper combines that result with the state. Left then takes the old right,
                // and right takes the helper's value.
                for (i in 0 until 16) {
                    decryption.left = decryption.left xor keySchedule[i]
                    val function = CipherState.mix(decryption.left)
                    val intValue = try {
                        var method = ReflectionCache.methodCache.get(-488173847)
                        if (method == null) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val cls = ReflectionCache.resolveClass(
                                (60169 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar(),
                                TextUtils.lastIndexOf("", '0', 0, 0) + 52,
                                800 - TextUtils.lastIndexOf("", '0')
                            ) as Class<*>
                            val b = 0.toByte()
                            val b1 = b
                            method = cls.getMethod(
                                decodeMethodName(b.toShort(), b1.toShort(), b1.toInt()),
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            ReflectionCache.methodCache.put(-488173847, method)
                        }
                        (method as Method).invoke(null, decryption, function, decryption, decryption) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decryption.left = decryption.right
                    decryption.right = intValue
                }
                // After the rounds the halves swap back and are xored with schedule entries 16 and
                // 17, so a non-empty input needs at least 18 schedule values.
                val temp = decryption.left
                decryption.left = decryption.right
                decryption.right = temp
                decryption.right = decryption.right xor keySchedule[16]
                decryption.left = decryption.left xor keySchedule[17]
                cs[0] = (decryption.left ushr 16).toChar()
                cs[1] = decryption.left.toChar()
                cs[2] = (decryption.right ushr 16).toChar()
                cs[3] = decryption.right.toChar()
                CipherState.expandKey(keySchedule)
                // The reads require blockIndex + 1 < encoded.size, so the highest write,
                // blockIndex * 2 + 3, stays within the encoded.size * 2 slots.
                truncatedKey[decryption.blockIndex * 2] = cs[0]
                truncatedKey[decryption.blockIndex * 2 + 1] = cs[1]
                truncatedKey[decryption.blockIndex * 2 + 2] = cs[2]
                truncatedKey[decryption.blockIndex * 2 + 3] = cs[3]
                // Advances the block index.
                try {
                    // The loop has no increment of its own, so progress depends on this helper
                    // changing blockIndex.
                    var method = ReflectionCache.methodCache.get(819596022)
                    if (method == null) {
                        val cls = ReflectionCache.resolveClass(
                            (31181 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar(),
                            44 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                            2118 - KeyEvent.getDeadChar(0, 0)
                        ) as Class<*>
                        val b = 3.toByte()
                        val b1 = (b - 3).toByte()
                        method = cls.getMethod(
                            decodeMethodName(b.toShort(), b1.toShort(), b1.toInt()),
                            Any::class.java,
                            Any::class.java
                        )
                        ReflectionCache.methodCache.put(819596022, method)
                    }
                    (method as Method).invoke(null, decryption, decryption)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // length must not exceed truncatedKey's size of encoded.size * 2, or String throws.
            return String(truncatedKey, 0, length)
        }

        /**
         * Sets rotationArray, whose size fixes keyLength in the decoder.
         */
        internal fun callback() {
            rotationArray = intArrayOf()
        }

        /**
         * Builds a string of count * 2 + 1 ISO-8859-1 bytes. The first byte is 111 - s, and each
         * later byte subtracts the next encodedBytes entry from the previous value, starting at
         * index 4 - s1 * 4. With count 0 the loop writes one byte and returns before touching the
         * table.
         */
        private fun decodeMethodName(s: Short, s1: Short, count: Int): String {
            val bytes = encodedBytes
            val last = count * 2
            var value = 111 - s
            var index = 4 - s1 * 4
            val result = ByteArray(last + 1)
            var pos = 0
            // When the table is null the start value and the index shift; any count above 0 would
            // then still dereference the table.
            if (bytes == null) {
                value = -value + last
                index++
            }
            while (true) {
                result[pos] = value.toByte()
                val next = pos + 1
                if (pos == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                value = -bytes!![index] + value
                index++
                pos = next
            }
        }

        /**
         * Gives encodedBytes a non-null value and sets seedValue2 to 105, which the later method
         * lookups read.
         */
        internal fun initEncodedBytes() {
            encodedBytes = byteArrayOf()
            seedValue2 = 105
        }
    }
}
