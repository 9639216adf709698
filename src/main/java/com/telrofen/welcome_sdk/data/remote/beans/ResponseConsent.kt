/*
 * Models one consent record read from a network response and rebuilds the text it needs at run
 * time. The static parse reads the body as JSON, takes the first object of an array and copies
 * five string fields into a ResponseConsent. The JSON keys, and the labels used by toString, come
 * from the decode helpers, each of which writes its result into out[0] of a one-slot array. The
 * decoders call static helpers found by reflection: the class is named through
 * ReflectionCache.loadClass, the method name is built by methodName or companionMethodName, and
 * each Method is cached in ReflectionCache.methodCache under a fixed int id. The companion's keys
 * and tables are set once in its init block and then shared by every call and instance.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.LongDecodeState
import com.telrofen.welcome_sdk.PairDecodeState
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.TableDecodeState
import com.telrofen.welcome_sdk.XorDecodeState
import java.lang.reflect.Method
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject

/**
 * Immutable holder of the five consent strings; equals, hashCode and toString are written out
 * below instead of generated, and getTitle, getText and getId are the public reads.
 */
data class ResponseConsent(private val id: String, private val title: String, private val text: String,
                           private val regulationType: String, private val consentType: String) {

    /**
     * Shared state for every ResponseConsent and for the static parse path; the fields are written
     * by init and by the decode helpers, so they hold for the life of the process.
     */
    companion object {
        /**
         * Byte table that methodName walks to build reflective method names; init sets it, and
         * with a zero-length name it is never read.
         */
        private var nameBytes: ByteArray? = null
        private var nameSeed: Int = 0
        /**
         * The four keys of decodeTea: teaKeyA and teaKeyC are xored with a fixed mask before use,
         * while teaKeyB and teaKeyD go unchanged to the reflected round helper.
         */
        private var teaKeyA: Char = '\u0000'
        private var teaKeyB: Char = '\u0000'
        private var teaKeyC: Char = '\u0000'
        private var teaKeyD: Char = '\u0000'
        /**
         * Per-character mask of decodeLong, always applied as longKey xor a fixed constant rather
         * than on its own.
         */
        private var longKey: Long = 0L
        private var decodeCounterA: Int = 0
        private var decodeCounterB: Int = 0
        /**
         * Counters that nearly every method advances by a fixed step and reduces modulo 128, so
         * their values stay in 0..127 and depend on the order of earlier calls.
         */
        private var counterA: Int = 0
        private var counterB: Int = 0

        /**
         * Byte table that companionMethodName walks; its size also sets the seed and start of one
         * name built in decodeShort.
         */
        private var companionNameBytes: ByteArray? = null
        private var companionNameSeed: Int = 0
        /**
         * Alternate source for decodeShort when byteTable is null; it is read only on that branch.
         */
        private var shortTable: ShortArray? = null
        private var parseDecodeCounterA: Int = 0
        private var parseDecodeCounterB: Int = 0
        private var parseCounterA: Int = 0
        private var parseCounterB: Int = 0
        /**
         * Keys of decodeShort: tableKey and baseKey are unmasked with the same fixed constant
         * before use, and charKey goes as-is to the reflected first-character helper.
         */
        private var tableKey: Int = 0
        private var baseKey: Int = 0
        private var charKey: Int = 0
        /**
         * Primary table of decodeShort; while it is non-null, both the length lookup and the
         * per-character walk read it instead of shortTable.
         */
        private var byteTable: ByteArray? = null
        /**
         * Seed for decodeXor, passed to XorDecodeState.prepare after a fixed xor and to each
         * reflected step unchanged.
         */
        private var xorKey: Long = 0L

        /**
         * Runs once when the class loads, before any parse or toString: the name tables must exist
         * before a reflective name is built, and the keys before any decoder runs.
         */
        init {
            initNameBytes()
            decodeCounterA = 0
            decodeCounterB = 1
            counterA = 0
            counterB = 1
            initKeys()
            companionNameSeed = 0
            initCompanionNameBytes()
            parseDecodeCounterA = 0
            parseDecodeCounterB = 1
            parseCounterA = 0
            parseCounterB = 1
            tableKey = -1681226328
            baseKey = 1945699372
            charKey = -1184389671
            byteTable = byteArrayOf()
            xorKey = -3162694429846335842L
            val i = counterB + 31
            counterA = i % 128
            if (i % 2 != 0) {
                73 / 0
            }
        }

        @JvmStatic
        fun dispatchId(args: Array<Any?>, first: Int, second: Int, third: Int): Any? {
            return readId(args)
        }

        /**
         * Expects args[0] to be a ResponseConsent; any other object there fails the cast with
         * ClassCastException.
         */
        private fun readId(args: Array<Any?>): Any? {
            val consent = args[0] as ResponseConsent
            var current = counterA
            val i = current + 39
            counterB = i % 128
            val parity = i % 2
            val result = consent.id
            if (parity == 0) {
                throw NullPointerException()
            }
            current += 27
            counterB = current % 128
            return result
        }

        /**
         * Turns a response body into a ResponseConsent; body.string() reads the whole body, and
         * JSONObject throws JSONException if the text is not a JSON object.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun parse(body: ResponseBody): ResponseConsent {
            val json = JSONObject(body.string())
            // Each decodeShort argument is a fixed number combined with a platform call on zero
            // inputs; Color.argb(0, 0, 0, 0) is 0, so arrayFirst is -82.
            val arrayFirst = Color.argb(0, 0, 0, 0) - 82
            val arrayPosition = ExpandableListView.getPackedPositionType(0L) + 399277611
            val arrayDelta = (Color.blue(0) + 112).toShort()
            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val arraySeed = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 895573695
            val arrayFlip = (ViewConfiguration.getTapTimeout() shr 16).toByte()
            val arrayKey = arrayOfNulls<Any>(1)
            // Decodes the name of the array that holds the consent; the value arrives in
            // arrayKey[0].
            decodeShort(arrayFirst, arrayPosition, arrayDelta, arraySeed, arrayFlip, arrayKey)
            // getJSONArray throws JSONException when the key is absent, and only the first element
            // of the array is used; intern returns the canonical instance of the decoded key.
            val consentJson = json.getJSONArray((arrayKey[0] as String).intern()).optJSONObject(0)

            val idKey = arrayOfNulls<Any>(1)
            // View.getDefaultSize(0, 0) is 0 because a measure spec of 0 is UNSPECIFIED with size
            // 0, so this length argument is 0.
            decodeXor("", View.getDefaultSize(0, 0), idKey)
            // optString returns an empty string when the key is missing, so absent fields become
            // "" rather than null, here and for the four fields below.
            val id: String = consentJson.optString((idKey[0] as String).intern())

            val titleKey = arrayOfNulls<Any>(1)
            decodeXor("", ImageFormat.getBitsPerPixel(0) + 1, titleKey)
            val title: String = consentJson.optString((titleKey[0] as String).intern())

            // The same pattern as the array key: each group of five values is passed straight to
            // decodeShort, which writes the key into the group's one-slot array.
            val textFirst = (ViewConfiguration.getEdgeSlop() shr 16) - 82
            val complexFloat = TypedValue.complexToFloat(0)
            val textPosition = 399277619 - (if (complexFloat > 0.0f) 1 else if (complexFloat == 0.0f) 0 else -1)
            val textDelta = (-85 - (ViewConfiguration.getEdgeSlop() shr 16)).toShort()
            val textSeed = View.getDefaultSize(0, 0) + 895573712
            val textFlip = (ViewConfiguration.getScrollDefaultDelay() shr 16).toByte()
            val textKey = arrayOfNulls<Any>(1)
            decodeShort(textFirst, textPosition, textDelta, textSeed, textFlip, textKey)
            val text: String = consentJson.optString((textKey[0] as String).intern())

            val regulationFirst = KeyEvent.getDeadChar(0, 0) - 82
            val regulationPosition = Color.argb(0, 0, 0, 0) + 399277623
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            val regulationDelta = ((if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) - 112).toShort()
            val regulationSeed = View.resolveSize(0, 0) + 895573710
            val regulationFlip = (ViewConfiguration.getDoubleTapTimeout() shr 16).toByte()
            val regulationKey = arrayOfNulls<Any>(1)
            decodeShort(regulationFirst, regulationPosition, regulationDelta, regulationSeed, regulationFlip, regulationKey)
            val regulationType: String = consentJson.optString((regulationKey[0] as String).intern())

            val consentFirst = -82 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
            val consentPosition = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 399277637
            val consentDelta = (TextUtils.lastIndexOf("", '0', 0, 0) + 65).toShort()
            val consentSeed = 895573695 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
            val consentFlip = (-1 - TextUtils.lastIndexOf("", '0')).toByte()
            val consentKey = arrayOfNulls<Any>(1)
            decodeShort(consentFirst, consentPosition, consentDelta, consentSeed, consentFlip, consentKey)
            val consentType: String = consentJson.optString((consentKey[0] as String).intern())

            // The constructor takes the fields in declaration order, which is the order equals and
            // hashCode compare them.
            val consent = ResponseConsent(id, title, text, regulationType, consentType)
            val i = parseCounterB + 55
            parseCounterA = i % 128
            if (i % 2 != 0) {
                throw NullPointerException()
            }
            return consent
        }

        // Decodes a protected literal with a per-character long transform; the result goes to out[0].
        private fun decodeLong(encoded: String, key: Int, out: Array<Any?>) {
            // Advances the shared decode counters before any work; this step has no effect on the
            // decoded result.
            val i = decodeCounterB + 63
            decodeCounterA = i % 128
            if (i % 2 != 0) {
                14 / 0
            }
            // Works on a copy of the encoded chars; state carries the key and the current index
            // into every reflected call.
            val chars = encoded.toCharArray()
            val state = LongDecodeState()
            state.key = key
            val length = chars.size
            // Holds one transformed value per input char, so the second pass can read them by
            // index.
            val mixed = LongArray(length)
            state.index = 0
            val j = decodeCounterA + 121
            decodeCounterB = j % 128
            // Nothing in this loop body changes state.index except the reflected call that
            // receives state, so that call is what moves the loop forward.
            while (state.index < chars.size) {
                val index = state.index
                val c = chars[state.index]
                val value = try {
                    // Looks the Method up once and caches it under this id; later calls skip class
                    // loading and name building and go straight to invoke with a null receiver, so
                    // the target must be static.
                    var method: Any? = ReflectionCache.methodCache[-1904888598]
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(((ViewConfiguration.getWindowTouchSlop() shr 8) + 17617).toChar(),
                                TextUtils.lastIndexOf("", '0', 0, 0) + 34,
                                AndroidCharacter.getMirror('0').code + 3411) as Class<*>
                        val seed: Byte = 1
                        val offset = (seed - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        methodName(seed.toInt(), offset.toShort(), offset, name)
                        method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache[-1904888598] = method
                    }
                    (method as Method).invoke(null, c.code, state, state) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps an exception thrown by the target in
                    // InvocationTargetException; rethrowing its cause surfaces the original error,
                    // while lookup failures, which have no cause, are rethrown as they are.
                    throw e.cause ?: e
                }
                // Masks the helper's result with longKey xor a fixed constant; xor with the same
                // mask twice restores a value, so the mask is its own inverse.
                mixed[index] = value xor (longKey xor 0x6ba7f17f6f12e72aL)
                try {
                    // Reuses the cached advance helper; the same id is looked up again in the
                    // second loop, so whichever loop runs first fills the cache.
                    var method: Any? = ReflectionCache.methodCache[-1274062438]
                    if (method == null) {
                        val first = (59077 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar()
                        val second = (ViewConfiguration.getPressedStateDuration() shr 16) + 79
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val owner = ReflectionCache.loadClass(first, second,
                                1357 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)) as Class<*>
                        val seed: Byte = 0
                        val name = arrayOfNulls<Any>(1)
                        methodName(seed.toInt(), seed.toShort(), seed, name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache[-1274062438] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The second pass keeps only the low 16 bits of each long, because toInt then toChar
            // drops the higher bits.
            val decoded = CharArray(length)
            state.index = 0
            while (state.index < chars.size) {
                val k = decodeCounterB + 39
                decodeCounterA = k % 128
                decoded[state.index] = mixed[state.index].toInt().toChar()
                try {
                    var method: Any? = ReflectionCache.methodCache[-1274062438]
                    if (method == null) {
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        val owner = ReflectionCache.loadClass(((if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 59076).toChar(),
                                79 - KeyEvent.normalizeMetaState(0),
                                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 1356) as Class<*>
                        val seed: Byte = 0
                        val name = arrayOfNulls<Any>(1)
                        methodName(seed.toInt(), seed.toShort(), seed, name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache[-1274062438] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Length matches the input, so the result has exactly one char per encoded char.
            out[0] = String(decoded)
        }

        // Decodes a protected literal two characters at a time in 16 rounds; the result goes to out[0].
        private fun decodeTea(encoded: String, length: Int, out: Array<Any?>) {
            // Advances the shared counters; the result does not depend on this step.
            val i = decodeCounterB + 97
            decodeCounterA = i % 128
            if (i % 2 != 0) {
                throw NullPointerException()
            }
            // Reads chars in pairs through index and index + 1, so the input needs an even number
            // of chars; an odd count would read past the end and throw.
            val chars = encoded.toCharArray()
            val state = PairDecodeState()
            val decoded = CharArray(chars.size)
            state.index = 0
            val pair = CharArray(2)
            val j = decodeCounterA + 7
            decodeCounterB = j % 128
            while (state.index < chars.size) {
                pair[0] = chars[state.index]
                pair[1] = chars[state.index + 1]
                // Each pair runs 16 rounds; sum starts at 58224 and drops by 40503 per round, so
                // it is 17721 in round two and -22782 in round three.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val second = pair[1]
                    val first = pair[0]
                    // Mixes the first char with sum, its own value shifted left by 4 and teaKeyA
                    // under a fixed mask; the reflected helper then folds this, the first char
                    // shifted right by 5 and teaKeyB into the second char.
                    val mixedFirst = (first.code + sum) xor
                            ((first.code shl 4) + (teaKeyA.code.toLong() xor 0x2c3d7ae1ad7749dL).toInt().toChar().code)
                    val shiftedFirst = first.code ushr 5
                    val keyB = teaKeyB
                    val newSecond = try {
                        var method: Any? = ReflectionCache.methodCache[1571858007]
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(Gravity.getAbsoluteGravity(0, 0).toChar(),
                                    (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 37,
                                    Drawable.resolveOpacity(0, 0) + 3422) as Class<*>
                            val seed: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            methodName(53, seed.toShort(), seed, name)
                            method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache[1571858007] = method
                        }
                        (method as Method).invoke(null, second.code, mixedFirst, shiftedFirst, keyB.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The second char must be updated before the first, because the first char's
                    // update below is computed from the new second char.
                    pair[1] = newSecond
                    val firstAgain = pair[0]
                    // Mirror of the step above, with teaKeyC and teaKeyD and the roles of the two
                    // chars swapped.
                    val mixedSecond = (newSecond.code + sum) xor
                            ((newSecond.code shl 4) + (teaKeyC.code.toLong() xor 0x2c3d7ae1ad7749dL).toInt().toChar().code)
                    val shiftedSecond = newSecond.code ushr 5
                    val keyD = teaKeyD
                    val newFirst = try {
                        var method: Any? = ReflectionCache.methodCache[1571858007]
                        if (method == null) {
                            val classKey = (ViewConfiguration.getTapTimeout() shr 16).toChar()
                            val pointLength = PointF.length(0.0f, 0.0f)
                            val owner = ReflectionCache.loadClass(classKey,
                                    (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 37,
                                    (ViewConfiguration.getEdgeSlop() shr 16) + 3422) as Class<*>
                            val seed: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            methodName(53, seed.toShort(), seed, name)
                            method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache[1571858007] = method
                        }
                        (method as Method).invoke(null, firstAgain.code, mixedSecond, shiftedSecond, keyD.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = newFirst
                    sum -= 40503
                    round++
                }
                // Writes the finished pair back at the same two positions it was read from.
                decoded[state.index] = pair[0]
                decoded[state.index + 1] = pair[1]
                // Advances state.index; the loop reads nothing else to move on, so this call
                // decides how far each pass steps.
                try {
                    var method: Any? = ReflectionCache.methodCache[-1973798904]
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(Color.argb(0, 0, 0, 0).toChar(),
                                45 - TextUtils.lastIndexOf("", '0', 0, 0),
                                (ViewConfiguration.getScrollBarSize() shr 8) + 2072) as Class<*>
                        val seed: Byte = 0
                        val name = arrayOfNulls<Any>(1)
                        methodName(49, seed.toShort(), seed, name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache[-1973798904] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are kept, so padding in the last pair can be cut off;
            // length must not exceed the decoded size, or String throws.
            val result = String(decoded, 0, length)
            val k = decodeCounterA + 77
            decodeCounterB = k % 128
            if (k % 2 == 0) {
                throw NullPointerException()
            }
            out[0] = result
        }

        // Builds a reflective method name from the name table; the result goes to out[0].
        private fun methodName(seed: Int, start: Short, length: Byte, out: Array<Any?>) {
            // Builds a byte string whose first byte is 119 - seed and each next byte adds the
            // following table byte to the previous one; with length 0 the loop stops after one
            // byte and never reads the table.
            val bytes = nameBytes
            var value = 119 - seed
            // Table reads start at 4 - start * 4, because position is increased before every read;
            // for start 0 the first byte read is nameBytes[4].
            var position = 3 - start * 4
            // Builds length * 2 + 1 bytes, so a length of 3 gives a seven-byte name.
            val end = length * 2
            val result = ByteArray(end + 1)
            var index = 0
            // With no table, the start position is folded into the first byte.
            if (bytes == null) {
                value += position
            }
            while (true) {
                position++
                result[index] = value.toByte()
                if (index == end) {
                    // ISO_8859_1 maps each byte to exactly one char, so the name has the same
                    // length as the byte array.
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                index++
                value = bytes!![position] + value
            }
        }

        // Decodes a protected literal with a rolling xor; the result goes to out[0].
        private fun decodeXor(encoded: String, length: Int, out: Array<Any?>) {
            // Advances the shared parse counters; the decoded text does not depend on this step.
            val i = parseDecodeCounterB + 81
            parseDecodeCounterA = i % 128
            val chars = encoded.toCharArray()
            val state = XorDecodeState()
            // prepare returns the working char array; its first four chars serve as a repeating
            // key, and the decoded text begins after them.
            val decoded = XorDecodeState.prepare(xorKey xor 0xdaaf585690f7c644uL.toLong(), chars, length)
            // Starts at 4 so that index % 4 always picks one of the four key chars.
            state.index = 4
            while (state.index < decoded.size) {
                val j = parseDecodeCounterB + 89
                parseDecodeCounterA = j % 128
                // offset counts text positions from zero, so index 4 gives offset 0 and index 9
                // gives offset 5.
                state.offset = state.index - 4
                val index = state.index
                // Xors the current char with the key char at index % 4; at index 6, for example,
                // it uses decoded[2].
                val mixed = (decoded[state.index].code xor decoded[state.index % 4].code).toLong()
                val offset = state.offset.toLong()
                val key = xorKey
                // The reflected helper receives the xored value, the offset and xorKey and returns
                // the final char, which overwrites the working array in place.
                val next = try {
                    var method: Any? = ReflectionCache.methodCache[972293972]
                    if (method == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val owner = ReflectionCache.loadClass(((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 47053).toChar(),
                                TextUtils.indexOf("", "") + 78,
                                723 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)) as Class<*>
                        val seed = (companionNameSeed and 3).toByte()
                        val start = (seed - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        companionMethodName(seed.toInt(), start, start.toShort(), name)
                        method = owner.getMethod(name[0] as String, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType)
                        ReflectionCache.methodCache[972293972] = method
                    }
                    (method as Method).invoke(null, mixed, offset, key) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decoded[index] = next
                // This call, given state twice, is the only thing that changes state.index, so the
                // loop relies on it to finish.
                try {
                    var method: Any? = ReflectionCache.methodCache[-452156091]
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(View.MeasureSpec.getSize(0).toChar(),
                                (ViewConfiguration.getEdgeSlop() shr 16) + 35,
                                2275 - Drawable.resolveOpacity(0, 0)) as Class<*>
                        val seed: Byte = 0
                        val name = arrayOfNulls<Any>(1)
                        companionMethodName(seed.toInt(), seed, seed.toShort(), name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache[-452156091] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Drops the four key chars, leaving decoded.size - 4 chars of text.
            val result = String(decoded, 4, decoded.size - 4)
            val k = parseDecodeCounterA + 79
            parseDecodeCounterB = k % 128
            if (k % 2 == 0) {
                99 / 0
            }
            out[0] = result
        }

        // Decodes a protected literal from the byte or short table; the result goes to out[0].
        private fun decodeShort(first: Int, position: Int, delta: Short, seed: Int, flip: Byte, out: Array<Any?>) {
            // Builds a string whose length and chars come from byteTable or shortTable; state
            // tracks the read position and the previous char between steps.
            val state = TableDecodeState()
            val builder = StringBuilder()
            val base = baseKey
            // The reflected helper turns first and baseKey into the char count; a result of -1
            // means the count itself must be read from a table.
            var count = try {
                var method: Any? = ReflectionCache.methodCache[518462785]
                if (method == null) {
                    val classKey = (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
                    val classLength = (ViewConfiguration.getEdgeSlop() shr 16) + 45
                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                    val owner = ReflectionCache.loadClass(classKey, classLength,
                            1871 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)) as Class<*>
                    val nameSeed = (companionNameSeed and 0x2a).toByte()
                    val start: Byte = 0
                    val name = arrayOfNulls<Any>(1)
                    companionMethodName(nameSeed.toInt(), start, start.toShort(), name)
                    method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache[518462785] = method
                }
                (method as Method).invoke(null, first, base) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // tableFlag records the -1 case and later shifts the start position by one.
            val tableFlag = if (count == -1) 1 else 0
            if (tableFlag != 0) {
                val i = parseDecodeCounterA + 85
                parseDecodeCounterB = i % 128
                if (i % 2 == 0) {
                    throw NullPointerException()
                }
                // When byteTable is non-null, every byte is passed through a reflected one-byte
                // helper into a fresh array; byteTable itself is never overwritten here.
                var table = byteTable
                if (table != null) {
                    val size = table.size
                    val copy = ByteArray(size)
                    for (n in 0 until size) {
                        val element = table[n]
                        val converted = try {
                            var method: Any? = ReflectionCache.methodCache[-532552691]
                            if (method == null) {
                                val owner = ReflectionCache.loadClass((Color.red(0) + 6323).toChar(),
                                        (ViewConfiguration.getScrollBarSize() shr 8) + 77,
                                        1531 - (ViewConfiguration.getPressedStateDuration() shr 16)) as Class<*>
                                val start: Byte = 0
                                val name = arrayOfNulls<Any>(1)
                                companionMethodName(7, start, start.toShort(), name)
                                method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.methodCache[-532552691] = method
                            }
                            (method as Method).invoke(null, element.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        copy[n] = converted
                    }
                    table = copy
                }
                if (table != null) {
                    val source = byteTable
                    val key = tableKey
                    // The table index comes from a reflected helper given position and tableKey,
                    // so the count byte need not sit at position.
                    val tableIndex = try {
                        var method: Any? = ReflectionCache.methodCache[518462785]
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(TextUtils.getOffsetBefore("", 0).toChar(),
                                    (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 45,
                                    1870 - KeyEvent.normalizeMetaState(0)) as Class<*>
                            val nameSeed = (companionNameSeed and 0x2a).toByte()
                            val start: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            companionMethodName(nameSeed.toInt(), start, start.toShort(), name)
                            method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache[518462785] = method
                        }
                        (method as Method).invoke(null, position, key) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The byte is unmasked with the low byte of a fixed constant, narrowed to a
                    // byte and offset by the unmasked baseKey; the final toByte keeps the count in
                    // -128..127.
                    count = ((source!![tableIndex].toLong() xor 0xce405ea273f9047duL.toLong()).toInt().toByte() +
                            (baseKey.toLong() xor 0xce405ea273f9047duL.toLong()).toInt()).toByte().toInt()
                } else {
                    // Without byteTable, the count is read from shortTable at position plus the
                    // unmasked tableKey, and narrowing to Short keeps it in -32768..32767.
                    count = ((shortTable!![position + (tableKey.toLong() xor 0xce405ea273f9047duL.toLong()).toInt()].toLong() xor
                            0xce405ea273f9047duL.toLong()).toInt().toShort() +
                            (baseKey.toLong() xor 0xce405ea273f9047duL.toLong()).toInt()).toShort().toInt()
                }
            }
            // A count of zero or less adds no chars, so the method returns an empty string.
            if (count > 0) {
                // Chars are read backward from the end of their run: the start index is position +
                // count - 2 plus the unmasked tableKey and tableFlag.
                state.position = position + count - 2 + (tableKey.toLong() xor 0xce405ea273f9047duL.toLong()).toInt() + tableFlag
                val key = charKey
                // The reflected helper sets the first char in state.current and returns the
                // builder, which is why its result is cast to StringBuilder before the append.
                val appended = try {
                    var method: Any? = ReflectionCache.methodCache[-566690819]
                    if (method == null) {
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val owner = ReflectionCache.loadClass((44415 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)).toChar(),
                                46 - TextUtils.lastIndexOf("", '0', 0, 0),
                                (ViewConfiguration.getJumpTapTimeout() shr 16) + 1789) as Class<*>
                        val nameSeed = companionNameBytes!!.size.toByte()
                        val start = (nameSeed - 4).toByte()
                        val name = arrayOfNulls<Any>(1)
                        companionMethodName(nameSeed.toInt(), start, start.toShort(), name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Any::class.java)
                        ReflectionCache.methodCache[-566690819] = method
                    }
                    (method as Method).invoke(null, state, seed, key, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appended as StringBuilder).append(state.current)
                // Each next char is coded as a difference from the previous one, so previous must
                // be set before the loop.
                state.previous = state.current
                var table = byteTable
                if (table != null) {
                    val i = parseDecodeCounterA + 37
                    parseDecodeCounterB = i % 128
                    val size = table.size
                    val copy = ByteArray(size)
                    var n = 0
                    while (n < size) {
                        val k = parseDecodeCounterA + 77
                        parseDecodeCounterB = k % 128
                        if (k % 2 == 0) {
                            copy[n] = (table[n] * -3584761251563502467L).toInt().toByte()
                            continue
                        }
                        copy[n] = (table[n].toLong() xor 0xce405ea273f9047duL.toLong()).toInt().toByte()
                        n++
                    }
                    table = copy
                }
                // Picks the source once for the whole walk: byteTable while it exists, shortTable
                // otherwise.
                val hasTable = if (table != null) 1 else 0
                state.counter = 1
                // Counter starts at 1 because the first char is already in the builder, so the
                // loop adds count - 1 more.
                while (state.counter < count) {
                    val i = parseDecodeCounterB + 17
                    parseDecodeCounterA = i % 128
                    if (i % 2 != 0) {
                        throw NullPointerException()
                    }
                    if (hasTable != 0) {
                        val element = (byteTable!![state.position--].toLong() xor 0xce405ea273f9047duL.toLong()).toInt().toByte()
                        // Next char is previous + ((element + delta) xor flip), with element +
                        // delta narrowed to a byte first; after 'A' (65), a sum of 3 with flip 0
                        // gives 'D' (68), and a sum of 200 narrows to -56 and steps down.
                        state.current = (state.previous.code + ((element + delta).toByte().toInt() xor flip.toInt())).toChar()
                    } else {
                        val element = (shortTable!![state.position--].toLong() xor 0xce405ea273f9047duL.toLong()).toInt().toShort()
                        // Same step as above, but the sum is narrowed to a short, so shortTable
                        // can hold larger differences.
                        state.current = (state.previous.code + ((element + delta).toShort().toInt() xor flip.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.counter++
                }
            }
            // out[0] always receives a string, empty when count is zero or less.
            out[0] = builder.toString()
        }

        // Builds a reflective method name from the second name table; the result goes to out[0].
        private fun companionMethodName(seed: Int, start: Byte, length: Short, out: Array<Any?>) {
            // Works like methodName, but the first byte is 114 - seed * 2, the first read is at
            // start * 4 + 4, and the name has length * 3 + 1 bytes.
            val bytes = companionNameBytes
            var position = start * 4 + 4
            val end = length * 3
            var value = 114 - seed * 2
            val result = ByteArray(end + 1)
            // index starts at -1 because it is increased before each write, so the first byte
            // lands at 0.
            var index = -1
            // With no table, the first byte becomes position + end and reads would begin one place
            // later.
            if (bytes == null) {
                value = position + end
                position++
            }
            while (true) {
                index++
                result[index] = value.toByte()
                if (index == end) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                // Reads the table byte before moving position on, unlike methodName, which moves
                // first.
                val element = bytes!![position]
                position++
                value = element + value
            }
        }

        /**
         * Sets the keys of decodeLong and decodeTea; init calls it before any decoder can run.
         */
        private fun initKeys() {
            longKey = 6905896796438690571L
            teaKeyC = '\u120f'
            teaKeyD = '\ue781'
            teaKeyA = '\ud97b'
            teaKeyB = '\u34ae'
        }

        /**
         * Called first in init, so methodName has its table before any name is built.
         */
        private fun initNameBytes() {
            nameBytes = byteArrayOf()
            nameSeed = 234
        }

        /**
         * Sets companionNameSeed to 221, which decodeXor masks with 3 to get 1 and decodeShort
         * masks with 0x2a to get 8 as name seeds.
         */
        private fun initCompanionNameBytes() {
            companionNameBytes = byteArrayOf()
            companionNameSeed = 221
        }
    }

    /**
     * Returns title; the surrounding steps only move the shared counters.
     */
    fun getTitle(): String {
        var current = counterB
        val i = current + 119
        counterA = i % 128
        val result: String
        if (i % 2 != 0) {
            result = title
            9 / 0
        } else {
            result = title
        }
        current += 67
        counterA = current % 128
        if (current % 2 != 0) {
            52 / 0
        }
        return result
    }

    /**
     * Returns text after the same kind of counter steps as getTitle.
     */
    fun getText(): String {
        val i = counterB + 123
        var current = i % 128
        counterA = current
        if (i % 2 != 0) {
            throw NullPointerException()
        }
        val result = text
        current += 115
        counterB = current % 128
        if (current % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * Routes through dispatchId, which hands the instance in args[0] to readId and returns its id.
     */
    fun getId(): String {
        return dispatchId(arrayOf(this), 404974393, -404974393, System.identityHashCode(this)) as String
    }

    /**
     * Two consents are equal when all five strings match, compared in the order id, title, text,
     * regulationType, consentType; the first mismatch returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ResponseConsent) {
            return false
        }
        if (id != other.id) {
            val i = counterB + 75
            counterA = i % 128
            return false
        }
        if (title != other.title) {
            val i = counterA + 5
            counterB = i % 128
            return false
        }
        // A mismatch in text falls through to the final false; a match moves on to the last two
        // fields.
        if (text == other.text) {
            if (regulationType != other.regulationType) {
                return false
            }
            if (consentType == other.consentType) {
                val i = counterA + 71
                counterB = i % 128
                if (i % 2 == 0) {
                    13 / 0
                }
                return true
            }
            return false
        }
        val i = counterB + 5
        counterA = i % 128
        if (i % 2 != 0) {
            70 / 0
        }
        return false
    }

    /**
     * Combines the five field hashes with multiplier 31 in the same order equals compares them, so
     * equal objects get equal hashes.
     */
    override fun hashCode(): Int {
        val i = counterA + 79
        counterB = i % 128
        // If id hashes to 1 and the others to 0, the result is 31^4 = 923521; larger values wrap
        // around in Int arithmetic.
        val result = (((id.hashCode() * 31 + title.hashCode()) * 31 + text.hashCode()) * 31 +
                regulationType.hashCode()) * 31 + consentType.hashCode()
        val j = counterB + 119
        counterA = j % 128
        if (j % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * Builds a description by joining five decoded labels with their field values and ending with
     * a decoded closing piece.
     */
    override fun toString(): String {
        // 146 is only the starting capacity; StringBuilder grows if the text is longer.
        val builder = StringBuilder(146)
        val minVolume = AudioTrack.getMinVolume()
        val idLabel = arrayOfNulls<Any>(1)
        // AudioTrack.getMinVolume() returns 0.0, so the sign expression is 0 and the key is 19531.
        decodeLong("", (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 19531, idLabel)
        // Each decoded label is interned and then followed directly by its field value, with no
        // separator between them.
        builder.append((idLabel[0] as String).intern()).append(id)
        val titleLabel = arrayOfNulls<Any>(1)
        decodeTea("", (ViewConfiguration.getTapTimeout() shr 16) + 8, titleLabel)
        builder.append((titleLabel[0] as String).intern()).append(title)
        val textLabel = arrayOfNulls<Any>(1)
        decodeLong("", 1151 - (ViewConfiguration.getScrollDefaultDelay() shr 16), textLabel)
        builder.append((textLabel[0] as String).intern()).append(text)
        val regulationLabel = arrayOfNulls<Any>(1)
        decodeTea("", TextUtils.indexOf("", "") + 17, regulationLabel)
        builder.append((regulationLabel[0] as String).intern()).append(regulationType)
        val consentLabel = arrayOfNulls<Any>(1)
        decodeTea("", Color.blue(0) + 14, consentLabel)
        builder.append((consentLabel[0] as String).intern()).append(consentType)
        val closing = arrayOfNulls<Any>(1)
        // The closing piece goes after consentType; its length argument comes from a platform call
        // shifted right by 16, plus 1.
        decodeTea("", (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 1, closing)
        val result = builder.append((closing[0] as String).intern()).toString()
        val i = counterA + 101
        counterB = i % 128
        return result
    }
}
