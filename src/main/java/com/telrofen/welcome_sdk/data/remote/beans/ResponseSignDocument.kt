/*
 * Maps an HTTP response body to a ResponseSignDocument holding one boolean read from a JSON
 * object. The companion's map() hands the body to parse(), which builds the JSON key with
 * decodeKey(), reads the boolean with it and wraps the result in a new instance. toString() builds
 * its text around that boolean from two decodeString() results. Both decoders call helper methods
 * found by reflection: MethodRegistry.resolveClass supplies the class and decodeMethodName() or
 * decodeKeyMethodName() supplies the name, and each Method is kept in MethodRegistry.methodCache
 * under a fixed integer key. The companion's counters and tables are shared by every instance, and
 * its init block fills them before any decoding runs.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.CharDecoderState
import com.telrofen.welcome_sdk.KeyDecoderState
import com.telrofen.welcome_sdk.MethodRegistry

import java.lang.reflect.Method

import okhttp3.ResponseBody

import org.json.JSONObject

/**
 * Holds one result flag; the boolean is captured once in the constructor and exposed only through
 * the success getter.
 */
class ResponseSignDocument(success: Boolean) {
    /**
     * Backing store for success; the public property reads this field instead of having a backing
     * field of its own.
     */
    private val it: Boolean = success

    val success: Boolean
        get() {
            // Each read moves the shared access counters modulo 128 but returns the stored flag
            // unchanged. For example, with accessSeed 1 the counter becomes 56 and then 84.
            val seed = accessSeed
            val first = seed + 55
            accessCounter = first % 128
            val value = it
            val second = seed + 83
            accessCounter = second % 128
            return value
        }

    /**
     * Builds prefix + value + suffix, where both fixed parts come from decodeString() with keys
     * computed at call time; the StringBuilder capacity of 35 is only an initial size.
     */
    override fun toString(): String {
        val value = it
        val builder = StringBuilder(35)
        val firstKey = (ViewConfiguration.getEdgeSlop() shr 16) + 14143
        val prefix = arrayOfNulls<Any>(1)
        decodeString("", firstKey, prefix)
        // intern() returns the pooled instance of the decoded text, so repeated calls share one
        // String object.
        val withValue = builder.append((prefix[0] as String).intern()).append(value)
        val secondKey = TextUtils.indexOf("", '0', 0, 0) + 26042
        val suffix = arrayOfNulls<Any>(1)
        decodeString("", secondKey, suffix)
        val text = withValue.append((suffix[0] as String).intern()).toString()
        // Writes accessSeed from accessCounter, while the success getter reads accessSeed and
        // writes accessCounter, so the two members feed each other's counters.
        val next = accessCounter + 33
        accessSeed = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return text
    }

    /**
     * The companion is itself the ResponseMapper, so callers can pass ResponseSignDocument
     * wherever a mapper for this type is expected.
     */
    companion object : ResponseMapper<ResponseSignDocument> {
        /**
         * Byte table walked by decodeMethodName() when a name needs more than one byte; null sends
         * that method down its no-table branch.
         */
        private var methodNameTable: ByteArray? = null
        private var methodNameBase = 0
        /**
         * Set by initCipherKey(); XORed with a second constant to unmask each value returned by
         * the first reflective helper in decodeString().
         */
        private var cipherKey = 0L
        /**
         * Each counter/seed pair only takes values 0..127 after its first update, because every
         * write is a sum taken modulo 128.
         */
        private var decodeCounter = 0
        private var decodeSeed = 0
        private var accessCounter = 0
        private var accessSeed = 0

        /**
         * Tables read by decodeKey() and decodeKeyMethodName(). In decodeKey(), byteKeyTable takes
         * precedence over shortKeyTable whenever it is non-null.
         */
        private var keyMethodNameTable: ByteArray? = null
        private var keyMethodNameBase = 0
        private var shortKeyTable: ShortArray? = null
        private var keyDecodeCounter = 0
        private var keyDecodeSeed = 0
        private var mapCounter = 0
        private var mapSeed = 0
        /**
         * decodeKey() passes these seeds raw to reflective helpers. Elsewhere it XORs them with a
         * 64-bit constant and truncates the result to Int before use.
         */
        private var keyTableOffset = 0
        private var keyLengthSeed = 0
        private var keyStepSeed = 0
        private var byteKeyTable: ByteArray? = null

        /**
         * Runs when the companion is first touched, so the tables and counters are set before any
         * instance is built and before toString() or parse() reach the decoders.
         */
        init {
            initMethodNameTable()
            decodeCounter = 0
            decodeSeed = 1
            accessCounter = 0
            accessSeed = 1
            initCipherKey()

            initKeyMethodNameTable()
            keyDecodeCounter = 0
            keyDecodeSeed = 1
            mapCounter = 0
            mapSeed = 1
            keyTableOffset = 837352319
            keyLengthSeed = 1945699335
            keyStepSeed = 954432317
            byteKeyTable = byteArrayOf()

            val next = accessSeed + 49
            accessCounter = next % 128
        }

        /**
         * Delegates to parse() and moves the mapping counters around it. JSONException from
         * malformed JSON or a missing key propagates to the caller.
         */
        override fun map(body: ResponseBody): ResponseSignDocument {
            val first = mapSeed + 83
            mapCounter = first % 128
            val document = parse(body)
            val second = mapCounter + 111
            mapSeed = second % 128
            if (second % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            return document
        }

        private fun parse(body: ResponseBody): ResponseSignDocument {
            // ResponseBody.string() buffers the whole body into memory and consumes it, so the
            // same body cannot be mapped twice.
            val json = JSONObject(body.string())
            // These five arguments feed decodeKey(); each combines a fixed constant with a
            // platform-reported value.
            val start = -115 - View.MeasureSpec.makeMeasureSpec(0, 0)
            val offset = -1108475651 - TextUtils.lastIndexOf("", '0')
            val shift = (TextUtils.indexOf("", '0') - 126).toShort()
            val step = (ViewConfiguration.getKeyRepeatDelay() shr 16) - 1260027597
            val mask = (ViewConfiguration.getMinimumFlingVelocity() shr 16).toByte()
            val key = arrayOfNulls<Any>(1)
            decodeKey(start, offset, shift, step, mask, key)
            // getBoolean accepts a JSON boolean or the strings "true"/"false" in any case, and
            // throws JSONException for anything else.
            val success = json.getBoolean((key[0] as String).intern())
            val document = ResponseSignDocument(success)
            val next = mapSeed + 27
            mapCounter = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return document
        }

        // Decodes a character-encoded string through reflectively resolved helper methods.
        private fun decodeString(encoded: String?, key: Int, out: Array<Any?>) {
            val first = decodeSeed + 31
            decodeCounter = first % 128
            if (first % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            val chars = encoded?.toCharArray()
            if (encoded != null) {
                val next = decodeSeed + 15
                decodeCounter = next % 128
            }
            // The same CharDecoderState is passed as both object arguments to each helper, which
            // reads state.key and state.index. The loop body never changes state.index itself, so
            // progress relies on the helper invoked after each character.
            val state = CharDecoderState()
            state.key = key
            val length = chars!!.size
            val decoded = LongArray(length)
            state.index = 0
            while (state.index < chars.size) {
                // Captured before the helpers run, because they may move state.index before the
                // decoded value is stored.
                val position = state.index
                val c = chars[state.index]
                val mixed: Long
                try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = state
                    args[1] = state
                    args[0] = c.code
                    // On the first call the lookup resolves a class, builds the method name and
                    // calls getMethod. Later calls reuse the cached entry under the same integer
                    // key.
                    var method = MethodRegistry.methodCache.get(-1904888598)
                    if (method == null) {
                        val first = ((ViewConfiguration.getTouchSlop() shr 8) + 17617).toChar()
                        val elapsed = SystemClock.elapsedRealtimeNanos()
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        // resolveClass gets three arguments built from constants plus the sign of
                        // a platform reading, with each sign reduced to -1, 0 or 1 before it is
                        // added.
                        val loaded = MethodRegistry.resolveClass(
                            first,
                            (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1) + 32,
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 3459
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 0, 0, name)
                        method = loaded.getMethod(
                            name[0] as String,
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java
                        )
                        MethodRegistry.methodCache.put(-1904888598, method)
                    }
                    // Static invocation with a null receiver. The result is cast to Long, so a
                    // helper returning any other type raises ClassCastException.
                    mixed = (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Unwraps InvocationTargetException so the helper's own exception reaches the
                    // caller; an exception without a cause is rethrown as it is.
                    throw e.cause ?: e
                }
                // Unmasks the per-character value with cipherKey XOR a constant. Only the low 16
                // bits survive the later toInt().toChar().
                decoded[position] = mixed xor (cipherKey xor 0x6ba7f17f6f12e72aL)
                try {
                    val args = arrayOf<Any?>(state, state)
                    // Shares cache key -1274062438 with the second pass below, so whichever runs
                    // first stores the Method the other reuses.
                    var method = MethodRegistry.methodCache.get(-1274062438)
                    if (method == null) {
                        val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val first = (59077
                                - (if (groupPosition < 0L) -1 else if (groupPosition == 0L) 0 else 1)).toChar()
                        val second = 79 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                        val childPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val loaded = MethodRegistry.resolveClass(
                            first,
                            second,
                            (if (childPosition < 0L) -1 else if (childPosition == 0L) 0 else 1) + 1357
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 0, 1, name)
                        method = loaded.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        MethodRegistry.methodCache.put(-1274062438, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The second pass resets state.index to 0 and turns each decoded long into a char. It
            // again relies on the same helper to advance the index.
            val result = CharArray(length)
            state.index = 0
            while (state.index < chars.size) {
                val next = decodeSeed + 43
                decodeCounter = next % 128
                result[state.index] = decoded[state.index].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = MethodRegistry.methodCache.get(-1274062438)
                    if (method == null) {
                        val loaded = MethodRegistry.resolveClass(
                            ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 59077).toChar(),
                            78 - TextUtils.lastIndexOf("", '0', 0),
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 1356
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 0, 1, name)
                        method = loaded.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        MethodRegistry.methodCache.put(-1274062438, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The result is handed back through out[0] rather than as a return value, matching the
            // other decoders.
            out[0] = String(result)
        }

        private fun initCipherKey() {
            cipherKey = 2323140570955012996L
        }

        // Builds a reflective method name from the name table.
        private fun decodeMethodName(base: Byte, offset: Short, seed: Short, out: Array<Any?>) {
            // value starts at seed + 118 and length at 1 - base*4. With the calls shown (base 0,
            // offset 0, seed 0 or 1) length is 1, so one byte, 118 or 119, is stored and the
            // method returns before reading the table.
            var value = seed + 118
            var index = 3 - offset * 2
            val length = 1 - base * 4
            val table = methodNameTable
            val bytes = ByteArray(length)
            var position: Int
            // With no table, the first byte becomes length minus the start index instead of the
            // seed-based value.
            if (table == null) {
                position = 0
                value = length - index
            } else {
                position = 0
            }
            while (true) {
                bytes[position] = value.toByte()
                if (++position == length) {
                    // Each byte is masked with 0xff, so values above 127 map to chars 128..255
                    // instead of negative codes.
                    out[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                    return
                }
                // For longer names each further byte is the previous value minus the next table
                // entry, with the first read at index 4 - 2*offset.
                index++
                value += -table!![index]
            }
        }

        private fun initMethodNameTable() {
            methodNameTable = byteArrayOf()
            methodNameBase = 114
        }

        // Decodes the JSON key read by parse() from the key tables.
        private fun decodeKey(start: Int, offset: Int, shift: Short, step: Int, mask: Byte, out: Array<Any?>) {
            val state = KeyDecoderState()
            val builder = StringBuilder()
            // The first helper combines start with keyLengthSeed to produce the key length. A
            // result of -1 selects the table path below, which computes the length again.
            val lengthSeed = keyLengthSeed
            var length: Int
            try {
                val args = arrayOfNulls<Any>(2)
                args[1] = lengthSeed
                args[0] = start
                var method = MethodRegistry.methodCache.get(518462785)
                if (method == null) {
                    val loaded = MethodRegistry.resolveClass(
                        (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                        45 - View.MeasureSpec.makeMeasureSpec(0, 0),
                        (ViewConfiguration.getWindowTouchSlop() shr 8) + 1870
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeKeyMethodName(0, 0, keyMethodNameTable!!.size.toByte(), name)
                    method = loaded.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    MethodRegistry.methodCache.put(518462785, method)
                }
                length = (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // lengthFlag records the -1 case and later shifts the starting state.position up by
            // one.
            val lengthFlag = if (length == -1) {
                val next = keyDecodeSeed + 1
                keyDecodeCounter = next % 128
                1
            } else {
                0
            }
            if (lengthFlag != 0) {
                val first = keyDecodeCounter + 5
                var counter = first % 128
                keyDecodeSeed = counter
                // When byteKeyTable exists, each entry is converted by another reflective helper
                // into a fresh array. The stored table itself is not modified.
                var table = byteKeyTable
                if (table != null) {
                    val next = counter + 71
                    keyDecodeCounter = next % 128
                    val size = table.size
                    val decoded = ByteArray(size)
                    counter += 15
                    keyDecodeCounter = counter % 128
                    for (index in 0 until size) {
                        val value = table[index]
                        val converted: Byte
                        try {
                            val args = arrayOf<Any?>(value.toInt())
                            var method = MethodRegistry.methodCache.get(-532552691)
                            if (method == null) {
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val loaded = MethodRegistry.resolveClass(
                                    (6323 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)).toChar(),
                                    77 - KeyEvent.keyCodeFromString(""),
                                    ExpandableListView.getPackedPositionGroup(0L) + 1531
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeKeyMethodName(0, 0, 3, name)
                                method = loaded.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                MethodRegistry.methodCache.put(-532552691, method)
                            }
                            converted = (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = converted
                    }
                    table = decoded
                }
                if (table != null) {
                    val next = keyDecodeSeed + 61
                    keyDecodeCounter = next % 128
                    // Reads the unconverted byteKeyTable at a position that a helper computes from
                    // offset and keyTableOffset. The entry is unmasked, added to the unmasked
                    // keyLengthSeed and truncated to a byte, so length lands in -128..127.
                    val raw = byteKeyTable
                    val tableOffset = keyTableOffset
                    val position: Int
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = tableOffset
                        args[0] = offset
                        var method = MethodRegistry.methodCache.get(518462785)
                        if (method == null) {
                            val uptime = SystemClock.uptimeMillis()
                            val loaded = MethodRegistry.resolveClass(
                                (1 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1)).toChar(),
                                45 - Color.argb(0, 0, 0, 0),
                                1870 - KeyEvent.keyCodeFromString("")
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeKeyMethodName(0, 0, keyMethodNameTable!!.size.toByte(), name)
                            method = loaded.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            MethodRegistry.methodCache.put(518462785, method)
                        }
                        position = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    length = ((raw!![position].toLong() xor -0x31bfa15d8c06fb83L).toInt().toByte()
                            + (keyLengthSeed.toLong() xor -0x31bfa15d8c06fb83L).toInt()).toByte().toInt()
                } else {
                    // Without a byte table, length comes from shortKeyTable at offset plus the
                    // unmasked keyTableOffset, and is truncated to a Short after adding the
                    // unmasked keyLengthSeed.
                    length = ((shortKeyTable!![offset + (keyTableOffset.toLong() xor -0x31bfa15d8c06fb83L).toInt()].toLong()
                            xor -0x31bfa15d8c06fb83L).toInt().toShort()
                            + (keyLengthSeed.toLong() xor -0x31bfa15d8c06fb83L).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less skips decoding, and out[0] receives whatever the builder
            // holds.
            if (length > 0) {
                // Points at the table slot for the last character. The short-table and
                // even-counter branches read with position--, so they walk the table backwards.
                state.position = offset + length - 2 + (keyTableOffset.toLong() xor -0x31bfa15d8c06fb83L).toInt() + lengthFlag
                val stepSeed = keyStepSeed
                val appended: Any?
                try {
                    // The first character comes from a helper given the state, step, keyStepSeed
                    // and builder. Its return is cast to StringBuilder, state.current is appended
                    // to it and then becomes previous.
                    val args = arrayOfNulls<Any>(4)
                    args[3] = builder
                    args[2] = stepSeed
                    args[1] = step
                    args[0] = state
                    var method = MethodRegistry.methodCache.get(-566690819)
                    if (method == null) {
                        val loaded = MethodRegistry.resolveClass(
                            ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 44414).toChar(),
                            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 47,
                            Color.blue(0) + 1789
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeKeyMethodName(0, 0, 0, name)
                        method = loaded.getMethod(
                            name[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java
                        )
                        MethodRegistry.methodCache.put(-566690819, method)
                    }
                    appended = (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appended as StringBuilder).append(state.current)
                state.previous = state.current
                var table = byteKeyTable
                if (table != null) {
                    val size = table.size
                    val decoded = ByteArray(size)
                    for (index in 0 until size) {
                        val next = keyDecodeSeed + 35
                        keyDecodeCounter = next % 128
                        decoded[index] = (table[index].toLong() xor -0x31bfa15d8c06fb83L).toInt().toByte()
                    }
                    table = decoded
                }
                // Selects byte-table decoding for every remaining character when byteKeyTable is
                // non-null, and short-table decoding otherwise.
                val useByteTable = if (table != null) 1 else 0
                state.count = 1
                // Each further character is derived from the previous one. In the even branch,
                // previous 'a' (97) with (value + shift) truncated to byte 5 and mask 0 gives 97 +
                // 5 = 102.
                while (state.count < length) {
                    if (useByteTable != 0) {
                        val next = keyDecodeSeed + 61
                        keyDecodeCounter = next % 128
                        val decodedChar: Int
                        if (next % 2 != 0) {
                            val value = (byteKeyTable!![state.position].toLong() * -3584761251563502467L).toInt().toByte()
                            decodedChar = state.previous.code % ((value + shift).toByte().toInt() xor mask.toInt())
                        } else {
                            val value = (byteKeyTable!![state.position--].toLong() xor -0x31bfa15d8c06fb83L).toInt().toByte()
                            decodedChar = state.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())
                        }
                        state.current = decodedChar.toChar()
                    } else {
                        // The short-table path applies the same rule but truncates value + shift
                        // to a Short instead of a Byte.
                        val value = (shortKeyTable!![state.position--].toLong() xor -0x31bfa15d8c06fb83L).toInt().toShort()
                        state.current = (state.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            // out[0] receives the accumulated key, which parse() then interns and looks up in the
            // JSON object.
            out[0] = builder.toString()
        }

        // Builds a reflective method name from the key name table.
        private fun decodeKeyMethodName(base: Byte, length: Int, seed: Byte, out: Array<Any?>) {
            // last = length*4 and the array holds last + 1 bytes. Every call here passes length 0,
            // so one byte, 106 - 2*seed, is written and returned at once; for example seed 3 gives
            // 100.
            var index = 4 - base * 2
            val last = length * 4
            val table = keyMethodNameTable
            var value = 106 - seed * 2
            val bytes = ByteArray(last + 1)
            var position: Int
            if (table == null) {
                position = 0
                // With no table the single byte becomes the start index minus last, and the read
                // position moves one slot forward.
                value = index - last
                index++
            } else {
                position = 0
            }
            while (true) {
                bytes[position] = value.toByte()
                if (position == last) {
                    out[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                    return
                }
                position++
                value += -table!![index]
                index++
            }
        }

        private fun initKeyMethodNameTable() {
            keyMethodNameTable = byteArrayOf()
            keyMethodNameBase = 118
        }
    }
}
