/*
 * Holds two boolean flags parsed from a JSON object, with value equality, hashing and a text form
 * built from them. fromJson reads each flag with optBoolean under a key produced by
 * KeyDecoder.decodeText. toString builds its text from three pieces produced by
 * Decoder.decodeText, placed around the two flag values. Both decoders pass each input character
 * through a method found by reflection and cached in ReflectCache, then call a second cached
 * method with the shared DecodeState. Several members also add constants to counters in the
 * decoder objects, modulo 128, without changing what they return.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.ReflectCache
import java.lang.reflect.Method
import org.json.JSONObject

/**
 * Pair of flags read from a JSON response.
 */
class AddResult(
        val classification: Boolean,
        val readability: Boolean) {

    /**
     * Two results are equal only when both flags match. Identity returns true at once, and any
     * object that is not an AddResult gives false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            // The counter writes here and in the other branches only change decoder state. The
            // boolean returned never depends on them.
            val tick = Decoder.tickD + 107
            Decoder.tickC = tick % 128
            return true
        }
        if (other !is AddResult) {
            return false
        }

        if (classification != other.classification) {
            val tick = Decoder.tickC + 7
            Decoder.tickD = tick % 128
            return false
        }
        if (readability != other.readability) {
            val tick = Decoder.tickD + 47
            Decoder.tickC = tick % 128
            if (tick % 2 != 0) {
                throw NullPointerException()
            }
            return false
        }

        return true
    }

    /**
     * Combines the flags as 31 * classification + readability, with true as 1, so the four flag
     * pairs hash to 0, 1, 31 and 32. For example, true and false gives 31, and equal results hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = if (classification) {
            val tick = Decoder.tickC
            // Both writes start from the same tick, so only the second, (tickC + 23) % 128,
            // remains in tickD.
            Decoder.tickD = (tick + 91) % 128
            Decoder.tickD = (tick + 23) % 128
            1
        } else {
            0
        }
        result = 31 * result + if (readability) {
           1
        } else {
            0
        }
        return result
    }

    /**
     * Appends, in order: prefix, classification, separator, readability, suffix. decodeText writes
     * each piece into slot 0 of a one-element array, and the piece is interned before it is
     * appended.
     */
    override fun toString(): String {
        // 50 is only the starting capacity; the builder grows if the text is longer.
        val builder = StringBuilder(50)
        val prefix = arrayOfNulls<Any>(1)
        Decoder.decodeText("", 53017, prefix)
        builder.append((prefix[0] as String).intern()).append(classification)
        val separator = arrayOfNulls<Any>(1)
        Decoder.decodeText("", 41719, separator)
        builder.append((separator[0] as String).intern()).append(readability)
        val suffix = arrayOfNulls<Any>(1)
        Decoder.decodeText("", 38083, suffix)
        val text = builder.append((suffix[0] as String).intern()).toString()
        val tick = Decoder.tickD + 33
        Decoder.tickC = tick % 128
        return text
    }

    /**
     * Counters and key material used by toString. The init block runs once, on first access, so
     * xorKey is set before decodeText handles its first character.
     */
    private object Decoder {
        var tickA: Int = 0
        var tickB: Int = 0
        var tickC: Int = 0
        var tickD: Int = 0
        /**
         * Combined with a fixed constant and XORed into every value the first helper returns, so
         * changing it changes every decoded character.
         */
        private var xorKey: Long = 0

        /**
         * Supplies the values buildName subtracts for each byte after the first.
         */
        private var keyBytes: ByteArray? = null
        private var keyMarker: Int = 0

        /**
         * Sets the key bytes, resets the counters to 0 and 1, and then sets the XOR key.
         */
        init {
            initKeys()

            tickA = 0
            tickB = 1
            tickC = 0
            tickD = 1
            initXorKey()

            val tick = tickD + 45
            tickC = tick % 128
            if (tick % 2 != 0) {
                throw NullPointerException()
            }
        }

        fun initKeys() {
            keyBytes = ByteArray(0)
            keyMarker = 156
        }

        fun initXorKey() {
            xorKey = 886647597119494132L
        }

        // Builds the name of a helper method from the key bytes.
        private fun buildName(first: Short, second: Int, third: Short, result: Array<Any?>) {
            // The output length is 1 - 3 * second, so a call with second 0 writes exactly one
            // byte, third + 118. Third 0 gives 118 and third 1 gives 119, and no keyBytes entry is
            // read.
            var position = 3 - first * 2
            val bytes = keyBytes
            val span = second * 3
            var value = third + 118
            val out = ByteArray(1 - span)
            val last = 0 - span
            var index = -1
            // With null keyBytes the first byte becomes last - position instead. With second 0 the
            // loop still returns before it dereferences bytes.
            if (bytes == null) {
                value = last + -position
                index = -1
            }
            while (true) {
                index++
                out[index] = value.toByte()
                // The loop stops right after writing slot last, so each slot is filled once.
                // ISO-8859-1 maps each byte to one char.
                if (index == last) {
                    result[0] = String(out, Charsets.ISO_8859_1)
                    return
                }
                position++
                value += -bytes!![position]
            }
        }

        // Decodes an obfuscated string through reflectively resolved helpers; result[0] receives the text.
        fun decodeText(key: String, initKey: Int, result: Array<Any?>) {
            val entryTick = tickA + 47
            tickB = entryTick % 128
            if (entryTick % 2 == 0) {
                key.toCharArray()
                throw NullPointerException()
            }
            // Each input character produces one output character, so the result has the same
            // length as key.
            val stringText = key.toCharArray()

            // state carries the running key, seeded with initKey, and the loop index, and both
            // helpers receive it. The loop body itself never changes state.index, so the loop ends
            // only through the helpers' updates to state.
            val state = DecodeState()
            state.key = initKey
            val decodedChars = LongArray(stringText.size)
            state.index = 0

            while (state.index < stringText.size) {
                val charTick = tickA + 63
                tickB = charTick % 128
                // The slot is captured before the helpers run, because they may move state.index.
                val index = state.index
                val current = stringText[state.index]
                val decoded = try {
                    val substituteParams = arrayOf<Any?>(current.code, state, state)
                    // The Method is resolved once, by class and built name, and stored in
                    // ReflectCache under a fixed key. Later characters and later calls reuse it,
                    // and KeyDecoder uses the same keys, so whichever decoder runs first fills the
                    // cache for both.
                    var method: Any? = ReflectCache.cache[-1904888598]
                    if (method == null) {
                        val handlerClass = ReflectCache.resolveClass(17617.toChar(), 33, 3459) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        buildName(0, 0, 0, name)
                        method = handlerClass.getMethod(name[0] as String,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java)
                        ReflectCache.cache[-1904888598] = method
                    }
                    (method as Method).invoke(null, *substituteParams) as Long
                } catch (throwable: Throwable) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException.
                    // Rethrowing the cause surfaces the original error, or the throwable itself
                    // when it has no cause.
                    throw throwable.cause ?: throwable
                }
                // The helper's Long is XORed with xorKey XOR a fixed constant before it is stored.
                // Only the low 16 bits survive the later toInt().toChar().
                decodedChars[index] = decoded xor (xorKey xor 0x6ba7f17f6f12e72aL)

                try {
                    val substituteParams = arrayOf<Any?>(state, state)
                    // The second helper takes only state, and its cache entry is shared with the
                    // copy loop below.
                    var method: Any? = ReflectCache.cache[-1274062438]
                    if (method == null) {
                        val handlerClass = ReflectCache.resolveClass(59077.toChar(), 79, 1356) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        buildName(0, 0, 1, name)
                        method = handlerClass.getMethod(name[0] as String,
                                Any::class.java,
                                Any::class.java)
                        ReflectCache.cache[-1274062438] = method
                    }
                    (method as Method).invoke(null, *substituteParams)
                } catch (throwable: Throwable) {
                    throw throwable.cause ?: throwable
                }
            }

            val ret = CharArray(decodedChars.size)
            // The second pass restarts state.index at 0 and again relies on the second helper to
            // step it.
            state.index = 0

            while (state.index < stringText.size) {
                val copyTick = tickA + 65
                tickB = copyTick % 128
                // toInt().toChar() keeps the low 16 bits; for example, 0x10041 becomes 0x0041.
                ret[state.index] = decodedChars[state.index].toInt().toChar()

                try {
                    val substituteParams = arrayOf<Any?>(state, state)
                    var method: Any? = ReflectCache.cache[-1274062438]
                    if (method == null) {
                        val handlerClass = ReflectCache.resolveClass(59077.toChar(), 79, 1356) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        buildName(0, 0, 1, name)
                        method = handlerClass.getMethod(name[0] as String,
                                Any::class.java,
                                Any::class.java)
                        ReflectCache.cache[-1274062438] = method
                    }
                    (method as Method).invoke(null, *substituteParams)
                } catch (throwable: Throwable) {
                    throw throwable.cause ?: throwable
                }
                if (copyTick % 2 == 0) {
                    throw NullPointerException()
                }
            }
            // Callers read slot 0 and cast it to String.
            result[0] = String(ret)
        }
    }

    /** The document was recognised as the type asked for. */
    fun isValid(): Boolean = classification

    /**
     * Groups the JSON factory, the dispatch entry point and the key decoder that only fromJson
     * uses.
     */
    companion object {
        /**
         * Routes a call to the member the codes select; the one call made asks whether the
         * document of [args]`[0]` is readable.
         */
        @JvmStatic
        fun dispatch(args: Array<Any?>, first: Int, second: Int, third: Int): Any? =
            (args[0] as AddResult).readability

        /**
         * Returns null for a null object. Otherwise optBoolean gives false for a key that is
         * absent or cannot be read as a boolean, so every non-null object yields a result.
         */
        fun fromJson(jsonObject: JSONObject?): AddResult? {
            if (jsonObject == null) {
                val tick = KeyDecoder.tickE + 25
                KeyDecoder.tickF = tick % 128
                return null
            }
            val classificationKey = arrayOfNulls<Any>(1)
            // The codes 11047 and 11467 seed state.key for each key. The decoded keys are interned
            // before lookup.
            KeyDecoder.decodeText("", 11047, classificationKey)
            val classification = jsonObject.optBoolean((classificationKey[0] as String).intern())
            val readabilityKey = arrayOfNulls<Any>(1)
            KeyDecoder.decodeText("", 11467, readabilityKey)
            val readability = jsonObject.optBoolean((readabilityKey[0] as String).intern())
            val result = AddResult(classification, readability)
            val tick = KeyDecoder.tickE + 103
            KeyDecoder.tickF = tick % 128
            return result
        }

        /**
         * Works like Decoder for fromJson, with its own counters, seed and key bytes, but it
         * shares the same ReflectCache entries.
         */
        private object KeyDecoder {
            var tickA: Int = 0
            var tickB: Int = 0
            var tickE: Int = 0
            var tickF: Int = 0
            private var seed: Long = 0

            private var keyBytes: ByteArray? = null
            private var keyMarker: Int = 0

            init {
                initKeys()
                tickA = 0
                tickB = 1
                tickE = 0
                tickF = 1
                // Plays the role of Decoder's xorKey: it is XORed with the same fixed constant
                // before each helper result is stored.
                seed = -8194943352685494947L
            }

            private fun initKeys() {
                keyBytes = ByteArray(0)
                keyMarker = 74
            }

            // Builds the name of a helper method from the key bytes.
            private fun buildName(first: Byte, second: Short, third: Short, result: Array<Any?>) {
                // Here third sets the length (1 - 4 * third) and second sets the first byte
                // (second + 118). Calls with third 0 write one byte: 118 for second 0 and 119 for
                // second 1.
                val bytes = keyBytes
                val span = third * 4
                var value = second + 118
                var position = 3 - first * 4
                val out = ByteArray(1 - span)
                val last = 0 - span
                var index = 0
                // With null keyBytes the first byte becomes position - last instead.
                if (bytes == null) {
                    value = position + -last
                }
                while (true) {
                    out[index] = value.toByte()
                    if (index == last) {
                        result[0] = String(out, Charsets.ISO_8859_1)
                        return
                    }
                    position++
                    val next = bytes!![position]
                    index++
                    value += -next
                }
            }

            // Decodes an obfuscated string through reflectively resolved helpers; result[0] receives the text.
            fun decodeText(key: String, initKey: Int, result: Array<Any?>) {
                // Both counter updates write tickA, and the second overwrites the first.
                val entryTick = tickB + 27
                tickA = entryTick % 128
                val textTick = tickB + 75
                tickA = textTick % 128
                val stringText = key.toCharArray()

                val state = DecodeState()
                state.key = initKey
                val decodedChars = LongArray(stringText.size)
                state.index = 0

                // As in Decoder, the loop body never changes state.index, so it ends only when the
                // helpers move state.index.
                while (state.index < stringText.size) {
                    val index = state.index
                    val current = stringText[state.index]
                    val decoded = try {
                        val substituteParams = arrayOf<Any?>(current.code, state, state)
                        var method: Any? = ReflectCache.cache[-1904888598]
                        if (method == null) {
                            val handlerClass = ReflectCache.resolveClass(17617.toChar(), 33, 3459) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            buildName(0, 0, 0, name)
                            method = handlerClass.getMethod(name[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Any::class.java,
                                    Any::class.java)
                            ReflectCache.cache[-1904888598] = method
                        }
                        (method as Method).invoke(null, *substituteParams) as Long
                    } catch (throwable: Throwable) {
                        throw throwable.cause ?: throwable
                    }
                    // Uses seed in place of Decoder's xorKey, with the same constant, so both
                    // decoders store results the same way.
                    decodedChars[index] = decoded xor (seed xor 0x6ba7f17f6f12e72aL)

                    try {
                        val substituteParams = arrayOf<Any?>(state, state)
                        var method: Any? = ReflectCache.cache[-1274062438]
                        if (method == null) {
                            val handlerClass = ReflectCache.resolveClass(59077.toChar(), 79, 1356) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            buildName(0, 1, 0, name)
                            method = handlerClass.getMethod(name[0] as String,
                                    Any::class.java,
                                    Any::class.java)
                            ReflectCache.cache[-1274062438] = method
                        }
                        (method as Method).invoke(null, *substituteParams)
                    } catch (throwable: Throwable) {
                        throw throwable.cause ?: throwable
                    }
                }

                val ret = CharArray(decodedChars.size)
                state.index = 0

                // The copy pass keeps the low 16 bits of each stored value and again relies on the
                // second helper to step state.index.
                while (state.index < stringText.size) {
                    val copyTick = tickB + 25
                    tickA = copyTick % 128
                    ret[state.index] = decodedChars[state.index].toInt().toChar()

                    try {
                        val substituteParams = arrayOf<Any?>(state, state)
                        var method: Any? = ReflectCache.cache[-1274062438]
                        if (method == null) {
                            val handlerClass = ReflectCache.resolveClass(59077.toChar(), 79, 1356) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            buildName(0, 1, 0, name)
                            method = handlerClass.getMethod(name[0] as String,
                                    Any::class.java,
                                    Any::class.java)
                            ReflectCache.cache[-1274062438] = method
                        }
                        (method as Method).invoke(null, *substituteParams)
                    } catch (throwable: Throwable) {
                        throw throwable.cause ?: throwable
                    }
                    if (copyTick % 2 != 0) {
                        throw ArithmeticException("/ by zero")
                    }
                }
                // fromJson reads slot 0 as the JSON key.
                result[0] = String(ret)
            }
        }
    }
}
