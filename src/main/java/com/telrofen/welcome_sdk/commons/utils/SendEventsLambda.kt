/*
 * Handles a successful ResponseSuccess for a batch of InterviewEvent objects by writing one debug
 * line through Timber that holds the events and the success flag. The fixed text around those
 * values is rebuilt at runtime by decryptString. It uses a pair-based substitution on a character
 * grid and then a final XOR. decodeMethodName builds the names of helper methods that are looked
 * up by reflection and kept in MethodLookup.cache. The companion holds counters that invoke, log
 * and decryptString update modulo 128, so which parity branch runs depends on the calls made
 * before.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.graphics.Color
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.MethodLookup
import com.telrofen.welcome_sdk.ThresholdState
import com.telrofen.welcome_sdk.analytics.data.InterviewEvent
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import java.lang.reflect.Method
import timber.log.Timber

/**
 * Acts as a callback that takes a ResponseSuccess. The events list is captured at construction and
 * read only when the callback runs, so the logged text shows the list's contents at that moment.
 */
internal class SendEventsLambda(private val events: List<InterviewEvent>) : (ResponseSuccess) -> Unit {
    override fun invoke(response: ResponseSuccess) {
        // Starting from sequence 0, i is 115, nextSequence becomes 115 and i1 is 1, so the branch
        // below is not taken on that path. The modulo keeps nextSequence in 0..127 while sequence
        // is non-negative.
        val i = sequence + 115
        nextSequence = i % 128
        val i1 = i % 2
        // log writes sequence, so the second check below reads the value log has just set. With
        // nextSequence at 115, log sets sequence to (115 + 101) % 128 = 88.
        log(response)
        if (i1 == 0) {
            throw NullPointerException()
        }
        // Continuing that trace, i2 is 88 + 15 = 103, nextSequence becomes 103, and the odd sum
        // skips the branch.
        val i2 = sequence + 15
        nextSequence = i2 % 128
        if (i2 % 2 == 0) {
            val i3 = 43 / 0
        }
    }

    /**
     * Builds the message as decoded text, then the events list, then more decoded text, then the
     * success flag. It hands the result to Timber.d, which emits it only when a Timber tree is
     * planted.
     */
    private fun log(response: ResponseSuccess) {
        val list = events
        val success = response.isSuccess
        // 36 is only the initial capacity. StringBuilder grows when the appended list text is
        // longer.
        val builder = StringBuilder(36)
        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
        // The sign of the elapsed CPU time moves the length passed to decryptString to 6, 7 or 8
        // around the base of 7.
        val i = (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 7
        val b = (TextUtils.getOffsetBefore("", 0) + 68).toByte()
        // decryptString hands back its result through this one-slot array, so os[0] must be read
        // after the call and cast to String.
        val os = arrayOfNulls<Any>(1)
        decryptString(i, b, "", os)
        // intern returns the pooled String equal to the decoded text. Appending the list uses its
        // toString, which prints each event in list order.
        val builder1 = builder.append((os[0] as String).intern()).append(list)
        // Shifting the scroll bar size right by 8 bits drops everything below 256, so for sizes
        // under 256 the length stays 7.
        val i1 = 7 - (ViewConfiguration.getScrollBarSize() shr 8)
        val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        // The three-way sign of the converted degrees makes the key byte 54, 55 or 56.
        val b1 = (55 - (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1)).toByte()
        val os1 = arrayOfNulls<Any>(1)
        decryptString(i1, b1, "", os1)
        Timber.d(builder1.append((os1[0] as String).intern()).append(success).toString())
        // Advances the counter chain: sequence becomes (nextSequence + 101) % 128, which invoke
        // reads in its second check.
        val i2 = nextSequence + 101
        sequence = i2 % 128
    }

    private companion object {
        // Decodes an encoded string of length i into os[0].
        private fun decryptString(i: Int, b: Byte, s: String?, os: Array<Any?>) {
            // Every failure inside, including those raised by reflection, leaves through rethrow
            // at the end, so the caller sees the underlying Throwable and not a reflection
            // wrapper.
            try {
                val cs = s?.toCharArray()
                val thresholdp = ThresholdState()
                // table starts as charTable. Once every entry has been mapped through the
                // reflected helper, it is replaced by the mapped copy. The lookups below index
                // this copy as a grid whose width is charValue.
                var table: CharArray = charTable
                var e: Throwable? = null
                // Any failure sets e and returns from this labelled block. That skips the success
                // path and falls through to the rethrow logic after the block.
                run l1@{
                    if (table != null) {
                        nextCursor = (cursor + 31) % 128
                        val length = table.size
                        val cs1 = CharArray(length)
                        // Each entry is mapped on its own. A failure on any entry abandons the
                        // whole decode; a partly mapped table is never used.
                        for (i3 in 0 until length) {
                            nextCursor = (cursor + 11) % 128
                            val c = table[i3]
                            val charValue: Char = try {
                                val os1 = arrayOf<Any?>(c.code)
                                // The Method is resolved once for this cache key and then stored.
                                // Later calls, and the marker mapping below, reuse the entry under
                                // the same key.
                                var o: Any? = MethodLookup.cache.get(1371610146)
                                if (o == null) {
                                    val c1 = ((android.os.Process.myTid() shr 22) + 31181).toChar()
                                    val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                                    val cameraFacing = MethodLookup.findClass(
                                        c1,
                                        44 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1), -16775098 - Color.rgb(
                                            0, 0, 0)
                                    ) as Class<*>
                                    // All three arguments are zero, so decodeMethodName yields a
                                    // one-byte name and returns before it reads keyBytes.
                                    val b1 = 0.toByte()
                                    val b2 = b1
                                    val os2 = arrayOfNulls<Any>(1)
                                    decodeMethodName(
                                        b1.toShort(),
                                        b2.toInt(),
                                        b2.toShort(),
                                        os2
                                    )
                                    // getMethod looks up a public method that takes one int.
                                    // Invoking it with a null receiver requires it to be static,
                                    // and its result is cast to Char.
                                    o = cameraFacing.getMethod(
                                        os2[0] as String, Int::class.javaPrimitiveType
                                    )
                                    MethodLookup.cache.put(1371610146, o)
                                }
                                (o as Method).invoke(null, *os1) as Char
                            } catch (e1: Throwable) {
                                e = e1
                                return@l1
                            }
                            cs1[i3] = charValue
                        }
                        table = cs1
                    }
                    // The mapped marker becomes charValue, the row width of the grid. Every table
                    // lookup below uses index = row * width + column.
                    val c = marker
                    val charValue: Char = try {
                        val os1 = arrayOf<Any?>(c.code)
                        var o: Any? = MethodLookup.cache.get(1371610146)
                        if (o == null) {
                            val c1 = (Color.blue(0) + 31181).toChar()
                            val i1 = Color.blue(0) + 44
                            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val cameraFacing = MethodLookup.findClass(
                                c1, i1, 2118 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)
                            ) as Class<*>
                            val b1 = 0.toByte()
                            val b2 = b1
                            val os2 = arrayOfNulls<Any>(1)
                            decodeMethodName(
                                b1.toShort(),
                                b2.toInt(),
                                b2.toShort(),
                                os2
                            )
                            o = cameraFacing.getMethod(
                                os2[0] as String, Int::class.javaPrimitiveType
                            )
                            MethodLookup.cache.put(1371610146, o)
                        }
                        (o as Method).invoke(null, *os1) as Char
                    } catch (e1: Throwable) {
                        e = e1
                        return@l1
                    }
                    // For an odd length the last character has no partner, so it is only shifted
                    // down by b and the pair loop covers the first i - 1 characters. For i = 7,
                    // index 6 is handled here and the pairs cover indices 0..5.
                    val cs1 = CharArray(i)
                    val i1: Int
                    if (i % 2 != 0) {
                        i1 = i - 1
                        cs1[i1] = (cs!![i1].code - b).toChar()
                    } else {
                        i1 = i
                    }
                    // Lengths of 0 or 1 skip pairing entirely, and only the final XOR loop then
                    // runs.
                    if (i1 > 1) {
                        // thresholdp carries the pair position, characters, rows and columns
                        // across the helper calls, so its index is reset before pairing starts.
                        thresholdp.index = 0
                        // Characters are processed two at a time, and index advances by 2 after
                        // each pass. The labelled block lets a matching pair skip the grid steps.
                        while (thresholdp.index < i1) {
                            val i2 = nextCursor + 23
                            cursor = i2 % 128
                            run l2@{
                                if (i2 % 2 != 0) {
                                    thresholdp.first = cs!![thresholdp.index]
                                    thresholdp.second = cs[thresholdp.index % 1]
                                    if (thresholdp.first == thresholdp.second) {
                                        cs1[thresholdp.index] = (thresholdp.first.code - b).toChar()
                                        cs1[thresholdp.index + 1] = (thresholdp.second.code - b).toChar()
                                        return@l2
                                    }
                                } else {
                                    thresholdp.first = cs!![thresholdp.index]
                                    thresholdp.second = cs[thresholdp.index + 1]
                                    // Two identical characters are not looked up in the grid; both
                                    // are simply shifted down by b.
                                    if (thresholdp.first == thresholdp.second) {
                                        cs1[thresholdp.index] = (thresholdp.first.code - b).toChar()
                                        cs1[thresholdp.index + 1] = (thresholdp.second.code - b).toChar()
                                        return@l2
                                    }
                                }
                                // The reflected helper receives the shared thresholdp state and
                                // the width. Its result is compared with col2, and the branches
                                // below then read row1, col1, row2 and col2 from thresholdp.
                                val intValue = try {
                                    val os1 = arrayOfNulls<Any>(13)
                                    os1[12] = thresholdp
                                    os1[11] = charValue.code
                                    os1[10] = thresholdp
                                    os1[9] = thresholdp
                                    os1[8] = charValue.code
                                    os1[7] = thresholdp
                                    os1[6] = thresholdp
                                    os1[5] = charValue.code
                                    os1[4] = thresholdp
                                    os1[3] = thresholdp
                                    os1[2] = charValue.code
                                    os1[1] = thresholdp
                                    os1[0] = thresholdp
                                    var o: Any? = MethodLookup.cache.get(473933083)
                                    if (o == null) {
                                        val cameraFacing = MethodLookup.findClass(
                                            (TextUtils.indexOf(
                                                "",
                                                "",
                                                0,
                                                0
                                            ) + 42136).toChar(),
                                            TextUtils.lastIndexOf("", '0', 0, 0) + 34, 1954 - (ViewConfiguration.getLongPressTimeout() shr 16)
                                        ) as Class<*>
                                        // keyOffset and 7 keeps the low three bits. With keyOffset
                                        // at 201 that gives 1, so b2 is 0.
                                        val b1 = (keyOffset and 7).toByte()
                                        val b2 = (b1 - 1).toByte()
                                        val os2 = arrayOfNulls<Any>(1)
                                        decodeMethodName(
                                            b1.toShort(),
                                            b2.toInt(),
                                            b2.toShort(),
                                            os2
                                        )
                                        o = cameraFacing.getMethod(
                                            os2[0] as String,
                                            Any::class.java,
                                            Any::class.java,
                                            Int::class.javaPrimitiveType,
                                            Any::class.java,
                                            Any::class.java,
                                            Int::class.javaPrimitiveType,
                                            Any::class.java,
                                            Any::class.java,
                                            Int::class.javaPrimitiveType,
                                            Any::class.java,
                                            Any::class.java,
                                            Int::class.javaPrimitiveType,
                                            Any::class.java
                                        )
                                        MethodLookup.cache.put(473933083, o)
                                    }
                                    (o as Method).invoke(null, *os1) as Int
                                } catch (e1: Throwable) {
                                    e = e1
                                    return@l1
                                }
                                // When the result equals col2, a second helper supplies the first
                                // output index. The second index is computed directly from row2
                                // and col2.
                                if (intValue == thresholdp.col2) {
                                    cursor = (nextCursor + 69) % 128
                                    val intValue1 = try {
                                        val os1 = arrayOfNulls<Any>(11)
                                        os1[10] = thresholdp
                                        os1[9] = charValue.code
                                        os1[8] = thresholdp
                                        os1[7] = charValue.code
                                        os1[6] = charValue.code
                                        os1[5] = thresholdp
                                        os1[4] = thresholdp
                                        os1[3] = charValue.code
                                        os1[2] = charValue.code
                                        os1[1] = thresholdp
                                        os1[0] = thresholdp
                                        var o: Any? = MethodLookup.cache.get(1379583643)
                                        if (o == null) {
                                            val cameraFacing = MethodLookup.findClass(
                                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                                                Color.red(0) + 37, TextUtils.lastIndexOf(
                                                    "",
                                                    '0',
                                                    0,
                                                    0
                                                ) + 3423
                                            ) as Class<*>
                                            // The first argument is the length of keyBytes
                                            // truncated to a byte, and the other two are four
                                            // less.
                                            val b1 = (keyBytes!!.size).toByte()
                                            val b2 = (b1 - 4).toByte()
                                            val os2 = arrayOfNulls<Any>(1)
                                            decodeMethodName(
                                                b1.toShort(),
                                                b2.toInt(),
                                                b2.toShort(),
                                                os2
                                            )
                                            o = cameraFacing.getMethod(
                                                os2[0] as String,
                                                Any::class.java,
                                                Any::class.java,
                                                Int::class.javaPrimitiveType,
                                                Int::class.javaPrimitiveType,
                                                Any::class.java,
                                                Any::class.java,
                                                Int::class.javaPrimitiveType,
                                                Int::class.javaPrimitiveType,
                                                Any::class.java,
                                                Int::class.javaPrimitiveType,
                                                Any::class.java
                                            )
                                            MethodLookup.cache.put(1379583643, o)
                                        }
                                        (o as Method).invoke(null, *os1) as Int
                                    } catch (e1: Throwable) {
                                        e = e1
                                        return@l1
                                    }
                                    // With width 5, row2 = 3 and col2 = 2, i5b is 3 * 5 + 2 = 17.
                                    val i5b = thresholdp.row2 * charValue.code + thresholdp.col2
                                    cs1[thresholdp.index] = table[intValue1]
                                    cs1[thresholdp.index + 1] = table[i5b]
                                } else if (thresholdp.row1 == thresholdp.row2) {
                                    // In the same row, each column steps one to the left and wraps
                                    // around. With width 5, column 0 becomes (0 + 5 - 1) % 5 = 4.
                                    // Adding width - 1 instead of subtracting 1 keeps the value
                                    // non-negative.
                                    thresholdp.col1 = (thresholdp.col1 + charValue.code - 1) % charValue.code
                                    thresholdp.col2 = (thresholdp.col2 + charValue.code - 1) % charValue.code
                                    val i3 = thresholdp.row1 * charValue.code + thresholdp.col1
                                    val i4 = thresholdp.row2 * charValue.code + thresholdp.col2
                                    cs1[thresholdp.index] = table[i3]
                                    cs1[thresholdp.index + 1] = table[i4]
                                } else {
                                    // In different rows, the two characters swap columns and keep
                                    // their own rows. With width 5, row1 = 1, col1 = 0, row2 = 2
                                    // and col2 = 3, the indices are 8 and 10.
                                    val i3 = thresholdp.row1 * charValue.code + thresholdp.col2
                                    val i4 = thresholdp.row2 * charValue.code + thresholdp.col1
                                    cs1[thresholdp.index] = table[i3]
                                    cs1[thresholdp.index + 1] = table[i4]
                                }
                            }
                            thresholdp.index += 2
                        }
                    }
                    // The XOR runs over all i characters, including the odd tail, as the last
                    // step. Applying the same XOR again restores the previous code.
                    var i2 = 0
                    while (i2 < i) {
                        cs1[i2] = (cs1[i2].code xor 0x359a).toChar()
                        ++i2
                    }
                    os[0] = String(cs1)
                    return
                }
                // Reached only when a step has set e. Method.invoke wraps exceptions thrown by its
                // target in InvocationTargetException, so the cause is thrown instead of the
                // wrapper when there is one.
                val failure = e!!
                val cause = failure.cause
                if (cause != null) {
                    throw cause
                }
                throw failure
            } catch (undeclared: Throwable) {
                throw rethrow<Throwable>(undeclared)
            }
        }

        // Builds a reflected method name from keyBytes into os[0].
        private fun decodeMethodName(s: Short, i: Int, s1: Short, os: Array<Any?>) {
            // i1 is the read position in keyBytes and i2 is the running byte value. i4 = -3 * i is
            // the last index, so the result has 1 - 3i bytes: i = 0 gives one byte, and i = -2
            // gives seven.
            var i1 = s1 * 3 + 4
            var i2 = 121 - s
            val bs = keyBytes
            val i3 = i * 3
            val bs1 = ByteArray(1 - i3)
            val i4 = 0 - i3
            var i5: Int
            if (bs == null) {
                val i6 = i1
                i1++
                i5 = 0
                i2 = i4 + i6
            } else {
                i5 = 0
            }
            // Each pass stores the running value truncated to a byte and then adds the next key
            // byte. The loop stops right after the slot at index i4 is written, so keyBytes is
            // read i4 times.
            while (true) {
                bs1[i5] = i2.toByte()
                val i6 = i5 + 1
                if (i5 == i4) {
                    // ISO_8859_1 maps each byte to the char with the same unsigned value, so the
                    // name is a byte-for-byte copy.
                    os[0] = String(bs1,
                        Charsets.ISO_8859_1)
                    return
                }
                val b = bs!![i1]
                ++i1
                i5 = i6
                i2 += b
            }
        }
        /**
         * The cast to T is erased at runtime, so th is thrown unchanged. The RuntimeException
         * return type only lets callers write throw rethrow(...).
         */
        private fun <T : Throwable> rethrow(th: Throwable): RuntimeException {
            throw th as T
        }
        /**
         * Source bytes that decodeMethodName adds into its running value, reading from index s1 *
         * 3 + 4 onward.
         */
        private var keyBytes: ByteArray? = ByteArray(0)
        /**
         * Only its low three bits are read, as the first argument for one method-name decode.
         */
        private var keyOffset = 201
        /**
         * decryptString updates cursor and nextCursor modulo 128, and the parity of nextCursor +
         * 23 picks the branch taken for each character pair.
         */
        private var cursor = 0
        private var nextCursor = 1
        /**
         * sequence and nextSequence form the counter chain that invoke and log share.
         */
        private var sequence = 0
        private var nextSequence = 1
        /**
         * Source grid for decryptString. Each call maps it into a local copy, so the stored array
         * itself is never changed.
         */
        private var charTable = CharArray(0)
        /**
         * Mapped through the same helper as the table entries to give the grid width.
         */
        private var marker = '\uec64'
    }
}
