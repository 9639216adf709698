/*
 * Logs the result of a response as a single-argument function object. The untyped invoke casts its
 * argument to ResponseSuccess? and passes it to the typed invoke, which reads isSuccess (or null
 * for a null response) and writes a Timber debug line whose text prefix is built at run time by
 * decodeString. decodeString and decodeBytes share the companion's static tables, key and mode
 * flags. They look up helper methods by reflection through ReflectionCache and cache each Method
 * under a fixed integer key. The companion init must fill these statics before the singleton is
 * built, and counters stateA to stateD are stepped by invoke and decodeString.
 */
package com.telrofen.welcome_sdk.ui.camera.videostreaming

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CharIndexHolder
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda
import timber.log.Timber

/**
 * Only one instance is ever built, in the companion init, because the constructor is private;
 * Lambda(1) records an arity of one to match Function1.
 */
internal class StopOpenTokStreamRecordingCallback private constructor() : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(response: Any?): Any? {
        // Counters advance by a constant and wrap modulo 128, e.g. stateC 100 gives step 155, so
        // stateD becomes 27.
        val step = stateC + 55
        stateD = step % 128
        val parity = step % 2
        // A response of any other type makes this cast throw ClassCastException before anything is
        // logged, while null passes through to the typed overload.
        invoke(response as ResponseSuccess?)
        val unit = Unit
        if (parity == 0) {
            throw NullPointerException()
        }
        return unit
    }

    /**
     * Typed entry point; a null response still produces a log line, with a null success value.
     */
    fun invoke(responseSuccess: ResponseSuccess?) {
        val step = stateD + 103
        stateC = step % 128
        if (step % 2 != 0) {
            58 / 0
        }
        val success: Boolean?
        if (responseSuccess == null) {
            success = null
        } else {
            success = responseSuccess.isSuccess
            val next = stateD + 103
            stateC = next % 128
        }
        // Capacity 35 is only an initial size; the builder grows if the prefix plus value is
        // longer.
        val builder = StringBuilder(35)
        // getKeyRepeatDelay returns milliseconds, so any delay below 65536 shifts to 0 and the
        // offset stays 127; it reaches decodeString as count, which shifts every table lookup.
        val offset = 127 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
        val decoded = arrayOfNulls<Any>(1)
        // pId and ints are null here, so only a branch that reads pDesc can run without the !!
        // checks throwing NullPointerException.
        decodeString(null, "", null, offset, decoded)
        // intern returns the canonical copy of the decoded prefix, and append writes the Boolean
        // as true, false or null.
        Timber.d(builder.append((decoded[0] as String).intern()).append(success).toString())
    }

    companion object {
        /**
         * Source bytes for decodeBytes, read from position startSeed*4+4 onward whenever more than
         * one output byte is needed.
         */
        private var encodedBytes: ByteArray = byteArrayOf()
        private var initialSeed: Int = 0
        /**
         * Passed through a reflectively found Int-to-Int method to get keyValue, which offsets
         * every decoded char.
         */
        private var key = 0
        /**
         * Lookup table for decodeString, which builds a mapped copy and so leaves the stored array
         * unchanged.
         */
        private var charTable: CharArray? = null
        /**
         * When modeOne is set it wins over modeTwo; with neither set, decodeString reads its ints
         * argument.
         */
        private var modeOne = false
        private var modeTwo = false
        /**
         * stateA and stateB are stepped by decodeString, stateC and stateD by the invoke methods;
         * all start non-negative and only add positive constants, so % 128 keeps them in 0 to 127.
         */
        private var stateA = 0
        private var stateB = 0
        private var stateC = 0
        private var stateD = 0

        /**
         * Set once in init and the only way callers obtain the callback.
         */
        val instance: StopOpenTokStreamRecordingCallback

        init {
            // The encoded bytes must be in place first, because building the tables and any later
            // decode read the companion statics.
            initEncoded()
            stateA = 0
            stateB = 1
            stateC = 0
            stateD = 1
            initTables()
            instance = StopOpenTokStreamRecordingCallback()
            val step = stateD + 93
            stateC = step % 128
        }

        // Decodes an obfuscated string into out[0], using reflectively resolved helpers.
        private fun decodeString(pId: String?, pDesc: String?, ints: IntArray?, count: Int, out: Array<Any?>) {
            val check = stateA + 125
            stateB = check % 128
            if (check % 2 == 0) {
                throw NullPointerException()
            }
            // ISO-8859-1 maps each char below 256 to one byte, so keyBytes holds one entry per
            // char of pDesc.
            val keyBytes = pDesc?.toByteArray(charset("ISO-8859-1"))
            val sourceChars = pId?.toCharArray()
            val holder = CharIndexHolder()
            // When a table exists, each char goes through a cached static method taking an Int,
            // and the results replace only the local table.
            var table: CharArray? = charTable
            if (table != null) {
                val step = stateB + 45
                stateA = step % 128
                val length = table.size
                val mapped = CharArray(length)
                for (index in 0 until length) {
                    val c = table[index]
                    val charValue: Char = try {
                        val args = arrayOf<Any?>(c.code)
                        // The Method is resolved once, through loadClass and a name from
                        // decodeBytes, then stored in methodCache so later calls skip both steps.
                        var method: Any? = ReflectionCache.methodCache.get(-985690610)
                        if (method == null) {
                            val classChar = (42105 - ExpandableListView.getPackedPositionType(0L)).toChar()
                            val classId = (ViewConfiguration.getJumpTapTimeout() shr 16) + 52
                            val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                            val cls = ReflectionCache.loadClass(
                                classChar,
                                classId,
                                2844 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1)
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeBytes(0, 0, 0, name)
                            method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(-985690610, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps exceptions from the invoked method in
                        // InvocationTargetException; rethrowing the cause surfaces the original,
                        // and any other failure is rethrown unchanged.
                        throw e.cause ?: e
                    }
                    mapped[index] = charValue
                }
                table = mapped
            }
            // keyValue comes from a second cached static method that takes key as an Int and
            // returns an Int.
            val keyValue: Int = try {
                val args = arrayOf<Any?>(key)
                var method: Any? = ReflectionCache.methodCache.get(-353107609)
                if (method == null) {
                    val classChar = TextUtils.getOffsetAfter("", 0).toChar()
                    val classId = 31 - Color.red(0)
                    // uptimeMillis is positive once the device has been running, so the sign term
                    // is 1 and loadClass receives 2244.
                    val uptime = SystemClock.uptimeMillis()
                    val cls = ReflectionCache.loadClass(
                        classChar,
                        classId,
                        2245 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1)
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeBytes(0, 0, 1, name)
                    method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache.put(-353107609, method)
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The branch order is fixed: modeOne first, then modeTwo, then the ints fallback; each
            // branch ends by storing its string in out[0].
            if (modeOne) {
                // The output has one char per byte of pDesc, and a null pDesc throws
                // NullPointerException here.
                holder.count = keyBytes!!.size
                val decodedChars = CharArray(holder.count)
                holder.index = 0
                val start = stateA + 41
                stateB = start % 128
                // The loop has no increment of its own; it ends only because the helper call in
                // each branch moves holder.index on.
                while (holder.index < holder.count) {
                    val step = stateA + 47
                    stateB = step % 128
                    if (step % 2 == 0) {
                        decodedChars[holder.index] =
                            (table!![keyBytes[holder.count shl holder.index].toInt() shl count].code * keyValue).toChar()
                        // The cached helper receives the holder and moves its index on.
                        try {
                            val args = arrayOf<Any?>(holder, holder)
                            var method: Any? = ReflectionCache.methodCache.get(1051675494)
                            if (method == null) {
                                val classChar = View.MeasureSpec.getSize(0).toChar()
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val cls = ReflectionCache.loadClass(
                                    classChar,
                                    34 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                                    1836 - (android.os.Process.myTid() shr 22)
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                // valueSeed here is the size of encodedBytes truncated to a byte,
                                // so the looked-up method name depends on that array's length.
                                decodeBytes(0, 0, encodedBytes.size.toByte().toShort(), name)
                                method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                ReflectionCache.methodCache.put(1051675494, method)
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        // Bytes are read from last to first, so with three bytes index 0 reads
                        // keyBytes[2]; each byte plus count selects a table char, and keyValue is
                        // then subtracted.
                        decodedChars[holder.index] =
                            (table!![keyBytes[holder.count - 1 - holder.index] + count].code - keyValue).toChar()
                        try {
                            val args = arrayOf<Any?>(holder, holder)
                            var method: Any? = ReflectionCache.methodCache.get(1051675494)
                            if (method == null) {
                                val minVolume = AudioTrack.getMinVolume()
                                val classChar = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()
                                val classId = 34 - Color.argb(0, 0, 0, 0)
                                val minVolumeAgain = AudioTrack.getMinVolume()
                                val cls = ReflectionCache.loadClass(
                                    classChar,
                                    classId,
                                    1836 - (if (minVolumeAgain > 0.0f) 1 else if (minVolumeAgain == 0.0f) 0 else -1)
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeBytes(0, 0, encodedBytes.size.toByte().toShort(), name)
                                method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                ReflectionCache.methodCache.put(1051675494, method)
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
                out[0] = String(decodedChars)
                return
            }
            if (modeTwo) {
                val step = stateB + 47
                stateA = step % 128
                val decodedChars: CharArray
                if (step % 2 != 0) {
                    holder.count = sourceChars!!.size
                    decodedChars = CharArray(holder.count)
                    holder.index = 1
                } else {
                    holder.count = sourceChars!!.size
                    decodedChars = CharArray(holder.count)
                    holder.index = 0
                }
                while (holder.index < holder.count) {
                    // Chars of pId are read in reverse; each code minus count indexes the table,
                    // and keyValue is subtracted from the char found.
                    decodedChars[holder.index] =
                        (table!![sourceChars[holder.count - 1 - holder.index].code - count].code - keyValue).toChar()
                    try {
                        val args = arrayOf<Any?>(holder, holder)
                        var method: Any? = ReflectionCache.methodCache.get(1051675494)
                        if (method == null) {
                            val classChar = (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
                            val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                            val cls = ReflectionCache.loadClass(
                                classChar,
                                (if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 35,
                                ExpandableListView.getPackedPositionType(0L) + 1836
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeBytes(0, 0, encodedBytes.size.toByte().toShort(), name)
                            method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(1051675494, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(decodedChars)
                return
            }
            // The fallback reads the ints argument and, unlike the other branches, advances
            // holder.index itself instead of through the cached helper.
            holder.count = ints!!.size
            val decodedChars = CharArray(holder.count)
            holder.index = 0
            while (holder.index < holder.count) {
                val step = stateA + 79
                stateB = step % 128
                val next: Int
                if (step % 2 == 0) {
                    decodedChars[holder.index] =
                        (table!![ints[holder.count / 0 / holder.index] + count].code / keyValue).toChar()
                    next = holder.index
                } else {
                    // ints is read in reverse; each value minus count indexes the table, then
                    // keyValue is subtracted from that char.
                    decodedChars[holder.index] =
                        (table!![ints[holder.count - 1 - holder.index] - count].code - keyValue).toChar()
                    next = holder.index + 1
                }
                holder.index = next
            }
            out[0] = String(decodedChars)
        }

        // Decodes a short string from encodedBytes into out[0].
        private fun decodeBytes(startSeed: Short, sizeSeed: Int, valueSeed: Short, out: Array<Any?>) {
            val bytes = encodedBytes
            // Each startSeed unit moves the read position by four bytes, and valueSeed fixes the
            // first output byte before any encoded byte is added.
            var position = startSeed * 4 + 4
            var value = valueSeed * 2 + 107
            val doubled = sizeSeed * 2
            // The output length is 1 - 2*sizeSeed and the loop stops after writing index
            // -2*sizeSeed; sizeSeed is 0 in every call here, so each call yields one byte and
            // never reads encodedBytes.
            val result = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index: Int
            if (bytes == null) {
                value = position + last
                position++
                index = 0
            } else {
                index = 0
            }
            while (true) {
                result[index] = value.toByte()
                val nextIndex = index + 1
                if (index == last) {
                    // ISO-8859-1 maps each byte to exactly one char, so the string length equals
                    // the byte count.
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                // Each later byte is the running sum of the previous value and the next encoded
                // byte, truncated when it is stored.
                value += bytes[position]
                position++
                index = nextIndex
            }
        }

        /**
         * Runs first in the companion init, so encodedBytes is assigned before any decodeBytes
         * call can read it.
         */
        private fun initEncoded() {
            encodedBytes = byteArrayOf()
            initialSeed = 136
        }

        /**
         * Both mode flags end up true, so decodeString takes its modeOne branch, and key becomes
         * the input to the keyValue helper.
         */
        private fun initTables() {
            charTable = charArrayOf()
            key = -1450187958
            modeTwo = true
            modeOne = true
        }
    }
}
