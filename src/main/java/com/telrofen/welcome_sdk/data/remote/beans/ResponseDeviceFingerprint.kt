/*
 * Turns an HTTP response body holding JSON into an immutable pair of a success flag and a
 * BiometricConsentInfo built from a consent string and an agree flag. The JSON key names and the
 * toString labels are not literals: decodeKey and decodeString rebuild them at call time. Both
 * rely on helper methods that ReflectionProxy loads by class coordinates, and decodeMethodName and
 * decodeKeyMethodName assemble those method names from byte tables. Every reflected Method is
 * stored in ReflectionProxy.methodCache under a fixed integer id, so the lookup is paid once per
 * id. All decoding state lives in companion fields shared by every instance, and most methods also
 * step shared counters modulo 128.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.ByteCursor
import com.telrofen.welcome_sdk.ReflectionProxy
import com.telrofen.welcome_sdk.StringCursor
import java.lang.reflect.Method
import okhttp3.ResponseBody
import org.json.JSONObject

/**
 * Instances are built by parse in the shown code; both fields are private and are read back only
 * through getConsentInfo, equals, hashCode and toString.
 */
class ResponseDeviceFingerprint(
    private val success: Boolean,
    private val consentInfo: BiometricConsentInfo
) {
    /**
     * Holds decoding tables, round keys and counters shared by every instance; the JVM runs the
     * init block on first access to the companion, before any decode routine can read these
     * fields.
     */
    companion object {
        /**
         * Step table for decodeMethodName: each name byte after the first is the previous byte
         * plus the next entry read from here.
         */
        private var methodNameBytes: ByteArray? = null
        /**
         * Masked with 3 in decodeString to derive the name arguments of the int-returning helper,
         * so changing it changes which method name is resolved.
         */
        private var methodNameSeed: Int = 0
        /**
         * Source alphabet for decodeString; each call remaps every entry through a reflected
         * helper into a local array and leaves this field as it was.
         */
        private var charTable: CharArray? = null
        /**
         * Passed to a reflected int helper whose result is subtracted from every table char that
         * decodeString looks up.
         */
        private var charOffsetKey: Int = 0
        /**
         * Select the decodeString input: byte indices from s1 are checked first and win when both
         * flags are set, and with neither set the int indices array is used.
         */
        private var useByteIndices: Boolean = false
        private var useCharIndices: Boolean = false
        /**
         * These counters only ever change by adding a constant and reducing modulo 128, so they
         * stay within 0..127.
         */
        private var decodeCounter: Int = 0
        private var decodeCounterAlt: Int = 0
        private var flowCounter: Int = 0
        private var flowCounterAlt: Int = 0

        /**
         * Step table for decodeKeyMethodName, read cumulatively like methodNameBytes but from a
         * different start position.
         */
        private var keyMethodNameBytes: ByteArray? = null
        private var keyMethodNameSeed: Int = 0
        private var keyDecodeCounter: Int = 0
        private var keyDecodeCounterAlt: Int = 0
        private var parseCounter: Int = 0
        private var parseCounterAlt: Int = 0
        /**
         * Round keys for decodeKey: each Key char feeds the shifted-sum term of its half-round,
         * and each Mix char is passed to the reflected helper as its fourth argument.
         */
        private var secondRoundKey: Char = '\u0000'
        private var secondRoundMix: Char = '\u0000'
        private var firstRoundKey: Char = '\u0000'
        private var firstRoundMix: Char = '\u0000'

        /**
         * Sets the name tables and char table first, then the key tables and round constants;
         * decodeString and decodeKey read all of them, so none may be used before this block
         * finishes.
         */
        init {
            methodNameSeed = 0
            initMethodNameBytes()
            decodeCounter = 0
            decodeCounterAlt = 1
            flowCounter = 0
            flowCounterAlt = 1
            initCharTable()

            initKeyMethodNameBytes()
            keyDecodeCounter = 0
            keyDecodeCounterAlt = 1
            parseCounter = 0
            parseCounterAlt = 1
            secondRoundKey = '\u2179'
            secondRoundMix = '\u08b4'
            firstRoundKey = '\u888e'
            firstRoundMix = '\ue130'

            val i = flowCounterAlt + 57
            flowCounter = i % 128
            if (i % 2 != 0) {
                63 / 0
            }
        }

        /**
         * Entry point for equals; methodId, methodIdNegated and identity are accepted but never
         * read, so every call reaches equalsImpl with args unchanged.
         */
        @JvmStatic
        fun dispatch(args: Array<Any?>, methodId: Int, methodIdNegated: Int, identity: Int): Any = equalsImpl(args)

        /**
         * Expects args[0] to be the receiver and args[1] the compared object; any other layout
         * fails the cast with ClassCastException.
         */
        private fun equalsImpl(args: Array<Any?>): Any {
            val self = args[0] as ResponseDeviceFingerprint
            val other = args[1]
            val i = flowCounter + 25
            flowCounterAlt = i % 128
            if (i % 2 == 0) {
                throw NullPointerException()
            }
            // The same reference is equal without reading fields, and anything that is not a
            // ResponseDeviceFingerprint, null included, is unequal.
            if (self === other) {
                return true
            }
            if (other !is ResponseDeviceFingerprint) {
                return false
            }
            // success is compared first, then consentInfo through its own equals, because Kotlin's
            // != on objects calls equals.
            if (self.success != other.success) {
                return false
            }
            if (self.consentInfo != other.consentInfo) {
                val i1 = flowCounterAlt + 25
                flowCounter = i1 % 128
                if (i1 % 2 != 0) {
                    return true
                }
                return false
            }
            return true
        }

        @JvmStatic
        fun fromResponseBody(body: ResponseBody): ResponseDeviceFingerprint {
            val i = flowCounter + 61
            flowCounterAlt = i % 128
            if (i % 2 == 0) {
                parse(body)
                throw NullPointerException()
            }
            val fingerprint = parse(body)
            val i1 = flowCounterAlt + 37
            flowCounter = i1 % 128
            if (i1 % 2 != 0) {
                throw NullPointerException()
            }
            return fingerprint
        }

        /**
         * Reads three values under decoded keys, a boolean success, a string consent and a boolean
         * agree, and wraps them with no further validation.
         */
        fun parse(body: ResponseBody): ResponseDeviceFingerprint {
            // ResponseBody.string() reads the whole body into memory and closes it, so the body
            // cannot be read a second time.
            val responseText = body.string()
            // Malformed or non-object text makes JSONObject throw JSONException before any key is
            // decoded.
            val json = JSONObject(responseText)

            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            // The sign test gives 1 for any thread time of zero or more, so the length is 7; it
            // would be 6 at exactly -1 and 5 below that. The length only trims the decoded char
            // array.
            val successKeyLength = (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 6
            val successKey = arrayOfNulls<Any>(1)
            decodeKey("", successKeyLength, successKey)
            // optBoolean gives false when the key is missing or its value is not boolean-like, so
            // an absent flag reads as false instead of throwing; intern() returns the pooled copy
            // of the decoded key.
            val success = json.optBoolean((successKey[0] as String).intern())

            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            // Any positive uptime gives a 14-char key; a reading of exactly zero would give 13.
            val consentKeyLength = (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 13
            val consentKey = arrayOfNulls<Any>(1)
            decodeKey("", consentKeyLength, consentKey)
            // optString returns an empty string when the key is missing, so consent is never null
            // here.
            val consent = json.optString((consentKey[0] as String).intern())

            // makeMeasureSpec(0, 0) packs size 0 with mode UNSPECIFIED, which is 0, so the length
            // is exactly 20.
            val agreeKeyLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 20
            val agreeKey = arrayOfNulls<Any>(1)
            decodeKey("", agreeKeyLength, agreeKey)
            val agree = json.optBoolean((agreeKey[0] as String).intern())

            // The consent text and agree flag are grouped into BiometricConsentInfo; success stays
            // on this object.
            val fingerprint = ResponseDeviceFingerprint(success, BiometricConsentInfo(consent, agree))
            val i3 = parseCounterAlt + 15
            parseCounter = i3 % 128
            if (i3 % 2 != 0) {
                throw NullPointerException()
            }
            return fingerprint
        }

        // Decodes a string through the char table and reflectively resolved helpers.
        private fun decodeString(s: String?, s1: String?, indices: IntArray?, offset: Int, out: Array<Any?>) {
            // Reads its input in reverse: output slot k takes element length-1-k, shifts it by
            // offset into a table index and subtracts the helper value from the table char. For
            // example, on the int path with offset 127, indices [130, 129] and helper value 5, the
            // output is table[2]-5 then table[3]-5.
            val bytes = s1?.toByteArray(charset(""))
            val chars = s?.toCharArray()
            val cursor = StringCursor()
            // A local reference is used so the remapped alphabet exists only for this call, and
            // every call repeats the remapping from the unchanged field.
            var table = charTable
            if (table != null) {
                val length = table.size
                val decoded = CharArray(length)
                for (index in 0 until length) {
                    val next = decodeCounter + 89
                    decodeCounterAlt = next % 128
                    val c = table[index]
                    // Exceptions thrown inside the invoked method arrive wrapped in
                    // InvocationTargetException; rethrowing the cause lets callers see the
                    // original exception.
                    val charValue = try {
                        val args = arrayOf<Any?>(c.code)
                        // The Method is looked up only when this id has no cache entry, so the
                        // class coordinates and name computed below matter only on that first
                        // call.
                        var method = ReflectionProxy.methodCache[-985690610]
                        if (method == null) {
                            val classChar = (Color.alpha(0) + 42105).toChar()
                            val classLength = (ViewConfiguration.getLongPressTimeout() shr 16) + 52
                            val maxVolume = AudioTrack.getMaxVolume()
                            val clazz = ReflectionProxy.loadClass(classChar, classLength,
                                (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 2844) as Class<*>
                            val b: Byte = 0
                            val b1: Byte = b
                            val name = arrayOfNulls<Any>(1)
                            // With all arguments zero, decodeMethodName emits a single byte and
                            // never reads methodNameBytes.
                            decodeMethodName(b.toInt(), b1.toShort(), b1, name)
                            // getMethod finds only public methods; here it needs one taking a
                            // single primitive int.
                            method = clazz.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionProxy.methodCache.put(-985690610, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[index] = charValue
                }
                // From here on every lookup uses the remapped alphabet.
                table = decoded
            }

            val key = charOffsetKey
            // The offset helper is invoked on every call; only its Method lookup is cached after
            // the first.
            val intValue = try {
                val args = arrayOf<Any?>(key)
                var method = ReflectionProxy.methodCache[-353107609]
                if (method == null) {
                    val classChar = TextUtils.getOffsetAfter("", 0).toChar()
                    val classLength = TextUtils.getOffsetAfter("", 0) + 31
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val clazz = ReflectionProxy.loadClass(classChar, classLength,
                        2244 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)) as Class<*>
                    // The name arguments come from methodNameSeed rather than fixed zeros, so a
                    // different seed resolves a different method name.
                    val b = (methodNameSeed and 3).toByte()
                    val b1 = (b - 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeMethodName(b.toInt(), b1.toShort(), b1, name)
                    method = clazz.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    ReflectionProxy.methodCache.put(-353107609, method)
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // Byte path: offset is added to each byte from s1 to form the table index, while the
            // other two paths subtract it.
            if (useByteIndices) {
                cursor.length = bytes!!.size
                val decoded = CharArray(cursor.length)
                cursor.index = 0
                // The loop body never touches cursor.index itself; the loop ends only through the
                // changes the reflected two-argument helper makes to the cursor.
                while (cursor.index < cursor.length) {
                    decoded[cursor.index] = (table!![bytes[cursor.length - 1 - cursor.index] + offset].code - intValue).toChar()
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method = ReflectionProxy.methodCache[1051675494]
                        if (method == null) {
                            val classChar = (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val clazz = ReflectionProxy.loadClass(classChar,
                                35 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1),
                                (ViewConfiguration.getTapTimeout() shr 16) + 1836) as Class<*>
                            val b = methodNameBytes!!.size.toByte()
                            val b1 = (b - 4).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(b.toInt(), b1.toShort(), b1, name)
                            // The helper is resolved with two Object parameters and receives the
                            // same cursor in both positions.
                            method = clazz.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionProxy.methodCache.put(1051675494, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(decoded)
                return
            }

            // Char path: the same reverse walk over the chars of s, with offset subtracted from
            // each char code before lookup; it shares the cursor-advancing helper and its cache id
            // with the byte path.
            if (useCharIndices) {
                cursor.length = chars!!.size
                val decoded = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    decoded[cursor.index] = (table!![chars[cursor.length - 1 - cursor.index].code - offset].code - intValue).toChar()
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method = ReflectionProxy.methodCache[1051675494]
                        if (method == null) {
                            // The class coordinates come from different platform calls than on the
                            // byte path, but whichever path runs first fills id 1051675494 for
                            // both.
                            val clazz = ReflectionProxy.loadClass(Gravity.getAbsoluteGravity(0, 0).toChar(),
                                TextUtils.indexOf("", '0', 0) + 35,
                                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 1836) as Class<*>
                            val b = methodNameBytes!!.size.toByte()
                            val b1 = (b - 4).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(b.toInt(), b1.toShort(), b1, name)
                            method = clazz.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionProxy.methodCache.put(1051675494, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                val result = String(decoded)
                val i2 = decodeCounterAlt + 87
                decodeCounter = i2 % 128
                if (i2 % 2 != 0) {
                    throw NullPointerException()
                }
                out[0] = result
                return
            }

            // Used when neither flag is set; indices must be non-null, and unlike the other paths
            // this loop advances the cursor directly.
            cursor.length = indices!!.size
            val decoded = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                decoded[cursor.index] = (table!![indices[cursor.length - 1 - cursor.index] - offset].code - intValue).toChar()
                cursor.index++
            }
            out[0] = String(decoded)
        }

        // Builds a reflective method name from the method name bytes.
        private fun decodeMethodName(i: Int, s: Short, b: Byte, out: Array<Any?>) {
            // Emits b*4+1 bytes: the first is i*2+107, and each later one adds
            // methodNameBytes[position] to the previous byte, starting at position s*2+4 and
            // wrapping to 8 bits when stored.
            val bs = methodNameBytes
            var value = i * 2 + 107
            var position = s * 2 + 4
            val last = b * 4
            val result = ByteArray(last + 1)
            var index = -1
            // Without a table, the start value becomes position+last; any name longer than one
            // byte then stops at bs!!, so only one-byte names can be built.
            if (bs == null) {
                value = position + last
                position++
                index = -1
            }
            while (true) {
                index++
                result[index] = value.toByte()
                if (index == last) {
                    // Each stored byte is widened with and 0xFF, so bytes 128..255 become chars
                    // U+0080..U+00FF instead of negative codes.
                    out[0] = String(CharArray(result.size) { (result[it].toInt() and 0xFF).toChar() })
                    return
                }
                // Each later byte consumes one entry, so an n-byte name needs entries position
                // through position+n-2 to exist.
                val step = bs!![position]
                position++
                value += step
            }
        }

        private fun initCharTable() {
            // Both index flags are set here, so every decodeString call after init takes the byte
            // path.
            charTable = charArrayOf()
            charOffsetKey = -1450187983
            useCharIndices = true
            useByteIndices = true
        }

        private fun initMethodNameBytes() {
            methodNameBytes = byteArrayOf()
            methodNameSeed = 133
        }

        // Decodes a JSON key in two-char blocks over 16 reflective rounds.
        private fun decodeKey(s: String?, length: Int, out: Array<Any?>) {
            // Treats the source as consecutive two-char blocks, each put through 16 rounds. In
            // each round, block[1] is replaced by a helper result computed from the old block[1],
            // a sum-and-key mix of block[0], and block[0] >>> 5. Then block[0] is updated the same
            // way from the new block[1] with the second-round keys.
            val i1 = keyDecodeCounterAlt + 29
            keyDecodeCounter = i1 % 128
            val source: CharArray?
            if (s != null) {
                source = s.toCharArray()
                val i3 = keyDecodeCounter + 57
                keyDecodeCounterAlt = i3 % 128
            } else {
                source = null
            }
            // A null source throws NullPointerException here; since the loop also reads
            // cs[index+1], an odd-length source throws ArrayIndexOutOfBoundsException on its last
            // block.
            val cs = source!!
            val cursor = ByteCursor()
            val result = CharArray(cs.size)
            cursor.index = 0
            val block = CharArray(2)
            while (cursor.index < cs.size) {
                block[0] = cs[cursor.index]
                block[1] = cs[cursor.index + 1]
                // sum starts at 58224 and drops by 40503 after each round, giving 17721 after the
                // first round and -22782 after the second, so later rounds mix in negative values.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val c = block[1]
                    val c1 = block[0]
                    // The key term is narrowed to Int and then to Char, so only its low 16 bits
                    // are added to block[0] shifted left by 4; that total is xored with block[0]
                    // plus sum.
                    val mixed = (c1.code + sum) xor ((c1.code shl 4) + (firstRoundKey.code.toLong() xor 0x2c3d7ae1ad7749dL).toInt().toChar().code)
                    val shifted = c1.code ushr 5
                    val mix = firstRoundMix
                    val charValue = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = mix.code
                        args[2] = shifted
                        args[1] = mixed
                        args[0] = c.code
                        // Both half-rounds share id 1571858007, so the first lookup in either one
                        // serves both for the rest of the process.
                        var method = ReflectionProxy.methodCache[1571858007]
                        if (method == null) {
                            val clazz = ReflectionProxy.loadClass(View.resolveSizeAndState(0, 0, 0).toChar(),
                                37 - Color.alpha(0), 3421 - TextUtils.indexOf("", '0')) as Class<*>
                            val b: Byte = 0
                            val b1: Byte = b
                            val name = arrayOfNulls<Any>(1)
                            decodeKeyMethodName(b.toInt(), b1.toShort(), b1.toShort(), name)
                            method = clazz.getMethod(name[0] as String, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ReflectionProxy.methodCache.put(1571858007, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // block[1] is written before the second half-round so that half mixes in the
                    // new value rather than the original.
                    block[1] = charValue
                    val c2 = block[0]
                    val mixed2 = (charValue.code + sum) xor ((charValue.code shl 4) + (secondRoundKey.code.toLong() xor 0x2c3d7ae1ad7749dL).toInt().toChar().code)
                    val shifted2 = charValue.code ushr 5
                    val mix2 = secondRoundMix
                    val charValue1 = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = mix2.code
                        args[2] = shifted2
                        args[1] = mixed2
                        args[0] = c2.code
                        var method = ReflectionProxy.methodCache[1571858007]
                        if (method == null) {
                            val clazz = ReflectionProxy.loadClass((ViewConfiguration.getTapTimeout() shr 16).toChar(),
                                TextUtils.indexOf("", '0', 0, 0) + 38,
                                3422 - (ViewConfiguration.getTouchSlop() shr 8)) as Class<*>
                            val b: Byte = 0
                            val b1: Byte = b
                            val name = arrayOfNulls<Any>(1)
                            decodeKeyMethodName(b.toInt(), b1.toShort(), b1.toShort(), name)
                            method = clazz.getMethod(name[0] as String, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ReflectionProxy.methodCache.put(1571858007, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = charValue1
                    sum -= 40503
                    round++
                }
                // Each block is written back to its own two positions, so the output array keeps
                // the source length.
                result[cursor.index] = block[0]
                result[cursor.index + 1] = block[1]
                try {
                    // As in decodeString, the loop index moves only through this reflected helper
                    // acting on the cursor.
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method = ReflectionProxy.methodCache[-1973798904]
                    if (method == null) {
                        val clazz = ReflectionProxy.loadClass((TextUtils.indexOf("", '0', 0) + 1).toChar(),
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 46,
                            Color.rgb(0, 0, 0) + 16779288) as Class<*>
                        val b: Byte = 0
                        val b1 = (b + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeKeyMethodName(b.toInt(), b1.toShort(), (b1 - 1).toByte().toShort(), name)
                        method = clazz.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionProxy.methodCache.put(-1973798904, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val i5 = keyDecodeCounter + 71
                keyDecodeCounterAlt = i5 % 128
            }
            // The output is cut to length chars; a length above the source size throws
            // StringIndexOutOfBoundsException, so parse's computed lengths must fit the source.
            out[0] = String(result, 0, length)
        }

        // Builds a reflective method name from the key method name bytes.
        private fun decodeKeyMethodName(i: Int, s: Short, s1: Short, out: Array<Any?>) {
            // Produces s1*4+1 bytes starting from s*4+66; position starts at 3 - i*2 and is
            // incremented before each read, so with i=0 the first table entry used is index 4.
            val size = s1 * 4 + 1
            var value = s * 4 + 66
            val bs = keyMethodNameBytes
            var position = 3 - i * 2
            val result = ByteArray(size)
            var index: Int
            // Without a table, the start value also absorbs position, and only a one-byte name is
            // possible because a second byte would need bs!!.
            if (bs == null) {
                index = 0
                value = position + value
            } else {
                index = 0
            }
            while (true) {
                val next = index + 1
                position++
                result[index] = value.toByte()
                if (next == size) {
                    out[0] = String(CharArray(result.size) { (result[it].toInt() and 0xFF).toChar() })
                    return
                }
                val step = bs!![position]
                index = next
                value = step + value
            }
        }

        private fun initKeyMethodNameBytes() {
            keyMethodNameBytes = byteArrayOf()
            keyMethodNameSeed = 224
        }
    }

    /**
     * Returns the stored consentInfo reference itself, not a copy.
     */
    fun getConsentInfo(): BiometricConsentInfo {
        val i = flowCounter + 115
        flowCounterAlt = i % 128
        val info: BiometricConsentInfo
        if (i % 2 == 0) {
            info = consentInfo
            87 / 0
        } else {
            info = consentInfo
        }
        return info
    }

    /**
     * Builds the argument array in the order equalsImpl expects, receiver first; dispatch ignores
     * the two ids and the identity hash.
     */
    override fun equals(other: Any?): Boolean = dispatch(arrayOf(this, other), 1080649057, -1080649057, System.identityHashCode(this)) as Boolean

    /**
     * Combines success as 1 or 0 with consentInfo's hash as result*31 + hash, so true with a
     * consent hash of 5 gives 36. Objects equal under equalsImpl hash alike as long as
     * BiometricConsentInfo's equals and hashCode agree.
     */
    override fun hashCode(): Int {
        var result = if (success) 1 else 0
        if ((result xor 1) == 0) {
            val i = flowCounterAlt + 71
            flowCounter = i % 128
            result = 1
        }
        val hash = result * 31 + consentInfo.hashCode()
        val i1 = flowCounter + 19
        flowCounterAlt = i1 % 128
        return hash
    }

    /**
     * Appends label, success, label, consentInfo, label; the labels come from decodeString, and
     * the consent part uses BiometricConsentInfo's own toString through StringBuilder.append.
     */
    override fun toString(): String {
        val success = this.success
        val info = consentInfo
        // 79 is only the initial capacity; the builder grows if the text is longer.
        val builder = StringBuilder(79)
        val i = 127 - TextUtils.getOffsetBefore("", 0)
        val first = arrayOfNulls<Any>(1)
        decodeString(null, "", null, i, first)
        val builder1 = builder.append((first[0] as String).intern()).append(success)
        // Color.alpha returns the top 8 bits, which are 0 for color 0, so this offset is exactly
        // 127.
        val i1 = 127 - Color.alpha(0)
        val second = arrayOfNulls<Any>(1)
        decodeString(null, "", null, i1, second)
        val builder2 = builder1.append((second[0] as String).intern()).append(info)
        // shr 16 turns any scroll delay below 65536 into 0, which also gives an offset of 127.
        val i2 = 127 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
        val third = arrayOfNulls<Any>(1)
        decodeString(null, "", null, i2, third)
        val s = builder2.append((third[0] as String).intern()).toString()
        val i3 = flowCounterAlt + 107
        flowCounter = i3 % 128
        if (i3 % 2 != 0) {
            throw NullPointerException()
        }
        return s
    }

}
