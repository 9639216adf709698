/*
 * Renders a watchlist person's details as one labelled string, where each of the five label texts
 * is rebuilt at runtime by the companion's decodeString. toString passes decodeString a length, a
 * key byte derived from platform calls and source text, then reads the answer from a one-element
 * array. decodeString maps its character table and a width through a method found by reflection.
 * It then rewrites pairs of characters using row and column positions on that grid, and finally
 * XORs every character with a fixed mask. decodeBytes builds the method names for those reflective
 * lookups, and DecodeHelpers.MethodCache keeps each resolved Method so each key is looked up at
 * most once.
 */
package com.telrofen.welcome_sdk.ui.global_watchlist

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.DecodeHelpers
import com.telrofen.welcome_sdk.DecodeState
import java.lang.reflect.Method

/**
 * Basic info about a person to perform a watchlist check
 */
data class GlobalWatchlistModel(
    val firstName: String,
    val surName: String,
    val birthYear: Int? = null,
    val countryCode: String? = null
) {
    override fun toString(): String {
        // Each label comes back through a one-element array whose slot 0 decodeString fills; the
        // casts to String below read that slot.
        val firstNameLabel = arrayOfNulls<Any>(1)
        decodeString(
            31 - View.combineMeasuredStates(0, 0),
            ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 95).toByte(),
            "",
            firstNameLabel
        )
        // Only the sign of the uptime matters here: the surname key is 115 minus -1, 0 or 1.
        val uptimeMillis = SystemClock.uptimeMillis()
        val surNameLabel = arrayOfNulls<Any>(1)
        decodeString(
            TextUtils.lastIndexOf("", '0', 0, 0) + 11,
            (115 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toByte(),
            "",
            surNameLabel
        )
        val birthYearLabel = arrayOfNulls<Any>(1)
        decodeString(
            Color.alpha(0) + 12,
            (19 - Color.blue(0)).toByte(),
            "",
            birthYearLabel
        )
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        val countryCodeLabel = arrayOfNulls<Any>(1)
        decodeString(
            14 - (ViewConfiguration.getScrollBarSize() shr 8),
            (5 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)).toByte(),
            "",
            countryCodeLabel
        )
        // The closing label's key uses the same sign pattern, here on the process CPU time.
        val elapsedCpuTime = Process.getElapsedCpuTime()
        val closingLabel = arrayOfNulls<Any>(1)
        decodeString(
            -ExpandableListView.getPackedPositionChild(0L),
            (57 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toByte(),
            "",
            closingLabel
        )
        // 132 is only the starting capacity, and StringBuilder grows past it. Labels and values
        // alternate in declaration order, and StringBuilder.append writes a null birthYear or
        // countryCode as the text null. Interning makes repeated calls share one String instance
        // per label.
        return StringBuilder(132)
            .append((firstNameLabel[0] as String).intern())
            .append(firstName)
            .append((surNameLabel[0] as String).intern())
            .append(surName)
            .append((birthYearLabel[0] as String).intern())
            .append(birthYear)
            .append((countryCodeLabel[0] as String).intern())
            .append(countryCode)
            .append((closingLabel[0] as String).intern())
            .toString()
    }

    /**
     * Holds the inputs shared by both decoders: the byte table walked by decodeBytes, the seed
     * that picks one name start, the character grid and the key that is mapped into the grid
     * width.
     */
    private companion object {
        private val methodNameBytes: ByteArray? = byteArrayOf()
        private val methodNameSeed = 187
        private val decodeTable: CharArray? = charArrayOf()
        private val tableKey = '\uec61'

        // Decodes an obfuscated label using lookup methods resolved by reflection and cached.
        private fun decodeString(length: Int, key: Byte, encoded: String?, result: Array<Any?>) {
            val src = encoded?.toCharArray()
            // One DecodeState per call carries the cursor, the current pair and their grid
            // positions between this method and the reflected helpers, so separate calls do not
            // share it.
            val state = DecodeState()
            // When the table is present, each entry goes through the reflected single-int method
            // and the mapped copy replaces the local table; decodeTable itself is left untouched,
            // so every call maps it afresh.
            var table = decodeTable
            if (table != null) {
                val size = table.size
                val mapped = CharArray(size)
                for (i in 0 until size) {
                    val c = table[i]
                    mapped[i] = try {
                        // Key 1371610146 is shared with the width lookup below, so whichever runs
                        // first resolves and caches the method for both, and later calls skip
                        // findClass and decodeBytes.
                        var method = DecodeHelpers.MethodCache[1371610146]
                        if (method == null) {
                            val klass = DecodeHelpers.findClass(
                                (31181 - KeyEvent.normalizeMetaState(0)).toChar(),
                                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 44,
                                2117 - TextUtils.indexOf("", '0', 0)
                            ) as Class<*>
                            val nameStart: Byte = 0
                            val nameCount: Byte = nameStart
                            val name = arrayOfNulls<Any>(1)
                            // With start and count both 0, decodeBytes writes a single byte and
                            // returns, so the looked-up name is one character long.
                            decodeBytes(nameStart.toInt(), nameCount.toInt(), nameCount, name)
                            method = klass.getMethod(name[0] as String, Integer.TYPE)
                            DecodeHelpers.MethodCache[1371610146] = method
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps anything the target throws in
                        // InvocationTargetException; rethrowing the cause passes the original
                        // exception on, while errors from the lookup itself propagate unchanged.
                        throw e.cause ?: e
                    }
                }
                table = mapped
            }

            // width is the grid's row length: every row and column pair below is flattened as row
            // * width + column.
            val width: Char = try {
                var method = DecodeHelpers.MethodCache[1371610146]
                if (method == null) {
                    val first = (31181 - TextUtils.getOffsetAfter("", 0)).toChar()
                    val second = TextUtils.getTrimmedLength("") + 44
                    val uptimeMillis = SystemClock.uptimeMillis()
                    val klass = DecodeHelpers.findClass(
                        first,
                        second,
                        2119 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)
                    ) as Class<*>
                    val nameStart: Byte = 0
                    val nameCount: Byte = nameStart
                    val name = arrayOfNulls<Any>(1)
                    decodeBytes(nameStart.toInt(), nameCount.toInt(), nameCount, name)
                    method = klass.getMethod(name[0] as String, Integer.TYPE)
                    DecodeHelpers.MethodCache[1371610146] = method
                }
                (method as Method).invoke(null, tableKey.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // tmp holds the output. An odd length decodes the final unpaired character by
            // subtracting key, which leaves an even count for the pair loop; for length 7,
            // pairLength is 6 and tmp[6] = src[6] - key.
            val tmp = CharArray(length)
            val pairLength: Int
            if (length % 2 != 0) {
                pairLength = length - 1
                tmp[pairLength] = (src!![pairLength].code - key).toChar()
            } else {
                pairLength = length
            }

            // When pairLength is 0 the loop is skipped. state.pos steps by two, so chA and chB are
            // always src[pos] and src[pos + 1].
            if (pairLength > 1) {
                state.pos = 0
                while (state.pos < pairLength) {
                    state.chA = src!![state.pos]
                    state.chB = src[state.pos + 1]
                    // A pair of equal characters skips the grid, and both are just shifted down by
                    // key.
                    if (state.chA == state.chB) {
                        tmp[state.pos] = (state.chA.code - key).toChar()
                        tmp[state.pos + 1] = (state.chB.code - key).toChar()
                    } else {
                        // The thirteen-argument method receives the shared state and width several
                        // times, and its Int result is compared with state.colA to choose a
                        // branch. The branches read rowA, colA, rowB and colB from state; this
                        // method itself assigns those fields only in the same-row case.
                        val match: Int = try {
                            var method = DecodeHelpers.MethodCache[473933083]
                            if (method == null) {
                                val minVolume = AudioTrack.getMinVolume()
                                val complexToFloat = TypedValue.complexToFloat(0)
                                val klass = DecodeHelpers.findClass(
                                    (42136 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).toChar(),
                                    33 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                                    1954 - (ViewConfiguration.getEdgeSlop() shr 16)
                                ) as Class<*>
                                // 187 and 5 is 1 (binary 10111011), and nameCount is one less, so
                                // this name is also built from a single byte.
                                val nameStart = (methodNameSeed and 5).toByte()
                                val nameCount = (nameStart - 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeBytes(nameStart.toInt(), nameCount.toInt(), nameCount, name)
                                method = klass.getMethod(
                                    name[0] as String,
                                    Object::class.java, Object::class.java, Integer.TYPE,
                                    Object::class.java, Object::class.java, Integer.TYPE,
                                    Object::class.java, Object::class.java, Integer.TYPE,
                                    Object::class.java, Object::class.java, Integer.TYPE,
                                    Object::class.java
                                )
                                DecodeHelpers.MethodCache[473933083] = method
                            }
                            (method as Method).invoke(
                                null,
                                state, state, width.code,
                                state, state, width.code,
                                state, state, width.code,
                                state, state, width.code,
                                state
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }

                        // Here the first output character comes from the index returned by the
                        // second reflected method, and the second from rowA and colA as stored in
                        // state.
                        if (match == state.colA) {
                            val mapIndex: Int = try {
                                var method = DecodeHelpers.MethodCache[1379583643]
                                if (method == null) {
                                    val first = (48 - AndroidCharacter.getMirror('0').code).toChar()
                                    val second = 37 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                                    val elapsedCpuTime = Process.getElapsedCpuTime()
                                    val klass = DecodeHelpers.findClass(
                                        first,
                                        second,
                                        (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 3421
                                    ) as Class<*>
                                    val nameStart = methodNameBytes!!.size.toByte()
                                    val nameCount = (nameStart - 4).toByte()
                                    val name = arrayOfNulls<Any>(1)
                                    decodeBytes(nameStart.toInt(), nameCount.toInt(), nameCount, name)
                                    method = klass.getMethod(
                                        name[0] as String,
                                        Object::class.java, Object::class.java, Integer.TYPE, Integer.TYPE,
                                        Object::class.java, Object::class.java, Integer.TYPE, Integer.TYPE,
                                        Object::class.java, Integer.TYPE, Object::class.java
                                    )
                                    DecodeHelpers.MethodCache[1379583643] = method
                                }
                                (method as Method).invoke(
                                    null,
                                    state, state, width.code, width.code,
                                    state, state, width.code, width.code,
                                    state, width.code, state
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }

                            // For width 5, rowA 2 and colA 3 give index 2 * 5 + 3 = 13.
                            val mapIndex2 = state.rowA * width.code + state.colA
                            tmp[state.pos] = table!![mapIndex]
                            tmp[state.pos + 1] = table[mapIndex2]
                        } else {
                            if (state.rowB == state.rowA) {
                                // Same row: both columns step one place left with wraparound, and
                                // adding width - 1 before the modulo keeps the value non-negative.
                                // With width 5, column 0 becomes (0 + 4) % 5 = 4 and column 3
                                // becomes 2, and both are written back into state.
                                state.colB = (state.colB + width.code - 1) % width.code
                                state.colA = (state.colA + width.code - 1) % width.code

                                val mapIndex = state.rowB * width.code + state.colB
                                val mapIndex2 = state.rowA * width.code + state.colA

                                tmp[state.pos] = table!![mapIndex]
                                tmp[state.pos + 1] = table[mapIndex2]
                            } else {
                                // Different rows: each output keeps one character's row but takes
                                // the other's column. With width 5, rowB 1 and colA 4 give 9, and
                                // rowA 3 and colB 0 give 15.
                                val mapIndex = state.rowB * width.code + state.colA
                                val mapIndex2 = state.rowA * width.code + state.colB

                                tmp[state.pos] = table!![mapIndex]
                                tmp[state.pos + 1] = table[mapIndex2]
                            }
                        }
                    }
                    state.pos += 2
                }
            }

            // The XOR runs over all length characters after the grid step, including an odd
            // trailing one; applying the same mask twice restores the input.
            for (i in 0 until length) {
                tmp[i] = (tmp[i].code xor 0x359a).toChar()
            }

            result[0] = String(tmp)
        }

        // Builds a reflection method name from the byte table.
        private fun decodeBytes(start: Int, count: Int, offset: Byte, result: Array<Any?>) {
            // index starts at 4 for offset 0 and at 1 for offset 1, and value starts at 121 minus
            // start. Each further byte is the previous value minus the next table entry.
            var index = 4 - offset * 3
            var value = 121 - start
            val source = methodNameBytes
            // A count of n yields 2n + 1 bytes; for count 2, last is 4 and five bytes are written
            // before the loop returns.
            val last = count * 2
            val bytes = ByteArray(last + 1)
            var pos: Int
            if (source == null) {
                value = -value + last
                pos = 0
                index++
            } else {
                pos = 0
            }
            while (true) {
                bytes[pos] = value.toByte()
                val next = pos + 1
                // The check comes after the write, so the byte at position last is stored before
                // the string is built; toByte keeps only the low eight bits of value.
                if (pos == last) {
                    // ISO-8859-1 maps each byte to the character with the same code from 0 to 255,
                    // so the name has exactly last + 1 characters.
                    result[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                value = -source!![index] + value
                pos = next
                index++
            }
        }
    }
}
