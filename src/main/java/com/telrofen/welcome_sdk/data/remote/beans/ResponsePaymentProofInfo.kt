/*
 * Turns an HTTP response body into a ResponsePaymentProofInfo by reading it once as text, parsing
 * it as a JSON object and taking thirteen string fields, one per constructor parameter in
 * declaration order. The JSON key for each field is not a literal but is produced at call time by
 * one of two private decoders in the companion object and then interned. Both decoders walk a
 * character or byte sequence with a cursor object, and several loops depend on statically invoked
 * helper methods that are resolved reflectively and cached in ReflectionCache under integer keys.
 * Those helpers must advance the cursor index, or the loops never end.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.ReflectionCache
import okhttp3.ResponseBody
import org.json.JSONObject
import java.lang.reflect.Method

/**
 * The fields are nullable in the type, but parse fills every one with optString, which returns a
 * default string rather than null for a missing key.
 */
data class ResponsePaymentProofInfo(
    val rfcIssuer: String?,
    val issuerName: String?,
    val rfcReceiver: String?,
    val receiverName: String?,
    val fiscalInvoice: String?,
    val issueDate: String?,
    val certificationDate: String?,
    val rfcPac: String?,
    val totalCfdi: String?,
    val voucherEffect: String?,
    val cancellationStatus: String?,
    val validationCode: String?,
    val status: String?
) {
    companion object {
        /**
         * JvmStatic lets Java code call ResponsePaymentProofInfo.parse directly instead of going
         * through Companion.
         */
        @JvmStatic
        fun parse(body: ResponseBody): ResponsePaymentProofInfo {
            // OkHttp's string() reads the whole body and closes it, so this body cannot be read
            // again afterwards.
            val bodyStr = body.string()

            // The JSONObject constructor throws JSONException when the text is not a JSON object,
            // and that exception propagates out of parse.
            val jsonObject = JSONObject(bodyStr)
            // The arguments are positional, so each key expression must stay in the same order as
            // the constructor parameters it fills.
            return ResponsePaymentProofInfo(
                jsonObject.optString(
                    decodeStringA(28429).intern()
                ),
                jsonObject.optString(
                    decodeStringA(43669).intern()
                ),
                jsonObject.optString(
                    decodeStringB(
                        "",
                        null,
                        null,
                        127
                    ).intern()
                ),
                jsonObject.optString(
                    decodeStringB(
                        "",
                        null,
                        null,
                        127
                    ).intern()
                ),
                jsonObject.optString(
                    decodeStringA(15559).intern()
                ),
                jsonObject.optString(
                    decodeStringA(64793).intern()
                ),
                jsonObject.optString(
                    decodeStringB(
                        "",
                        null,
                        null,
                        127
                    ).intern()
                ),
                jsonObject.optString(
                    decodeStringB(
                        "",
                        null,
                        null,
                        127
                    ).intern()
                ),
                jsonObject.optString(
                    decodeStringB(
                        "",
                        null,
                        null,
                        127
                    ).intern()
                ),
                jsonObject.optString(
                    decodeStringB(
                        "",
                        null,
                        null,
                        127
                    ).intern()
                ),
                jsonObject.optString(
                    decodeStringB(
                        "",
                        null,
                        null,
                        127
                    ).intern()
                ),
                jsonObject.optString(
                    decodeStringA(34739).intern()
                ),
                jsonObject.optString(
                    decodeStringB(
                        "",
                        null,
                        null,
                        127
                    ).intern()
                )
            )
        }

        // Lookup table used when decoding reflective method names.
        private var encodedBytes: ByteArray? = byteArrayOf()

        /**
         * Passed through a reflective helper in decodeLongs, and the result is subtracted from
         * every table character there.
         */
        private const val intKey: Int = -1450187822

        /**
         * The lookup table that decodeLongs indexes; when it is null, the mapping pass over it is
         * skipped.
         */
        private var chars: CharArray? = charArrayOf()

        /**
         * XORed with a fixed constant to form the mask that decodeChars applies to every value it
         * produces.
         */
        private var longKey: Long = 1044888928051585078L

        /**
         * Together with flagB, selects which of the three loops in decodeLongs builds the result.
         */
        private var flagA: Boolean = true
        private var flagB: Boolean = true

        /**
         * The one-slot array serves as an out-parameter that decodeChars fills with the decoded
         * string.
         */
        private fun decodeStringA(value: Int): String {
            val stats = Array<Any?>(1) { "" }
            decodeChars("", value, stats)
            return stats[0] as String
        }

        /**
         * Same out-parameter pattern as decodeStringA, delegating to decodeLongs with all four
         * arguments unchanged.
         */
        private fun decodeStringB(other: String, longKeys: IntArray?, byteKeys: String?, value: Int): String {
            val stats = Array<Any?>(1) { "" }
            decodeLongs(other, longKeys, byteKeys, value, stats)
            return stats[0] as String
        }

        /**
         * Same pattern again, delegating to decodeBytes; invokeCached uses it to decode method
         * names.
         */
        private fun decodeStringC(size: Byte, step: Short, index: Int): String {
            val stats = Array<Any?>(1) { "" }
            decodeBytes(size, step, index, stats)
            return stats[0] as String
        }

        /**
         * Resolves a static method once (class located through [ReflectionCache], name decoded on demand),
         * caches it under [key] and invokes it. A failure is rethrown as its cause when it has one.
         */
        private fun invokeCached(
            key: Int,
            classChar: Char,
            classLength: Int,
            classOffset: Int,
            nameStep: Short,
            parameterTypes: Array<Class<*>>,
            vararg args: Any?
        ): Any? {
            try {
                // The cache is consulted first, so the class load and name lookup happen only on
                // the first call for each key.
                var method = ReflectionCache.cache.get(key)
                if (method == null) {
                    val target = ReflectionCache.loadClass(classChar, classLength, classOffset) as Class<*>
                    // With size 0, decodeBytes builds a one-byte buffer and reads no table entry,
                    // so the method name is a single character derived from nameStep.
                    method = target.getMethod(decodeStringC(0, nameStep, 0), *parameterTypes)
                    ReflectionCache.cache.put(key, method)
                }
                // Invoking with a null receiver means the resolved method must be static.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Reflection wraps a helper's exception in InvocationTargetException, and
                // unwrapping the cause lets callers see the helper's own exception.
                throw e.cause ?: e
            }
        }

        /**
         * Works in two passes: the first masks one long per input character, and the second
         * narrows those longs into characters.
         */
        private fun decodeChars(other: String, key: Int, statsContainer: Array<Any?>) {
            val otherCharArray: CharArray = other.toCharArray()
            val encodedArray = LongArray(otherCharArray.size)

            val stats = DecodeCursor()

            stats.key = key
            stats.index = 0

            // The index is never incremented here; the loop only ends because the second
            // reflective call advances stats.index.
            while (stats.index < otherCharArray.size) {
                val index = stats.index
                val code = otherCharArray[stats.index].code
                val mixed = invokeCached(
                    -1904888598, 17617.toChar(), 33, 3459, 11,
                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java),
                    code, stats, stats
                ) as Long
                // The helper's result is masked with longKey XOR a constant, so changing longKey
                // changes every decoded character.
                encodedArray[index] = mixed xor (longKey xor 0x6ba7f17f6f12e72aL)
                invokeCached(
                    -1274062438, 59077.toChar(), 79, 1356, 12,
                    arrayOf<Class<*>>(Any::class.java, Any::class.java),
                    stats, stats
                )
            }

            val result2 = CharArray(encodedArray.size)

            // The cursor is reset so the second pass walks the same positions from the start.
            stats.index = 0
            while (stats.index < otherCharArray.size) {
                // toInt().toChar() keeps only the low 16 bits of each masked long.
                result2[stats.index] = encodedArray[stats.index].toInt().toChar()
                invokeCached(
                    -1274062438, 59077.toChar(), 79, 1356, 12,
                    arrayOf<Class<*>>(Any::class.java, Any::class.java),
                    stats, stats
                )
            }

            statsContainer[0] = String(result2)
        }

        private fun decodeLongs(other: String, longKeys: IntArray?, byteKeys: String?, value: Int, statsContainer: Array<Any?>) {
            // Only the flagA branch reads this array, and it asserts non-null there.
            val otherCharArray: CharArray? = byteKeys?.toCharArray()
            @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
            val otherByteArray: ByteArray = (other as java.lang.String).getBytes("")

            val stats = DecodeState()
            var otherArray = chars

            // Each table entry is first transformed through a reflective lookup.
            if (otherArray != null) {
                // The table is mapped into a fresh array, so the shared chars field is left
                // unchanged.
                val mapped = CharArray(otherArray.size)
                for (i in otherArray.indices) {
                    mapped[i] = invokeCached(
                        -985690610, 42105.toChar(), 52, 2845, 0,
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!),
                        otherArray[i].code
                    ) as Char
                }
                otherArray = mapped
            }

            // Computed once per decode and subtracted from every looked-up character in all three
            // branches.
            val keyValue = invokeCached(
                -353107609, 0.toChar(), 31, 2244, 2,
                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!),
                intKey
            ) as Int

            // Three branches: key characters when flagB is false and flagA true, the int array
            // when both are false, and the bytes of other otherwise.
            if (!flagB) {
                if (flagA) {
                    val keyChars = otherCharArray!!
                    stats.count = keyChars.size
                    val decodedStr = CharArray(stats.count)
                    stats.index = 0
                    while (stats.index < stats.count) {
                        decodedStr[stats.index] =
                            (otherArray!![keyChars[stats.count - 1 - stats.index].code - value].code - keyValue).toChar()
                        invokeCached(
                            1051675494, 0.toChar(), 34, 1836, 8,
                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                            stats, stats
                        )
                    }
                    statsContainer[0] = String(decodedStr)
                    return
                }
                // Unlike the other branches, this loop advances the index itself rather than
                // through a reflective helper.
                val keys = longKeys!!
                stats.count = keys.size
                val decodedStr = CharArray(stats.count)
                stats.index = 0
                while (stats.index < stats.count) {
                    decodedStr[stats.index] =
                        (otherArray!![keys[stats.count - 1 - stats.index] - value].code - keyValue).toChar()
                    stats.index++
                }
                statsContainer[0] = String(decodedStr)
                return
            }

            stats.count = otherByteArray.size
            val decodedStr = CharArray(stats.count)
            stats.index = 0
            while (stats.index < stats.count) {
                decodedStr[stats.index] =
                    (otherArray!![otherByteArray[stats.count - 1 - stats.index] + value].code - keyValue).toChar()
                invokeCached(
                    1051675494, 0.toChar(), 34, 1836, 8,
                    arrayOf<Class<*>>(Any::class.java, Any::class.java),
                    stats, stats
                )
            }

            statsContainer[0] = String(decodedStr)
        }

        private fun decodeBytes(size: Byte, step: Short, index: Int, statsContainer: Array<Any?>) {
            // offset starts at 4 - index*3 and count at step + 107; both feed a running sum over
            // encodedBytes.
            var offset = 4 - index * 3
            var count = step + 107
            // The buffer holds size*2 + 1 bytes, so size 0 still yields one byte.
            val data = size * 2
            val cksumA = encodedBytes
            val buffer = ByteArray(data + 1)

            var wtIdx = -1

            // With no table, the first output byte is shifted by the starting offset, and the
            // offset moves one place forward.
            if (cksumA == null) {
                count = offset + count
                offset++
            }

            // Each output byte is the running total truncated to a byte, and the next table entry
            // is added only after a write that is not the last.
            while (true) {
                buffer[++wtIdx] = count.toByte()
                if (wtIdx == data) break
                count += cksumA!![offset]
                offset++
            }

            // Each byte becomes one character with a zero high byte.
            statsContainer[0] = String(CharArray(buffer.size) { (buffer[it].toInt() and 0xFF).toChar() })
        }
    }
}
