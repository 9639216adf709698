/*
 * Wraps an optional ResponseProcessFace and an optional Throwable and gives them back through
 * getters, value equality, a hash and a text form. Every instance method reads and rewrites the
 * companion counters tick and tock modulo 128, and getError and hashCode throw when tick is odd at
 * entry, so a call's outcome can depend on calls made before it. toString assembles its text from
 * three fragments produced by decryptString, which loads static methods by reflection, caches them
 * in ReflectionCache and gets their names from decodeKeyBytes. The companion initializer fills
 * keyBytes and charTable before any of this runs.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.ReflectionCache
import java.lang.reflect.Method

/**
 * Both values are stored as given with no check, so a wrapper may hold a face, an error, both or
 * neither; they are read-only afterwards.
 */
class WrappedResponseProcessFace constructor(
    private val face: ResponseProcessFace?,
    private val error: Throwable?
) {

    /**
     * Bit 1 of mask discards face and bit 2 discards error; other bits are ignored. For mask 3
     * both become null; for mask 2 the face is kept and the error dropped.
     */
    constructor(face: ResponseProcessFace?, error: Throwable?, mask: Int) : this(
        if (mask and 1 != 0) null else face,
        if (mask and 2 != 0) null else error
    )

    /**
     * Mask 3 clears both slots, giving an empty wrapper.
     */
    constructor() : this(null, null, 3)

    fun getFace(): ResponseProcessFace? {
        // Returns face unchanged; only tock moves. The first write to tock is overwritten by the
        // second, so with tick 0 tock ends as 27.
        val current = tick
        val next = current + 13
        tock = next % 128
        val result = face
        val after = current + 27
        tock = after % 128
        return result
    }

    fun getError(): Throwable? {
        var current = tick
        // next = tick + 75 is even exactly when tick is odd, so this getter throws
        // NullPointerException whenever tick is odd at entry; with tick 0, next is 75 and the call
        // goes on.
        val next = current + 75
        tock = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        val result = error
        // Adding 87 gives the same parity as adding 75, since both are odd, so once the first
        // check has passed this one passes too and the error is returned, with tock left at (tick
        // + 87) % 128.
        current += 87
        tock = current % 128
        if (current % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    override fun equals(other: Any?): Boolean {
        // Equality is decided by equalsImpl on the pair [this, other]; its result is cast to
        // Boolean here.
        return equalsImpl(arrayOf(this, other), 1598589968, -1598589968, System.identityHashCode(this)) as Boolean
    }

    override fun hashCode(): Int {
        // As in getError, an odd tick at entry makes next even and the method throws, here an
        // ArithmeticException with a division-by-zero message.
        val next = tick + 27
        tock = next % 128
        var errorHash = 0
        val faceHash: Int
        if (next % 2 == 0) {
            throw ArithmeticException("/ by zero")
        } else if (face != null) {
            faceHash = face.hashCode()
        } else {
            faceHash = 0
        }
        // The face hash is scaled by 31 and the error hash added, so wrappers with equal face and
        // error get equal hashes, matching equalsImpl, which compares the same two fields.
        val scaled = faceHash * 31
        val currentError = error
        // For a null error tock still holds next % 128, which is odd after the parity check, so
        // after is even and errorHash stays 0. With tick 0: next 27, tock 27, after 60, tick set
        // to 60, result faceHash * 31.
        if (currentError == null) {
            val after = tock + 33
            tick = after % 128
            if (after % 2 != 0) {
                errorHash = 1
            }
        } else {
            errorHash = currentError.hashCode()
        }
        return scaled + errorHash
    }

    override fun toString(): String {
        val currentFace = face
        val currentError = error
        // Capacity 88 is only a starting size; the builder grows if the fragments and field texts
        // are longer.
        val builder = StringBuilder(88)
        // Each fragment comes from decryptString with bytes set and chars and codes null, so the
        // useBytes and useChars flags decide which loop runs; the offset is the only argument that
        // differs between the three calls.
        val firstOffset = 126 - TextUtils.lastIndexOf("", '0', 0, 0)
        val first = arrayOfNulls<Any>(1)
        decryptString(null, "", null, firstOffset, first)
        // Fragments are interned, and the nullable face and error are appended directly, so an
        // absent value appears as the text null.
        builder.append((first[0] as String).intern()).append(currentFace)
        val secondOffset = TextUtils.lastIndexOf("", '0', 0, 0) + 128
        val second = arrayOfNulls<Any>(1)
        decryptString(null, "", null, secondOffset, second)
        builder.append((second[0] as String).intern()).append(currentError)
        // Color.rgb(0, 0, 0) is opaque black, 0xFF000000 as an Int, so this offset evaluates to
        // 127.
        val thirdOffset = -16777089 - Color.rgb(0, 0, 0)
        val third = arrayOfNulls<Any>(1)
        decryptString(null, "", null, thirdOffset, third)
        val result = builder.append((third[0] as String).intern()).toString()
        // Only tock changes after the text is built; the returned string does not depend on it.
        val next = tick + 103
        tock = next % 128
        return result
    }

    companion object {
        /**
         * Source bytes that decodeKeyBytes sums into method names; filled by initKeyBytes.
         */
        private var keyBytes: ByteArray? = null
        private var keyOffset = 0
        /**
         * Selects the char-array loop in decryptString; useBytes is tested first, so this flag
         * matters only when useBytes is false.
         */
        private var useChars = false
        /**
         * Passed to a reflected method whose Int result is the key subtracted from each looked-up
         * char.
         */
        private var intKey = 0
        private var useBytes = false
        /**
         * Lookup table for decoded positions; decryptString maps a copy of it on each call and
         * leaves this array unchanged.
         */
        private var charTable: CharArray? = null

        // Counters of the string decoder
        private var decodeTick = 0
        private var decodeTock = 0

        // Control-flow counters used by the opaque branches of this class
        private var tick = 0
        private var tock = 0

        /**
         * Counters are reset between the two init helpers; both helpers must finish before any
         * decode, since decryptString reads keyBytes and charTable. The companion initializes on
         * first use of the class, so toString cannot see them unset.
         */
        init {
            initKeyBytes()
            decodeTick = 0
            decodeTock = 1
            tick = 0
            tock = 1
            initCharTable()
            val next = tock + 99
            tick = next % 128
        }

        /**
         * Reads only args[0] and args[1]: the same reference gives true at once; otherwise other
         * must be a WrappedResponseProcessFace whose face and error each equal this one's. Each
         * exit only moves a counter.
         */
        @JvmStatic
        fun equalsImpl(args: Array<Any?>, key: Int, inverseKey: Int, identity: Int): Any {
            val self = args[0] as WrappedResponseProcessFace?
            val other = args[1]
            if (self !== other) {
                if (other !is WrappedResponseProcessFace) {
                    val next = tock + 19
                    tick = next % 128
                    return false
                }
                // != here calls equals with null handling, so two null faces count as equal.
                if (self!!.face != other.face) {
                    val next = tick + 113
                    tock = next % 128
                    return false
                }
                if (self.error != other.error) {
                    val next = tock + 75
                    tick = next % 128
                    return false
                }
            } else {
                val next = tick + 23
                tock = next % 128
            }
            return true
        }

        // Decodes an obfuscated string; the result is written to out[0].
        private fun decryptString(chars: String?, bytes: String?, codes: IntArray?, offset: Int, out: Array<Any?>) {
            // The three input forms are alternatives: bytes is read as ISO-8859-1 bytes, chars as
            // a char array and codes as raw ints; the flags below pick which one is decoded, and
            // the others may be null.
            var encodedBytes: ByteArray? = null
            if (bytes != null) {
                val next = decodeTick + 119
                decodeTock = next % 128
                // When decodeTick is odd, next is even and the call throws NullPointerException
                // after converting the bytes.
                if (next % 2 == 0) {
                    bytes.toByteArray(Charsets.ISO_8859_1)
                    throw NullPointerException()
                }
                encodedBytes = bytes.toByteArray(Charsets.ISO_8859_1)
                val after = decodeTick + 9
                decodeTock = after % 128
            }
            val encodedChars = chars?.toCharArray()
            // cursor.index and cursor.length drive every loop below; the reflected calls receive
            // this same cursor.
            val cursor = DecodeCursor()
            var table = charTable
            // Each table char is replaced by what a static method returns for its code; the method
            // is found once through ReflectionCache under a fixed key, loaded with arguments
            // computed from platform calls and named by decodeKeyBytes, then reused from the
            // cache.
            if (table != null) {
                val length = table.size
                val mapped = CharArray(length)
                var index = 0
                while (index < length) {
                    val current = table[index]
                    mapped[index] = try {
                        val args = arrayOf<Any?>(current.code)
                        var method: Any? = ReflectionCache.methods.get(-985690610)
                        if (method == null) {
                            val classChar = (42105 - TextUtils.indexOf("", "", 0)).toChar()
                            val classLength = 52 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                            val minVolume = AudioTrack.getMinVolume()
                            val clazz = ReflectionCache.loadClass(
                                classChar,
                                classLength,
                                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 2845
                            ) as Class<*>
                            val seed: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            decodeKeyBytes(seed.toInt(), seed, seed.toInt(), name)
                            method = clazz.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(-985690610, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps a thrown exception in InvocationTargetException, so
                        // rethrowing the cause lets callers see the original error; an exception
                        // without a cause is rethrown as is.
                        throw e.cause ?: e
                    }
                    index++
                    val next = decodeTick + 23
                    decodeTock = next % 128
                }
                table = mapped
            }
            // The key is fetched the same way, by passing intKey to another cached static method.
            // If the table is null it stays unmapped, and the table!! reads below throw.
            val key: Int = try {
                val args = arrayOf<Any?>(intKey)
                var method: Any? = ReflectionCache.methods.get(-353107609)
                if (method == null) {
                    val clazz = ReflectionCache.loadClass(
                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 31,
                        2244 - Color.green(0)
                    ) as Class<*>
                    val seed: Byte = 0
                    val nextSeed = (seed + 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeKeyBytes(seed.toInt(), nextSeed, (nextSeed - 1).toByte().toInt(), name)
                    method = clazz.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.methods.put(-353107609, method)
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // useBytes is checked before useChars, so with both set, as initCharTable leaves them,
            // the byte input is decoded and chars and codes are ignored.
            if (useBytes) {
                cursor.length = encodedBytes!!.size
                val result = CharArray(cursor.length)
                cursor.index = 0
                // cursor.index is never incremented in this loop, so it ends only through the
                // reflected call that receives the cursor twice; each pass picks one of two
                // lookups by the parity of decodeTock + 65.
                while (cursor.index < cursor.length) {
                    val next = decodeTock + 65
                    decodeTick = next % 128
                    if (next % 2 != 0) {
                        result[cursor.index] = (table!![encodedBytes[cursor.length % 1 * cursor.index] % offset].code - key).toChar()
                        try {
                            val args = arrayOf<Any?>(cursor, cursor)
                            var method: Any? = ReflectionCache.methods.get(1051675494)
                            if (method == null) {
                                val clazz = ReflectionCache.loadClass(
                                    TextUtils.getCapsMode("", 0, 0).toChar(),
                                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 34,
                                    -16775380 - Color.rgb(0, 0, 0)
                                ) as Class<*>
                                val length = keyBytes!!.size.toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeKeyBytes(0, length, (length - 4).toByte().toInt(), name)
                                method = clazz.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                ReflectionCache.methods.put(1051675494, method)
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        // Reads bytes from the last one backwards: position i takes byte
                        // length-1-i, adds offset, looks that index up in the mapped table and
                        // subtracts key. With offset 127, a byte of -120 selects table[7]; if that
                        // entry is 'd' (100) and key is 3, the output is 'a' (97).
                        result[cursor.index] = (table!![encodedBytes[cursor.length - 1 - cursor.index] + offset].code - key).toChar()
                        try {
                            val args = arrayOf<Any?>(cursor, cursor)
                            var method: Any? = ReflectionCache.methods.get(1051675494)
                            if (method == null) {
                                val threadTime = SystemClock.currentThreadTimeMillis()
                                val classChar = (1 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)).toChar()
                                val classLength = (android.os.Process.myTid() shr 22) + 34
                                val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                                val clazz = ReflectionCache.loadClass(
                                    classChar,
                                    classLength,
                                    1837 - (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1)
                                ) as Class<*>
                                val length = keyBytes!!.size.toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeKeyBytes(0, length, (length - 4).toByte().toInt(), name)
                                method = clazz.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                ReflectionCache.methods.put(1051675494, method)
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
                // The result array is filled by position, so out[0] receives the chars in index
                // order.
                out[0] = String(result)
                return
            }
            if (useChars) {
                cursor.length = encodedChars!!.size
                val result = CharArray(cursor.length)
                cursor.index = 0
                val next = decodeTick + 63
                decodeTock = next % 128
                while (cursor.index < cursor.length) {
                    // Same reverse walk over the char input, but the offset is subtracted from the
                    // char code: with offset 127, a char with code 130 selects table[3]; an index
                    // outside the table throws ArrayIndexOutOfBoundsException.
                    result[cursor.index] = (table!![encodedChars[cursor.length - 1 - cursor.index].code - offset].code - key).toChar()
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method: Any? = ReflectionCache.methods.get(1051675494)
                        if (method == null) {
                            val clazz = ReflectionCache.loadClass(
                                (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                                TextUtils.indexOf("", '0', 0) + 35,
                                1836 - Gravity.getAbsoluteGravity(0, 0)
                            ) as Class<*>
                            val length = keyBytes!!.size.toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeKeyBytes(0, length, (length - 4).toByte().toInt(), name)
                            method = clazz.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(1051675494, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(result)
                return
            }
            // Reached only with both flags false, and codes must then be non-null; this loop
            // advances cursor.index itself instead of calling the reflected method.
            cursor.length = codes!!.size
            val result = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                result[cursor.index] = (table!![codes[cursor.length - 1 - cursor.index] - offset].code - key).toChar()
                cursor.index++
                val next = decodeTock + 47
                decodeTick = next % 128
            }
            out[0] = String(result)
        }

        // Builds a reflective method name from keyBytes; the result is written to out[0].
        private fun decodeKeyBytes(lengthKey: Int, seed: Byte, indexKey: Int, out: Array<Any?>) {
            val source = keyBytes
            // Output length is 1 - 2*lengthKey, so lengthKey 0 gives one byte, the seed-derived
            // start value, without reading keyBytes; a positive lengthKey makes the size negative
            // and the allocation throws NegativeArraySizeException. Each call site passes 0.
            var position = indexKey * 2 + 4
            var value = seed * 2 + 107
            val doubled = lengthKey * 2
            val result = ByteArray(1 - doubled)
            val last = 0 - doubled
            var count = 0
            // With no keyBytes the start value is bumped once by position; the loop still finishes
            // if it stops before reading source, otherwise source!! throws.
            if (source == null) {
                val previous = position
                position++
                value += previous
            }
            // Each byte is the running sum of the start value and the keyBytes read so far,
            // starting at index 2*indexKey + 4 and truncated to 8 bits; for lengthKey -1 it emits
            // value, value+source[p] and value+source[p]+source[p+1], with p that start index.
            while (true) {
                result[count] = value.toByte()
                // count climbs from 0 and stops at last = -2*lengthKey, so exactly last+1 bytes
                // are written, filling result.
                if (count == last) {
                    // Each byte becomes the char with the same low 8 bits
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                val step = source!![position]
                count++
                position++
                value += step
            }
        }

        /**
         * Sets keyBytes and keyOffset; it runs from the companion initializer before any decode.
         */
        @JvmStatic
        internal fun initKeyBytes() {
            keyBytes = byteArrayOf()
            keyOffset = 111
        }

        /**
         * Fixes the table, the int key and both branch flags; with both flags true, decryptString
         * always takes the byte loop.
         */
        @JvmStatic
        internal fun initCharTable() {
            charTable = charArrayOf()
            intKey = -1450187949
            useChars = true
            useBytes = true
        }
    }
}
