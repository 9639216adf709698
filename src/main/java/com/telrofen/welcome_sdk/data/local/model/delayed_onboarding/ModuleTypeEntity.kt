/*
 * Wraps one module name as a value object whose equality and hash depend on that name alone, so
 * two instances with the same name are interchangeable as set members or map keys. toString places
 * the name between two strings that the companion's decryptString produces at run time.
 * decryptString passes each encoded character, together with a shared DecryptionState, to two
 * methods that it finds by reflection once and keeps in ReflectionCache.methodCache. decodeBytes
 * builds the names of those methods from encodedData. The companion's counters and keys are
 * static, so every instance and every call share them.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

import android.graphics.ImageFormat
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.DecryptionState
import com.telrofen.welcome_sdk.ReflectionCache

import java.lang.reflect.Method

/**
 * name is set once in the constructor and is the only per-instance state, so an instance never
 * changes after it is built.
 */
class ModuleTypeEntity(private val name: String) {

    fun getName(): String {
        val i = tickC
        tickD = (i + 83) % 128
        val result = name
        val i3 = i + 7
        tickD = i3 % 128
        if (i3 % 2 == 0) {
            val i4 = 45 / 0
        }
        return result
    }

    /**
     * Identity returns true first. Any other type returns false. Otherwise the result is a
     * structural String comparison of the two names, so different instances holding equal text are
     * equal.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            val i = tickC + 19
            tickD = i % 128
            if (i % 2 == 0) {
                throw NullPointerException()
            }
            return true
        }
        if (other !is ModuleTypeEntity) {
            val i = tickD + 49
            tickC = i % 128
            return false
        }
        if (name != other.name) {
            return false
        }
        val i = tickD + 41
        tickC = i % 128
        return true
    }

    /**
     * Uses name.hashCode() so that it agrees with equals: equal names always give equal hashes.
     */
    public override fun hashCode(): Int {
        val i = tickC + 43
        tickD = i % 128
        val hash = name.hashCode()
        val i2 = tickC + 71
        tickD = i2 % 128
        if (i2 % 2 == 0) {
            throw NullPointerException()
        }
        return hash
    }

    /**
     * Joins a decoded prefix, the name and a decoded suffix in one StringBuilder. The capacity of
     * 39 only sizes the initial buffer and does not limit how long the result can be.
     */
    public override fun toString(): String {
        val entityName = name
        val sb = StringBuilder(39)
        // Each decoded piece gets its own key, made from a platform configuration value shifted
        // right by 16 plus a constant. decryptString returns its result in out[0], so the
        // one-element objArr is read back after the call.
        val i = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 59447
        val objArr = arrayOfNulls<Any>(1)
        decryptString("", i, objArr)
        // intern() replaces the decoded string with the pooled canonical instance that has the
        // same content.
        val sb1 = sb.append((objArr[0] as String).intern())
            .append(entityName)
        val i2 = 24391 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
        val objArr2 = arrayOfNulls<Any>(1)
        decryptString("", i2, objArr2)
        val sb2 = sb1.append((objArr2[0] as String).intern())
            .toString()
        val i3 = tickD + 67
        tickC = i3 % 128
        if (i3 % 2 == 0) {
            return sb2
        }
        throw NullPointerException()
    }

    /**
     * Holds static decoding state shared by all instances. decodeBytes reads encodedData, the
     * method-name lookups read decodeKey, and decryptString reads keyMask.
     */
    companion object {

        private var encodedData: ByteArray? = null
        private var decodeKey: Int = 0

        private var tickA: Int = 0

        private var tickB: Int = 0

        private var tickC: Int = 0

        private var tickD: Int = 0

        private var keyMask: Long = 0L

        /**
         * Runs once, when the companion is first used. This sets encodedData, decodeKey and
         * keyMask before any toString call can reach decryptString or decodeBytes.
         */
        init {
            decodeKey = 0
            initZero()
            tickA = 0
            tickB = 1
            tickC = 0
            tickD = 1
            keyMask = -2261653015702238258L
        }

        // Builds the name of a reflectively looked-up method from encodedData.
        private fun decodeBytes(i: Int, s: Short, s1: Short, out: Array<Any?>) {
            // The output holds s1 * 4 + 1 bytes, and reading of encodedData starts at offset 4 - s
            // * 4. For example, s = 0 and s1 = 1 give offset 4, last 4 and a five-byte result.
            var offset = 4 - s * 4
            val last = s1 * 4
            val data = encodedData
            // The first byte is i + 118 truncated to a byte. Each later byte adds the next
            // encodedData byte to a running total, so encodedData holds differences between
            // neighbouring bytes rather than the bytes themselves.
            var current = i + 118
            val bytes = ByteArray(last + 1)
            var pos = 0
            // With no encodedData, the starting value comes from offset + last instead of i + 118.
            if (data == null) {
                current = offset + last
                offset++
            }

            while (true) {
                bytes[pos] = current.toByte()
                if (pos == last) {
                    // ISO-8859-1 maps each byte to the character with the same code from 0 to 255,
                    // so the name has exactly last + 1 characters.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                pos++
                val b = data!![offset]
                offset++
                current += b
            }
        }

        // Decodes an encoded string; the per-character steps are resolved reflectively and cached.
        private fun decryptString(
            encoded: String,
            key: Int,
            out: Array<Any?>
        ) {
            // The output has one character for each input character. key is stored in the
            // DecryptionState that both reflective methods receive with every call.
            val chars = encoded.toCharArray()
            val state = DecryptionState()
            state.key = key
            val length = chars.size
            val decoded = LongArray(length)
            state.index = 0
            // Nothing in this loop increments state.index. It advances only when the second
            // reflective method changes it, so the loop depends on that method to move on to the
            // next character.
            while (state.index < chars.size) {
                val i = tickA + 61
                tickB = i % 128
                if (i % 2 == 0) {
                    val index = state.index
                    val c = chars[state.index]
                    val value = try {
                        val args = arrayOf<Any?>(c.code, state, state)
                        // The method is looked up once and stored under a fixed key. Later
                        // characters and later calls reuse the cached Method and skip both class
                        // resolution and decodeBytes.
                        var method: Any? = ReflectionCache.methodCache.get(-1904888598)
                        if (method == null) {
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val c1 = (17618 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)).toChar()
                            val i1 = 33 - (Process.myPid() shr 22)
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val resolved = ReflectionCache.resolveClass(
                                c1,
                                i1,
                                (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 3458
                            ) as Class<*>
                            val b: Byte = 0
                            val b1: Byte = b
                            val methodName = arrayOfNulls<Any>(1)
                            decodeBytes(b.toInt(), b1.toShort(), b1.toShort(), methodName)
                            // getMethod returns only public methods. The call then uses a null
                            // receiver and casts the result to Long, so the target must be a
                            // static method taking (int, Object, Object) and returning a long.
                            method = resolved.getMethod(
                                methodName[0] as String,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            ReflectionCache.methodCache.put(-1904888598, method)
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        // Method.invoke wraps any exception thrown inside the target in
                        // InvocationTargetException. Rethrowing the cause surfaces the target's
                        // own error. Failures that have no cause, such as a failed lookup, are
                        // rethrown unchanged.
                        throw e.cause ?: e
                    }
                    // This branch adds the mask to the returned value, while the other branch xors
                    // it. The mask is keyMask xor a fixed constant, so changing keyMask alters
                    // every decoded character.
                    decoded[index] = value + (keyMask xor 0x6ba7f17f6f12e72aL)
                    try {
                        val args = arrayOf<Any?>(state, state)
                        // The second method takes only the state. It is cached under its own key,
                        // which the final copy loop shares.
                        var method: Any? = ReflectionCache.methodCache.get(-1274062438)
                        if (method == null) {
                            val resolved = ReflectionCache.resolveClass(
                                (59076 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                                78 - ImageFormat.getBitsPerPixel(0),
                                1355 - TextUtils.indexOf("", '0', 0, 0)
                            ) as Class<*>
                            // With decodeKey 87, b is 1 and b1 is 0, so decodeBytes receives i =
                            // 1, s = 0 and s1 = 0. That gives offset 4, last 0, and a single-byte
                            // name whose byte starts from 119.
                            val b = (decodeKey and 1).toByte()
                            val b1 = (b - 1).toByte()
                            val methodName = arrayOfNulls<Any>(1)
                            decodeBytes(b.toInt(), b1.toShort(), b1.toShort(), methodName)
                            method = resolved.getMethod(
                                methodName[0] as String,
                                Any::class.java,
                                Any::class.java
                            )
                            ReflectionCache.methodCache.put(-1274062438, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    val index = state.index
                    val c = chars[state.index]
                    val value = try {
                        val args = arrayOf<Any?>(c.code, state, state)
                        var method: Any? = ReflectionCache.methodCache.get(-1904888598)
                        if (method == null) {
                            val c1 = ((ViewConfiguration.getScrollBarSize() shr 8) + 17617).toChar()
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val resolved = ReflectionCache.resolveClass(
                                c1,
                                (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 32,
                                Process.getGidForName("") + 3460
                            ) as Class<*>
                            val b: Byte = 0
                            val b1: Byte = b
                            val methodName = arrayOfNulls<Any>(1)
                            decodeBytes(b.toInt(), b1.toShort(), b1.toShort(), methodName)
                            method = resolved.getMethod(
                                methodName[0] as String,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            ReflectionCache.methodCache.put(-1904888598, method)
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Combines with xor here, where the other branch uses addition.
                    decoded[index] = value xor (keyMask xor 0x6ba7f17f6f12e72aL)
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method: Any? = ReflectionCache.methodCache.get(-1274062438)
                        if (method == null) {
                            val resolved = ReflectionCache.resolveClass(
                                ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 59077).toChar(),
                                79 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                AndroidCharacter.getMirror('0').code + 1308
                            ) as Class<*>
                            val b = (decodeKey and 1).toByte()
                            val b1 = (b - 1).toByte()
                            val methodName = arrayOfNulls<Any>(1)
                            decodeBytes(b.toInt(), b1.toShort(), b1.toShort(), methodName)
                            method = resolved.getMethod(
                                methodName[0] as String,
                                Any::class.java,
                                Any::class.java
                            )
                            ReflectionCache.methodCache.put(-1274062438, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                val i1 = tickA + 125
                tickB = i1 % 128
            }
            // Second pass: each Long keeps only its low 16 bits when converted through Int to
            // Char. For example, 0x10041 becomes 0x0041.
            val result = CharArray(length)
            state.index = 0
            // This loop also relies on the reflective method to advance state.index.
            while (state.index < chars.size) {
                result[state.index] = decoded[state.index].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method: Any? = ReflectionCache.methodCache.get(-1274062438)
                    if (method == null) {
                        val resolved = ReflectionCache.resolveClass(
                            (59077 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar(),
                            79 - (Process.myPid() shr 22),
                            1356 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                        ) as Class<*>
                        val b = (decodeKey and 1).toByte()
                        val b1 = (b - 1).toByte()
                        val methodName = arrayOfNulls<Any>(1)
                        decodeBytes(b.toInt(), b1.toShort(), b1.toShort(), methodName)
                        method = resolved.getMethod(
                            methodName[0] as String,
                            Any::class.java,
                            Any::class.java
                        )
                        ReflectionCache.methodCache.put(-1274062438, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The result goes back through out[0] rather than through a return value, which is why
            // callers read objArr[0].
            out[0] = String(result)
        }

        /**
         * Called only from the companion's init, before any decoding can read encodedData or
         * decodeKey.
         */
        private fun initZero() {
            encodedData = byteArrayOf()
            decodeKey = 87
        }
    }
}
