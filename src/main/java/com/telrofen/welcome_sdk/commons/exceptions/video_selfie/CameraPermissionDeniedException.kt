/*
 * Defines the camera-specific permission-denied exception, whose message is built when an instance
 * is created by decoding data held in the companion object. The companion's init fills a byte
 * table, a char table and a key char and sets counters. decryptString reads all three, so it can
 * run only after that init has finished. It maps each table entry and the key char through a
 * static method found by reflection and cached in ReflectionCache.methodCache under fixed integer
 * ids. It then rebuilds the text two chars at a time on a grid whose row width comes from the key
 * char, and finally XORs every char with 0x359a. decodeBytes supplies the reflective method names.
 */
package com.telrofen.welcome_sdk.commons.exceptions.video_selfie

import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.ThresholdState
import java.lang.reflect.Method

/**
 * The length argument is the thread id shifted right by 22 plus 39, which is 39 for any thread id
 * below 4194304. intern() makes equal messages share one pooled String instance.
 */
class CameraPermissionDeniedException : PermissionsDeniedException(decryptString(
    (Process.myTid() shr 22) + 39,
    (TextUtils.indexOf("", "", 0, 0) + 41).toByte(),
    ""
).intern()
) {

    /**
     * These fields are shared by every call: decryptString reads the tables and writes cursor, and
     * init sets all of them once when the class loads.
     */
    companion object {
        /**
         * Only its low four bits are used, to size one reflective method name; 179 and 0xf gives
         * 3.
         */
        private var byteKey: Int = 0
        private var cursor: Int = 0
        private var seedB: Int = 0
        private var seedA: Int = 0
        private var step: Int = 0
        private var encodedChars: CharArray? = null
        private var keyChar: Char = '\u0000'
        private var encodedBytes2: ByteArray? = null

        /**
         * initBytes runs before initChars and before the counters are reset, so both tables and
         * keyChar exist before any decryptString call.
         */
        init {
            byteKey = 0
            initBytes()
            cursor = 0
            step = 1
            seedA = 0
            seedB = 1
            initChars()
            // With seedA at 0, i is 119, so seedB becomes 119 and, since 119 is odd, the branch
            // below is skipped when the class loads.
            val i = seedA + 119
            seedB = i % 128
            if (i % 2 == 0) {
                (null as Any?)!!.hashCode()
                throw NullPointerException()
            }
        }

        // Decodes a string with a digraph substitution over the key table, then XORs each char with a fixed mask
        private fun decryptString(i: Int, b: Byte, s: String?): String {
            // A null s leaves charArray null, and any later read through charArray!! then throws a
            // NullPointerException.
            val charArray: CharArray? = s?.toCharArray()
            val state = ThresholdState()

            var keyTable: CharArray? = encodedChars
            // Each table char is replaced by the result of the cached reflective method. If
            // encodedChars is null the table is left null, and only the equal-pair path below can
            // run without it.
            if (keyTable != null) {
                val length = keyTable.size
                val mapped = CharArray(length)
                for (i1 in 0 until length) {
                    val c = keyTable[i1]
                    val mappedChar: Char = try {
                        val args = arrayOf<Any?>(c.code)
                        var method = ReflectionCache.methodCache.get(1371610146)
                        if (method == null) {
                            // indexOf on two empty strings gives 0, so the char is 31181. A
                            // positive elapsedRealtimeNanos gives 44, and a long-press timeout
                            // below 65536 ms gives 2118; the lookup at 93 yields the same three
                            // values, which fits the shared cache id.
                            val c1 = (TextUtils.indexOf("", "") + 31181).toChar()
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val methodClass = ReflectionCache.findClass(
                                c1,
                                (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 43,
                                (ViewConfiguration.getLongPressTimeout() shr 16) + 2118
                            ) as Class<*>
                            val b1 = encodedBytes2!!.size.toByte()
                            val b2 = (b1 - 5).toByte()
                            val methodName = decodeBytes(b1.toShort(), b2.toInt(), (b2 + 1).toByte().toInt())
                            method = methodClass.getMethod(methodName, Integer.TYPE)
                            ReflectionCache.methodCache.put(1371610146, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // An exception thrown inside the invoked method reaches the caller as its
                        // own cause rather than wrapped; if there is no cause, the original
                        // throwable is rethrown.
                        throw e.cause ?: e
                    }
                    mapped[i1] = mappedChar
                }
                keyTable = mapped
            }

            // The mapped code of keyChar becomes width, the number of columns used to turn a row
            // and column into a keyTable index.
            val ch: Char = keyChar
            val width: Int = try {
                val args = arrayOf<Any?>(ch.code)
                var method = ReflectionCache.methodCache.get(1371610146)
                if (method == null) {
                    val length = PointF.length(0.0f, 0.0f)
                    val methodClass = ReflectionCache.findClass(
                        (31181 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)).toChar(),
                        View.MeasureSpec.makeMeasureSpec(0, 0) + 44,
                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 2118
                    ) as Class<*>
                    val b1 = encodedBytes2!!.size.toByte()
                    val b2 = (b1 - 5).toByte()
                    val methodName = decodeBytes(b1.toShort(), b2.toInt(), (b2 + 1).toByte().toInt())
                    method = methodClass.getMethod(methodName, Integer.TYPE)
                    ReflectionCache.methodCache.put(1371610146, method)
                }
                ((method as Method).invoke(null, *args) as Char).code
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            val decoded = CharArray(i)
            val pairLength: Int
            // An odd length leaves the last char outside the pair loop. With step 1, i2 is 82,
            // which is even, so for i = 39 pairLength is 38 and decoded[38] = charArray[38] - 41.
            if (i % 2 != 0) {
                val i2 = step + 81
                cursor = i2 % 128
                if (i2 % 2 != 0) {
                    pairLength = i + 91
                    decoded[pairLength] = (charArray!![pairLength].code shl b.toInt()).toChar()
                } else {
                    pairLength = i - 1
                    decoded[pairLength] = (charArray!![pairLength].code - b).toChar()
                }
            } else {
                pairLength = i
            }

            // The loop reads chars in pairs. The branches below read row and column fields from
            // state that this code never assigns before the reflective call.
            if (pairLength > 1) {
                state.index = 0
                while (state.index < pairLength) {
                    val i2 = step + 25
                    cursor = i2 % 128
                    state.first = charArray!![state.index]
                    state.second = charArray[state.index + 1]
                    // A pair of identical chars is not looked up in the grid; each char is just
                    // lowered by b.
                    if (state.first == state.second) {
                        decoded[state.index] = (state.first.code - b).toChar()
                        decoded[state.index + 1] = (state.second.code - b).toChar()
                    } else {
                        // The cached method 473933083 receives state and width in a fixed order,
                        // and its int result chooses which grid rule applies.
                        val intValue: Int = try {
                            val args = arrayOf<Any?>(
                                state, state, width, state, state, width,
                                state, state, width, state, state, width, state
                            )
                            var method = ReflectionCache.methodCache.get(473933083)
                            if (method == null) {
                                val methodClass = ReflectionCache.findClass(
                                    (View.combineMeasuredStates(0, 0) + 42136).toChar(),
                                    (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 33,
                                    1954 - ExpandableListView.getPackedPositionGroup(0L)
                                ) as Class<*>
                                // With byteKey 179, b1 is 3 and b2 is -1, so decodeBytes gets i1 =
                                // 0 and builds a one-byte name.
                                val b1 = (byteKey and 0xf).toByte()
                                val b2 = (b1 - 4).toByte()
                                val methodName = decodeBytes(b1.toShort(), b2.toInt(), (b2 + 1).toByte().toInt())
                                method = methodClass.getMethod(
                                    methodName, Any::class.java, Any::class.java, Integer.TYPE,
                                    Any::class.java, Any::class.java, Integer.TYPE, Any::class.java, Any::class.java,
                                    Integer.TYPE, Any::class.java, Any::class.java, Integer.TYPE, Any::class.java
                                )
                                ReflectionCache.methodCache.put(473933083, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // On a match, the first index comes from a second reflective call, and the
                        // second index is secondRow * width + secondColumn.
                        if (intValue == state.secondColumn) {
                            val firstIndex: Int = try {
                                val args = arrayOf<Any?>(
                                    state, state, width, width, state, state,
                                    width, width, state, width, state
                                )
                                var method = ReflectionCache.methodCache.get(1379583643)
                                if (method == null) {
                                    val c = (-1 - ImageFormat.getBitsPerPixel(0)).toChar()
                                    val minVolume = AudioTrack.getMinVolume()
                                    val methodClass = ReflectionCache.findClass(
                                        c,
                                        (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 37,
                                        (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 3422
                                    ) as Class<*>
                                    // b1 0 and b2 -1 also give i1 = 0, so this name is one byte
                                    // long as well.
                                    val b1 = 0.toByte()
                                    val b2 = (b1 - 1).toByte()
                                    val methodName = decodeBytes(b1.toShort(), b2.toInt(), (b2 + 1).toByte().toInt())
                                    method = methodClass.getMethod(
                                        methodName, Any::class.java, Any::class.java,
                                        Integer.TYPE, Integer.TYPE, Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE,
                                        Any::class.java, Integer.TYPE, Any::class.java
                                    )
                                    ReflectionCache.methodCache.put(1379583643, method)
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val i4 = state.secondRow * width + state.secondColumn
                            decoded[state.index] = keyTable!![firstIndex]
                            decoded[state.index + 1] = keyTable[i4]
                        } else if (state.firstRow == state.secondRow) {
                            val i4 = step + 21
                            cursor = i4 % 128
                            state.firstColumn = (state.firstColumn + width - 1) % width
                            state.secondColumn = (state.secondColumn + width - 1) % width
                            val i6 = state.firstRow * width + state.firstColumn
                            val i7 = state.secondRow * width + state.secondColumn
                            decoded[state.index] = keyTable!![i6]
                            decoded[state.index + 1] = keyTable[i7]
                        } else {
                            val i4 = state.firstRow * width + state.secondColumn
                            val i5 = state.secondRow * width + state.firstColumn
                            decoded[state.index] = keyTable!![i4]
                            decoded[state.index + 1] = keyTable[i5]
                        }
                    }
                    // pairLength is even here, so index + 1 stays below pairLength on every pass.
                    state.index += 2
                }
            }

            // The mask is applied to all i chars, including the odd last one set before the loop.
            for (i2 in 0 until i) {
                decoded[i2] = (decoded[i2].code xor 0x359a).toChar()
            }
            val result = String(decoded)
            // This updates cursor only and does not affect the returned string.
            val i2 = step + 111
            cursor = i2 % 128
            return result
        }

        /**
         * Builds a name of i1 * 2 + 1 bytes. The first byte is s + 117, and each later byte adds
         * the next table byte to the running value, reading from index i + 5 onward.
         */
        private fun decodeBytes(s: Short, i: Int, i1: Int): String {
            var i2 = i + 4
            val i3 = i1 * 2 + 1
            var i4 = s + 117
            val bs = encodedBytes2
            val bArr = ByteArray(i3)
            var i5: Int
            // With no byte table, the first byte becomes i + 4 + i3 instead of s + 117.
            if (bs == null) {
                i5 = 0
                i4 = i2 + i3
            } else {
                i5 = 0
            }
            while (true) {
                val i6 = i5 + 1
                bArr[i5] = i4.toByte()
                if (i6 == i3) {
                    // This constructor turns each byte into a char with a zero high byte, so the
                    // length in bytes equals the length in chars.
                    return java.lang.String(bArr, 0).toString()
                }
                i2++
                val b = bs!![i2]
                i5 = i6
                i4 = b + i4
            }
        }

        /**
         * Called from init before byteKey is read for a name length.
         */
        private fun initBytes() {
            encodedBytes2 = byteArrayOf()
            byteKey = 179
        }

        /**
         * Called from init, so keyChar and the table are set before the first decryptString call.
         */
        private fun initChars() {
            encodedChars = charArrayOf()
            keyChar = '\uec63'
        }
    }
}
