/*
 * Holds one url string read from a JSON response body, with equality, hashing and toString all
 * based on that url. The JSON key and the toString affixes are produced at runtime by a 16-round
 * decoder that works on pairs of chars. Its round step and index advance are methods loaded
 * through ReflectionLookup and cached in ReflectionLookup.cache. The field and label copies of the
 * decoder differ only in their keys and in how they build the reflected method names, and because
 * they share cache keys, whichever copy runs first fills the cache for the other.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import com.telrofen.welcome_sdk.MethodCache
import com.telrofen.welcome_sdk.ReflectionLookup
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.lang.reflect.Method

/**
 * Only the low 16 bits of this mask affect the result, because mixKey truncates through toChar.
 */
private const val MIX_MASK = 0x2c3d7ae1ad7749dL
/**
 * Both fieldRound and labelRound cache under this key, so the round method is resolved at most
 * once per cache lifetime.
 */
private const val ROUND_METHOD_KEY = 1571858007
/**
 * Shared by fieldAdvance and labelAdvance in the same way as the round key.
 */
private const val ADVANCE_METHOD_KEY = -1973798904
/**
 * Each pair goes through 16 rounds, and sum starts at 58224 and drops by 40503 per round, so it
 * runs 58224, 17721, -22782 and so on in Int arithmetic.
 */
private const val ROUNDS = 16
private const val SUM_START = 58224
private const val SUM_STEP = 40503

/**
 * Mix keys go through mixKey before being added to the shifted half; arg keys are passed unchanged
 * as the round method's fourth argument.
 */
private const val LABEL_FIRST_MIX_KEY = '\u545c'
private const val LABEL_FIRST_ARG_KEY = '\ub118'
private const val LABEL_SECOND_MIX_KEY = '\ud790'
private const val LABEL_SECOND_ARG_KEY = '\uc5b7'
/**
 * Per-byte deltas that decodeLabelMethodName adds to build each char after the first.
 */
private val LABEL_NAME_BYTES = byteArrayOf()

/**
 * Equality and hashCode depend only on url, so the two stay consistent.
 */
internal class ResponseExternalScreenGenerateUploadUrl(val url: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ResponseExternalScreenGenerateUploadUrl) return false

        return url == other.url
    }

    override fun hashCode(): Int {
        return url.hashCode()
    }

    override fun toString(): String {
        // intern returns the pooled instance of each decoded affix; the url sits between them
        // unchanged.
        return decodeLabel("", 44).intern() + url + decodeLabel("", 1).intern()
    }

    companion object {
        private const val FIELD_FIRST_MIX_KEY = '\ue919'
        private const val FIELD_FIRST_ARG_KEY = '\u4b69'
        private const val FIELD_SECOND_MIX_KEY = '\u8803'
        private const val FIELD_SECOND_ARG_KEY = '\ub48d'
        /**
         * Delta table for decodeFieldMethodName, read only when the requested length is above one.
         */
        private val FIELD_NAME_BYTES = byteArrayOf()

        @JvmStatic
        @Throws(IOException::class, JSONException::class)
        fun fromResponse(body: ResponseBody): ResponseExternalScreenGenerateUploadUrl {
            // body.string() reads the whole body and closes it, so a body can be passed here only
            // once; malformed JSON raises JSONException.
            val json = JSONObject(body.string())
            // optString yields an empty string rather than null when the key is absent, so url is
            // never null.
            val url = json.optString(decodeField("", 3).intern())
            return ResponseExternalScreenGenerateUploadUrl(url)
        }

        // Decodes an encrypted string two chars at a time; each half-round is computed by a method looked up reflectively.
        private fun decodeField(encoded: String, length: Int): String {
            val chars = encoded.toCharArray()
            val holder = MethodCache()
            val decoded = CharArray(chars.size)
            holder.index = 0
            val pair = CharArray(2)
            // Each pass reads chars[index + 1], so the encoded input must have an even length.
            while (holder.index < chars.size) {
                pair[0] = chars[holder.index]
                pair[1] = chars[holder.index + 1]
                var sum = SUM_START
                for (round in 0 until ROUNDS) {
                    val right = pair[1].code
                    val left = pair[0].code
                    // The right half is updated first from the old left, then the left half is
                    // updated from that new right, as in a two-half Feistel step.
                    val newRight = fieldRound(
                        right,
                        (left + sum) xor ((left shl 4) + mixKey(FIELD_FIRST_MIX_KEY)),
                        left ushr 5,
                        FIELD_FIRST_ARG_KEY.code
                    )
                    pair[1] = newRight
                    val current = pair[0].code
                    val value = newRight.code
                    pair[0] = fieldRound(
                        current,
                        (value + sum) xor ((value shl 4) + mixKey(FIELD_SECOND_MIX_KEY)),
                        value ushr 5,
                        FIELD_SECOND_ARG_KEY.code
                    )
                    // sum changes only after both halves of the round have been updated, so both
                    // halves use the same sum within a round.
                    sum -= SUM_STEP
                }
                decoded[holder.index] = pair[0]
                decoded[holder.index + 1] = pair[1]
                // Nothing else in the loop changes holder.index, so the loop ends only if this
                // call moves it to or past chars.size.
                fieldAdvance(holder)
            }
            // length must not exceed the encoded size; any decoded chars beyond it are dropped.
            return String(decoded, 0, length)
        }

        private fun fieldRound(first: Int, mixed: Int, shifted: Int, key: Int): Char {
            try {
                var method = ReflectionLookup.cache.get(ROUND_METHOD_KEY)
                if (method == null) {
                    val type = ReflectionLookup.loadClass('\u0000', 37, 3422) as Class<*>
                    method = type.getMethod(
                        decodeFieldMethodName(0, 0, 1),
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    ReflectionLookup.cache.put(ROUND_METHOD_KEY, method)
                }
                // invoke is static (null receiver) and its result is cast to Char.
                return (method as Method).invoke(null, first, mixed, shifted, key) as Char
            } catch (e: Throwable) {
                // Reflective failures arrive wrapped, so the underlying cause is rethrown when
                // there is one.
                throw e.cause ?: e
            }
        }

        private fun fieldAdvance(holder: MethodCache) {
            try {
                var method = ReflectionLookup.cache.get(ADVANCE_METHOD_KEY)
                if (method == null) {
                    val type = ReflectionLookup.loadClass('\u0000', 46, 2072) as Class<*>
                    method = type.getMethod(decodeFieldMethodName(0, 0, 0), Any::class.java, Any::class.java)
                    ReflectionLookup.cache.put(ADVANCE_METHOD_KEY, method)
                }
                (method as Method).invoke(null, holder, holder)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        private fun decodeFieldMethodName(offsetSeed: Int, lengthSeed: Int, valueSeed: Int): String {
            // With lengthSeed 0 the name is one byte long, so the loop returns before any read
            // from FIELD_NAME_BYTES.
            val length = 1 - lengthSeed * 2
            var index = 3 - offsetSeed * 3
            var value = 70 - valueSeed * 4
            val decoded = ByteArray(length)
            var written = 0
            while (true) {
                decoded[written] = value.toByte()
                if (++written == length) return highByteZeroString(decoded)
                index++
                value += FIELD_NAME_BYTES[index]
            }
        }
    }
}

private fun mixKey(key: Char): Int {
    // The char code is XORed with the mask and narrowed to 16 bits, giving a value from 0 to
    // 65535.
    return (key.code.toLong() xor MIX_MASK).toInt().toChar().code
}

// Each byte becomes the char with the same low 8 bits and a zero high byte.
private fun highByteZeroString(bytes: ByteArray): String {
    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
}

// Decodes an encrypted string two chars at a time; each half-round is computed by a method looked up reflectively.
private fun decodeLabel(encoded: String, length: Int): String {
    // Same algorithm as decodeField, but with the LABEL keys and the label helpers.
    val chars = encoded.toCharArray()
    val holder = MethodCache()
    val decoded = CharArray(chars.size)
    holder.index = 0
    val pair = CharArray(2)
    while (holder.index < chars.size) {
        pair[0] = chars[holder.index]
        pair[1] = chars[holder.index + 1]
        var sum = SUM_START
        for (round in 0 until ROUNDS) {
            val right = pair[1].code
            val left = pair[0].code
            val newRight = labelRound(
                right,
                (left + sum) xor ((left shl 4) + mixKey(LABEL_FIRST_MIX_KEY)),
                left ushr 5,
                LABEL_FIRST_ARG_KEY.code
            )
            pair[1] = newRight
            val current = pair[0].code
            val value = newRight.code
            pair[0] = labelRound(
                current,
                (value + sum) xor ((value shl 4) + mixKey(LABEL_SECOND_MIX_KEY)),
                value ushr 5,
                LABEL_SECOND_ARG_KEY.code
            )
            sum -= SUM_STEP
        }
        decoded[holder.index] = pair[0]
        decoded[holder.index + 1] = pair[1]
        labelAdvance(holder)
    }
    return String(decoded, 0, length)
}

private fun labelRound(first: Int, mixed: Int, shifted: Int, key: Int): Char {
    try {
        var method = ReflectionLookup.cache.get(ROUND_METHOD_KEY)
        if (method == null) {
            val type = ReflectionLookup.loadClass('\u0000', 37, 3422) as Class<*>
            // The round method name is derived from LABEL_NAME_BYTES, whereas decodeField passes
            // fixed seeds.
            val seed = LABEL_NAME_BYTES[3]
            val adjusted = (seed + 1).toByte().toInt()
            method = type.getMethod(
                decodeLabelMethodName(adjusted, adjusted, (-seed).toByte().toInt()),
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType
            )
            ReflectionLookup.cache.put(ROUND_METHOD_KEY, method)
        }
        // Whichever of labelRound or fieldRound first caches a method under ROUND_METHOD_KEY, the
        // other reuses it.
        return (method as Method).invoke(null, first, mixed, shifted, key) as Char
    } catch (e: Throwable) {
        throw e.cause ?: e
    }
}

private fun labelAdvance(holder: MethodCache) {
    try {
        var method = ReflectionLookup.cache.get(ADVANCE_METHOD_KEY)
        if (method == null) {
            val type = ReflectionLookup.loadClass('\u0000', 46, 2072) as Class<*>
            val seed = (LABEL_NAME_BYTES[3] + 1).toByte().toInt()
            // All three seeds are the same value, so the name's length, start index and first char
            // all derive from one byte.
            method = type.getMethod(decodeLabelMethodName(seed, seed, seed), Any::class.java, Any::class.java)
            ReflectionLookup.cache.put(ADVANCE_METHOD_KEY, method)
        }
        (method as Method).invoke(null, holder, holder)
    } catch (e: Throwable) {
        throw e.cause ?: e
    }
}

private fun decodeLabelMethodName(offsetSeed: Int, lengthSeed: Int, valueSeed: Int): String {
    // The name is lengthSeed * 4 + 1 bytes long, for example 5 bytes for seed 1.
    val length = lengthSeed * 4 + 1
    var value = 70 - valueSeed * 4
    // Each seed step moves the starting index in LABEL_NAME_BYTES back by 3, and each step lowers
    // the first byte by 4.
    var index = 4 - offsetSeed * 3
    val decoded = ByteArray(length)
    var written = 0
    while (true) {
        decoded[written++] = value.toByte()
        if (written == length) return highByteZeroString(decoded)
        value += LABEL_NAME_BYTES[index++]
    }
}
