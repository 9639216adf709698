/*
 * Defines the record for one workflow returned by a remote call and turns an HTTP response body
 * into a list of these records. `parse` hands the body to `parseBody`, which reads a JSON object,
 * takes one array from it and builds a `Workflow` from each element. The JSON key names are not
 * written as literals. Each key is produced by `decryptIntArray`, which runs a 16-round block
 * routine over the companion's int table and calls helper methods looked up by reflection and
 * stored in `ReflectionCache.methodCache`. `toString` joins the six property values with label
 * strings built at run time by the instance decoders `decryptString` and `decryptLongs`.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.IntCipherState
import com.telrofen.welcome_sdk.LongCipherState
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.StringCipher
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.lang.reflect.Method

/**
 * Being a data class, equality, hashing and `copy` cover all six constructor properties, while
 * `toString` is replaced below.
 */
data class Workflow(
    val id: String,
    val createdAt: Int,
    val name: String,
    val numberOfSessions: Int,
    val rootNode: String,
    val active: Boolean
) {

    /**
     * The tables below are shared, read-only inputs for every decoder in the class, both companion
     * and instance ones.
     */
    companion object {

        // Encoded tables consumed by the string decoders below.
        private val keyBytes: ByteArray = ByteArray(0)
        /**
         * Read by the instance decoder `decryptBytes`, while `keyBytes` is read by
         * `decryptBytesAlt`.
         */
        private val nameBytes: ByteArray = ByteArray(0)
        /**
         * `decryptLongs` reads `size` consecutive chars from here, starting at its `offset`, so
         * `offset + size` must not exceed the length.
         */
        private val encodedChars: CharArray = CharArray(0)
        /**
         * Feeds both transform loops in `decryptIntArray`, and the result becomes `expandedKey`,
         * from which `encryptBlock` reads indices 0 through 17.
         */
        private val encodedInts: IntArray = IntArray(0)
        /**
         * Passed unchanged to the per-character step of `decryptLongs`.
         */
        private val keyLong = -7033001053462450072L
        /**
         * Used twice by `decryptString`, once xored with a salt for `StringCipher.decrypt` and
         * once as an argument of each per-character step.
         */
        private val keySeed = -3635847656443741441L

        @Throws(IOException::class, JSONException::class)
        @JvmStatic
        fun parse(responseBody: ResponseBody): List<Workflow> {
            return parseBody(responseBody)
        }

        /**
         * `IOException` comes from reading the body and `JSONException` from malformed text, a
         * missing array or a missing or non-boolean flag.
         */
        @Throws(IOException::class, JSONException::class)
        fun parseBody(body: ResponseBody): List<Workflow> {
            // OkHttp's `string()` loads the whole body into memory and closes it, so the same
            // `ResponseBody` cannot be read again afterwards.
            val txt = body.string()
            val root =
                JSONObject(txt)

            // `getJSONArray` throws if the key is absent or not an array. Interning the key only
            // dedupes the string instance.
            val dataArray = root.getJSONArray(decryptIntArray(IntArray(0), 9).intern())
            val result = mutableListOf<Workflow>()

            // An empty array yields an empty list rather than an error.
            for (i in 0 until dataArray.length()) {
                val jsonWorkflow = dataArray.getJSONObject(i)
                // Missing string fields become "" and missing ints become 0 through the `opt`
                // calls, but the active flag uses `getBoolean`, so one element without it aborts
                // the whole parse.
                result.add(
                    Workflow(
                        id = jsonWorkflow.optString(decryptIntArray(IntArray(0), 2).intern(), ""),
                        createdAt = jsonWorkflow.optInt(decryptIntArray(IntArray(0), 9).intern()),
                        active = jsonWorkflow.getBoolean(decryptIntArray(IntArray(0), 6).intern()),
                        name = jsonWorkflow.optString(decryptIntArray(IntArray(0), 4).intern(), ""),
                        numberOfSessions = jsonWorkflow.optInt(decryptIntArray(IntArray(0), 16).intern()),
                        rootNode = jsonWorkflow.optString(decryptIntArray(IntArray(0), 8).intern(), "")
                    )
                )
            }

            return result
        }

        // 16-round Feistel decoding of int pairs; the round results and the counter
        // advance come from reflectively resolved methods that are cached by key.
        private fun decryptIntArray(encrypted: IntArray, numBytes: Int): String {
            // Holds the two 32-bit halves and the block counter, and the nested `encryptBlock` and
            // the final loop both read and write it.
            val cipher = IntCipherState()
            val blockChars = CharArray(4)
            // Each input int becomes two chars, so for example 6 ints give a 12-char buffer.
            val buffer = CharArray(encrypted.size * 2)

            var keyInts = encodedInts
            val transformedKey = IntArray(keyInts.size)
            // Each table value is passed through a reflected single-int method and the result
            // replaces it.
            for (index in keyInts.indices) {
                val value = keyInts[index]
                transformedKey[index] = try {
                    // The method is resolved on first use and then cached under a fixed int key,
                    // so later calls skip `resolveClass` and `getMethod`.
                    var method = ReflectionCache.methodCache[-2048914987]
                    if (method == null) {
                        method = (ReflectionCache.resolveClass(
                            (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                            TextUtils.indexOf("", "") + 46,
                            2072 - TextUtils.getCapsMode("", 0, 0)
                        ) as Class<*>).getMethod(decryptBytesAlt(0, 2, -1), Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache.put(-2048914987, method)
                    }
                    (method as Method).invoke(null, value) as Int
                } catch (e: Throwable) {
                    // Reflection wraps errors thrown by the target in `InvocationTargetException`.
                    // Rethrowing the cause makes callers see the original exception.
                    throw e.cause ?: e
                }
            }
            keyInts = transformedKey

            val expandedKey = IntArray(keyInts.size)
            var sourceInts = encodedInts
            val transformedSource = IntArray(sourceInts.size)
            for (index in sourceInts.indices) {
                val value = sourceInts[index]
                transformedSource[index] = try {
                    // This uses the same cache key as the loop above, so whichever loop runs first
                    // fills the cache and the other reuses the entry.
                    var method = ReflectionCache.methodCache[-2048914987]
                    if (method == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        method = (ReflectionCache.resolveClass(
                            (-1 - packedPosition.compareTo(0L)).toChar(),
                            46 - KeyEvent.keyCodeFromString(""),
                            (ViewConfiguration.getScrollBarSize() shr 8) + 2072
                        ) as Class<*>).getMethod(decryptBytesAlt(0, 2, -1), Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache.put(-2048914987, method)
                    }
                    (method as Method).invoke(null, value) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            sourceInts = transformedSource
            // The copy length is `keyInts.size`, which equals `sourceInts.size` because both
            // arrays are built from `encodedInts`.
            System.arraycopy(sourceInts, 0, expandedKey, 0, keyInts.size)


            // Processes the pair of ints at `startIndex` and `startIndex + 1` and writes four
            // chars into `buffer` at the position given by `cipher.counter`.
            fun encryptBlock(inputBuffer: IntArray, startIndex: Int) {
                blockChars[0] = (inputBuffer[startIndex] shr 16).toChar()
                blockChars[1] = inputBuffer[startIndex].toChar()
                blockChars[2] = (inputBuffer[startIndex + 1] shr 16).toChar()
                blockChars[3] = inputBuffer[startIndex + 1].toChar()

                // Splitting each int into high and low 16-bit chars and joining them again gives
                // back the same 32-bit value, because `toChar` keeps only the low 16 bits.
                cipher.left = (blockChars[0].code shl 16) + blockChars[1].code
                cipher.right = (blockChars[2].code shl 16) + blockChars[3].code

                // Called with the same key table at the start and at the end of every block.
                IntCipherState.addIntBuffer(expandedKey)

                // Each round xors the left half with the next key word, feeds it through the round
                // steps and then moves the halves so the old right becomes the new left.
                for (i in 0 until 16) {

                    cipher.left = cipher.left xor expandedKey[i]

                    // The static round function gets only the current left half, while the
                    // reflected call below also receives the cipher state three times.
                    val mixed = IntCipherState.roundFunction(cipher.left)
                    val roundResult = try {
                        var method = ReflectionCache.methodCache[-488173847]
                        if (method == null) {
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val fractionSign = if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1
                            method = (ReflectionCache.resolveClass(
                                (fractionSign + 60168).toChar(),
                                Color.argb(0, 0, 0, 0) + 51,
                                800 - Process.getGidForName("")
                            ) as Class<*>).getMethod(
                                decryptBytesAlt(0, 3, -1),
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            ReflectionCache.methodCache.put(-488173847, method)
                        }
                        (method as Method).invoke(null, cipher, mixed, cipher, cipher) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }

                    // The new left half must be taken from `right` before `right` is overwritten
                    // by the round result.
                    cipher.left = cipher.right
                    cipher.right = roundResult
                }


                // After 16 rounds, key words 16 and 17 whiten the halves, so `expandedKey` needs
                // at least 18 entries.
                cipher.left = cipher.left xor expandedKey[16]
                cipher.right = cipher.right xor expandedKey[17]


                // This swap cancels the exchange made at the end of the last round.
                val temp = cipher.left
                cipher.left = cipher.right
                cipher.right = temp

                blockChars[0] = (cipher.left ushr 16).toChar()
                blockChars[1] = cipher.left.toChar()
                blockChars[2] = (cipher.right ushr 16).toChar()
                blockChars[3] = cipher.right.toChar()
                IntCipherState.addIntBuffer(expandedKey)

                // Writing at `counter * 2` matches two output chars per input int. A block started
                // at counter `c` fills positions `2c` to `2c + 3`, so the input length must be
                // even.
                buffer[cipher.counter * 2] = blockChars[0]
                buffer[cipher.counter * 2 + 1] = blockChars[1]
                buffer[cipher.counter * 2 + 2] = blockChars[2]
                buffer[cipher.counter * 2 + 3] = blockChars[3]

                // Advances the block counter.
                try {
                    // Nothing else in this method changes `cipher.counter`, so the loop at the
                    // bottom only ends because this call moves it.
                    var method = ReflectionCache.methodCache[819596022]
                    if (method == null) {
                        val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        method = (ReflectionCache.resolveClass(
                            ((KeyEvent.getMaxKeyCode() shr 16) + 31181).toChar(),
                            KeyEvent.getDeadChar(0, 0) + 44,
                            keyTimeout.compareTo(0L) + 2117
                        ) as Class<*>).getMethod(decryptBytesAlt(0, 0, -1), Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(819596022, method)
                    }
                    (method as Method).invoke(null, cipher, cipher)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            // Starts from zero because `encryptBlock` uses the counter both as its input index and
            // as its output index.
            cipher.counter = 0
            while (cipher.counter < encrypted.size) {
                encryptBlock(encrypted, cipher.counter)
            }

            // Only the first `numBytes` chars are returned, so `numBytes` must not exceed twice
            // the input length. For example, 4 ints give 8 chars and `numBytes` 9 would be out of
            // range.
            return String(buffer, 0, numBytes)
        }

        /**
         * With `offset` 0, `start` is 0, so `decoded` has one byte and `last` is 0. The loop
         * returns right after writing its first byte, which is derived from `shift`, and `seed`
         * only matters for longer outputs.
         */
        private fun decryptBytesAlt(offset: Short, shift: Short, seed: Int): String {
            val bytes = keyBytes
            val start = offset * 3
            var current = shift + 108
            var index = seed + 4
            val decoded = ByteArray(1 - start)
            val last = 0 - start
            var position = 0
            while (true) {
                decoded[position] = current.toByte()
                if (position == last) {
                    return String(decoded, Charsets.ISO_8859_1)
                }
                index++
                position++
                current += bytes[index]
            }
        }
    }

    /**
     * Runs `StringCipher.decrypt` on the input, then rewrites every char from index 4 onward with
     * a reflected per-char step. The first four chars act only as mixing material and are cut off.
     */
    private fun decryptString(encrypted: String, seed: Int): String {
        val state = StringCipher()
        val salt = -0x2550a7a96f0839bcL

        val decrypted = StringCipher.decrypt(keySeed xor salt, encrypted.toCharArray(), seed)


        // Indices 0 to 3 are skipped because their values are needed unchanged by the xor below.
        state.index = 4
        while (state.index < decrypted.size) {
            state.offset = state.index - 4
            val position = state.index
            // Each char is xored with one of the first four chars, chosen by `index % 4`, before
            // the reflected step. For example, index 6 mixes with index 2.
            val mixed = (decrypted[state.index].code xor decrypted[state.index % 4].code).toLong()
            val offset = state.offset.toLong()
            // The step receives the mixed value, the distance from index 4 and `keySeed`, and its
            // char result replaces the original in place.
            decrypted[position] = try {
                var method = ReflectionCache.methodCache[972293972]
                if (method == null) {
                    val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    method = (ReflectionCache.resolveClass(
                        (47055 - keyTimeout.compareTo(0L)).toChar(),
                        78 - View.MeasureSpec.getMode(0),
                        ExpandableListView.getPackedPositionChild(0L) + 724
                    ) as Class<*>).getMethod(
                        decryptBytes(0, 0, 2),
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType
                    )
                    ReflectionCache.methodCache.put(972293972, method)
                }
                (method as Method).invoke(null, mixed, offset, keySeed) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // Advances the character index.
            try {
                // Nothing else in this loop writes `state.index`, so the loop ends only through
                // this call.
                var method = ReflectionCache.methodCache[-452156091]
                if (method == null) {
                    method = (ReflectionCache.resolveClass(
                        (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                        TextUtils.getTrimmedLength("") + 35,
                        SystemClock.currentThreadTimeMillis().compareTo(-1L) + 2274
                    ) as Class<*>).getMethod(decryptBytes(0, 0, 0), Any::class.java, Any::class.java)
                    ReflectionCache.methodCache.put(-452156091, method)
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // A decrypted array of four chars or fewer gives an empty result.
        return String(decrypted, 4, decrypted.size - 4)
    }


    /**
     * Builds a string of `size` chars from `encodedChars[offset until offset + size]`. Each char
     * is widened by one reflected method, combined with its position, `keyLong` and `seedChar` by
     * a second one, and finally cut back to a char.
     */
    private fun decryptLongs(size: Int, offset: Int, seedChar: Char): String {
        val cipher = LongCipherState()
        val resultLongs = LongArray(size)
        cipher.counter = 0

        while (cipher.counter < size) {
            val index = cipher.counter
            // `index` saves the slot before the counter call below can move it.
            val charValue = encodedChars[offset + cipher.counter]
            val expanded = try {
                var method = ReflectionCache.methodCache[1694590816]
                if (method == null) {
                    val threadTime = SystemClock.currentThreadTimeMillis()
                    method = (ReflectionCache.resolveClass(
                        (1 - threadTime.compareTo(-1L)).toChar(),
                        83 - (ViewConfiguration.getEdgeSlop() shr 16),
                        TextUtils.indexOf("", "", 0) + 3754
                    ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache.put(1694590816, method)
                }
                (method as Method).invoke(null, charValue.code) as Long
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            val decrypted = try {
                var method = ReflectionCache.methodCache[1489347031]
                if (method == null) {
                    method = (ReflectionCache.resolveClass(
                        (-16724515 - Color.rgb(0, 0, 0)).toChar(),
                        83 - Process.getGidForName(""),
                        TextUtils.lastIndexOf("", '0', 0, 0) + 1003
                    ) as Class<*>).getMethod(
                        decryptBytes(0, 0, 15),
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    ReflectionCache.methodCache.put(1489347031, method)
                }
                (method as Method).invoke(null, expanded, cipher.counter.toLong(), keyLong, seedChar.code) as Long
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // Stored under the saved index, not under the counter, so the store does not depend on
            // when the counter moves.
            resultLongs[index] = decrypted

            // Advances the counter.
            try {
                // The first and second loops share this cache key, so the second loop reuses the
                // method resolved here.
                var method = ReflectionCache.methodCache[1597948195]
                if (method == null) {
                    method = (ReflectionCache.resolveClass(
                        (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar(),
                        46 - View.combineMeasuredStates(0, 0),
                        (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 2072
                    ) as Class<*>).getMethod(decryptBytes(0, 0, 0x11), Any::class.java, Any::class.java)
                    ReflectionCache.methodCache.put(1597948195, method)
                }
                (method as Method).invoke(null, cipher, cipher)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // The second pass restarts the counter and relies on the same reflected call to step
        // through `resultLongs`.
        val chars = CharArray(size)
        cipher.counter = 0
        while (cipher.counter < size) {
            // `toInt().toChar()` keeps only the low 16 bits of each long.
            chars[cipher.counter] = resultLongs[cipher.counter].toInt().toChar()
            try {
                var method = ReflectionCache.methodCache[1597948195]
                if (method == null) {
                    val uptime = SystemClock.uptimeMillis()
                    method = (ReflectionCache.resolveClass(
                        TextUtils.getTrimmedLength("").toChar(),
                        46 - (ViewConfiguration.getLongPressTimeout() shr 16),
                        2073 - uptime.compareTo(0L)
                    ) as Class<*>).getMethod(decryptBytes(0, 0, 0x11), Any::class.java, Any::class.java)
                    ReflectionCache.methodCache.put(1597948195, method)
                }
                (method as Method).invoke(null, cipher, cipher)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        return String(chars)
    }

    /**
     * With `shift` 0, `count` is 0, so `decoded` has one byte and the loop returns after one pass.
     * Only the first byte, derived from `seed`, is written, and `nameBytes` is not read.
     */
    private fun decryptBytes(offset: Short, shift: Short, seed: Byte): String {
        var index = 3 - offset * 4
        val bytes = nameBytes
        var current = 114 - seed
        val count = shift * 4
        val decoded = ByteArray(1 - count)
        val last = 0 - count
        var position = -1
        while (true) {
            position++
            index++
            decoded[position] = current.toByte()
            if (position == last) {
                return String(decoded, Charsets.ISO_8859_1)
            }
            // Each further byte is the previous one minus the next table entry, which only happens
            // when `shift` is negative.
            current = -bytes[index] + current
        }
    }

    /**
     * Labels are built on every call, so each call repeats all the reflective work above.
     */
    override fun toString(): String {
        val beforeId = decryptString(
            "", View.MeasureSpec.getMode(0) + 1
        )
        // For a pressed-state duration below 65536, the shift gives 0, so this decodes 12 chars
        // starting at index 0 of `encodedChars` whenever the fading-edge length is also below
        // 65536.
        val beforeCreatedAt = decryptLongs(
            12 - (ViewConfiguration.getPressedStateDuration() shr 16),
            ViewConfiguration.getFadingEdgeLength() shr 16,
            (ViewConfiguration.getTouchSlop() shr 8).toChar()
        )
        val beforeName = decryptString(
            "", 1 - View.getDefaultSize(0, 0)
        )
        val pointLength = PointF.length(0.0f, 0.0f)
        // `PointF.length(0, 0)` is 0 and `resolveOpacity(0, 0)` returns its equal inputs, so this
        // reads 19 chars from offset 12 with seed char 0.
        val beforeSessions = decryptLongs(
            19 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1),
            Drawable.resolveOpacity(0, 0) + 12,
            Color.alpha(0).toChar()
        )
        val minVolume = AudioTrack.getMinVolume()
        // `AudioTrack.getMinVolume()` is 0, so the size is 11.
        val beforeRootNode = decryptLongs(
            11 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
            31 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L),
            (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
        )
        val scrollFriction = ViewConfiguration.getScrollFriction()
        // `normalizeMetaState(0)` is 0, so the size is 9. A positive scroll friction lowers the
        // seed char by one.
        val beforeActive = decryptLongs(
            KeyEvent.normalizeMetaState(0) + 9,
            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 42,
            (21255 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar()
        )
        val afterActive = decryptString(
            "", 1 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
        )

        // 146 is only the builder's starting capacity, and it grows if the values are longer.
        return StringBuilder(146).apply {
            append(beforeId.intern())
            append(id)

            append(beforeCreatedAt.intern())
            append(createdAt)

            append(beforeName.intern())
            append(name)

            append(beforeSessions.intern())
            append(numberOfSessions)

            append(beforeRootNode.intern())
            append(rootNode)

            append(beforeActive.intern())
            append(active)

            append(afterActive.intern())
        }.toString()
    }
}
