/*
 * Holds the outcome of an RFC validation call: a validity flag, a status, a message, a type and a
 * numeric code. fromResponse reads a ResponseBody as a JSON object and looks up each field under a
 * key that decryptChars builds at run time. toString passes the instance to describe, which joins
 * the five values with labels built by decryptString. The decoders resolve their helper methods by
 * reflection and share ReflectionHelper.methodCache, where each Method is stored under a fixed
 * integer key on first use and reused afterwards. Every decoder writes its output into slot 0 of a
 * one-element array supplied by the caller.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.IndexHolder
import com.telrofen.welcome_sdk.ReflectionHelper
import java.io.IOException
import java.lang.reflect.Method
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject

/**
 * Immutable value holder whose five constructor properties drive equals, hashCode and toString;
 * only isValidRfc is readable from outside the class.
 */
class ResponseValidateRfc(
    val isValidRfc: Boolean,
    private val status: String,
    private val message: String,
    private val rfcType: String,
    private val messageCode: Int
) {
    /**
     * Two instances are equal only when all five properties match, compared in the same order that
     * hashCode mixes them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResponseValidateRfc) return false
        if (isValidRfc != other.isValidRfc) return false
        if (status != other.status) return false
        if (message != other.message) return false
        if (rfcType != other.rfcType) return false
        return messageCode == other.messageCode
    }

    /**
     * Seeds with 1 or 0 from the flag, then folds in each property with the usual 31 multiplier,
     * so instances that are equal under equals always get the same hash.
     */
    override fun hashCode(): Int {
        var result = if (isValidRfc) 1 else 0
        result = 31 * result + status.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + rfcType.hashCode()
        result = 31 * result + messageCode.hashCode()
        return result
    }

    override fun toString(): String {
        // Wraps this instance in an array for describe, which reads only args[0] and returns a
        // String, so the cast always holds.
        return describe(arrayOf<Any?>(this), -1444306549, 1444306549, System.identityHashCode(this)) as String
    }

    companion object {
        // Encoded tables used by the string decoders below.
        private val nameBytes: ByteArray? = byteArrayOf()
        /**
         * Every character of this table is remapped into a fresh array on each decryptString call;
         * the field itself is never changed.
         */
        private val charTable: CharArray? = charArrayOf()
        /**
         * Read by decryptSequence as a run of deltas when a name needs more than one byte.
         */
        private val encodedData: ByteArray? = byteArrayOf()
        /**
         * Passed as the second argument to the per-character method in decryptChars, the same for
         * every position.
         */
        private val seed = -1981027789

        /**
         * body.string() reads the whole body, so the body cannot be read again afterwards; text
         * that is not a JSON object throws JSONException. The opt* lookups return false, "" or 0
         * for missing keys, so absent fields never throw.
         */
        @JvmStatic
        @Throws(IOException::class, JSONException::class)
        fun fromResponse(body: ResponseBody): ResponseValidateRfc {
            val json = JSONObject(body.string())

            val validKey = arrayOfNulls<Any?>(1)
            // The arguments come from platform calls. For example, Color.blue(0) is 0, which gives
            // a start of 185 for the status key, and TextUtils.indexOf("", '0') is -1, which gives
            // a rotation of 3.
            decryptChars(
                SystemClock.uptimeMillis().compareTo(0L) + 165,
                "",
                SystemClock.elapsedRealtimeNanos().compareTo(0L) + 7,
                false,
                1 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                validKey
            )
            val isValidRfc = json.optBoolean((validKey[0] as String).intern())

            // The length on the next call depends on the sign of the friction: a positive friction
            // gives 7 - 1 = 6.
            val statusBlue = Color.blue(0) + 185
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val statusKey = arrayOfNulls<Any?>(1)
            decryptChars(
                statusBlue,
                "",
                7 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                true,
                2 - TextUtils.indexOf("", '0'),
                statusKey
            )
            val status = json.optString((statusKey[0] as String).intern())

            val messageKey = arrayOfNulls<Any?>(1)
            // Color.rgb(0, 0, 0) is -16777216, so the start works out to 178;
            // Gravity.getAbsoluteGravity(0, 0) and Color.green(0) are both 0, which gives a length
            // of 7 and a rotation of 3.
            decryptChars(
                Color.rgb(0, 0, 0) + 16777394,
                "",
                Gravity.getAbsoluteGravity(0, 0) + 7,
                false,
                3 - Color.green(0),
                messageKey
            )
            val message = json.optString((messageKey[0] as String).intern())

            // Timeout values below 65536 shift right by 16 to 0, which leaves the start at 177.
            val typeStart = 177 - (ViewConfiguration.getPressedStateDuration() shr 16)
            val typeLength = 8 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)
            val typeShift = 3 - TextUtils.indexOf("", "", 0)
            val typeKey = arrayOfNulls<Any?>(1)
            decryptChars(typeStart, "", typeLength, true, typeShift, typeKey)
            val rfcType = json.optString((typeKey[0] as String).intern())

            val codeStart = 173 - TextUtils.lastIndexOf("", '0', 0)
            val codeLength = ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 10
            // The length of a zero vector is 0, so the sign term is 0 and the rotation is 5.
            val pointLength = PointF.length(0.0f, 0.0f)
            val codeShift = (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 5
            val codeKey = arrayOfNulls<Any?>(1)
            decryptChars(codeStart, "", codeLength, true, codeShift, codeKey)
            val messageCode = json.optInt((codeKey[0] as String).intern())

            // Values that were missing from the JSON arrive here as false, empty strings or 0,
            // never as null.
            return ResponseValidateRfc(isValidRfc, status, message, rfcType, messageCode)
        }

        @JvmStatic
        fun describe(args: Array<Any?>, keyA: Int, keyB: Int, hash: Int): Any {
            val rfc = args[0] as ResponseValidateRfc
            val valid = rfc.isValidRfc
            val status = rfc.status
            val message = rfc.message
            val type = rfc.rfcType
            val code = rfc.messageCode
            val builder = StringBuilder(137)

            val part1 = arrayOfNulls<Any?>(1)
            // Each label is decoded into its own slot and placed before its value. A null first
            // argument skips the pairwise pass in decryptString; a non-null one runs it.
            decryptString(null, true, intArrayOf(), part1)
            builder.append((part1[0] as String).intern()).append(valid)

            val part2 = arrayOfNulls<Any?>(1)
            decryptString("", true, intArrayOf(), part2)
            builder.append((part2[0] as String).intern()).append(status)

            val part3 = arrayOfNulls<Any?>(1)
            decryptString("", true, intArrayOf(), part3)
            builder.append((part3[0] as String).intern()).append(message)

            val part4 = arrayOfNulls<Any?>(1)
            decryptString(null, true, intArrayOf(), part4)
            builder.append((part4[0] as String).intern()).append(type)

            val part5 = arrayOfNulls<Any?>(1)
            decryptString("", true, intArrayOf(), part5)
            builder.append((part5[0] as String).intern()).append(code)

            val part6 = arrayOfNulls<Any?>(1)
            // The closing label is the only one decoded without the reversal step.
            decryptString("", false, intArrayOf(), part6)
            return builder.append((part6[0] as String).intern()).toString()
        }

        // Decodes an obfuscated string into result[0]; params holds start, length, subtrahend and rotation.
        private fun decryptString(str: String?, isReverse: Boolean, params: IntArray, result: Array<Any?>) {
            val bytes = if (str != null) (str as java.lang.String).getBytes("") else null
            val state = IndexHolder()
            val start = params[0]
            val length = params[1]
            val subtract = params[2]
            val shift = params[3]
            // The remapped characters go into a new array, so charTable keeps its original
            // contents.
            var table = charTable
            if (table != null) {
                val size = table.size
                val decodedTable = CharArray(size)
                var index = 0
                while (index < size) {
                    val c = table[index]
                    decodedTable[index] = try {
                        // The class and Method are resolved once and cached under this key; later
                        // calls skip findClass and getMethod.
                        var method = ReflectionHelper.methodCache[551259601]
                        if (method == null) {
                            val pointLength = PointF.length(0.0f, 0.0f)
                            method = (ReflectionHelper.findClass(
                                (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1).toChar(),
                                72 - TextUtils.indexOf("", "", 0),
                                121 - Color.green(0)
                            ) as Class<*>).getMethod("", Integer.TYPE)
                            ReflectionHelper.methodCache[551259601] = method
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps exceptions thrown by the invoked method, so the cause
                        // is rethrown so that callers see the original exception.
                        throw e.cause ?: e
                    }
                    index++
                }
                table = decodedTable
            }

            var chars = CharArray(length)
            // start + length must stay within the table or arraycopy throws
            // IndexOutOfBoundsException.
            System.arraycopy(table, start, chars, 0, length)

            if (bytes != null) {
                val decoded = CharArray(length)
                state.index = 0
                var previous = '\u0000'
                while (state.index < length) {
                    val position = state.index
                    val current = chars[state.index]
                    if (bytes[state.index].toInt() == 1) {
                        decoded[position] = try {
                            var method = ReflectionHelper.methodCache[-630908367]
                            if (method == null) {
                                val complexToFloat = TypedValue.complexToFloat(0)
                                method = (ReflectionHelper.findClass(
                                    (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                                    (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 75,
                                    267 - Drawable.resolveOpacity(0, 0)
                                ) as Class<*>).getMethod("", Integer.TYPE, Integer.TYPE)
                                ReflectionHelper.methodCache[-630908367] = method
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        decoded[position] = try {
                            var method = ReflectionHelper.methodCache[-1193249630]
                            if (method == null) {
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                val cls = ReflectionHelper.findClass(
                                    (1 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar(),
                                    90 - (ViewConfiguration.getTapTimeout() shr 16),
                                    1609 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)
                                ) as Class<*>
                                val name = arrayOfNulls<Any?>(1)
                                decryptName((-1).toByte(), 0.toShort(), 1.toShort(), name)
                                method = cls.getMethod(name[0] as String, Integer.TYPE, Integer.TYPE)
                                ReflectionHelper.methodCache[-1193249630] = method
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // previous has to be set before the index moves on, because the next position
                    // reads it.
                    previous = decoded[state.index]
                    // Advances state.index through the reflected helper.
                    try {
                        // state.index is not incremented anywhere else in this loop, so the loop
                        // ends only when this helper moves it to length.
                        var method = ReflectionHelper.methodCache[61910177]
                        if (method == null) {
                            val cls = ReflectionHelper.findClass(
                                (View.combineMeasuredStates(0, 0) + 7808).toChar(),
                                84 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                                SystemClock.currentThreadTimeMillis().compareTo(-1L) + 1085
                            ) as Class<*>
                            val name = arrayOfNulls<Any?>(1)
                            decryptName((-1).toByte(), 0.toShort(), 0.toShort(), name)
                            method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionHelper.methodCache[61910177] = method
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = decoded
            }

            // Rotates left by shift. For example, length 5 and shift 2 turn "abcde" into "cdeab":
            // the first two characters move to positions 3 and 4, and the other three shift to the
            // front. shift must not exceed length.
            if (shift > 0) {
                val chars1 = CharArray(length)
                System.arraycopy(chars, 0, chars1, 0, length)
                val rest = length - shift
                System.arraycopy(chars1, 0, chars, rest, shift)
                System.arraycopy(chars1, shift, chars, 0, rest)
            }

            // The index is reset first because the pairwise pass may have left it at length.
            if (isReverse) {
                val chars1 = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    chars1[state.index] = chars[length - state.index - 1]
                    state.index = state.index + 1
                }
                chars = chars1
            }

            // Lowers every character code by params[2]; for example, code 101 minus 3 gives 98. A
            // result below zero wraps around when converted to Char.
            if (subtract > 0) {
                state.index = 0
                while (state.index < length) {
                    chars[state.index] = (chars[state.index].code - params[2]).toChar()
                    state.index = state.index + 1
                }
            }

            result[0] = String(chars)
        }

        // Builds a reflected method name from nameBytes into result[0].
        private fun decryptName(start: Byte, lengthKey: Short, offset: Short, result: Array<Any?>) {
            // Writes value as the first byte; each later byte is the previous value minus the next
            // nameBytes entry.
            var value = 68 - offset
            val cache = nameBytes
            // A lengthKey of 0 gives a size of 1, so the loop returns after the first byte without
            // reading the table.
            val size = 1 - lengthKey * 2
            // cursor is incremented before each read, so the first table entry read is at start +
            // 5.
            var cursor = start + 4
            val decoded = ByteArray(size)
            var index = 0
            // When the table is null, value is lowered by size before the first byte is written.
            if (cache == null) {
                value = -size + value
            }
            while (true) {
                val next = index + 1
                decoded[index] = value.toByte()
                if (next == size) {
                    // ISO-8859-1 maps each byte straight to the character with the same code.
                    result[0] = String(decoded, Charsets.ISO_8859_1)
                    return
                }
                cursor++
                val delta = cache!![cursor]
                index = next
                value = -delta + value
            }
        }

        // Decodes a JSON key into result[0].
        private fun decryptChars(i: Int, str: String?, length: Int, isReverse: Boolean, offset: Int, result: Array<Any?>) {
            // str must be non-null whenever length is greater than 0, because the loop reads it
            // with !!.
            val resultChars = str?.toCharArray()
            val seqState = DecodeState()
            var chars = CharArray(length)

            seqState.position = 0

            while (seqState.position < length) {
                seqState.current = resultChars!![seqState.position]
                // Shifts each source character up by i before the reflected method mixes it with
                // seed.
                chars[seqState.position] = (i + seqState.current.code).toChar()

                val position = seqState.position
                val targetChar = chars[position]
                val t0 = seed

                chars[position] = try {
                    var method = ReflectionHelper.methodCache[680585460]
                    if (method == null) {
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val minVolume = AudioTrack.getMinVolume()
                        val cls = ReflectionHelper.findClass(
                            (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                            (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 81,
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 2681
                        ) as Class<*>
                        val name = arrayOfNulls<Any?>(1)
                        // Selector 0 here and selector 1 for the advancing helper give two
                        // different names from decryptSequence.
                        decryptSequence(0, 0.toShort(), 0.toByte(), name)
                        method = cls.getMethod(name[0] as String, Integer.TYPE, Integer.TYPE)
                        ReflectionHelper.methodCache[680585460] = method
                    }
                    (method as Method).invoke(null, targetChar.code, t0) as Char
                } catch (e: Throwable) {
                    // Unwraps the invocation wrapper so that the mixing method's own exception
                    // reaches the caller.
                    throw e.cause ?: e
                }

                // Advances seqState.position through the reflected helper.
                try {
                    // seqState.position changes only through this helper, so the loop depends on
                    // it to reach length.
                    var method = ReflectionHelper.methodCache[836327731]
                    if (method == null) {
                        val cls = ReflectionHelper.findClass(
                            Color.argb(0, 0, 0, 0).toChar(),
                            AndroidCharacter.getMirror('0').code - 8,
                            1987 - View.resolveSizeAndState(0, 0, 0)
                        ) as Class<*>
                        val name = arrayOfNulls<Any?>(1)
                        decryptSequence(1, 0.toShort(), 0.toByte(), name)
                        method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionHelper.methodCache[836327731] = method
                    }
                    (method as Method).invoke(null, seqState, seqState)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            // Rotates left by offset in the same way as decryptString; offset must be no larger
            // than length.
            if (offset > 0) {
                seqState.shift = offset

                val chars1 = CharArray(length)
                System.arraycopy(chars, 0, chars1, 0, length)

                System.arraycopy(chars1, 0, chars, length - seqState.shift, seqState.shift)
                System.arraycopy(chars1, seqState.shift, chars, 0, length - seqState.shift)
            }

            if (isReverse) {
                val chars1 = CharArray(length)

                // Reset because the first loop left position at length.
                seqState.position = 0
                while (seqState.position < length) {
                    chars1[seqState.position] = chars[length - seqState.position - 1]
                    // Fills one reversed slot per pass; the cached helper under key 836327731 is
                    // reused to move position forward.
                    try {
                        var method = ReflectionHelper.methodCache[836327731]
                        if (method == null) {
                            val cls = ReflectionHelper.findClass(
                                (-1 - TextUtils.indexOf("", '0')).toChar(),
                                40 - TextUtils.getOffsetBefore("", 0),
                                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 1987
                            ) as Class<*>
                            val name = arrayOfNulls<Any?>(1)
                            decryptSequence(1, 0.toShort(), 0.toByte(), name)
                            method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionHelper.methodCache[836327731] = method
                        }
                        (method as Method).invoke(null, seqState, seqState)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }

                chars = chars1
            }

            result[0] = String(chars)
        }

        // Builds a reflected method name from encodedData into result[0].
        private fun decryptSequence(i: Int, s: Short, i1: Byte, result: Array<Any?>) {
            // Each byte is the previous value plus the next delta from the table; s gives the last
            // index as s * 2.
            val cache = encodedData
            val last = s * 2
            // An i1 of 0 starts the cursor at 4.
            var cursor = 4 - i1 * 4
            // Selectors 0 and 1 give starting values 3 apart, so the two callers in decryptChars
            // get different names.
            var value = i * 3 + 113
            val decryptedChars = ByteArray(last + 1)
            var index = -1
            // When the table is null, the cursor and value are moved forward before the loop
            // starts.
            if (cache == null) {
                cursor++
                value += last
                index = -1
            }
            while (true) {
                index++
                decryptedChars[index] = value.toByte()
                // With s equal to 0, last is 0, so the name is a single byte and the table is
                // never read.
                if (index == last) {
                    result[0] = String(decryptedChars, Charsets.ISO_8859_1)
                    return
                }
                val delta = cache!![cursor]
                cursor++
                value += delta
            }
        }
    }
}
