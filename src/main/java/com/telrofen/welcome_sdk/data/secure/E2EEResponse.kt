/*
 * Holds a public key and a session identifier read from a JSON response, and gives the pair value
 * equality. fromJson parses the text, Base64-decodes one field into X.509 key bytes, turns them
 * into a PublicKey through KeyFactory, and reads a second field as the session. The field names,
 * the algorithm name and the pieces of toString are not literals; they are built at run time by
 * decodeKey and decodeChars. Those helpers resolve their worker methods reflectively and cache
 * them in ReflectionLookup.methodCache. Most methods also step the companion counters commonState
 * and maskState modulo 128, so every instance shares that mutable static state.
 */
package com.telrofen.welcome_sdk.data.secure

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.Base64
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CharDecoder
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.ReflectionLookup
import java.lang.reflect.Method
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import org.json.JSONException
import org.json.JSONObject

/**
 * Both constructor values are copied into private fields, and equals, hashCode and toString read
 * only those fields.
 */
class E2EEResponse(publicKey: PublicKey, sessionId: String) {
    private val key: PublicKey = publicKey
    private val session: String = sessionId

    /**
     * Returns the stored key unchanged; the surrounding arithmetic only moves the shared counters.
     */
    val publicKey: PublicKey
        get() {
            val i = commonState
            maskState = (i + 103) % 128
            val i3 = i + 119
            maskState = i3 % 128
            if (i3 % 2 == 0) {
                60 / 0
            }
            return key
        }

    /**
     * Returns the stored session string after advancing commonState from maskState.
     */
    val sessionId: String
        get() {
            val i = maskState + 65
            commonState = i % 128
            if (i % 2 != 0) {
                throw NullPointerException()
            }
            return session
        }

    /**
     * Packs this and the other object into an array for the static comparison; the two tags and
     * the identity hash are passed along, but invokeEquals ignores them.
     */
    override fun equals(other: Any?): Boolean {
        return invokeEquals(arrayOf<Any?>(this, other), 1090888019, -1090888019,
                System.identityHashCode(this)) as Boolean
    }

    override fun hashCode(): Int {
        val i = commonState + 15
        maskState = i % 128
        // Combines the same two fields that equals compares, so equal objects hash alike; for
        // example, a key hash of 10 and a session hash of 3 give 10 * 31 + 3 = 313.
        val hashCode = key.hashCode() * 31 + session.hashCode()
        val i2 = maskState + 73
        commonState = i2 % 128
        if (i2 % 2 != 0) {
            throw NullPointerException()
        }
        return hashCode
    }

    /**
     * Concatenates a decoded prefix, the key, a decoded separator, the session and a decoded
     * suffix, in that order.
     */
    override fun toString(): String {
        val builder = StringBuilder(68)
        // Any tap timeout below 65536 shifts to zero, so the seed char comes out as 11830 on such
        // a device.
        val c = (11830 - (ViewConfiguration.getTapTimeout() shr 16)).toChar()
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        // A running device reports positive elapsed nanoseconds, so the sign term is 1 and the
        // decoded prefix is 23 chars long.
        val i = 24 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)
        val alpha = Color.alpha(0)
        val prefix = arrayOfNulls<Any>(1)
        decodeChars(c, i, alpha, prefix)
        val builder1 = builder.append((prefix[0] as String).intern()).append(key)
        // lastIndexOf on an empty string returns -1, so this seed is char 0.
        val c1 = (TextUtils.lastIndexOf("", '0') + 1).toChar()
        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        // complexToFraction of a zero value yields 0.0f, so the separator length is 12.
        val i1 = 12 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)
        // Process IDs below 4194304 shift to zero, giving a table offset of 23.
        val i2 = (Process.myPid() shr 22) + 23
        val separator = arrayOfNulls<Any>(1)
        decodeChars(c1, i1, i2, separator)
        val builder2 = builder1.append((separator[0] as String).intern()).append(session)
        val c2 = ((ViewConfiguration.getLongPressTimeout() shr 16) + 2077).toChar()
        val i3 = 1 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
        // The drawing cache size is shifted by 24, so any size under 16777216 leaves the offset at
        // 35.
        val i4 = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 35
        val suffix = arrayOfNulls<Any>(1)
        decodeChars(c2, i3, i4, suffix)
        val result = builder2.append((suffix[0] as String).intern()).toString()
        val i5 = maskState + 101
        commonState = i5 % 128
        if (i5 % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    companion object {
        /**
         * Byte source for decodeMethodName; initEncodedBytes assigns it together with decodeSeed.
         */
        private var encodedBytes: ByteArray? = null
        private var decodeSeed: Int = 0
        /**
         * Char source for decodeChars, read at offset plus cursor index; assigned in initCharTable
         * before first use.
         */
        private lateinit var charTable: CharArray
        /**
         * Passed as the third argument to the reflective mixing step in decodeChars.
         */
        private var longKey: Long = 0L
        private var guardStateA: Int = 0
        private var guardStateB: Int = 0
        /**
         * commonState and maskState are shared by every instance method and by compareArgs, each
         * step taking a sum modulo 128.
         */
        private var commonState: Int = 0
        private var maskState: Int = 0

        /**
         * Byte source and seed for decodeKeyMethodName, set by initCompanionBytes from the second
         * init block.
         */
        private var companionBytes: ByteArray? = null
        private var companionSeed: Int = 0
        private var stateC: Int = 0
        private var stateD: Int = 0
        /**
         * Both decodeKey and its reflective worker take this key; it is assigned in the second
         * init block.
         */
        private var seedKey: Long = 0L

        /**
         * Kotlin runs the companion init blocks in source order, so the encoded bytes and counters
         * are ready before the char table is assigned.
         */
        init {
            initEncodedBytes()
            guardStateA = 0
            guardStateB = 1
            commonState = 0
            maskState = 1
            initCharTable()
            val i = commonState + 113
            maskState = i % 128
            if (i % 2 == 0) {
                71 / 0
            }
        }

        init {
            // companionSeed is zeroed here and then overwritten to 225 by initCompanionBytes on
            // the next line.
            companionSeed = 0
            initCompanionBytes()
            stateC = 0
            stateD = 1
            seedKey = 8257569784632011092L
        }

        /**
         * Forwards only the argument array; tag, tagCheck and identity have no effect on the
         * result.
         */
        @JvmStatic
        fun invokeEquals(args: Array<Any?>, tag: Int, tagCheck: Int, identity: Int): Any {
            return compareArgs(args)
        }

        /**
         * Checks, in order: reference identity, type, key equality, session equality; the first
         * failing check returns false, and passing all of them returns true.
         */
        private fun compareArgs(args: Array<Any?>): Any {
            val self = args[0] as E2EEResponse
            val other = args[1]
            if (self === other) {
                val i = commonState + 63
                maskState = i % 128
                return true
            }
            if (other !is E2EEResponse) {
                val i = commonState
                maskState = (i + 63) % 128
                val i3 = i + 81
                maskState = i3 % 128
                if (i3 % 2 == 0) {
                    throw NullPointerException()
                }
                return false
            }
            // != on PublicKey calls equals, so two separately decoded keys with the same encoding
            // can compare equal when the key class defines equals that way.
            if (self.key != other.key) {
                val i = commonState + 15
                maskState = i % 128
                val i3 = maskState + 121
                commonState = i3 % 128
                if (i3 % 2 != 0) {
                    throw NullPointerException()
                }
                return false
            }
            if (self.session != other.session) {
                val i = commonState + 115
                maskState = i % 128
                val i3 = maskState + 47
                commonState = i3 % 128
                if (i3 % 2 != 0) {
                    throw NullPointerException()
                }
                return false
            }
            return true
        }

        @JvmStatic
        @Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class, JSONException::class)
        fun fromJson(jsonString: String): E2EEResponse {
            // Malformed JSON text makes the JSONObject constructor throw JSONException, which
            // fromJson declares.
            val jsonObject = JSONObject(jsonString)
            // lastIndexOf on an empty string returns -1, so the first decoded name uses offset 0.
            val keyOffset = TextUtils.lastIndexOf("", '0', 0, 0) + 1
            val keyName = arrayOfNulls<Any>(1)
            decodeKey("", keyOffset, keyName)
            // optString returns an empty string for a missing field, which Base64.decode turns
            // into an empty array; flag 0 selects Base64.DEFAULT.
            val decode = Base64.decode(jsonObject.optString((keyName[0] as String).intern()), 0)
            val x509EncodedKeySpec = X509EncodedKeySpec(decode)
            val elapsedRealtime = SystemClock.elapsedRealtime()
            // elapsedRealtime is positive on a running device, so this offset resolves to 1 - 1 =
            // 0.
            val algorithmOffset = 1 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
            val algorithm = arrayOfNulls<Any>(1)
            decodeKey("", algorithmOffset, algorithm)
            // getInstance throws NoSuchAlgorithmException for an unknown name, and generatePublic
            // throws InvalidKeySpecException when the bytes are not a valid encoding.
            val publicKey: PublicKey = KeyFactory.getInstance((algorithm[0] as String).intern())
                    .generatePublic(x509EncodedKeySpec)
            // Pressed-state durations below 65536 shift to zero, so the session field name also
            // uses offset 0.
            val sessionOffset = ViewConfiguration.getPressedStateDuration() shr 16
            val sessionName = arrayOfNulls<Any>(1)
            decodeKey("", sessionOffset, sessionName)
            // optString returns an empty string rather than null for a missing key, so the elvis
            // fallback below rarely applies.
            val optString2: String? = jsonObject.optString((sessionName[0] as String).intern())
            return E2EEResponse(publicKey, optString2 ?: "")
        }

        // Expands each table char through reflectively resolved helpers, then narrows back to chars.
        private fun decodeChars(seed: Char, length: Int, offset: Int, out: Array<Any?>) {
            // The cursor is shared with the reflective advance method invoked at the end of each
            // pass; the loop body never changes index itself, so termination depends on that call.
            val cursor = DecodeCursor()
            val expanded = LongArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                val position = cursor.index
                val source = charTable[offset + cursor.index]
                val widened = try {
                    val args = arrayOf<Any?>(source.code)
                    // The first call resolves the owner class through ReflectionLookup.loadClass
                    // and caches the Method under this key; later calls reuse the cached entry.
                    var method = ReflectionLookup.methodCache.get(1694590816)
                    if (method == null) {
                        val owner = ReflectionLookup.loadClass(View.resolveSizeAndState(0, 0, 0).toChar(),
                                (ViewConfiguration.getEdgeSlop() shr 16) + 83,
                                (ViewConfiguration.getWindowTouchSlop() shr 8) + 3754) as Class<*>
                        method = owner.getMethod("", Int::class.javaPrimitiveType)
                        ReflectionLookup.methodCache.put(1694590816, method)
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Reflection wraps thrown exceptions, so the underlying cause is rethrown when
                    // present and the caller sees the original exception type.
                    throw e.cause ?: e
                }
                val index = cursor.index.toLong()
                val charKey = longKey
                val mixed = try {
                    // Mixes the widened char with its position, longKey and the seed char into one
                    // long.
                    val args = arrayOf<Any?>(widened, index, charKey, seed.code)
                    var method = ReflectionLookup.methodCache.get(1489347031)
                    if (method == null) {
                        val owner = ReflectionLookup.loadClass(
                                (((Process.getThreadPriority(0) + 20) shr 6) + 52701).toChar(),
                                (ViewConfiguration.getWindowTouchSlop() shr 8) + 84,
                                Color.alpha(0) + 1002) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(-1, 0, 0, name)
                        method = owner.getMethod(name[0] as String, Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType)
                        ReflectionLookup.methodCache.put(1489347031, method)
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // position was captured before the cursor moved, so each result lands at the index
                // of the char it came from.
                expanded[position] = mixed
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method = ReflectionLookup.methodCache.get(1597948195)
                    if (method == null) {
                        val owner = ReflectionLookup.loadClass(
                                (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                                -16777170 - Color.rgb(0, 0, 0),
                                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 2072) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(-1, 1, 0, name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionLookup.methodCache.put(1597948195, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val i3 = guardStateB + 35
                guardStateA = i3 % 128
            }
            // The second pass narrows each long back to a char by keeping its low 16 bits; for
            // example, 0x10041 becomes 0x0041.
            val chars = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                val i2 = guardStateA + 11
                guardStateB = i2 % 128
                if (i2 % 2 == 0) {
                    chars[cursor.index] = expanded[cursor.index].toInt().toChar()
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method = ReflectionLookup.methodCache.get(1597948195)
                        if (method == null) {
                            val owner = ReflectionLookup.loadClass(
                                    ((Process.getThreadPriority(0) + 20) shr 6).toChar(),
                                    ((Process.getThreadPriority(0) + 20) shr 6) + 46,
                                    (ViewConfiguration.getEdgeSlop() shr 16) + 2072) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(-1, 1, 0, name)
                            method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionLookup.methodCache.put(1597948195, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    throw NullPointerException()
                }
                chars[cursor.index] = expanded[cursor.index].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method = ReflectionLookup.methodCache.get(1597948195)
                    if (method == null) {
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val owner = ReflectionLookup.loadClass(
                                (1 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)).toChar(),
                                View.getDefaultSize(0, 0) + 46,
                                2072 - (Process.myTid() shr 22)) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(-1, 1, 0, name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionLookup.methodCache.put(1597948195, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The narrowed chars become the output string, and callers read it from out[0].
            out[0] = String(chars)
        }

        // Builds a reflective method name from the encoded byte table; bytes map one-to-one to chars.
        private fun decodeMethodName(positionSeed: Int, valueSeed: Int, lengthSeed: Short, out: Array<Any?>) {
            // With lengthSeed 0, as both callers pass, length is 1, so the loop returns after
            // writing one byte equal to 99 minus twice valueSeed, without indexing the byte table.
            var position = positionSeed + 4
            val length = lengthSeed * 2 + 1
            var value = 99 - valueSeed * 2
            val source = encodedBytes
            val result = ByteArray(length)
            var index = 0
            // A missing table shifts the starting value by length so that later bytes need not be
            // read.
            if (source == null) {
                value += length
            }
            while (true) {
                val next = index + 1
                result[index] = value.toByte()
                position++
                if (next == length) {
                    // ISO-8859-1 maps each byte to the char with the same code, so the name keeps
                    // its exact 0 to 255 values.
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                // Each further byte adds the table entry at the next position to the running
                // value, so every char depends on all the earlier steps.
                value += source!![position]
                index = next
            }
        }

        private fun initEncodedBytes() {
            encodedBytes = byteArrayOf()
            decodeSeed = 57
        }

        private fun initCharTable() {
            charTable = charArrayOf()
            longKey = -5715937486479958522L
        }

        // Decodes a key string; the first four chars of the decoded buffer act as the rolling mask.
        private fun decodeKey(source: String?, offset: Int, out: Array<Any?>) {
            // A null source passes null chars to CharDecoder.decode, and the counter step runs
            // only for non-null input.
            val chars: CharArray? = if (source != null) {
                val i1 = stateD + 57
                stateC = i1 % 128
                source.toCharArray()
            } else {
                null
            }
            val decoder = CharDecoder()
            val decoded = CharDecoder.decode(seedKey xor 0xdaaf585690f7c644uL.toLong(), chars, offset)
            // The first four decoded chars act only as a repeating mask; work starts at index 4,
            // and each char is XORed with decoded[index % 4].
            decoder.index = 4
            while (decoder.index < decoded.size) {
                decoder.offset = decoder.index - 4
                val position = decoder.index
                val mixed = (decoded[decoder.index].code xor decoded[decoder.index % 4].code).toLong()
                // The shift handed to the worker is the position relative to the masked region, so
                // the first processed char gets shift 0.
                val shift = decoder.offset.toLong()
                val seed = seedKey
                val decodedChar = try {
                    val args = arrayOf<Any?>(mixed, shift, seed)
                    var method = ReflectionLookup.methodCache.get(972293972)
                    if (method == null) {
                        val owner = ReflectionLookup.loadClass(
                                (47053 - TextUtils.indexOf("", '0', 0)).toChar(),
                                KeyEvent.normalizeMetaState(0) + 78,
                                722 - TextUtils.lastIndexOf("", '0', 0, 0)) as Class<*>
                        // With companionSeed 225, 225 and 7 gives 1, so the name seeds are 1, 0
                        // and 0.
                        val b = (companionSeed and 7).toByte()
                        val b1 = (b - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeKeyMethodName(b, b1, b1, name)
                        method = owner.getMethod(name[0] as String, Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType, Long::class.javaPrimitiveType)
                        ReflectionLookup.methodCache.put(972293972, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Each char is replaced in place, so later iterations still XOR against the
                // original four mask chars, which are never rewritten.
                decoded[position] = decodedChar
                try {
                    // As in decodeChars, the index advance happens inside this reflective call,
                    // and the loop relies on it to end.
                    val args = arrayOf<Any?>(decoder, decoder)
                    var method = ReflectionLookup.methodCache.get(-452156091)
                    if (method == null) {
                        val c = (Process.getGidForName("") + 1).toChar()
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val owner = ReflectionLookup.loadClass(c,
                                34 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1),
                                2275 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeKeyMethodName(0, 0, 0, name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionLookup.methodCache.put(-452156091, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Drops the four mask chars; for example, a 10-char decoded buffer yields a 6-char
            // result.
            val result = String(decoded, 4, decoded.size - 4)
            val i1 = stateD + 83
            stateC = i1 % 128
            out[0] = result
        }

        private fun decodeKeyMethodName(valueSeed: Byte, positionSeed: Byte, lengthSeed: Byte, out: Array<Any?>) {
            // With lengthSeed 0, last is 0, so a single byte equal to 114 minus twice valueSeed is
            // written and the table is never read.
            val last = lengthSeed * 3
            var value = 114 - valueSeed * 2
            var position = positionSeed * 2 + 4
            val source = companionBytes
            val result = ByteArray(last + 1)
            var index = 0
            // Without a table, the start position and value are adjusted so no further bytes are
            // consumed.
            if (source == null) {
                position++
                value += -last
            }
            while (true) {
                result[index] = value.toByte()
                if (index == last) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                index++
                val step = source!![position]
                position++
                value += -step
            }
        }

        /**
         * Assigns the companion byte table and replaces the zero seed set earlier in the init
         * block with 225.
         */
        private fun initCompanionBytes() {
            companionBytes = byteArrayOf()
            companionSeed = 225
        }
    }
}
