package com.telrofen.welcome_sdk.commons.httpinterceptors

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

import com.telrofen.welcome_sdk.BlockCursor
import com.telrofen.welcome_sdk.CharCursor
import com.telrofen.welcome_sdk.ClassResolver
import com.telrofen.welcome_sdk.commons.extensions.toEncodedString

import java.lang.reflect.Method
import java.security.PublicKey
import java.security.SecureRandom
import java.security.spec.MGF1ParameterSpec

import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource

import org.json.JSONObject

private var decodeTable: ByteArray? = byteArrayOf()
private var decodeSeed: Int = 92

// Counters stepped on every call; their parity selects the taken branches.
private var parityA: Int = 0
private var parityB: Int = 1
private var counterA: Int = 0
private var counterB: Int = 1
private var encodedChars: CharArray? = charArrayOf()
private var keyMaskA: Char = '\u3f4c'
private var keyMaskB: Char = '\ud7ac'
private var keyMaskC: Char = '\ue2d4'
private var keyMaskD: Char = '\u9c38'

fun toJsonObjectInternal(args: Array<Any?>, marker: Int, inverseMarker: Int, timestamp: Int): Any {
    val exchange = args[0] as EncryptedExchange
    val json = JSONObject()
    val keyName = arrayOfNulls<Any>(1)
    decodeObfuscated("", false, intArrayOf(), keyName)
    json.put((keyName[0] as String).intern(), exchange.keyBytes.toEncodedString())
    val nonceName = arrayOfNulls<Any>(1)
    decodeObfuscated("", false, intArrayOf(), nonceName)
    json.put((nonceName[0] as String).intern(), exchange.ivBytes.toEncodedString())
    val next = counterB + 51
    counterA = next % 128
    val parity = next % 2
    return json
}

fun generateAesKey(): SecretKey {
    val next = counterA + 103
    counterB = next % 128
    return generateKey(if (next % 2 == 0) 27500 else 256)
}

private fun generateKey(bits: Int): SecretKey {
    val next = counterA + 97
    counterB = next % 128
    val keyGenerator: KeyGenerator
    val keySize: Int
    if (next % 2 == 0) {
        val algorithm = arrayOfNulls<Any>(1)
        decodeObfuscated("", false, intArrayOf(), algorithm)
        keyGenerator = KeyGenerator.getInstance((algorithm[0] as String).intern())
        keySize = 7325
    } else {
        val algorithm = arrayOfNulls<Any>(1)
        decodeObfuscated("", true, intArrayOf(), algorithm)
        keyGenerator = KeyGenerator.getInstance((algorithm[0] as String).intern())
        keySize = 256
    }
    keyGenerator.init(keySize)
    return keyGenerator.generateKey()
}

fun generateNonce(): ByteArray {
    val next = counterB + 55
    counterA = next % 128
    val parity = next % 2
    val bytes = randomBytes(16)
    val after = counterA + 9
    counterB = after % 128
    if (after % 2 == 0) {
        throw NullPointerException()
    }
    return bytes
}

fun randomBytes(size: Int): ByteArray {
    val bytes = ByteArray(size)
    SecureRandom().nextBytes(bytes)
    val next = counterB + 23
    counterA = next % 128
    if (next % 2 != 0) {
        val crash = 82 / 0
    }
    return bytes
}

fun wrapExchange(secretKey: SecretKey, nonce: ByteArray, publicKey: PublicKey): EncryptedExchange {
    val digestName = arrayOfNulls<Any>(1)
    decodeObfuscated("", true, intArrayOf(), digestName)
    val digest = (digestName[0] as String).intern()
    val maxVolume = AudioTrack.getMaxVolume()
    val mgfLength = 5 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
    val mgfName = arrayOfNulls<Any>(1)
    decodeTransformed("", mgfLength, mgfName)
    val mgf = (mgfName[0] as String).intern()
    val oAEPParameterSpec = OAEPParameterSpec(digest, mgf, MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT)
    val transformationLength = Gravity.getAbsoluteGravity(0, 0) + 38
    val transformation = arrayOfNulls<Any>(1)
    decodeTransformed("", transformationLength, transformation)
    val cipher = Cipher.getInstance((transformation[0] as String).intern())
    cipher.init(1, publicKey, oAEPParameterSpec)
    val encryptedKey = cipher.doFinal(secretKey.encoded)
    val encryptedNonce = cipher.doFinal(nonce)
    val exchange = EncryptedExchange(encryptedKey, encryptedNonce)
    val next = counterB + 57
    counterA = next % 128
    if (next % 2 != 0) {
        throw NullPointerException()
    }
    return exchange
}

// Decodes character pairs with a 16-round Feistel-style network whose round steps are resolved reflectively.
private fun decodeTransformed(encoded: String?, length: Int, out: Array<Any?>) {
    val chars: CharArray?
    if (encoded != null) {
        val next = parityB + 1
        parityA = next % 128
        if (next % 2 != 0) {
            encoded.toCharArray()
            throw NullPointerException()
        }
        chars = encoded.toCharArray()
    } else {
        chars = null
    }
    val cursor = BlockCursor()
    val decoded = CharArray(chars!!.size)
    cursor.position = 0
    val block = CharArray(2)
    while (cursor.position < chars.size) {
        block[0] = chars[cursor.position]
        block[1] = chars[cursor.position + 1]
        var sum = 58224
        var round = 0
        while (round < 16) {
            val right = block[1]
            val left = block[0]
            val mixedLeft = (left.code + sum) xor
                    ((left.code shl 4) + ((keyMaskC.code.toLong() xor 0x2c3d7ae1ad7749dL).toInt() and 0xFFFF))
            val shiftedLeft = left.code ushr 5
            val roundKeyD = keyMaskD
            val newRight = try {
                var method: Any? = ClassResolver.methodCache.get(1571858007)
                if (method == null) {
                    val resolved = ClassResolver.resolveClass(
                        (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                        TextUtils.lastIndexOf("", '0') + 38,
                        TextUtils.lastIndexOf("", '0', 0) + 3423
                    ) as Class<*>
                    val tableSize = decodeTable!!.size.toByte()
                    val methodName = arrayOfNulls<Any>(1)
                    decodeFromTable(0.toByte(), tableSize.toInt(), (tableSize - 4).toByte().toShort(), methodName)
                    method = resolved.getMethod(
                        methodName[0] as String,
                        Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE
                    )
                    ClassResolver.methodCache.put(1571858007, method)
                }
                (method as Method).invoke(null, right.code, mixedLeft, shiftedLeft, roundKeyD.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            block[1] = newRight
            val currentLeft = block[0]
            val mixedRight = (newRight.code + sum) xor
                    ((newRight.code shl 4) + ((keyMaskA.code.toLong() xor 0x2c3d7ae1ad7749dL).toInt() and 0xFFFF))
            val shiftedRight = newRight.code ushr 5
            val roundKeyB = keyMaskB
            val newLeft = try {
                var method: Any? = ClassResolver.methodCache.get(1571858007)
                if (method == null) {
                    val resolved = ClassResolver.resolveClass(
                        (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                        TextUtils.getCapsMode("", 0, 0) + 37,
                        (ViewConfiguration.getTouchSlop() shr 8) + 3422
                    ) as Class<*>
                    val tableSize = decodeTable!!.size.toByte()
                    val methodName = arrayOfNulls<Any>(1)
                    decodeFromTable(0.toByte(), tableSize.toInt(), (tableSize - 4).toByte().toShort(), methodName)
                    method = resolved.getMethod(
                        methodName[0] as String,
                        Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE
                    )
                    ClassResolver.methodCache.put(1571858007, method)
                }
                (method as Method).invoke(null, currentLeft.code, mixedRight, shiftedRight, roundKeyB.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            block[0] = newLeft
            sum -= 40503
            round++
        }
        decoded[cursor.position] = block[0]
        decoded[cursor.position + 1] = block[1]
        // Advances the cursor to the next pair.
        try {
            var method: Any? = ClassResolver.methodCache.get(-1973798904)
            if (method == null) {
                val firstChar = (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
                val second = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 46
                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val resolved = ClassResolver.resolveClass(
                    firstChar,
                    second,
                    java.lang.Long.signum(globalActionKeyTimeout) + 2071
                ) as Class<*>
                val zero: Byte = 0
                val alsoZero = zero
                val methodName = arrayOfNulls<Any>(1)
                decodeFromTable(zero, alsoZero.toInt(), alsoZero.toShort(), methodName)
                method = resolved.getMethod(methodName[0] as String, Any::class.java, Any::class.java)
                ClassResolver.methodCache.put(-1973798904, method)
            }
            (method as Method).invoke(null, cursor, cursor)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    val result = String(decoded, 0, length)
    val next = parityB + 63
    parityA = next % 128
    val parity = next % 2
    out[0] = result
}

// Decodes a slice of the encoded character table: per-char transforms, then optional rotation, reversal and shift.
private fun decodeObfuscated(encoded: String?, reverse: Boolean, params: IntArray, out: Array<Any?>) {
    var bytes: ByteArray? = null
    if (encoded != null) {
        val next = parityB + 113
        parityA = next % 128
        val parity = next % 2
        bytes = encoded.toByteArray(charset(""))
        val after = parityA + 27
        parityB = after % 128
        val afterParity = after % 2
    }
    val cursor = CharCursor()
    val offset = params[0]
    val count = params[1]
    val shift = params[2]
    val rotation = params[3]
    var source = encodedChars
    if (source != null) {
        val sourceLength = source.size
        val mapped = CharArray(sourceLength)
        for (index in 0 until sourceLength) {
            val current = source[index]
            mapped[index] = try {
                var method: Any? = ClassResolver.methodCache.get(551259601)
                if (method == null) {
                    val firstChar = Color.alpha(0).toChar()
                    val second = 72 - KeyEvent.normalizeMetaState(0)
                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                    method = (ClassResolver.resolveClass(
                        firstChar,
                        second,
                        122 - java.lang.Long.signum(elapsedRealtimeNanos)
                    ) as Class<*>).getMethod("", Integer.TYPE)
                    ClassResolver.methodCache.put(551259601, method)
                }
                (method as Method).invoke(null, current.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        source = mapped
    }
    var result = CharArray(count)
    System.arraycopy(source, offset, result, 0, count)
    if (bytes != null) {
        val next = parityA + 91
        parityB = next % 128
        val parity = next % 2
        val transformed = CharArray(count)
        cursor.position = 0
        var previous = '\u0000'
        while (cursor.position < count) {
            val step = parityB + 41
            parityA = step % 128
            val stepParity = step % 2
            if (bytes[cursor.position] == 1.toByte()) {
                val index = cursor.position
                val current = result[cursor.position]
                transformed[index] = try {
                    var method: Any? = ClassResolver.methodCache.get(-630908367)
                    if (method == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        method = (ClassResolver.resolveClass(
                            (java.lang.Long.signum(uptimeMillis) - 1).toChar(),
                            123 - AndroidCharacter.getMirror('0').code,
                            267 - Color.blue(0)
                        ) as Class<*>).getMethod("", Integer.TYPE, Integer.TYPE)
                        ClassResolver.methodCache.put(-630908367, method)
                    }
                    (method as Method).invoke(null, current.code, previous.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            } else {
                val index = cursor.position
                val current = result[cursor.position]
                transformed[index] = try {
                    var method: Any? = ClassResolver.methodCache.get(-1193249630)
                    if (method == null) {
                        val resolved = ClassResolver.resolveClass(
                            (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar(),
                            89 - android.os.Process.getGidForName(""),
                            1608 - View.MeasureSpec.makeMeasureSpec(0, 0)
                        ) as Class<*>
                        val zero: Byte = 0
                        val three = (zero + 3).toByte()
                        val methodName = arrayOfNulls<Any>(1)
                        decodeFromTable(zero, three.toInt(), (three - 3).toByte().toShort(), methodName)
                        method = resolved.getMethod(methodName[0] as String, Integer.TYPE, Integer.TYPE)
                        ClassResolver.methodCache.put(-1193249630, method)
                    }
                    (method as Method).invoke(null, current.code, previous.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            previous = transformed[cursor.position]
            // Advances the cursor to the next character.
            try {
                var method: Any? = ClassResolver.methodCache.get(61910177)
                if (method == null) {
                    val resolved = ClassResolver.resolveClass(
                        (View.MeasureSpec.getSize(0) + 7808).toChar(),
                        MotionEvent.axisFromString("") + 85,
                        1085 - TextUtils.indexOf("", '0')
                    ) as Class<*>
                    val zero: Byte = 0
                    val two = (zero + 2).toByte()
                    val methodName = arrayOfNulls<Any>(1)
                    decodeFromTable(zero, two.toInt(), (two - 2).toByte().toShort(), methodName)
                    method = resolved.getMethod(methodName[0] as String, Any::class.java, Any::class.java)
                    ClassResolver.methodCache.put(61910177, method)
                }
                (method as Method).invoke(null, cursor, cursor)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        result = transformed
    }
    if (rotation > 0) {
        val copy = CharArray(count)
        System.arraycopy(result, 0, copy, 0, count)
        val split = count - rotation
        System.arraycopy(copy, 0, result, split, rotation)
        System.arraycopy(copy, rotation, result, 0, split)
    }
    if (reverse) {
        val next = parityA + 49
        parityB = next % 128
        val parity = next % 2
        val reversed = CharArray(count)
        var index = 0
        while (true) {
            cursor.position = index
            if (cursor.position >= count) {
                break
            }
            reversed[cursor.position] = result[count - cursor.position - 1]
            index = cursor.position + 1
        }
        val after = parityB + 61
        parityA = after % 128
        val afterParity = after % 2
        result = reversed
    }
    if (shift > 0) {
        var index = 0
        while (true) {
            cursor.position = index
            if (cursor.position >= count) {
                break
            }
            result[cursor.position] = result[cursor.position] - params[2]
            index = cursor.position + 1
        }
    }
    out[0] = String(result)
}

fun EncryptedExchange.toJsonObject(): JSONObject {
    return toJsonObjectInternal(
        arrayOf<Any?>(this),
        972699303,
        -972699303,
        System.currentTimeMillis().toInt()
    ) as JSONObject
}

// Builds a short name from the running byte deltas of the decode table.
private fun decodeFromTable(start: Byte, base: Int, lengthUnits: Short, out: Array<Any?>) {
    val last = lengthUnits * 4
    var tableIndex = 4 - start * 2
    val table = decodeTable
    var value = 70 - base
    val decoded = ByteArray(last + 1)
    var index: Int
    if (table == null) {
        tableIndex++
        value += -last
        index = 0
    } else {
        index = 0
    }
    while (true) {
        decoded[index] = value.toByte()
        val nextIndex = index + 1
        if (index == last) {
            out[0] = String(decoded, Charsets.ISO_8859_1)
            return
        }
        val delta = table!![tableIndex]
        tableIndex++
        value += -delta
        index = nextIndex
    }
}
