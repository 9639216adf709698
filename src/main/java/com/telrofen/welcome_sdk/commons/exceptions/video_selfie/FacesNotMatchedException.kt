/*
 * FacesNotMatchedException is a VideoSelfieException whose message comes from decodeString when it
 * is constructed. decodeString works in two passes over a DecodeCursor. The first pass maps each
 * charTable entry, starting at an offset, through two reflective methods, one taking the char code
 * and one combining that result with the position, longKey and a char code, and stores the results
 * in a LongArray. The second pass narrows each long to a char. The helpers are cached in
 * MethodCache.cache under fixed keys, and both loops rely on a reflective call that takes the
 * cursor to advance it. The companion's init runs initKeys before any message is built.
 */
package com.telrofen.welcome_sdk.commons.exceptions.video_selfie

import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.MethodCache
import java.lang.reflect.Method

/**
 * Each instance runs createMessage again and interns the decoded string.
 */
class FacesNotMatchedException :
    VideoSelfieException(createMessage()) {
    
    companion object {
        private var encodedBytes: ByteArray = ByteArray(0)
        private val seed: Int = 132
        /**
         * This key is passed, together with each position, into the combining method for every
         * character.
         */
        private var longKey: Long = 0L
        /**
         * decodeString reads this table from offset i1 through i1 + i - 1, so it must hold at
         * least that many entries.
         */
        private var charTable: CharArray? = null
        private var rotation: Int = 0
        private var rotationNext: Int = 0
        private var initCounter: Int = 0
        private var initCounterNext: Int = 0

        init {
            rotation = 0
            rotationNext = 1
            initCounter = 0
            initCounterNext = 1
            initKeys()
            // initCounter is 0 here, so i is 105 and initCounterNext becomes 105.
            val i = initCounter + 105
            initCounterNext = i % 128
            if (i % 2 == 0) {
                16 / 0
            }
        }

        private fun createMessage(): String {
            val c = (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar()
            // A gravity of 0 has no relative-direction bit, so getAbsoluteGravity returns it
            // unchanged and i is 48, the output length.
            val i = Gravity.getAbsoluteGravity(0, 0) + 48
            // Searching an empty range returns -1, so i1 is 0, the starting offset into charTable.
            val i1 = -1 - TextUtils.indexOf("", '0', 0, 0)
            val results = arrayOfNulls<Any>(1)
            decodeString(c, i, i1, results)
            return (results[0] as String).intern()
        }

        // Decodes an obfuscated string into results[0]; helper methods are resolved reflectively and cached.
        private fun decodeString(c: Char, i: Int, i1: Int, results: Array<Any?>) {
            val cursor = DecodeCursor()
            val longs = LongArray(i)
            cursor.index = 0
            while (cursor.index < i) {
                val step = rotation + 55
                rotationNext = step % 128
                // The slot index is saved here because the cursor is advanced later in the same
                // iteration.
                val n = cursor.index
                val index = charTable!![i1 + cursor.index]
                val valueOf = try {
                    var method = MethodCache.cache.get(1694590816)
                    if (method == null) {
                        // Unlike the other lookups, this one uses an empty name literal with one
                        // int parameter and does not call decodeBytes.
                        method = (MethodCache.classFor(
                            TextUtils.indexOf("", "", 0).toChar(),
                            83 - KeyEvent.keyCodeFromString(""),
                            (ViewConfiguration.getTapTimeout() shr 16) + 3754
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                        MethodCache.cache.put(1694590816, method)
                    }
                    (method as Method).invoke(null, index.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val position = cursor.index.toLong()
                val key = longKey
                val decoded = try {
                    var method = MethodCache.cache.get(1489347031)
                    if (method == null) {
                        val cls = MethodCache.classFor(
                            (52701 - KeyEvent.keyCodeFromString("")).toChar(),
                            83 - KeyEvent.getModifierMetaStateMask().toByte(),
                            1002 - (android.os.Process.myTid() shr 22)
                        ) as Class<*>
                        val b: Byte = 0
                        val b1 = (b - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes(b.toShort(), b1, (b1 + 1).toByte().toShort(), name)
                        method = cls.getMethod(
                            name[0] as String,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        MethodCache.cache.put(1489347031, method)
                    }
                    (method as Method).invoke(null, valueOf, position, key, c.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                longs[n] = decoded
                try {
                    var method = MethodCache.cache.get(1597948195)
                    if (method == null) {
                        val cls = MethodCache.classFor(
                            (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                            (android.os.Process.myTid() shr 22) + 46,
                            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 2072
                        ) as Class<*>
                        val b: Byte = 0
                        val b1 = (b - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes(b.toShort(), b1, (-b1).toByte().toShort(), name)
                        method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        MethodCache.cache.put(1597948195, method)
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // This advances the rotation pair once per character, keeping both values modulo
                // 128.
                val step2 = rotationNext + 1
                rotation = step2 % 128
            }
            val cs = CharArray(i)
            cursor.index = 0
            while (cursor.index < i) {
                // toInt().toChar() keeps only the low 16 bits. For example, 0x10041 becomes 0x41.
                cs[cursor.index] = longs[cursor.index].toInt().toChar()
                try {
                    var method = MethodCache.cache.get(1597948195)
                    if (method == null) {
                        val cls = MethodCache.classFor(
                            (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                            46 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                            2072 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                        ) as Class<*>
                        val b: Byte = 0
                        val b1 = (b - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes(b.toShort(), b1, (-b1).toByte().toShort(), name)
                        method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        MethodCache.cache.put(1597948195, method)
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            results[0] = String(cs)
        }

        /**
         * These values fix the table and the long key used by every later decode.
         */
        private fun initKeys() {
            charTable = CharArray(0)
            longKey = -3050063402894918827L
        }

        /**
         * Builds a string of s*3+1 bytes. The first byte is 99 - s1*2, and each later byte
         * subtracts the next encodedBytes entry from the previous value. Every caller passes s =
         * 0, so the result is a single byte: 99 when s1 is 0, or 97 when s1 is 1.
         */
        private fun decodeBytes(s: Short, b: Byte, s1: Short, accessFlags: Array<Any?>) {
            var byte = 99 - s1 * 2
            val bytesText = encodedBytes
            var index = b + 4
            val i = s * 3 + 1
            val byteArray = ByteArray(i)
            var n: Int
            if (bytesText == null) {
                n = 0
                byte = -i + byte
            } else {
                n = 0
            }
            while (true) {
                index++
                byteArray[n] = byte.toByte()
                // With a length of 1, this returns after the first write, before any encodedBytes
                // entry is read.
                if (++n == i) {
                    accessFlags[0] = String(byteArray, Charsets.ISO_8859_1)
                    return
                }
                // Reading starts at b+5 because the index was already incremented before this
                // subtraction. With b = -1, the first read is at index 4.
                byte = -bytesText[index] + byte
            }
        }
    }

}
