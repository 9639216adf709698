/*
 * Builds the SDK's response beans and a config map from OkHttp response bodies by parsing them as
 * JSONObject. No JSON key appears as a literal. Each parse method first fills a one-slot array
 * through decodeKeyed or decodeTable, which rebuild the key from the values set in the init block,
 * and then looks that key up. The decoders call helper methods found by reflection, and
 * ReflectionCache.methodCache stores each one found under a fixed int so later calls skip the
 * lookup. Every parse and decode call also updates shared counter fields, so the object carries
 * mutable state from one call to the next.
 */
package com.telrofen.welcome_sdk.data.remote

import android.graphics.Color
import android.graphics.PointF
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.DecodeIndex
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.data.TemplateModel
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceLogin
import com.telrofen.welcome_sdk.data.remote.beans.ResponseInitFaceAuth

import java.lang.reflect.Method

import okhttp3.ResponseBody

import org.json.JSONObject

/** Parses raw API responses into response beans. */
object ResponseParser {
    /**
     * Bytes that decodeName walks after writing its first byte. initNameTable sets them before any
     * decoder can run.
     */
    private var nameBytes: ByteArray? = null
    /**
     * Masked with 0x1e to give the decodeName seed in decodeTable: 232 and 0x1e is 8.
     */
    private var nameFlags: Int = 0
    /**
     * Seed for decodeKeyed. It is XORed with a fixed constant for DecodeIndex.transform, and it is
     * also passed unchanged to the per-character reflected call.
     */
    private var keyedSeed: Long = 0L
    /**
     * Passed to a reflected method whose Int result is subtracted from each table character in
     * decodeTable.
     */
    private var tableShift: Int = 0
    /**
     * Lookup table that decodeTable indexes. When it is non-null, decodeTable first remaps it char
     * by char into a fresh local array and leaves this field unchanged.
     */
    private var charTable: CharArray? = null
    /**
     * Together with useBytes this picks the decodeTable path: useBytes is checked first, and then
     * useChars chooses the alternate-string path over the indices path.
     */
    private var useChars: Boolean = false
    private var useBytes: Boolean = false
    /**
     * decodeCounter and decodeSeed feed each other through "+ constant, modulo 128" steps inside
     * both decoders, so their values depend on how many decodes have run.
     */
    private var decodeCounter: Int = 0
    private var decodeSeed: Int = 1
    /**
     * flowCounter and flowSeed get the same modulo-128 treatment inside the parse methods.
     */
    private var flowCounter: Int = 0
    private var flowSeed: Int = 1

    /**
     * Kotlin runs this block on first access to the object, so the tables are set before any
     * public method runs. Names are set up before the decode tables. Example: flowSeed 1 gives
     * step 124, so flowCounter starts at 124.
     */
    init {
        initNameTable()
        initDecodeTables()
        val step = flowSeed + 123
        flowCounter = step % 128
    }

    /**
     * Deserializes JSON string to [ResponseFaceLogin]
     *
     * @param responseBody JSON bearing [ResponseBody]
     * @return [ResponseFaceLogin] data class
     */
    @JvmStatic
    fun parseFaceLogin(responseBody: ResponseBody): ResponseFaceLogin {
        // string() reads the whole body into memory and closes it, so the caller cannot read the
        // body again afterwards.
        val response = responseBody.string()
        // Malformed JSON throws JSONException out of this method, since nothing here catches it.
        val jsonObject = JSONObject(response)
        // Decoders return through out[0], so each key uses a one-element array. The String cast
        // depends on the decoder having filled that slot.
        val optionalFlagKey = arrayOfNulls<Any>(1)
        decodeKeyed("", ViewConfiguration.getMinimumFlingVelocity() shr 16, optionalFlagKey)
        // Stays null when the key is absent, which lets the bean tell a missing field from false.
        // When the key is present, getBoolean accepts a boolean or a "true"/"false" string and
        // throws JSONException for anything else.
        val optionalFlag: Boolean?
        if (!jsonObject.has((optionalFlagKey[0] as String).intern())) {
            optionalFlag = null
        } else {
            val step = flowCounter + 59
            flowSeed = step % 128
            val flagKey = arrayOfNulls<Any>(1)
            if (step % 2 == 0) {
                decodeKeyed("", TextUtils.indexOf("", ""), flagKey)
                jsonObject.getBoolean((flagKey[0] as String).intern())
                throw NullPointerException()
            }
            // Uses the same decoder and offset as the even branch, so both branches read the same
            // key.
            decodeKeyed("", TextUtils.indexOf("", ""), flagKey)
            optionalFlag = jsonObject.getBoolean((flagKey[0] as String).intern())
            val nextStep = flowSeed + 111
            flowCounter = nextStep % 128
        }
        // All remaining fields use opt getters: optString gives "" and optBoolean gives false for
        // a missing key, so absent fields do not fail the parse. Each offset, computed from
        // platform calls, selects a different key for its decoder.
        val firstStringKey = arrayOfNulls<Any>(1)
        decodeTable("", null, null, 127 - TextUtils.indexOf("", "", 0, 0), firstStringKey)
        val firstString = jsonObject.optString((firstStringKey[0] as String).intern())
        val secondStringKey = arrayOfNulls<Any>(1)
        decodeKeyed("", ViewConfiguration.getEdgeSlop() shr 16, secondStringKey)
        val secondString = jsonObject.optString((secondStringKey[0] as String).intern())
        val thirdStringKey = arrayOfNulls<Any>(1)
        decodeKeyed("", -1 - TextUtils.lastIndexOf("", '0'), thirdStringKey)
        val thirdString = jsonObject.optString((thirdStringKey[0] as String).intern())
        val fourthStringKey = arrayOfNulls<Any>(1)
        decodeTable("", null, null, 126 - KeyEvent.getModifierMetaStateMask().toByte(), fourthStringKey)
        val fourthString = jsonObject.optString((fourthStringKey[0] as String).intern())
        val fifthStringKey = arrayOfNulls<Any>(1)
        decodeKeyed("", Color.red(0), fifthStringKey)
        val fifthString = jsonObject.optString((fifthStringKey[0] as String).intern())
        val firstFlagKey = arrayOfNulls<Any>(1)
        decodeTable("", null, null, 127 - Color.blue(0), firstFlagKey)
        val firstFlag = jsonObject.optBoolean((firstFlagKey[0] as String).intern())
        // The sign of the friction picks the offset: 127 when it is positive, 128 when it is zero,
        // 129 when it is negative.
        val scrollFriction = ViewConfiguration.getScrollFriction()
        val secondFlagKey = arrayOfNulls<Any>(1)
        decodeTable("", null, null, 128 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1), secondFlagKey)
        val secondFlag = jsonObject.optBoolean((secondFlagKey[0] as String).intern())
        val thirdFlagKey = arrayOfNulls<Any>(1)
        decodeKeyed("", ViewConfiguration.getMaximumFlingVelocity() shr 16, thirdFlagKey)
        val thirdFlag = jsonObject.optBoolean((thirdFlagKey[0] as String).intern())
        // The argument order must match the bean constructor: five strings, three flags, and then
        // the nullable flag.
        return ResponseFaceLogin(
                firstString,
                secondString,
                thirdString,
                fourthString,
                fifthString,
                firstFlag,
                secondFlag,
                thirdFlag,
                optionalFlag
        )
    }

    /**
     * Deserializes JSON string to [ResponseInitFaceAuth]
     *
     * @param responseBody JSON bearing [ResponseBody]
     * @return [ResponseInitFaceAuth] data class
     */
    @JvmStatic
    fun parseInitFaceAuth(responseBody: ResponseBody): ResponseInitFaceAuth {
        val response = responseBody.string()
        val jsonObject = JSONObject(response)
        val firstStringKey = arrayOfNulls<Any>(1)
        decodeKeyed("", ViewConfiguration.getPressedStateDuration() shr 16, firstStringKey)
        val firstString = jsonObject.optString((firstStringKey[0] as String).intern())
        val flagKey = arrayOfNulls<Any>(1)
        decodeTable("", null, null, 127 - View.MeasureSpec.getSize(0), flagKey)
        // The explicit false default matches plain optBoolean, so a missing or non-boolean value
        // yields false.
        val flag = jsonObject.optBoolean((flagKey[0] as String).intern(), false)
        val secondStringKey = arrayOfNulls<Any>(1)
        decodeTable("", null, null, 127 - Color.red(0), secondStringKey)
        val secondString = jsonObject.optString((secondStringKey[0] as String).intern())
        val templateKeyHolder = arrayOfNulls<Any>(1)
        // The decoded text itself becomes the template key, so only the template's value comes
        // from the response.
        decodeKeyed("", 48 - AndroidCharacter.getMirror('0').code, templateKeyHolder)
        val templateKey = (templateKeyHolder[0] as String).intern()
        val templateValueKey = arrayOfNulls<Any>(1)
        decodeTable("", null, null, Color.red(0) + 127, templateValueKey)
        val templateValue = jsonObject.optString((templateValueKey[0] as String).intern())
        val templateModel = TemplateModel(templateKey, templateValue)
        // PointF.length(0, 0) is 0, so the sign expression below yields 0 and the offset is 127.
        val length = PointF.length(0.0f, 0.0f)
        val thirdStringKey = arrayOfNulls<Any>(1)
        decodeTable("", null, null, 127 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1), thirdStringKey)
        val thirdString = jsonObject.optString((thirdStringKey[0] as String).intern())
        // The bean is built before the counters advance.
        val auth = ResponseInitFaceAuth(firstString, flag, secondString, templateModel, thirdString)
        val step = flowSeed + 25
        flowCounter = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return auth
    }

    /**
     * Deserializes the nested JSON object of the response to a Map of its keys and string values
     *
     * @param responseBody JSON bearing [ResponseBody]
     * @return [Map] of [String] keys to their string values
     */
    @JvmStatic
    fun parseCustomConfig(responseBody: ResponseBody): Map<String, Any> {
        val jsonObject = JSONObject(responseBody.string())
        val length = PointF.length(0.0f, 0.0f)
        val beanKey = arrayOfNulls<Any>(1)
        // The length is 0, so decodeKeyed gets offset 0.
        decodeKeyed("", if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1, beanKey)
        // Unlike the opt lookups used elsewhere, getJSONObject throws JSONException if the key is
        // missing or its value is not an object.
        val jsonBean = jsonObject.getJSONObject((beanKey[0] as String).intern())
        val result2 = HashMap<String, Any>()
        // The result is a HashMap, so the order of the keys in the response is not kept.
        for (key in jsonBean.keys()) {
            val step = flowCounter + 79
            flowSeed = step % 128
            // getString turns numbers, booleans and nested objects into their string form, so
            // every stored value is a String even though the map is typed Map<String, Any>.
            result2[key] = jsonBean.getString(key)
        }
        val checkStep = flowSeed + 15
        flowCounter = checkStep % 128
        if (checkStep % 2 != 0) {
            throw NullPointerException()
        }
        return result2
    }

    /** Decodes an obfuscated string with the keyed seed; the result is stored in [out]. */
    private fun decodeKeyed(encoded: String?, offset: Int, out: Array<Any?>) {
        // Counter update done on each call, before any decoding.
        val step = decodeSeed + 59
        decodeCounter = step % 128
        val chars: CharArray?
        if (encoded != null) {
            chars = encoded.toCharArray()
            val nextStep = decodeSeed + 97
            decodeCounter = nextStep % 128
        } else {
            chars = null
        }
        val state = DecodeIndex()
        // The first four chars of the transformed array act as a key block, and the chars after
        // them are the payload.
        val decoded = DecodeIndex.transform(keyedSeed xor 0xdaaf585690f7c644uL.toLong(), chars, offset)
        // Starting at 4 skips the key block, which stays readable through position % 4.
        state.position = 4
        while (state.position < decoded.size) {
            state.offset = state.position - 4
            val target = state.position
            // Each payload char is XORed with one key char. For example, position 9 uses
            // decoded[1].
            val mixed = (decoded[state.position].code xor decoded[state.position % 4].code).toLong()
            val offsetValue = state.offset.toLong()
            val seed = keyedSeed
            val charValue = try {
                // The reflected method is resolved once: loadClass gets three computed arguments,
                // decodeName supplies the method name, and the Method is cached under 972293972
                // for later calls.
                var cached: Any? = ReflectionCache.methodCache.get(972293972)
                if (cached == null) {
                    val loaded = ReflectionCache.loadClass(
                            (AndroidCharacter.getMirror('0').code + 47006).toChar(),
                            (KeyEvent.getMaxKeyCode() shr 16) + 78,
                            723 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                    ) as Class<*>
                    val nameSeed = 3.toByte()
                    val nameStart = (nameSeed - 3).toByte()
                    val nameHolder = arrayOfNulls<Any>(1)
                    decodeName(nameSeed, nameStart.toInt(), nameStart.toInt(), nameHolder)
                    // Takes three longs and returns a Char, which replaces decoded[target].
                    cached = loaded.getMethod(nameHolder[0] as String, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType)
                    ReflectionCache.methodCache.put(972293972, cached)
                }
                (cached as Method).invoke(null, mixed, offsetValue, seed) as Char
            } catch (e: Throwable) {
                // Method.invoke wraps failures in InvocationTargetException. Rethrowing the cause
                // makes the helper's own exception reach the caller.
                throw e.cause ?: e
            }
            decoded[target] = charValue
            // The loop body never changes state.position itself, so the loop only ends if this
            // reflected call, which receives state twice, moves it forward.
            try {
                var cached: Any? = ReflectionCache.methodCache.get(-452156091)
                if (cached == null) {
                    val classChar = (TextUtils.indexOf("", '0', 0, 0) + 1).toChar()
                    val classLength = 35 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                    val complexToFloat = TypedValue.complexToFloat(0)
                    val loaded = ReflectionCache.loadClass(
                            classChar,
                            classLength,
                            (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 2275
                    ) as Class<*>
                    val nameSeed = 1.toByte()
                    val nameStart = (nameSeed - 1).toByte()
                    val nameHolder = arrayOfNulls<Any>(1)
                    decodeName(nameSeed, nameStart.toInt(), nameStart.toInt(), nameHolder)
                    cached = loaded.getMethod(nameHolder[0] as String, Any::class.java, Any::class.java)
                    ReflectionCache.methodCache.put(-452156091, cached)
                }
                (cached as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Drops the four-char key block, so the result holds only the decoded payload.
        out[0] = String(decoded, 4, decoded.size - 4)
    }

    /** Decodes an obfuscated string through the character table; the result is stored in [out]. */
    private fun decodeTable(encoded: String?, indices: IntArray?, alternate: String?, offset: Int, out: Array<Any?>) {
        val step = decodeSeed + 9
        decodeCounter = step % 128
        // Each input is converted only when it is non-null. The !! dereferences below then require
        // the chosen path's input.
        val altChars = alternate?.toCharArray()
        val bytes = encoded?.toByteArray(charset(""))
        val state = DecodeState()
        // Each table char is mapped through a reflected Int-to-Char method cached under
        // -985690610, and the decode reads the remapped copy.
        var table = charTable
        if (table != null) {
            val length = table.size
            val mapped = CharArray(length)
            for (i in 0 until length) {
                val c = table[i]
                val charValue = try {
                    var cached: Any? = ReflectionCache.methodCache.get(-985690610)
                    if (cached == null) {
                        val classChar = (android.os.Process.getGidForName("") + 42106).toChar()
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val loaded = ReflectionCache.loadClass(
                                classChar,
                                (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 53,
                                2845 - Color.argb(0, 0, 0, 0)
                        ) as Class<*>
                        // With nameFlags 232 this seed is 8.
                        val nameSeed = (nameFlags and 0x1e).toByte()
                        val nameStart = 0.toByte()
                        val nameHolder = arrayOfNulls<Any>(1)
                        decodeName(nameSeed, nameStart.toInt(), nameStart.toInt(), nameHolder)
                        cached = loaded.getMethod(nameHolder[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache.put(-985690610, cached)
                    }
                    (cached as Method).invoke(null, c.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                mapped[i] = charValue
            }
            table = mapped
        }
        // decodeShift is computed once per call from tableShift and used for every character
        // below.
        val shift = tableShift
        val decodeShift = try {
            var cached: Any? = ReflectionCache.methodCache.get(-353107609)
            if (cached == null) {
                val loaded = ReflectionCache.loadClass(
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                        TextUtils.indexOf("", '0', 0, 0) + 32,
                        View.MeasureSpec.getSize(0) + 2244
                ) as Class<*>
                val nameStart = 0.toByte()
                val nameHolder = arrayOfNulls<Any>(1)
                decodeName(6.toByte(), nameStart.toInt(), nameStart.toInt(), nameHolder)
                cached = loaded.getMethod(nameHolder[0] as String, Int::class.javaPrimitiveType)
                ReflectionCache.methodCache.put(-353107609, cached)
            }
            (cached as Method).invoke(null, shift) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // The byte path reads the input back to front. With length 3, index 0 reads bytes[2]; that
        // byte plus offset indexes the table, and decodeShift is subtracted from the table char.
        if (useBytes) {
            state.length = bytes!!.size
            val mapped = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                mapped[state.index] = (table!![bytes[state.length - 1 - state.index] + offset].code - decodeShift).toChar()
                // The index is never incremented here, so progress depends on this cached
                // reflected call receiving state, as in decodeKeyed.
                try {
                    var cached: Any? = ReflectionCache.methodCache.get(1051675494)
                    if (cached == null) {
                        val classChar = Color.alpha(0).toChar()
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val loaded = ReflectionCache.loadClass(
                                classChar,
                                33 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1),
                                Gravity.getAbsoluteGravity(0, 0) + 1836
                        ) as Class<*>
                        val nameSeed = 0.toByte()
                        val nameStart = nameSeed
                        val nameHolder = arrayOfNulls<Any>(1)
                        decodeName(nameSeed, nameStart.toInt(), nameStart.toInt(), nameHolder)
                        cached = loaded.getMethod(nameHolder[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(1051675494, cached)
                    }
                    (cached as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(mapped)
            return
        }
        // On the odd-step branch of the indices path, indices are read from the end, offset is
        // subtracted to index the table, and the index advances by one.
        if (!useChars) {
            state.length = indices!!.size
            val mapped = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                val loopStep = decodeCounter + 59
                decodeSeed = loopStep % 128
                val next: Int
                if (loopStep % 2 == 0) {
                    mapped[state.index] = (table!![indices[state.length - state.index] - offset].code ushr decodeShift).toChar()
                    next = state.index
                } else {
                    mapped[state.index] = (table!![indices[state.length - 1 - state.index] - offset].code - decodeShift).toChar()
                    next = state.index + 1
                }
                state.index = next
            }
            out[0] = String(mapped)
            return
        }
        // The alternate-string path reads chars back to front. Each char code minus offset indexes
        // the table, and decodeShift is subtracted from the result.
        state.length = altChars!!.size
        val mapped = CharArray(state.length)
        state.index = 0
        while (true) {
            // The exit check comes first, so zero-length input returns an empty string without
            // calling the reflected method.
            if (state.index >= state.length) {
                out[0] = String(mapped)
                return
            }
            val loopStep = decodeCounter + 37
            decodeSeed = loopStep % 128
            mapped[state.index] = (table!![altChars[state.length - 1 - state.index].code - offset].code - decodeShift).toChar()
            try {
                var cached: Any? = ReflectionCache.methodCache.get(1051675494)
                if (cached == null) {
                    val loaded = ReflectionCache.loadClass(
                            View.MeasureSpec.getSize(0).toChar(),
                            34 - TextUtils.getTrimmedLength(""),
                            TextUtils.indexOf("", '0') + 1837
                    ) as Class<*>
                    val nameSeed = 0.toByte()
                    val nameStart = nameSeed
                    val nameHolder = arrayOfNulls<Any>(1)
                    decodeName(nameSeed, nameStart.toInt(), nameStart.toInt(), nameHolder)
                    cached = loaded.getMethod(nameHolder[0] as String, Any::class.java, Any::class.java)
                    ReflectionCache.methodCache.put(1051675494, cached)
                }
                (cached as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
    }

    /**
     * Fills the decodeTable and decodeKeyed parameters; the init block calls it. Because both
     * flags become true, decodeTable takes the byte path.
     */
    internal fun initDecodeTables() {
        keyedSeed = 2520358562549824378L
        charTable = charArrayOf()
        tableShift = -1450187941
        useChars = true
        useBytes = true
    }

    /** Builds a reflected method name from [nameBytes]; the result is stored in [out]. */
    private fun decodeName(seed: Byte, start: Int, count: Int, out: Array<Any?>) {
        // The first output byte is 115 minus the seed.
        var current = 115 - seed
        // Output length is 1 - 2 * count; count 0 gives a single byte.
        val length = 1 - count * 2
        val source = nameBytes
        // Position where deltas start to be read from the source bytes.
        var position = start * 2 + 4
        val result = ByteArray(length)
        var index: Int
        // With no source, current is recomputed from the position and the length before the first
        // write.
        if (source == null) {
            val previous = position
            position++
            current = previous + length
            index = 0
        } else {
            index = 0
        }
        // Each later byte is the previous one plus the next delta from the source. The length
        // check runs after each write, so a one-byte result returns before the source is read.
        while (true) {
            result[index] = current.toByte()
            if (++index == length) {
                // ISO_8859_1 maps each byte to exactly one char, so the name has as many chars as
                // there are bytes.
                out[0] = String(result, Charsets.ISO_8859_1)
                return
            }
            val delta = source!![position]
            position++
            current += delta
        }
    }

    /**
     * Called first in the init block, so nameBytes and nameFlags are set before the decoders call
     * decodeName.
     */
    internal fun initNameTable() {
        nameBytes = byteArrayOf()
        nameFlags = 232
    }
}
