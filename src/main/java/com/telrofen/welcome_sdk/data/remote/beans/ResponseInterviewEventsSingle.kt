/*
 * Wraps one event id read from a JSON response body, with equality, hashing and destructuring
 * based only on that id. The JSON key and the toString text are not stored as literals but rebuilt
 * at runtime: decodeString transforms slices of encodedChars, and decryptString runs two-char
 * blocks through 16 rounds. Each transform step is a static method found by reflection, cached in
 * ReflectionCache under a fixed int id and called through invokeCached. The names of those methods
 * are themselves assembled from byte deltas by methodName and cipherMethodName.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import com.telrofen.welcome_sdk.CharIndex
import com.telrofen.welcome_sdk.Counter
import com.telrofen.welcome_sdk.ReflectionCache
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.lang.reflect.Method

/**
 * equals and hashCode both use only eventId, so equal instances always hash alike.
 */
class ResponseInterviewEventsSingle(private val eventId: String) {

    fun getEventId() = eventId

    /**
     * Lets callers destructure, as in val (id) = event.
     */
    operator fun component1() = eventId

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Any other type, including null, compares unequal.
        if (other !is ResponseInterviewEventsSingle) {
            return false
        }
        return eventId == other.eventId
    }

    override fun hashCode() = eventId.hashCode()

    override fun toString(): String {
        // 55 is only the initial capacity; the builder grows if eventId is longer.
        val builder = StringBuilder(55)
        // The prefix is 38 chars from offset 0 and the suffix 1 char from offset 38, so the two
        // slices lie back to back in encodedChars.
        builder.append(decodeString('\u0000', 38, 0).intern()).append(eventId)
        return builder.append(decodeString('\u8547', 1, 38).intern()).toString()
    }

    companion object {
        /**
         * Passed as the third argument to the per-char transform in decodeString, the same for
         * every char.
         */
        private const val STRING_KEY = -9135207344889629544L
        private val encodedChars: CharArray = charArrayOf()
        private val methodNameBytes: ByteArray = byteArrayOf()
        private val cipherNameBytes: ByteArray = byteArrayOf()

        /**
         * The first mask and key feed the half-round that updates the right char, and the second
         * pair the one that updates the left.
         */
        private const val firstMaskKey = '\uef55'
        private const val firstKey = '\ucfd0'
        private const val secondMaskKey = '\u0367'
        private const val secondKey = '\uee48'

        @JvmStatic
        @Throws(IOException::class, JSONException::class)
        fun fromResponseBody(responseBody: ResponseBody): ResponseInterviewEventsSingle {
            // string() reads the whole body at once, so the body cannot be read again afterwards;
            // a non-object payload raises JSONException.
            val json = JSONObject(responseBody.string())
            // optString gives an empty string rather than throwing when the key is absent.
            return ResponseInterviewEventsSingle(json.optString(decryptString("", 2).intern()))
        }

        // Looks up a method once, caches it and invokes it statically, rethrowing the underlying cause.
        private fun invokeCached(id: Int, lookup: () -> Method, vararg args: Any?): Any? {
            // The lookup lambda runs only on a cache miss; invoke with a null receiver requires a
            // static method.
            try {
                var method = ReflectionCache.methods[id]
                if (method == null) {
                    method = lookup()
                    ReflectionCache.methods[id] = method
                }
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Unwraps the reflective wrapper so callers see the invoked method's own
                // exception; the original is rethrown when there is no cause.
                throw e.cause ?: e
            }
        }

        /**
         * Both loops in decodeString end only because this call moves counter.index forward.
         */
        private fun advanceCounter(counter: Counter) {
            invokeCached(1597948195, {
                (ReflectionCache.loadClass('\u0000', 46, 2072) as Class<*>)
                    .getMethod(methodName(0, 0, 0), Any::class.java, Any::class.java)
            }, counter, counter)
        }

        // Decodes an obfuscated string constant from encodedChars.
        private fun decodeString(seed: Char, length: Int, offset: Int): String {
            val counter = Counter()
            val values = LongArray(length)
            counter.index = 0
            while (counter.index < length) {
                // Index is captured before the reflective calls, so the value is stored at the
                // slot that was read.
                val position = counter.index
                val encoded = encodedChars[offset + counter.index]
                val expanded = invokeCached(1694590816, {
                    (ReflectionCache.loadClass('\u0000', 83, 3754) as Class<*>)
                        .getMethod("", Int::class.javaPrimitiveType)
                }, encoded.code) as Long
                values[position] = invokeCached(1489347031, {
                    (ReflectionCache.loadClass('\ucddd', 84, 1002) as Class<*>)
                        .getMethod(
                            methodName(0, 0, 1),
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                }, expanded, counter.index.toLong(), STRING_KEY, seed.code) as Long
                advanceCounter(counter)
            }
            // Second pass keeps the low 16 bits of each Long, e.g. 0x10041 becomes char code 0x41.
            val chars = CharArray(length)
            counter.index = 0
            while (counter.index < length) {
                chars[counter.index] = values[counter.index].toInt().toChar()
                advanceCounter(counter)
            }
            return String(chars)
        }

        /**
         * Both half-rounds share id 1571858007, so one cached Method serves them.
         */
        private fun cipherRoundMethod(): Method =
            (ReflectionCache.loadClass('\u0000', 37, 3422) as Class<*>)
                .getMethod(
                    cipherMethodName(0, 0, 0),
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType
                )

        // Decrypts an obfuscated string constant, two chars per block in 16 rounds.
        private fun decryptString(encoded: String, length: Int): String {
            // Input is read in pairs, so its length must be even.
            val input = encoded.toCharArray()
            val cursor = CharIndex()
            val output = CharArray(input.size)
            cursor.position = 0
            val pair = CharArray(2)
            while (cursor.position < input.size) {
                // Sum starts at 58224 and drops by 40503 per round, reaching 58224 − 16·40503 =
                // −589824 after the last round.
                var sum = 58224
                pair[0] = input[cursor.position]
                pair[1] = input[cursor.position + 1]
                for (round in 0 until 16) {
                    val right = pair[1]
                    val left = pair[0]
                    // The mask term keeps only the low 16 bits of the key XOR, via
                    // toInt().toChar().
                    val mixedLeft = (left.code + sum) xor
                        ((left.code shl 4) + (firstMaskKey.code.toLong() xor 0x2c3d7ae1ad7749dL).toInt().toChar().code)
                    // New right comes from the old right, the mixed left, left ushr 5 and the
                    // first key; the next half-round then uses this new right to update left.
                    val newRight = invokeCached(1571858007, { cipherRoundMethod() },
                        right.code, mixedLeft, left.code ushr 5, firstKey.code) as Char
                    pair[1] = newRight
                    val currentLeft = pair[0]
                    val mixedRight = (newRight.code + sum) xor
                        ((newRight.code shl 4) + (secondMaskKey.code.toLong() xor 0x2c3d7ae1ad7749dL).toInt().toChar().code)
                    val newLeft = invokeCached(1571858007, { cipherRoundMethod() },
                        currentLeft.code, mixedRight, newRight.code ushr 5, secondKey.code) as Char
                    pair[0] = newLeft
                    sum -= 40503
                }
                output[cursor.position] = pair[0]
                output[cursor.position + 1] = pair[1]
                invokeCached(-1973798904, {
                    (ReflectionCache.loadClass('\u0000', 46, 2072) as Class<*>)
                        .getMethod(cipherMethodName(0, 0, 1), Any::class.java, Any::class.java)
                }, cursor, cursor)
            }
            // Only the first length chars are kept; any further decoded chars are dropped.
            return String(output, 0, length)
        }

        /**
         * Each next byte is the previous plus a delta from methodNameBytes, and toByte keeps the
         * low 8 bits; with lengthFactor 0 the length is 1 and the loop returns before reading the
         * table.
         */
        private fun methodName(shift: Int, lengthFactor: Int, start: Int): String {
            var index = 4 - shift * 2
            val length = 1 - lengthFactor * 4
            var value = start * 2 + 97
            val out = ByteArray(length)
            var position = 0
            while (true) {
                out[position++] = value.toByte()
                if (position == length) {
                    return String(out, Charsets.ISO_8859_1)
                }
                value += methodNameBytes[index++]
            }
        }

        /**
         * Same scheme with cipherNameBytes, start index start·3+4 and first value base·4+66;
         * ISO-8859-1 maps each byte to one char.
         */
        private fun cipherMethodName(start: Int, lengthFactor: Int, base: Int): String {
            var index = start * 3 + 4
            val length = lengthFactor * 4 + 1
            var value = base * 4 + 66
            val out = ByteArray(length)
            var position = 0
            while (true) {
                out[position++] = value.toByte()
                if (position == length) {
                    return String(out, Charsets.ISO_8859_1)
                }
                value += cipherNameBytes[index++]
            }
        }
    }
}
