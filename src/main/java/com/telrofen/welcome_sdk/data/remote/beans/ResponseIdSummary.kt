/*
 * Holds the outcome of submitting an identity document, meaning the result for the front side, the
 * nullable result for the back side, a front-only flag and a passport flag, and builds it from an
 * HTTP response body. fromResponse hands the body to dispatchParse, which calls parse to read the
 * JSON; each field is looked up under a key string that decodeKey produces at run time. toString
 * builds its labels the same way with decodeText. Both decoders find helper methods by reflection
 * and cache them in ReflectionCache.methodCache under fixed ids, naming them through
 * decodeMethodName or decodeKeyMethodName. The companion's init must fill the key tables and
 * counters before any of this runs, and every instance shares that state.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.ThresholdState
import java.io.IOException
import java.lang.reflect.Method
import kotlin.jvm.JvmStatic
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject

/**
 * Immutable value holder; equals and hashCode both cover all four constructor fields, so two
 * summaries parsed from identical JSON compare equal when AddResult's own equality agrees.
 */
class ResponseIdSummary(
    private val onlyFront: Boolean,
    private val addFrontResult: AddResult?,
    private val addBackResult: AddResult?,
    private val isPassport: Boolean
) {

    /**
     * stateB is set to (stateA + 21) mod 128 before the branch, and both branches assign onlyFront
     * as the result, so the parity of that sum never changes the returned value.
     */
    fun isOnlyFront(): Boolean {
        val i = stateA + 21
        stateB = i % 128
        val result: Boolean
        if (i % 2 == 0) {
            result = onlyFront
            40 / 0
        } else {
            result = onlyFront
        }
        return result
    }

    /** Whether the summary is of a passport, a document with one side only. */
    fun isSingleSided(): Boolean = isPassport

    /**
     * Returns addFrontResult and steps the shared counters twice: with stateA = 0, i is 33, so
     * stateB becomes 33, then next becomes 94 and stateA becomes 94.
     */
    fun getFrontResult(): AddResult? {
        val i = stateA + 33
        var next = i % 128
        stateB = next
        val result: AddResult?
        if (i % 2 == 0) {
            result = addFrontResult
            57 / 0
        } else {
            result = addFrontResult
        }
        next += 61
        stateA = next % 128
        if (next % 2 != 0) {
            13 / 0
        }
        return result
    }

    /**
     * Returns the nullable addBackResult; stateB becomes (stateA + 125) mod 128 and stateA then
     * becomes that value plus one, mod 128.
     */
    fun getBackResult(): AddResult? {
        val i = stateA + 125
        var next = i % 128
        stateB = next
        if (i % 2 == 0) {
            throw NullPointerException()
        }
        val result = addBackResult
        next++
        stateA = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * Compares fields in a fixed order (onlyFront, addFrontResult, addBackResult, isPassport) and
     * returns at the first mismatch; the counter updates along the way never affect the boolean
     * result.
     */
    override fun equals(other: Any?): Boolean {
        var i = stateA
        val i1 = i + 29
        var i2 = i1 % 128
        stateB = i2
        if (this === other) {
            i += 31
            stateB = i % 128
            return true
        }
        if (other !is ResponseIdSummary) {
            return false
        }
        if (onlyFront != other.onlyFront) {
            i2 += 83
            stateA = i2 % 128
            return false
        }
        if (addFrontResult != other.addFrontResult) {
            return false
        }
        if (addBackResult == other.addBackResult) {
            return isPassport == other.isPassport
        }
        val i4 = stateA + 97
        stateB = i4 % 128
        return false
    }

    /**
     * Folds the four fields with the usual multiplier of 31, treating a null result as 0 and each
     * boolean as 0 or 1, so objects that are equal under equals hash alike.
     */
    override fun hashCode(): Int {
        var i = if (onlyFront) 1 else 0
        var i1 = 1
        if (i != 0) {
            val i2 = stateA + 11
            stateB = i2 % 128
            i = 1
        }
        // Worked example: onlyFront true, both results null and isPassport true give 31, then 961,
        // then 29791, and adding 1 for the passport flag gives 29792.
        val i2 = i * 31
        val front = addFrontResult
        var i3 = 0
        val i4 = (i2 + (front?.hashCode() ?: 0)) * 31
        val back = addBackResult
        if (back == null) {
            val i5 = stateA + 75
            stateB = i5 % 128
        } else {
            i3 = back.hashCode()
        }
        val i5 = (i4 + i3) * 31
        val i6 = if (isPassport) 1 else 0
        // i6 xor 1 is nonzero only when isPassport is false, so i1 becomes 0 then; for a passport
        // i1 keeps its initial value of 1.
        if ((i6 xor 1) != 0) {
            i1 = i6
        } else {
            val i7 = stateB + 103
            stateA = i7 % 128
        }
        return i5 + i1
    }

    /**
     * Appends a label and a value for each of the four fields, in constructor order, then a
     * closing segment. Every label comes from decodeText, whose offset, length and rotation
     * arguments are small constants adjusted by values read from platform calls.
     */
    override fun toString(): String {
        val onlyFrontValue = onlyFront
        val front = addFrontResult
        val back = addBackResult
        val passport = isPassport
        // 117 is only the builder's starting capacity; the builder grows as needed if the text is
        // longer.
        val builder = StringBuilder(117)

        val i = 121 - (ViewConfiguration.getEdgeSlop() shr 16)
        val i1 = 28 - (ViewConfiguration.getTouchSlop() shr 8)
        val i2 = (ViewConfiguration.getEdgeSlop() shr 16) + 3
        val part1 = arrayOfNulls<Any>(1)
        decodeText(i, "", i1, false, i2, part1)
        // part1[0] is filled by decodeText before this line reads it; intern returns the JVM's
        // shared copy of the label string.
        builder.append((part1[0] as String).intern()).append(onlyFrontValue)

        val i3 = 113 - TextUtils.getTrimmedLength("")
        val i4 = ExpandableListView.getPackedPositionGroup(0L) + 17
        val complexToFloat = TypedValue.complexToFloat(0)
        val i5 = 14 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
        val part2 = arrayOfNulls<Any>(1)
        decodeText(i3, "", i4, false, i5, part2)
        builder.append((part2[0] as String).intern()).append(front)

        val i6 = 110 - KeyEvent.getDeadChar(0, 0)
        val i7 = TextUtils.indexOf("", '0') + 17
        val i8 = (ViewConfiguration.getPressedStateDuration() shr 16) + 2
        val part3 = arrayOfNulls<Any>(1)
        decodeText(i6, "", i7, false, i8, part3)
        builder.append((part3[0] as String).intern()).append(back)

        val minVolume = AudioTrack.getMinVolume()
        val i9 = 113 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
        val i10 = 13 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
        val i11 = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 11
        val part4 = arrayOfNulls<Any>(1)
        // This fourth label, like the closing segment, passes reverse as true, so decodeText flips
        // its characters after any rotation.
        decodeText(i9, "", i10, true, i11, part4)
        builder.append((part4[0] as String).intern()).append(passport)

        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        val i12 = (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 60
        val i13 = -TextUtils.lastIndexOf("", '0', 0, 0)
        val elapsedCpuTime = Process.getElapsedCpuTime()
        val i14 = if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1
        val part5 = arrayOfNulls<Any>(1)
        decodeText(i12, "", i13, true, i14, part5)
        val text = builder.append((part5[0] as String).intern()).toString()

        // The counter update happens after the string is complete, so it cannot change the
        // returned text.
        val i15 = stateB + 91
        stateA = i15 % 128
        return text
    }

    companion object {
        /**
         * Byte table read by decodeMethodName when it builds names beyond their first character.
         */
        private var textKeyBytes: ByteArray? = null
        private var textKeyBase = 0
        /**
         * Passed as the second argument to the reflective character mapper in decodeText.
         */
        private var textCharKey = 0
        private var textCounterA = 0
        private var textCounterB = 0
        /**
         * stateA and stateB are stepped by the accessors, equals, hashCode and toString, always
         * modulo 128; none of the returned values depends on them.
         */
        private var stateA = 0
        private var stateB = 0

        /**
         * Byte table read by decodeKeyMethodName.
         */
        private var parseKeyBytes: ByteArray? = null
        private var parseKeyBase = 0
        private var parseCounterA = 0
        private var parseCounterB = 0
        private var parseStateA = 0
        private var parseStateB = 0
        /**
         * Source of the round keys in decodeKey; init sets it to an empty array.
         */
        private var parseKeyInts: IntArray? = null

        /**
         * The text tables and counters are set before the parse tables; all must be set before
         * decodeText, decodeKey or their name helpers run, because those read the fields directly.
         */
        init {
            initTextKeys()
            textCounterA = 0
            textCounterB = 1
            stateA = 0
            stateB = 1
            initCharKey()
            val i = stateB + 121
            stateA = i % 128

            initParseKeys()
            parseCounterA = 0
            parseCounterB = 1
            parseStateA = 0
            parseStateB = 1
            parseKeyInts = intArrayOf()
        }

        /**
         * Passes the body wrapped in an array; dispatchParse reads only args[0], so the two
         * tokens, which sum to zero, and the timestamp truncated to Int do not affect the result.
         */
        @JvmStatic
        @Throws(IOException::class, JSONException::class)
        fun fromResponse(body: ResponseBody): ResponseIdSummary =
            dispatchParse(arrayOf(body), -1494401734, 1494401734, System.currentTimeMillis().toInt()) as ResponseIdSummary

        /**
         * Unwraps args[0] as a ResponseBody, so a caller passing any other type there gets a
         * ClassCastException before parsing starts.
         */
        @JvmStatic
        @Throws(IOException::class, JSONException::class)
        fun dispatchParse(args: Array<Any?>, token: Int, tokenComplement: Int, timestamp: Int): Any {
            val body = args[0] as ResponseBody
            val i3 = stateB + 69
            stateA = i3 % 128
            val summary = parse(body)
            val i5 = stateA + 105
            stateB = i5 % 128
            return summary
        }

        @JvmStatic
        @Throws(IOException::class, JSONException::class)
        fun parse(body: ResponseBody): ResponseIdSummary {
            // OkHttp's ResponseBody.string reads the whole body and closes it, so a body can be
            // parsed only once; a read failure raises IOException and text that is not a JSON
            // object raises JSONException.
            val json = JSONObject(body.string())

            val scrollFriction = ViewConfiguration.getScrollFriction()
            // Each key length is a small constant adjusted by the sign of a platform value;
            // decodeKey cuts its output to exactly that many characters.
            val onlyFrontLength = 10 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
            val onlyFrontKey = arrayOfNulls<Any>(1)
            decodeKey(intArrayOf(), onlyFrontLength, onlyFrontKey)
            // optBoolean yields false when the key is absent or not a boolean, so a missing flag
            // reads as false.
            val onlyFront = json.optBoolean((onlyFrontKey[0] as String).intern())

            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val frontLength = (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 13
            val frontKey = arrayOfNulls<Any>(1)
            decodeKey(intArrayOf(), frontLength, frontKey)
            // getJSONObject throws JSONException when the key is missing, so a response without a
            // front result fails the whole parse.
            val addFrontResult = AddResult.fromJson(json.getJSONObject((frontKey[0] as String).intern()))

            val backLength = 13 - KeyEvent.getDeadChar(0, 0)
            val backKey = arrayOfNulls<Any>(1)
            decodeKey(intArrayOf(), backLength, backKey)
            // optJSONObject returns null when the back key is missing, and that null is passed to
            // AddResult.fromJson as it is.
            val addBackResult = AddResult.fromJson(json.optJSONObject((backKey[0] as String).intern()))

            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            val passportLength = (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 9
            val passportKey = arrayOfNulls<Any>(1)
            decodeKey(intArrayOf(), passportLength, passportKey)
            // A missing passport flag also defaults to false.
            val isPassport = json.optBoolean((passportKey[0] as String).intern())

            val summary = ResponseIdSummary(onlyFront, addFrontResult, addBackResult, isPassport)
            val i4 = parseStateB + 31
            parseStateA = i4 % 128
            return summary
        }

        /**
         * Called from the companion init, before decodeMethodName can read textKeyBytes.
         */
        private fun initTextKeys() {
            textKeyBytes = byteArrayOf()
            textKeyBase = 63
        }

        private fun initCharKey() {
            textCharKey = -1981027730
        }

        /**
         * Called from the companion init, before decodeKeyMethodName can read parseKeyBytes.
         */
        private fun initParseKeys() {
            parseKeyBytes = byteArrayOf()
            parseKeyBase = 157
        }

        // Shifts, maps, rotates and optionally reverses the encoded characters.
        private fun decodeText(offset: Int, encoded: String?, length: Int, reverse: Boolean, rotation: Int, out: Array<Any?>) {
            // Each output character starts as offset plus the code of the source character at the
            // same position, then passes through a reflective mapper keyed by textCharKey.
            val source = encoded?.toCharArray()
            val state = ThresholdState()
            var chars = CharArray(length)
            state.index = 0
            val start = textCounterB + 25
            textCounterA = start % 128
            // Nothing in this loop body advances state.index, so the loop ends only once the
            // second reflective call moves it on to length.
            while (state.index < length) {
                val step = textCounterA + 125
                textCounterB = step % 128
                state.current = source!![state.index]
                chars[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                val c = chars[position]
                val key = textCharKey
                val mapped: Char = try {
                    // On first use the class is loaded and the method is found by its decoded name
                    // with two int parameters, then stored under this id so later calls skip the
                    // lookup.
                    var method = ReflectionCache.methodCache[680585460]
                    if (method == null) {
                        val cls = ReflectionCache.loadClass(
                            ((Process.getThreadPriority(0) + 20) shr 6).toChar(),
                            81 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                            2681 - ExpandableListView.getPackedPositionGroup(0L)
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 1, 0, name)
                        method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache.put(680585460, method)
                    }
                    (method as Method).invoke(null, c.code, key) as Char
                } catch (e: Throwable) {
                    // Reflection wraps errors thrown by the target, so the cause is rethrown to
                    // give callers the original exception; a failure with no cause is rethrown
                    // unchanged.
                    throw e.cause ?: e
                }
                // The mapped character replaces the shifted one in place, so the rotation and
                // reversal below work on mapped characters.
                chars[position] = mapped
                // Invoked with the shared state as both arguments; this call is what moves
                // state.index forward.
                try {
                    var method = ReflectionCache.methodCache[836327731]
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val cls = ReflectionCache.loadClass(
                            (1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar(),
                            39 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1),
                            (KeyEvent.getMaxKeyCode() shr 16) + 1987
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 0, 0, name)
                        method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(836327731, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation positions and needs 0 < rotation <= length. Example:
            // "abcde" with rotation 2 becomes "cdeab".
            if (rotation > 0) {
                val step = textCounterB + 87
                textCounterA = step % 128
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                // The first rotation characters of the copy are moved to the end of the array.
                System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation)
                // The remaining characters are moved to the front; this reads from the copy, so
                // the order of these two copies does not matter.
                System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation)
            }
            // Reversal comes after rotation, so "cdeab" becomes "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                val step = textCounterB + 31
                textCounterA = step % 128
                while (state.index < length) {
                    // Writes from the end of chars toward the front, so "abc" becomes "cba"; the
                    // reflective call that follows advances state.index, as in the first loop.
                    reversed[state.index] = chars[length - state.index - 1]
                    try {
                        var method = ReflectionCache.methodCache[836327731]
                        if (method == null) {
                            val cls = ReflectionCache.loadClass(
                                (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                                40 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                (ViewConfiguration.getEdgeSlop() shr 16) + 1987
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(0, 0, 0, name)
                            method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(836327731, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val next = textCounterA + 101
                    textCounterB = next % 128
                }
                // The reversed buffer replaces chars, and the original array is dropped.
                chars = reversed
            }
            out[0] = String(chars)
        }

        /**
         * The length is 1 - lengthSeed * 3, so with lengthSeed 0, as every call here passes, the
         * loop stores only the first value and returns a one-character string.
         */
        private fun decodeMethodName(indexSeed: Int, valueSeed: Int, lengthSeed: Int, out: Array<Any?>) {
            var index = indexSeed * 2 + 4
            var value = 116 - valueSeed * 3
            val length = 1 - lengthSeed * 3
            val key = textKeyBytes
            val buffer = ByteArray(length)
            var position: Int
            // When the table is null the first value is negated and the index skips one extra
            // slot; init sets the table, so the other branch is the one taken after
            // initialization.
            if (key == null) {
                value = -value + length
                index++
                position = 0
            } else {
                position = 0
            }
            while (true) {
                val next = position + 1
                // Only the low 8 bits of value are kept, so values outside the byte range wrap
                // around.
                buffer[position] = value.toByte()
                if (next == length) {
                    // each byte becomes one character, as with a zero high byte
                    out[0] = String(buffer, Charsets.ISO_8859_1)
                    return
                }
                // Each later byte is the previous value minus the next table entry, starting at
                // index 4 when indexSeed is 0.
                value = -key!![index] + value
                index++
                position = next
            }
        }

        // Block decoder over pairs of ints, using round keys derived from parseKeyInts.
        private fun decodeKey(encoded: IntArray, length: Int, out: Array<Any?>) {
            // Every call here passes an empty encoded array, so the block loop below does not run
            // and the result comes from the final substring.
            val state = CipherState()
            val block = CharArray(4)
            val result = CharArray(encoded.size * 2)
            var keyInts = parseKeyInts
            // Runs the key ints through a reflective int-to-int method; the parity of
            // parseCounterA + 67 chooses whether the loop starts at position 0 or 1.
            if (keyInts != null) {
                val parity = parseCounterA + 67
                parseCounterB = parity % 128
                val count = keyInts.size
                val transformed = IntArray(count)
                var position = if (parity % 2 == 0) 1 else 0
                while (position < count) {
                    val item = keyInts[position]
                    val converted: Int = try {
                        var method = ReflectionCache.methodCache[-2048914987]
                        if (method == null) {
                            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val cls = ReflectionCache.loadClass(
                                (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1).toChar(),
                                45 - TextUtils.indexOf("", '0'),
                                2072 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeKeyMethodName(0, 0, 2, name)
                            method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(-2048914987, method)
                        }
                        (method as Method).invoke(null, item) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    transformed[position] = converted
                    position++
                }
                keyInts = transformed
            }
            // The key length comes from the transformed copy, but the round keys are copied from
            // the second pass below.
            val keyLength = keyInts!!.size
            val roundKeys = IntArray(keyLength)
            var keySource = parseKeyInts
            // A second pass through the same cached method gives the array that becomes the round
            // keys.
            if (keySource != null) {
                val transformed = IntArray(keySource.size)
                for (position in keySource.indices) {
                    val item = keySource[position]
                    val converted: Int = try {
                        var method = ReflectionCache.methodCache[-2048914987]
                        if (method == null) {
                            val cls = ReflectionCache.loadClass(
                                Gravity.getAbsoluteGravity(0, 0).toChar(),
                                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 46,
                                2072 - (ViewConfiguration.getEdgeSlop() shr 16)
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeKeyMethodName(0, 0, 2, name)
                            method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(-2048914987, method)
                        }
                        (method as Method).invoke(null, item) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    transformed[position] = converted
                }
                val next = parseCounterA + 15
                parseCounterB = next % 128
                keySource = transformed
            }
            // Copies keyLength entries; the rounds below read roundKeys[0] to roundKeys[17], so
            // the key array needs at least 18 entries whenever a block is processed.
            System.arraycopy(keySource, 0, roundKeys, 0, keyLength)
            state.index = 0
            while (state.index < encoded.size) {
                val step = parseCounterA + 117
                parseCounterB = step % 128
                // Each pair of ints is split into four 16-bit characters and then rejoined into
                // two 32-bit halves.
                block[0] = (encoded[state.index] shr 16).toChar()
                block[1] = encoded[state.index].toChar()
                block[2] = (encoded[state.index + 1] shr 16).toChar()
                block[3] = encoded[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // permuteKey is called once before and once after each block's rounds, in place on
                // the shared roundKeys array.
                CipherState.permuteKey(roundKeys)
                // Sixteen rounds each mix the left half with one round key and combine the result
                // through the reflective call to form the new right half, after the halves swap.
                for (round in 0 until 16) {
                    val roundStep = parseCounterA + 87
                    parseCounterB = roundStep % 128
                    state.left = state.left xor roundKeys[round]
                    val mixed = CipherState.mix(state.left)
                    // Gets the shared state three times along with the mixed value; its int result
                    // becomes the next right half.
                    val next: Int = try {
                        var method = ReflectionCache.methodCache[-488173847]
                        if (method == null) {
                            val cls = ReflectionCache.loadClass(
                                (View.MeasureSpec.getSize(0) + 60168).toChar(),
                                51 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                                800 - Process.getGidForName("")
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeKeyMethodName(0, 0, 3, name)
                            method = cls.getMethod(
                                name[0] as String, Any::class.java, Int::class.javaPrimitiveType,
                                Any::class.java, Any::class.java
                            )
                            ReflectionCache.methodCache.put(-488173847, method)
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = next
                }
                // Undoes the last round's swap, then whitens with round keys 16 and 17 before
                // splitting the halves back into characters.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                // ushr is used here so that the high 16 bits come out without sign extension.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                CipherState.permuteKey(roundKeys)
                // The pair read at state.index fills output slots 2*index to 2*index+3; for
                // example, index 2 fills result[4] to result[7].
                result[state.index * 2] = block[0]
                result[state.index * 2 + 1] = block[1]
                result[state.index * 2 + 2] = block[2]
                result[state.index * 2 + 3] = block[3]
                // This reflective call is the only step in the block loop that can advance
                // state.index past the pair just read.
                try {
                    var method = ReflectionCache.methodCache[819596022]
                    if (method == null) {
                        val cls = ReflectionCache.loadClass(
                            ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 31181).toChar(),
                            44 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                            2118 - View.resolveSizeAndState(0, 0, 0)
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeKeyMethodName(0, 0, 0, name)
                        method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(819596022, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Keeps only the first length characters, so length must not exceed twice the encoded
            // size.
            out[0] = String(result, 0, length)
        }

        /**
         * The buffer holds halfLength * 2 + 1 bytes. With halfLength 0, as every call here passes,
         * the result is the single byte base + 108, so the calls with base 0, 2 and 3 give three
         * distinct one-character method names.
         */
        private fun decodeKeyMethodName(offsetSeed: Byte, halfLength: Int, base: Int, out: Array<Any?>) {
            val key = parseKeyBytes
            val last = halfLength * 2
            var index = 4 - offsetSeed * 3
            var value = base + 108
            val buffer = ByteArray(last + 1)
            var step = 0
            var position: Int
            var finished = false
            // Without a table, the index is used as the starting value and last as a fixed step;
            // with a table, the first byte is stored at once.
            if (key == null) {
                step = last
                position = 0
                value = index
            } else {
                buffer[0] = value.toByte()
                position = 1
                if (last == 0) {
                    finished = true
                } else {
                    step = key[index].toInt()
                }
            }
            // Skipped when the first byte is the whole name; otherwise each further byte subtracts
            // the current step, and then the next table entry is read as the following step.
            if (!finished) {
                while (true) {
                    index++
                    val current = position
                    value += -step
                    buffer[current] = value.toByte()
                    position = current + 1
                    if (current == last) {
                        break
                    }
                    // Read only after the check above, so no table entry past the last byte is
                    // fetched.
                    step = key!![index].toInt()
                }
            }
            // each byte becomes one character, as with a zero high byte
            out[0] = String(buffer, Charsets.ISO_8859_1)
        }
    }
}
