/*
 * CompareOcrException is a deprecated VideoSelfieException whose message is built when it is
 * constructed. createMessage calls decodeString, which turns stored tables and keys into a string.
 * The companion's init resets the rotation counters and calls initKeys before any instance exists,
 * so the table, key and branch flags are in place before the first decode. decodeString gets its
 * per-character helpers by reflection, looks them up in MethodCache.cache under fixed int keys and
 * stores them after the first miss. decodeBytes supplies the method names used for those lookups.
 */
package com.telrofen.welcome_sdk.commons.exceptions.video_selfie

import android.graphics.Color
import android.graphics.PointF
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.MethodCache
import java.lang.reflect.Method
import java.nio.charset.Charset

/**
 * The constructor argument calls createMessage each time, so every new instance runs the full
 * decode again and then interns the result.
 */
@Deprecated(message = "Video Selfie flow continues if ID OCR match isn't successful.")
class CompareOcrException : VideoSelfieException(createMessage()) {
    companion object {
        /**
         * decodeBytes reads its later bytes from this array, starting at an index taken from its
         * short argument. The cursor-advance lookups also pass this array's size, cast to Byte, as
         * one of decodeBytes' arguments.
         */
        private var encodedBytes: ByteArray = ByteArray(0)
        private val seed: Int = 156
        /**
         * initKeys sets this field. decodeString only replaces a local copy with the remapped
         * table, so the stored field keeps the value initKeys gave it.
         */
        private var charTable: CharArray? = null
        /**
         * When true, decodeString takes the byte branch before checking useKeyChars. In that case
         * the chars and digest inputs are never read.
         */
        private var useEncodedBytes: Boolean = false
        /**
         * This value is not used directly. It goes through a reflective method once per decode,
         * and the result is the shift subtracted from every output char.
         */
        private var xorKey: Int = 0
        private var useKeyChars: Boolean = false
        /**
         * rotation and rotationNext take turns updating each other. Each step takes the remainder
         * modulo 128, so both stay in the range 0..127.
         */
        private var rotation: Int = 0
        private var rotationNext: Int = 0
        private var initCounter: Int = 0
        private var initCounterNext: Int = 0

        /**
         * The counters are reset first, then initKeys runs. Because companion init finishes before
         * any constructor argument is evaluated, createMessage always sees these values.
         */
        init {
            rotation = 0
            rotationNext = 1
            initCounter = 0
            initCounterNext = 1
            initKeys()
            // initCounterNext is 1 at this point, so i is 54 and initCounter becomes 54.
            val i = initCounterNext + 53
            initCounter = i % 128
            if (i % 2 != 0) {
                87 / 0
            }
        }

        /**
         * Packed position 0L encodes a group, and getPackedPositionChild returns -1 for groups, so
         * i is 127. That value becomes the table offset accessFlags.
         */
        private fun createMessage(): String {
            val i = 126 - ExpandableListView.getPackedPositionChild(0L)
            val results = arrayOfNulls<Any>(1)
            // Null is passed for both the chars and the digest input. This call can therefore
            // finish only if the byte branch is chosen, that is, only while useEncodedBytes is
            // true.
            decodeString(null, "", null, i, results)
            return (results[0] as String).intern()
        }

        // Decodes an obfuscated string into results[0]; helper methods are resolved reflectively and cached.
        private fun decodeString(type: String?, i: String?, digest: IntArray?, accessFlags: Int, results: Array<Any?>) {
            var bytes: ByteArray? = null
            val step = rotationNext + 21
            rotation = step % 128
            if (step % 2 != 0) {
                30 / 0
                if (i != null) {
                    bytes = i.toByteArray(Charset.forName("ISO-8859-1"))
                }
            } else if (i != null) {
                // ISO-8859-1 maps each char to exactly one byte, so bytes.size equals the string's
                // length.
                bytes = i.toByteArray(Charset.forName("ISO-8859-1"))
            }
            val chars = type?.toCharArray()
            val cursor = DecodeState()
            var table = charTable
            if (table != null) {
                val length = table.size
                val mutated = CharArray(length)
                // Each table entry's int code goes through a reflective one-int method, and the
                // Char it returns fills the same slot. This gives a remapped table that is used
                // only within this call.
                for (i2 in 0 until length) {
                    val c = table[i2]
                    mutated[i2] = try {
                        // If the key is missing from the cache, the class comes from
                        // MethodCache.classFor and the method name from decodeBytes. The method is
                        // looked up with a single int parameter and then cached, so later entries
                        // skip the reflection.
                        var method = MethodCache.cache.get(-985690610)
                        if (method == null) {
                            val cls = MethodCache.classFor(
                                (42105 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar(),
                                TextUtils.getCapsMode("", 0, 0) + 52,
                                (ViewConfiguration.getTouchSlop() shr 8) + 2845
                            ) as Class<*>
                            val b: Byte = 0
                            val b1 = (b - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeBytes(b.toInt(), b1.toShort(), (b1 + 1).toByte(), name)
                            method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            MethodCache.cache.put(-985690610, method)
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        // This unwraps the InvocationTargetException that Method.invoke throws, so
                        // callers see the exception raised inside the helper. If there is no
                        // cause, e itself is thrown.
                        throw e.cause ?: e
                    }
                }
                table = mutated
            }
            val key = xorKey
            // The shift is computed once per call and applied to every output character in all
            // three branches.
            val shift = try {
                var method = MethodCache.cache.get(-353107609)
                if (method == null) {
                    val c = (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
                    val i2 = 31 - ExpandableListView.getPackedPositionType(0L)
                    val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                    val cls = MethodCache.classFor(
                        c, i2,
                        2245 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
                    ) as Class<*>
                    val b: Byte = 0
                    val b1 = (b - 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeBytes(b.toInt(), b1.toShort(), (-b1).toByte(), name)
                    method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    MethodCache.cache.put(-353107609, method)
                }
                (method as Method).invoke(null, key) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            if (useEncodedBytes) {
                // The output length equals the input byte count.
                cursor.length = bytes!!.size
                val cs2 = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    cs2[cursor.index] =
                        (table!![bytes[cursor.length - 1 - cursor.index] + accessFlags].code - shift).toChar()
                    try {
                        var method = MethodCache.cache.get(1051675494)
                        if (method == null) {
                            val c = View.MeasureSpec.getMode(0).toChar()
                            val i2 = TextUtils.indexOf("", "", 0, 0) + 34
                            val length = PointF.length(0.0f, 0.0f)
                            val cls = MethodCache.classFor(
                                c, i2,
                                1836 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)
                            ) as Class<*>
                            val b: Byte = 0
                            val b1 = encodedBytes.size.toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeBytes(b.toInt(), (b - 1).toByte().toShort(), b1, name)
                            method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            MethodCache.cache.put(1051675494, method)
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                val s2 = String(cs2)
                val step2 = rotation + 69
                rotationNext = step2 % 128
                if (step2 % 2 == 0) {
                    69 / 0
                    results[0] = s2
                    return
                }
                results[0] = s2
                return
            }
            // Here the char code is offset by subtracting accessFlags, whereas the byte branch
            // adds it.
            if (useKeyChars) {
                cursor.length = chars!!.size
                val cs2 = CharArray(cursor.length)
                cursor.index = 0
                val step2 = rotationNext + 91
                rotation = step2 % 128
                while (cursor.index < cursor.length) {
                    val step3 = rotation + 21
                    rotationNext = step3 % 128
                    cs2[cursor.index] =
                        (table!![chars[cursor.length - 1 - cursor.index].code - accessFlags].code - shift).toChar()
                    try {
                        var method = MethodCache.cache.get(1051675494)
                        if (method == null) {
                            val cls = MethodCache.classFor(
                                Color.blue(0).toChar(),
                                34 - KeyEvent.keyCodeFromString(""),
                                (android.os.Process.myPid() shr 22) + 1836
                            ) as Class<*>
                            val b: Byte = 0
                            val b1 = encodedBytes.size.toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeBytes(b.toInt(), (b - 1).toByte().toShort(), b1, name)
                            method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            MethodCache.cache.put(1051675494, method)
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                results[0] = String(cs2)
                return
            }
            // Unlike the other two branches, this loop advances the index itself through i2 and
            // needs no reflective call per character.
            var i2 = 0
            cursor.length = digest!!.size
            val cs2 = CharArray(cursor.length)
            while (true) {
                cursor.index = i2
                if (cursor.index >= cursor.length) {
                    break
                }
                val step2 = rotation + 47
                rotationNext = step2 % 128
                cs2[cursor.index] =
                    (table!![digest[cursor.length - 1 - cursor.index] - accessFlags].code - shift).toChar()
                i2 = cursor.index + 1
            }
            results[0] = String(cs2)
        }

        /**
         * Both flags are set to true, so as long as these values stand, decodeString takes the
         * byte branch.
         */
        private fun initKeys() {
            charTable = CharArray(0)
            xorKey = -1450188080
            useKeyChars = true
            useEncodedBytes = true
        }

        /**
         * Builds a string of i*4+1 bytes. The first byte is b*2+107, and each later byte adds the
         * next encodedBytes entry to the previous value. Every caller passes i = 0, so last is 0.
         * The loop then writes one byte, for example 107 when b is 0 or 109 when b is 1, and
         * returns.
         */
        private fun decodeBytes(i: Int, s: Short, b: Byte, digest: Array<Any?>) {
            var index = s + 4
            val bytesText = encodedBytes
            val last = i * 4
            var value = b * 2 + 107
            val byteArray = ByteArray(last + 1)
            var n: Int
            if (bytesText == null) {
                n = 0
                value = index + value
            } else {
                n = 0
            }
            while (true) {
                byteArray[n] = value.toByte()
                val next = n + 1
                // This check comes before the next read, so when last is 0 no entry of
                // encodedBytes is ever read.
                if (n == last) {
                    // ISO-8859-1 maps each byte to the char with its unsigned code in 0..255.
                    digest[0] = String(byteArray, Charsets.ISO_8859_1)
                    return
                }
                // The index starts at s+4 and is incremented before each read, so the first read
                // is at s+5. With s = -1, that is index 4.
                index++
                val current = bytesText[index]
                n = next
                value = current + value
            }
        }
    }

}
