/*
 * Holds a list of FlowIndexItem values parsed from an HTTP response whose body is a JSON array,
 * with each array element supplying two string fields to one item. fromBody goes through callParse
 * and parseFromResponse to parse, which reads the body text, walks the array and builds each JSON
 * key name at run time with decryptKey. decryptKey and decryptString look up helper methods by
 * reflection through MethodCache.resolveClass and a name built by decryptMethodName or
 * decryptKeyString. Each Method is stored in MethodCache.methods under a fixed integer key, so
 * later calls reuse it. The companion init block must run first, because it fills the tables,
 * seed, alphabet and flags those routines read, while equals and hashCode depend only on the item
 * list.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.DecoderState
import com.telrofen.welcome_sdk.IndexState
import com.telrofen.welcome_sdk.MethodCache
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONException
import java.io.IOException
import java.lang.reflect.Method

/**
 * The constructor list is kept in items as the same reference, without a copy, and getFlowIndexes
 * returns that reference.
 */
class ResponseFlowIndexes constructor(items: List<FlowIndexItem>) {
    /**
     * Every companion field is static, so all instances and all calls read and write the same
     * tables, seed and counters.
     */
    companion object {
        /**
         * Read only by decryptKeyString, which takes the bytes after the first one from this
         * table.
         */
        private var nameTable: ByteArray? = null
        private var nameTableMark: Int = 0
        /**
         * Set by buildSeed; decryptString XORs it with a constant for decodeChars and also passes
         * it unchanged to the per-character reflective call.
         */
        private var decodeSeed: Long = 0
        /**
         * The step and phase counters start at 0 or 1 and are then reassigned as a non-negative
         * sum modulo 128, so they stay in 0..127.
         */
        private var decryptStep: Int = 0
        private var decryptPhase: Int = 0
        private var callStep: Int = 0
        private var callPhase: Int = 0

        /**
         * Read by decryptMethodName for every byte of a method name after the first one; its size
         * also feeds the first name lookup in decryptKey.
         */
        private var keyNameTable: ByteArray? = null
        /**
         * Set to 5 by initKeyTable; decryptKey subtracts 2 or 5 from it to get the start bytes for
         * decryptMethodName.
         */
        private var keyNameBase: Int = 0
        private var keyStep: Int = 0
        private var keyPhase: Int = 0
        private var parseStep: Int = 0
        private var parsePhase: Int = 0
        /**
         * The source alphabet for decryptKey, which maps it char by char into a local copy on
         * every call and leaves this field unchanged.
         */
        private var keyAlphabet: CharArray? = null
        /**
         * Passed only to the reflective call in decryptKey that returns the offset subtracted from
         * every decoded char.
         */
        private var keyShift: Int = 0
        /**
         * These flags choose the decryptKey branch: byte input is checked first, then char input,
         * then the codes array.
         */
        private var useCharInput: Boolean = false
        private var useByteInput: Boolean = false

        /**
         * The order matters: the three init functions fill nameTable, decodeSeed and keyNameTable
         * before any parse, toString or decode call can read them.
         */
        init {
            initStringTable()
            decryptStep = 0
            decryptPhase = 1
            callStep = 0
            callPhase = 1
            buildSeed()
            initKeyTable()
            keyStep = 0
            keyPhase = 1
            parseStep = 0
            parsePhase = 1
            keyAlphabet = charArrayOf()
            keyShift = -1450187905
            // Both flags are only ever set to true in this file, so decryptKey as shown always
            // takes its byte-input branch.
            useCharInput = true
            useByteInput = true
            val i = callPhase + 123
            callStep = i % 128
            val i1 = i % 2
        }

        /**
         * Entry point that forwards the packed arguments to [parseFromResponse].
         */
        @JvmStatic
        fun callParse(args: Array<Any?>, key: Int, keyComplement: Int, stamp: Int): Any {
            // Only args is read; key, keyComplement and stamp are accepted but unused, and
            // fromBody passes a constant with its negation and the truncated current time.
            return parseFromResponse(args)
        }

        /**
         * Expects a ResponseBody at args[0]; any other value fails the cast, and every Throwable,
         * including IOException and JSONException from parse, is rethrown unchanged.
         */
        private fun parseFromResponse(args: Array<Any?>): Any {
            try {
                val body = args[0] as ResponseBody
                val i = callPhase + 125
                callStep = i % 128
                val i1 = i % 2
                val parse = parse(body)
                val i2 = callPhase + 49
                callStep = i2 % 128
                if (i2 % 2 != 0) {
                    throw NullPointerException()
                }
                return parse
            } catch (th: Throwable) { throw th
            }

        }

        /**
         * Creates an instance of [ResponseFlowIndexes] from a [ResponseBody].
         *
         * @param body The input [ResponseBody] received from an API response.
         * @return An instance of [ResponseFlowIndexes].
         * @throws IOException If there's an issue reading the response body.
         * @throws JSONException If there's a JSON parsing error.
         */
        @JvmStatic
        @Throws(IOException::class, JSONException::class)
        fun fromBody(body: ResponseBody): ResponseFlowIndexes = callParse(arrayOf<Any?>(body), 135959400, -135959400, System.currentTimeMillis().toInt()) as ResponseFlowIndexes

        /**
         * Reads the body as a JSON array and builds one [FlowIndexItem] per element.
         */
        @JvmStatic
        @Throws(IOException::class, JSONException::class)
        fun parse(body: ResponseBody): ResponseFlowIndexes {
            // OkHttp's string() reads the whole body into memory and closes it, so a body can be
            // parsed only once.
            val s = body.string()
            // The text must be a top-level JSON array; otherwise the JSONArray constructor throws
            // JSONException.
            val array = JSONArray(s)
            val list: MutableList<FlowIndexItem> = ArrayList()
            val length = array.length()
            var i = 0
            while (i < length) {
                // optJSONObject returns the element only when it is a JSON object.
                val item = array.optJSONObject(i)
                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                // The sign test maps the thread CPU time to -1, 0 or 1, and since that time is not
                // negative it gives 1, so firstShift is 127.
                val firstShift = (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 126
                val firstKey = arrayOfNulls<Any>(1)
                // The first key name is produced at run time into firstKey[0] and interned before
                // the lookup.
                decryptKey(null, "", null, firstShift, firstKey)
                // optString returns a default rather than throwing when the key is missing, so an
                // element lacking the field still yields an item.
                val firstValue = item.optString((firstKey[0] as String).intern())
                // getPackedPositionChild returns -1 for packed position 0, which is a group
                // position, so secondShift is 126 + 1 = 127, the same as firstShift.
                val secondShift = 126 - ExpandableListView.getPackedPositionChild(0L)
                val secondKey = arrayOfNulls<Any>(1)
                decryptKey(null, "", null, secondShift, secondKey)
                val secondValue = item.optString((secondKey[0] as String).intern())
                // The first decoded field becomes the first constructor argument, and items keep
                // the order of the array.
                list.add(FlowIndexItem(firstValue, secondValue))
                i++
                val i3 = parseStep + 111
                parsePhase = i3 % 128
                val i4 = i3 % 2
            }
            return ResponseFlowIndexes(list)
        }

        /**
         * Decodes a JSON key from the given input through the key alphabet and stores it in result[0].
         */
        private fun decryptKey(chars: String?, bytes: String?, codes: IntArray?, shift: Int, result: Array<Any?>) {
            // Decodes one name from reversed input. Each output char p is alphabet[input[length -
            // 1 - p] ± shift] minus offset, where the byte branch adds shift and the char and
            // codes branches subtract it. For length 3, p = 0 reads input[2] and p = 2 reads
            // input[0].
            try {
                var byteInput: ByteArray? = null
                if (bytes != null) {
                    val i1 = keyStep + 31
                    keyPhase = i1 % 128
                    val i2 = i1 % 2
                    byteInput = (bytes as java.lang.String).getBytes("")
                }
                val charInput: CharArray? = chars?.toCharArray()
                val state = IndexState()
                // Every alphabet char is passed through a reflective int-to-char method into
                // mapped, and only that local copy is used for decoding.
                var alphabet = keyAlphabet
                if (alphabet != null) {
                    val length = alphabet.size
                    val mapped = CharArray(length)
                    var i1 = 0
                    while (i1 < length) {
                        val c = alphabet[i1]
                        try {
                            // The method is resolved and cached under this key on first use;
                            // resolveClass gets three arguments derived from system settings.
                            var method = MethodCache.methods.get(-985690610)
                            if (method == null) {
                                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                val owner = MethodCache.resolveClass(
                                    (42106 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)).toChar(),
                                    52 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                                    View.resolveSizeAndState(0, 0, 0) + 2845
                                ) as Class<*>
                                // The name's start and length bytes come from the size of
                                // keyNameTable; b1 is four less, and the byte conversion wraps
                                // large sizes.
                                val b = keyNameTable!!.size.toByte()
                                val b1 = (b - 4).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decryptMethodName(b.toInt(), b1.toInt(), b1, name)
                                method = owner.getMethod(name[0] as String, Integer.TYPE)
                                MethodCache.methods.put(-985690610, method)
                            }
                            // The static method is called with the char's code, and its boxed
                            // result must be a Char or the cast throws.
                            mapped[i1] = (method as Method).invoke(null, c.code) as Char
                        } catch (th: Throwable) {
                            // Reflection wraps the target's exception, so the cause is rethrown
                            // when present so that callers see the original failure.
                            throw th.cause ?: th
                        }
                        i1++
                        val i2 = keyPhase + 65
                        keyStep = i2 % 128
                        val i3 = i2 % 2
                    }
                    alphabet = mapped
                }
                // One offset per call is computed by a reflective call on keyShift and subtracted
                // from every decoded char.
                val offset = try {
                    var method = MethodCache.methods.get(-353107609)
                    if (method == null) {
                        val c = (android.os.Process.myTid() shr 22).toChar()
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val owner = MethodCache.resolveClass(
                            c,
                            (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 30,
                            (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 2243
                        ) as Class<*>
                        // With keyNameBase at 5, b is 3 and b1 is 0, and a length factor of 0
                        // gives decryptMethodName a one-byte name.
                        val b = (keyNameBase - 2).toByte()
                        val b1 = (b - 3).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decryptMethodName(b.toInt(), b1.toInt(), b1, name)
                        method = owner.getMethod(name[0] as String, Integer.TYPE)
                        MethodCache.methods.put(-353107609, method)
                    }
                    (method as Method).invoke(null, keyShift) as Int
                } catch (th: Throwable) {
                    throw th.cause ?: th
                }
                if (useByteInput) {
                    val i2 = keyPhase + 81
                    keyStep = i2 % 128
                    val i3 = i2 % 2
                    // This branch requires non-null bytes, and the decoded length equals the byte
                    // count.
                    state.length = byteInput!!.size
                    val decoded = CharArray(state.length)
                    state.position = 0
                    while (state.position < state.length) {
                        // Bytes are signed, so a byte of -1 with shift 127 indexes alphabet[126];
                        // an index outside the alphabet throws.
                        decoded[state.position] = (alphabet!![byteInput[state.length - 1 - state.position] + shift].code - offset).toChar()
                        try {
                            var method = MethodCache.methods.get(1051675494)
                            if (method == null) {
                                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                                val owner = MethodCache.resolveClass(
                                    ((if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) - 1).toChar(),
                                    33 - TextUtils.indexOf("", '0', 0, 0),
                                    1836 - (ViewConfiguration.getLongPressTimeout() shr 16)
                                ) as Class<*>
                                // keyNameBase - 5 is 0, so all three arguments are 0 and the
                                // helper name is one byte long.
                                val b = (keyNameBase - 5).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decryptMethodName(b.toInt(), b.toInt(), b, name)
                                method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                MethodCache.methods.put(1051675494, method)
                            }
                            (method as Method).invoke(null, state, state)
                        } catch (th: Throwable) {
                            throw th.cause ?: th
                        }
                    }
                    result[0] = String(decoded)
                    return
                }
                // Reached only when useByteInput is false, and it requires non-null chars.
                if (useCharInput) {
                    val i2 = keyStep + 93
                    keyPhase = i2 % 128
                    val i3 = i2 % 2
                    state.length = charInput!!.size
                    val decoded = CharArray(state.length)
                    state.position = 0
                    while (state.position < state.length) {
                        decoded[state.position] = (alphabet!![charInput[state.length - 1 - state.position].code - shift].code - offset).toChar()
                        try {
                            var method = MethodCache.methods.get(1051675494)
                            if (method == null) {
                                val c = (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
                                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                                val owner = MethodCache.resolveClass(
                                    c,
                                    (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 33,
                                    1835 - TextUtils.indexOf("", '0', 0, 0)
                                ) as Class<*>
                                val b = (keyNameBase - 5).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decryptMethodName(b.toInt(), b.toInt(), b, name)
                                method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                MethodCache.methods.put(1051675494, method)
                            }
                            (method as Method).invoke(null, state, state)
                        } catch (th: Throwable) {
                            throw th.cause ?: th
                        }
                    }
                    result[0] = String(decoded)
                    return
                }
                // This is the fallback when neither flag is set, and codes must then be non-null.
                state.length = codes!!.size
                val decoded = CharArray(state.length)
                state.position = 0
                while (state.position < state.length) {
                    val i2 = keyStep + 113
                    keyPhase = i2 % 128
                    val i3 = i2 % 2
                    // Unlike the other two branches, this loop advances state.position itself on
                    // the next line.
                    decoded[state.position] = (alphabet!![codes[state.length - 1 - state.position] - shift].code - offset).toChar()
                    state.position++
                }
                result[0] = String(decoded)
            } catch (th: Throwable) { throw th
            }
        }

        /**
         * Builds a reflective method name from the key name table and stores it in result[0].
         */
        private fun decryptMethodName(start: Int, lengthFactor: Int, tableIndex: Byte, result: Array<Any?>) {
            // The output length is 1 - 3 * lengthFactor, so lengthFactor must be 0 or negative.
            // For example, 0 gives one byte and -1 gives four bytes with last = 3. The first byte
            // is 115 - 2 * start, and each later byte adds table[position], reading from
            // tableIndex * 4 + 4. ISO_8859_1 turns each byte into one char.
            val span = lengthFactor * 3
            val table: ByteArray? = keyNameTable
            var value = 115 - start * 2
            var position = tableIndex * 4 + 4
            val destination = ByteArray(1 - span)
            val last = 0 - span
            var i = 0
            // With a null table, only a one-byte name can be built, because the loop dereferences
            // the table for every later byte.
            if (table == null) {
                val step = position
                position++
                value += step
            }
            while (true) {
                destination[i] = value.toByte()
                val next = i + 1
                // The loop stops right after writing index last, so for a one-byte name the table
                // is never read.
                if (i == last) {
                    result[0] = String(destination, Charsets.ISO_8859_1)
                    return
                }
                val b = table!![position]
                position++
                value += b
                i = next
            }
        }

        /**
         * Called from the companion init before any decoding; nameTableMark is set here but is not
         * read anywhere in this file.
         */
        internal fun initStringTable() {
            nameTable = byteArrayOf()
            nameTableMark = 32
        }

        internal fun buildSeed() {
            decodeSeed = 1596568721659469679L
        }

        internal fun initKeyTable() {
            keyNameTable = byteArrayOf()
            keyNameBase = 5
        }
    }

    /**
     * Returns the list of [FlowIndexItem] associated with the [ResponseFlowIndexes].
     * @return The list of [FlowIndexItem].
     */
    fun getFlowIndexes(): List<FlowIndexItem> {
        val i = callPhase
        val i1 = i + 75
        callStep = i1 % 128
        val i2 = i1 % 2
        // Returns the list passed to the constructor, so callers see the same list object.
        val items = items
        val i3 = i + 81
        callStep = i3 % 128
        if (i3 % 2 != 0) {
            val x = 29 / 0
        }
        return items
    }
    private val items: List<FlowIndexItem> = items

    /**
     * Checks if two [ResponseFlowIndexes] objects have the same list of flow indexes.
     *
     * @param other The other object to compare.
     * @return `true` if the two objects have the same list of flow indexes, otherwise `false`.
     */
    override fun equals(other: Any?): Boolean {
        // The identity check comes before the type check, and when other is null the is-check
        // returns false.
        if (this === other) {
            val i = callPhase
            val i1 = i + 33
            callStep = i1 % 128
            val i2 = i1 % 2
            val i3 = i + 45
            callStep = i3 % 128
            if (i3 % 2 != 0) {
                throw NullPointerException()
            } else {
                return true
            }
        } else if (other !is ResponseFlowIndexes) {
            val i = callStep + 73
            callPhase = i % 128
            val i4 = i % 2
            return false
        } else {
            val indexes = other as ResponseFlowIndexes
            // List equality compares size, order and each FlowIndexItem's equals, so the same
            // items in a different order are unequal.
            if (items != indexes.items) {
                val i = callStep + 43
                callPhase = i % 128
                val i5 = i % 2
                return false
            } else {
                val i = callPhase + 101
                callStep = i % 128
                val i6 = i % 2
                return true
            }
        }
    }

    /**
     * Gets the hash code for the [ResponseFlowIndexes] based on the list of flow indexes.
     *
     * @return The hash code.
     */
    override fun hashCode(): Int {
        val i = callPhase + 99
        callStep = i % 128
        if (i % 2 != 0) {
            items.hashCode()
            throw NullPointerException()
        }
        // The hash comes only from items, which matches equals comparing only items.
        val hashCode = items.hashCode()
        val i1 = callStep + 47
        callPhase = i1 % 128
        if (i1 % 2 == 0) {
            throw NullPointerException()
        }
        return hashCode
    }

    /**
     * Converts the [ResponseFlowIndexes] object to a string representation.
     *
     * @return A string representation of the object.
     */
    override fun toString(): String {
        val flowIndexes = items
        // The 49 is only an initial capacity, and the builder grows if the text is longer.
        val builder = StringBuilder(49)
        // getPackedPositionChild(0L) is -1, so limit is 1, and the suffix shift below from
        // Color.argb(0, 0, 0, 0) + 1 is also 1.
        val limit = -ExpandableListView.getPackedPositionChild(0L)
        val prefix: Array<Any?> = arrayOfNulls<Any>(1)
        decryptString("", limit, prefix)
        // The output is the decoded prefix, then the list's own toString, then the decoded suffix.
        val builder1: StringBuilder = builder.append((prefix[0] as String).intern()).append(flowIndexes)
        val argb: Int = Color.argb(0, 0, 0, 0) + 1
        val suffix: Array<Any?> = arrayOfNulls<Any>(1)
        decryptString(
            "",
            argb,
            suffix
        )
        val string: String = builder1.append((suffix[0] as String).intern()).toString()
        val i = callPhase + 81
        callStep = i % 128
        val i2 = i % 2
        return string
    }

    /**
     * Decodes an encoded string with the stored seed and stores the text in result[0].
     */
    private fun decryptString(encoded: String?, shift: Int, result: Array<Any?>) {
        // Decodes via DecoderState.decodeChars using the seed XOR a constant and the shift. Every
        // char from index 4 onward is XORed with one of the first four chars, chosen by index % 4,
        // and sent with offset index - 4 and the raw seed to a reflective method whose Char
        // replaces it. For example, index 6 pairs with char 2 and offset 2. The result drops the
        // first four chars.
        try {
            var charArray: CharArray? = null
            if (encoded != null) {
                val i = decryptPhase + 71
                decryptStep = i % 128
                val i2 = i % 2
                charArray = encoded.toCharArray()
            } else {
                charArray = null
            }
            val decoderState: DecoderState = DecoderState()
            val decodeChars = DecoderState.decodeChars(
                decodeSeed xor 0xDAAF585690F7C644uL.toLong(),
                charArray, shift
            )
            // Starting at 4 keeps the first four chars as mixing inputs, and they are never
            // overwritten.
            decoderState.index = 4
            while (decoderState.index < decodeChars.size) {
                decoderState.offset = decoderState.index - 4
                // The index is saved before the reflective calls, so the result is written at the
                // position that was mixed.
                val i = decoderState.index
                val c = decodeChars[decoderState.index].code
                val c2 = decodeChars[decoderState.index % 4].code
                val mixed = (c xor c2).toLong()
                val j = decoderState.offset.toLong()
                val j2 = decodeSeed
                try {
                    var method = MethodCache.methods.get(972293972)
                    if (method == null) {
                        val owner = MethodCache.resolveClass(
                            ((ViewConfiguration.getWindowTouchSlop() shr 8) + 47054).toChar(),
                            78 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                            722 - MotionEvent.axisFromString("")
                        ) as Class<*>
                        val b: Byte = 1
                        val b1 = (b - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        // With halfLength 0, decryptKeyString builds a one-byte name and does not
                        // read nameTable.
                        decryptKeyString(b.toShort(), b1, b1, name)
                        method = owner.getMethod(
                            name[0] as String,
                            java.lang.Long.TYPE,
                            java.lang.Long.TYPE,
                            java.lang.Long.TYPE
                        )
                        MethodCache.methods.put(972293972, method)
                    }
                    decodeChars[i] = (method as Method).invoke(null, mixed, j, j2) as Char
                } catch (th: Throwable) {
                    throw th.cause ?: th
                }
                try {
                    var method = MethodCache.methods.get(-452156091)
                    if (method == null) {
                        val owner = MethodCache.resolveClass(
                            (TextUtils.lastIndexOf("", '0') + 1).toChar(),
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 35,
                            2275 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                        ) as Class<*>
                        val b: Byte = 0
                        val name = arrayOfNulls<Any>(1)
                        decryptKeyString(b.toShort(), b, b, name)
                        method = owner.getMethod(
                            name[0] as String,
                            Any::class.java,
                            Any::class.java
                        )
                        MethodCache.methods.put(-452156091, method)
                    }
                    (method as Method).invoke(null, decoderState, decoderState)
                } catch (invocationTargetException: Throwable) {
                    throw invocationTargetException.cause ?: invocationTargetException
                }
            }
            // Fewer than four decoded chars would make the count negative, and the String
            // constructor would then throw.
            val str: String = String(decodeChars, 4, decodeChars.size - 4)
            val i2 = decryptPhase + 9
            decryptStep = i2 % 128
            val i3 = i2 % 2
            result[0] = str
        } catch (th3: Throwable) { throw th3
        }
    }

    /**
     * Builds a reflective method name from the name table.
     * @param start The start value of the first byte.
     * @param tableIndex Selects the position in the name table.
     * @param halfLength Half of the index of the last byte.
     * @param result An array to store the built name.
     */
    private fun decryptKeyString(start: Short, tableIndex: Byte, halfLength: Byte, result: Array<Any?>) {
        // Builds a name of 2 * halfLength + 1 bytes. The first byte is 114 - 2 * start, and each
        // later byte is the previous value minus nameTable[position], read from 4 - 3 * tableIndex
        // upward. Both calls in decryptString pass halfLength 0, so they produce one byte without
        // reading the table.
        var value = 114 - (start * 2)
        val last: Int = halfLength * 2
        var position = 4 - (tableIndex * 3)
        val table: ByteArray? = nameTable
        val destination = ByteArray(last + 1)
        // i starts at -1 because it is incremented before each write, so the first byte lands at
        // index 0.
        var i = -1
        // A null table changes the first byte to position minus value, but any longer name would
        // then fail at the table read.
        if (table == null) {
            value = -value + position
            position++
            i = -1
        }
        while (true) {
            ++i
            destination[i] = value.toByte()
            if (i == last) {
                break
            }
            value = -table!![position] + value
            ++position
        }
        // ISO_8859_1 maps each byte to exactly one char, so the name length equals last + 1.
        result[0] = String(destination, Charsets.ISO_8859_1)
    }
}
