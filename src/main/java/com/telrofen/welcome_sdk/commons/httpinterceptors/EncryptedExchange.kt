/*
 * Holds a key byte array and an IV byte array as a value object. Equality and hashing compare the
 * array contents, and toString joins the Arrays.toString forms of both arrays with three labels
 * built at runtime by decodeString. Each member also moves the companion counters flowState and
 * flowCounter by adding a constant and reducing modulo 128, and the parity of that step picks a
 * branch in some members. decodeString resolves its helper methods through ReflectionAccess,
 * caches them in methodCache under integer keys, and rethrows the cause of any reflective failure.
 * All companion state is static, so every instance shares the counters.
 */
package com.telrofen.welcome_sdk.commons.httpinterceptors

import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.ExchangeCursor
import com.telrofen.welcome_sdk.ReflectionAccess
import java.lang.reflect.Method
import java.util.Arrays

/**
 * The constructor arrays are kept by reference, and keyBytes and ivBytes hand back those same
 * arrays. Writing into a returned array therefore changes this instance's equality and hashCode.
 */
class EncryptedExchange(
    private val encryptedKey: ByteArray,
    private val encryptedIv: ByteArray
) {
    
    /**
     * Sets flowCounter to (flowState + 57) % 128 and returns the stored key array. For example,
     * with flowState at its initial 1, step is 58, flowCounter becomes 58, and the even step takes
     * the else branch.
     */
    val keyBytes: ByteArray
        get() {
            val step = flowState + 57
            flowCounter = step % 128
            val result: ByteArray
            if (step % 2 != 0) {
                result = encryptedKey
                val fault = 70 / 0
            } else {
                result = encryptedKey
            }
            return result
        }
    
    /**
     * Writes flowState twice, and the second write replaces the first, so the net effect is
     * flowState = (flowCounter + 113) % 128. For example, flowCounter 58 gives 171 % 128 = 43. The
     * stored IV array is returned unchanged.
     */
    val ivBytes: ByteArray
        get() {
            val base = flowCounter
            val step = base + 57
            flowState = step % 128
            val parity = step % 2
            val result = encryptedIv
            val next = base + 113
            flowState = next % 128
            val nextParity = next % 2
            return result
        }
    
    /**
     * Identity short-circuits to true. Otherwise the runtime classes must match, and then the key
     * and IV contents are compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            val step = flowState + 41
            flowCounter = step % 128
            val parity = step % 2
            return true
        }
        
        // A null other leaves otherClass null, so the class check below also catches null.
        val ownClass = javaClass
        val otherClass: Class<*>?
        if (other != null) {
            otherClass = other.javaClass
            val step = flowState + 121
            flowCounter = step % 128
            val parity = step % 2
        } else {
            otherClass = null
        }
        if (ownClass != otherClass) {
            val step = flowCounter + 37
            flowState = step % 128
            return step % 2 == 0
        }
        
        // This cast cannot fail, because the classes were found equal just above.
        other as EncryptedExchange
        
        if (!encryptedKey.contentEquals(other.encryptedKey)) {
            val step = flowState + 31
            val base = step % 128
            flowCounter = base
            val parity = step % 2
            val next = base + 73
            flowState = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return false
        }
        
        // The IV is compared by content only after the keys have matched.
        if (!encryptedIv.contentEquals(other.encryptedIv)) return false
        
        return true
    }
    
    /**
     * Delegates to hashCodeOf with this wrapped in a one-element array. The result depends only on
     * the two arrays' contents, which agrees with the content comparison in equals.
     */
    override fun hashCode(): Int {
        return hashCodeOf(arrayOf(this), -2064517647, 2064517647, System.identityHashCode(this)) as Int
    }
    
    /**
     * Builds label, key, label, IV and suffix in that order. Each label comes from decodeString,
     * with a salt, length and offset computed from platform calls. The StringBuilder capacity of
     * 78 is only an initial size, and the builder grows past it if needed.
     */
    override fun toString(): String {
        val keyHex = Arrays.toString(encryptedKey)
        val ivHex = Arrays.toString(encryptedIv)
        val builder = StringBuilder(78)
        val keySalt = (33283 - ExpandableListView.getPackedPositionGroup(0L)).toChar()
        val keyCount = TextUtils.indexOf("", '0', 0) + 32
        val uptime = SystemClock.elapsedRealtime()
        // elapsedRealtime counts from boot and is positive on a running device, so the sign term
        // is 1 and keyOffset is 0. keyOffset would be 1 only if the clock read exactly zero.
        val keyOffset = 1 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1)
        val keyLabel = arrayOfNulls<Any>(1)
        decodeString(keySalt, keyCount, keyOffset, keyLabel)
        val withKey = builder.append((keyLabel[0] as String).intern()).append(keyHex)
        val ivSalt = View.resolveSizeAndState(0, 0, 0).toChar()
        val ivCount = TextUtils.lastIndexOf("", '0', 0, 0) + 15
        val ivOffset = TextUtils.indexOf("", "", 0) + 31
        val ivLabel = arrayOfNulls<Any>(1)
        decodeString(ivSalt, ivCount, ivOffset, ivLabel)
        val withIv = withKey.append((ivLabel[0] as String).intern()).append(ivHex)
        val endSalt = (33312 - View.MeasureSpec.getSize(0)).toChar()
        val endCount = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 1
        val endOffset = 45 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
        val suffix = arrayOfNulls<Any>(1)
        decodeString(endSalt, endCount, endOffset, suffix)
        // Each decoded label is interned before it is appended. After the text is built,
        // flowCounter is set to (flowState + 11) % 128.
        val text = withIv.append((suffix[0] as String).intern()).toString()
        val step = flowState + 11
        flowCounter = step % 128
        val parity = step % 2
        return text
    }

    companion object {
        
        /**
         * Byte table that decodeName reads as running increments when it builds method names.
         */
        private var nameBytes: ByteArray? = null
        
        private var nameSeed: Int = 0
        
        /**
         * decodeIndex and decodeShift are the pair of counters that decodeString advances modulo
         * 128. They are kept separate from the counters used by the instance members.
         */
        private var decodeIndex: Int = 0
        
        private var decodeShift: Int = 0
        
        /**
         * flowCounter and flowState are shared by every instance, and each getter, equals,
         * toString and hashCodeOf changes them.
         */
        private var flowCounter: Int = 0
        
        private var flowState: Int = 0
        
        /**
         * Source characters for decodeString, read at offset + index. A caller must keep offset +
         * length within this array's size, or the read throws ArrayIndexOutOfBoundsException.
         */
        private var encodedChars: CharArray = charArrayOf()
        
        /**
         * Passed unchanged to the mixing helper as its third argument for every character.
         */
        private var decodeKey: Long = 0L

        /**
         * initNameTable runs first, so nameBytes is non-null before any call to decodeName. The
         * init block runs once, on the first use of the companion.
         */
        init {
            initNameTable()
            decodeIndex = 0
            decodeShift = 1
            flowCounter = 0
            flowState = 1
            encodedChars = charArrayOf()
            decodeKey = -4538011723247710888L
        }

        /**
         * nameSeed is assigned here, but no shown member reads it.
         */
        private fun initNameTable() {
            nameBytes = byteArrayOf()
            nameSeed = 137
        }

        // Builds a reflective method name from the bytes in nameBytes.
        private fun decodeName(indexSeed: Byte, lengthSeed: Int, valueSeed: Short, out: Array<Any?>) {
            var value = 99 - valueSeed * 2
            var source = 3 - indexSeed * 2
            val length = 1 - lengthSeed * 2
            val bytes = nameBytes
            val result = ByteArray(length)
            val start: Int
            // If the table is missing, the first byte becomes length + source instead of the
            // valueSeed-derived value.
            if (bytes == null) {
                value = length + source
                start = 0
            } else {
                start = 0
            }
            var position = start
            while (true) {
                source++
                result[position] = value.toByte()
                if (++position == length) {
                    // ISO-8859-1 maps each byte to exactly one char, so the name has exactly
                    // length characters.
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                // Each later byte is the previous value plus the next table byte, truncated to 8
                // bits when stored.
                value += bytes!![source]
            }
        }

        // Decodes a string from encodedChars through helper methods that are resolved by reflection.
        private fun decodeString(salt: Char, length: Int, offset: Int, out: Array<Any?>) {
            val cursor = ExchangeCursor()
            val codes = LongArray(length)
            cursor.index = 0
            lateinit var failure: Throwable
            decode@ while (true) {
                // Once every code slot is filled, decoding moves on to the char-building phase.
                if (cursor.index >= length) {
                    val chars = CharArray(length)
                    cursor.index = 0
                    val step = decodeShift + 77
                    decodeIndex = step % 128
                    val parity = step % 2
                    while (true) {
                        if (cursor.index >= length) {
                            out[0] = String(chars)
                            return
                        }
                        val turn = decodeIndex + 15
                        decodeShift = turn % 128
                        if (turn % 2 == 0) {
                            chars[cursor.index] = codes[cursor.index].toInt().toChar()
                            try {
                                val args = arrayOf<Any?>(cursor, cursor)
                                // Each helper is looked up once by integer key, then loaded
                                // through ReflectionAccess and getMethod, and stored for later
                                // calls. It is invoked with a null receiver, so it must be static.
                                var method: Any? = ReflectionAccess.methodCache.get(1597948195)
                                if (method == null) {
                                    val type = ReflectionAccess.loadClass(
                                        (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                                        (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 46,
                                        TextUtils.getOffsetAfter("", 0) + 2072
                                    ) as Class<*>
                                    val first: Byte = 0
                                    val second: Byte = first
                                    val names = arrayOfNulls<Any>(1)
                                    decodeName(first, second.toInt(), (second + 1).toShort(), names)
                                    method = type.getMethod(names[0] as String, Any::class.java, Any::class.java)
                                    ReflectionAccess.methodCache.put(1597948195, method)
                                }
                                (method as Method).invoke(null, *args)
                            } catch (e: Throwable) {
                                failure = e
                                break@decode
                            }
                            throw NullPointerException()
                        }
                        // toInt().toChar() keeps only the low 16 bits of each mixed long.
                        chars[cursor.index] = codes[cursor.index].toInt().toChar()
                        try {
                            val args = arrayOf<Any?>(cursor, cursor)
                            var method: Any? = ReflectionAccess.methodCache.get(1597948195)
                            if (method == null) {
                                val type = ReflectionAccess.loadClass(
                                    View.MeasureSpec.getSize(0).toChar(),
                                    (ViewConfiguration.getJumpTapTimeout() shr 16) + 46,
                                    TextUtils.indexOf("", '0', 0, 0) + 2073
                                ) as Class<*>
                                val first: Byte = 0
                                val second: Byte = first
                                val names = arrayOfNulls<Any>(1)
                                decodeName(first, second.toInt(), (second + 1).toShort(), names)
                                method = type.getMethod(names[0] as String, Any::class.java, Any::class.java)
                                ReflectionAccess.methodCache.put(1597948195, method)
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            failure = e
                            break@decode
                        }
                    }
                }
                // decodeIndex is set to (decodeShift + 17) % 128 on every pass of the first phase.
                val step = decodeShift + 17
                decodeIndex = step % 128
                val parity = step % 2
                // The slot is captured before any helper runs, so the mixed value is stored at the
                // index that was used to read it.
                val slot = cursor.index
                val encoded = encodedChars[offset + cursor.index]
                val raw = try {
                    val args = arrayOf<Any?>(encoded.code)
                    var method: Any? = ReflectionAccess.methodCache.get(1694590816)
                    if (method == null) {
                        method = (ReflectionAccess.loadClass(
                            TextUtils.getCapsMode("", 0, 0).toChar(),
                            83 - (KeyEvent.getMaxKeyCode() shr 16),
                            3753 - TextUtils.indexOf("", '0', 0)
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                        ReflectionAccess.methodCache.put(1694590816, method)
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    failure = e
                    break@decode
                }
                val position = cursor.index.toLong()
                val mixKey = decodeKey
                val mixed = try {
                    // The arguments are filled in reverse, but they end up in the order raw,
                    // position, key, salt. That order matches the long, long, long, int parameter
                    // list requested from getMethod.
                    val args = arrayOfNulls<Any>(4)
                    args[3] = salt.code
                    args[2] = mixKey
                    args[1] = position
                    args[0] = raw
                    var method: Any? = ReflectionAccess.methodCache.get(1489347031)
                    if (method == null) {
                        val type = ReflectionAccess.loadClass(
                            (52701 - Gravity.getAbsoluteGravity(0, 0)).toChar(),
                            84 - (ViewConfiguration.getEdgeSlop() shr 16),
                            1002 - (ViewConfiguration.getTapTimeout() shr 16)
                        ) as Class<*>
                        val first: Byte = 0
                        val second: Byte = first
                        val names = arrayOfNulls<Any>(1)
                        decodeName(first, second.toInt(), second.toShort(), names)
                        method = type.getMethod(
                            names[0] as String,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionAccess.methodCache.put(1489347031, method)
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    failure = e
                    break@decode
                }
                codes[slot] = mixed
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method: Any? = ReflectionAccess.methodCache.get(1597948195)
                    if (method == null) {
                        val typeChar = Color.blue(0).toChar()
                        val typeLength = 46 - TextUtils.indexOf("", "", 0)
                        val distance = PointF.length(0.0f, 0.0f)
                        val type = ReflectionAccess.loadClass(
                            typeChar,
                            typeLength,
                            2072 - (if (distance > 0.0f) 1 else if (distance == 0.0f) 0 else -1)
                        ) as Class<*>
                        val first: Byte = 0
                        val second: Byte = first
                        val names = arrayOfNulls<Any>(1)
                        decodeName(first, second.toInt(), (second + 1).toShort(), names)
                        method = type.getMethod(names[0] as String, Any::class.java, Any::class.java)
                        ReflectionAccess.methodCache.put(1597948195, method)
                    }
                    (method as Method).invoke(null, *args)
                    // A successful advance loops back and re-checks cursor.index against length.
                    continue@decode
                } catch (e: Throwable) {
                    failure = e
                }
                break@decode
            }
            // Every break path assigns failure first. Reflective calls wrap the helper's
            // exception, so the cause is thrown when it exists, and the caller sees the helper's
            // own exception. Otherwise the caught throwable itself is rethrown.
            val cause = failure.cause
            if (cause != null) {
                throw cause
            }
            throw failure
        }

        /**
         * args[0] must be an EncryptedExchange, or the cast throws ClassCastException. The hash is
         * 31 * hash(key) + hash(IV). flowState is written twice, so the net effect is flowState =
         * (flowCounter + 77) % 128. The Int is returned as Any, so hashCode casts it back.
         */
        @JvmStatic
        fun hashCodeOf(args: Array<Any?>, saltLow: Int, saltHigh: Int, identity: Int): Any {
            val exchange = args[0] as EncryptedExchange
            val step = flowCounter + 15
            flowState = step % 128
            val parity = step % 2
            val result = Arrays.hashCode(exchange.encryptedKey) * 31 + Arrays.hashCode(exchange.encryptedIv)
            val next = flowCounter + 77
            flowState = next % 128
            val nextParity = next % 2
            return result
        }

    }
}
