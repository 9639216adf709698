/*
 * Lets Room store a List<OnboardingValidationModule> column as a single string and read it back
 * through the two @TypeConverter functions. Writing joins each module's name with a separator.
 * Reading splits on that separator and turns each piece back into a module with
 * OnboardingValidationModule.valueOf. decryptString produces the separator at run time by passing
 * each encoded character and a shared DecryptionState to two methods that it finds by reflection
 * and caches in ReflectionCache.methodCache. The object's keys and counters are static and shared
 * by all calls.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.ViewConfiguration

import androidx.room.TypeConverter

import com.telrofen.welcome_sdk.DecryptionState
import com.telrofen.welcome_sdk.OnboardingValidationModule
import com.telrofen.welcome_sdk.ReflectionCache

import java.lang.reflect.Method

/**
 * Converter for OnboardingValidationModuleList fields
 */
object OnboardingValidationModuleListConverter {

    /**
     * Convert a list of OnboardingValidationModule to a string
     *
     * @param list of OnboardingValidationModule
     * @return String with joined OnboardingValidationModule names
     */
    @TypeConverter
    @JvmStatic
    fun fromOnboardingValidationModuleList(list: List<OnboardingValidationModule>?): String? {
        val i = tickC
        val i1 = i + 51
        tickD = i1 % 128
        if (i1 % 2 == 0) {
            val i2 = 34 / 0
            if (list == null) {
                tickD = (i + 57) % 128
                return null
            }
        } else if (list == null) {
            tickD = (i + 57) % 128
            // A null list is stored as a null column value rather than as a string, so null
            // survives the round trip.
            return null
        }
        // The separator is decoded with a key of 25147 minus a platform value shifted right by 16.
        // toOnboardingValidationModuleList must split on the same separator, or stored strings
        // will not read back as the lists that were written.
        val i2 = 25147 - (ViewConfiguration.getFadingEdgeLength() shr 16)
        val objArr = arrayOfNulls<Any>(1)
        decryptString("", i2, objArr)
        // Only each module's name is stored. A name that itself contains the separator would come
        // back as extra pieces when read.
        return list.joinToString(
            separator = (objArr[0] as String).intern(),
            transform = { it.name }
        )
    }

    /**
     * Convert a string to a list of OnboardingValidationModule
     *
     * @param value string of joined module names
     * @return list of OnboardingValidationModule
     */
    @TypeConverter
    @JvmStatic
    fun toOnboardingValidationModuleList(value: String?): List<OnboardingValidationModule>? {
        val i = tickC + 59
        tickD = i % 128
        if (i % 2 == 0) {
            throw NullPointerException()
        }
        // A null column gives back null. Otherwise the string is split on the decoded separator,
        // and each piece is turned back into a module.
        value?.let { stringValue ->
            val i1 = 25147 - TextUtils.indexOf("", "", 0, 0)
            val objArr = arrayOfNulls<Any>(1)
            decryptString("", i1, objArr)
            return stringValue.split((objArr[0] as String).intern())
                .map {
                    val i2 = tickC + 31
                    tickD = i2 % 128
                    if (i2 % 2 == 0) {
                        OnboardingValidationModule.valueOf(it)
                        throw NullPointerException()
                    }
                    // valueOf receives each piece unchanged, without trimming or filtering, so the
                    // stored text must match module names exactly.
                    OnboardingValidationModule.valueOf(it)
                }
        }
        return null
    }

    private var encodedData: ByteArray? = null

    private var decodeKey: Int = 0

    private var tickA: Int = 0

    private var tickB: Int = 0

    private var tickC: Int = 0

    private var tickD: Int = 0

    private var keyMask: Long = 0L

    /**
     * Runs once, on first use of the object, before either converter can reach decryptString or
     * decodeBytes.
     */
    init {
        initZero()
        tickA = 0
        tickB = 1
        tickC = 0
        tickD = 1
        keyMask = -2247658073197227219L
    }

    // Builds the name of a reflectively looked-up method from encodedData.
    private fun decodeBytes(i: Int, s: Short, b: Byte, out: Array<Any?>) {
        val data = encodedData
        // The first byte starts from b + 118, so b = 0 gives 118 and b = 1 gives 119.
        var current = b + 118
        // Reading of encodedData starts at 4 - i * 2, so i = 0 starts at index 4.
        var offset = 4 - i * 2
        // The length is 1 - s * 4, so s = 0 gives one byte and s = -1 gives five.
        val size = 1 - s * 4
        val bytes = ByteArray(size)
        var pos = 0
        if (data == null) {
            current = size + offset
            offset++
        }

        // Each step writes the running total, stops once size bytes have been written, and
        // otherwise adds the next encodedData byte.
        while (true) {
            val next = pos + 1
            bytes[pos] = current.toByte()
            if (next == size) {
                out[0] = String(bytes, Charsets.ISO_8859_1)
                return
            }
            current += data!![offset]
            offset++
            pos = next
        }
    }

    /**
     * Called only from init, so encodedData and decodeKey are set before any name is built.
     */
    private fun initZero() {
        encodedData = byteArrayOf()
        decodeKey = 168
    }

    // Decodes an encoded string; the per-character steps are resolved reflectively and cached.
    private fun decryptString(encoded: String, key: Int, out: Array<Any?>) {
        val i = tickA + 21
        tickB = i % 128
        if (i % 2 == 0) {
            val i1 = 28 / 0
        }
        // One output character for each input character. The loop never advances state.index
        // itself; moving on depends on the second reflective method.
        val chars = encoded.toCharArray()
        val state = DecryptionState()
        state.key = key
        val length = chars.size
        val decoded = LongArray(length)
        state.index = 0
        while (state.index < chars.size) {
            val i1 = tickA + 101
            tickB = i1 % 128
            val index = state.index
            val c = chars[state.index]
            val value = try {
                val args = arrayOf<Any?>(c.code, state, state)
                // Looked up once under a fixed key, then reused for every later character and
                // call.
                var method: Any? = ReflectionCache.methodCache.get(-1904888598)
                if (method == null) {
                    val c1 = (17616 - TextUtils.indexOf("", '0', 0)).toChar()
                    val i3 = 33 - TextUtils.getCapsMode("", 0, 0)
                    val minVolume = AudioTrack.getMinVolume()
                    val resolved = ReflectionCache.resolveClass(
                        c1,
                        i3,
                        3459 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                    ) as Class<*>
                    val b: Byte = 0
                    val b1: Byte = b
                    val methodName = arrayOfNulls<Any>(1)
                    decodeBytes(b.toInt(), b1.toShort(), b1, methodName)
                    // The lookup needs a public static method taking (int, Object, Object),
                    // because invoke uses a null receiver and its result is cast to Long.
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
                // Unwraps InvocationTargetException so callers see the target's own exception
                // instead of the reflection wrapper.
                throw e.cause ?: e
            }
            // Each value is xored with keyMask xor a fixed constant, so keyMask decides how every
            // character decodes.
            decoded[index] = value xor (keyMask xor 0x6ba7f17f6f12e72aL)
            try {
                val args = arrayOf<Any?>(state, state)
                var method: Any? = ReflectionCache.methodCache.get(-1274062438)
                if (method == null) {
                    val c1 = (59077 - TextUtils.indexOf("", "", 0)).toChar()
                    val i3 = TextUtils.indexOf("", "", 0, 0) + 79
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val resolved = ReflectionCache.resolveClass(
                        c1,
                        i3,
                        1357 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
                    ) as Class<*>
                    val b: Byte = 0
                    val b1: Byte = b
                    val methodName = arrayOfNulls<Any>(1)
                    // Passing b1 + 1 makes the single-byte name start from 119 rather than 118.
                    decodeBytes(b.toInt(), b1.toShort(), (b1 + 1).toByte(), methodName)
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
        val result = CharArray(length)
        state.index = 0
        while (state.index < chars.size) {
            // Keeps only the low 16 bits of each Long as the Char, since conversion goes through
            // Int.
            result[state.index] = decoded[state.index].toInt().toChar()
            try {
                val args = arrayOf<Any?>(state, state)
                var method: Any? = ReflectionCache.methodCache.get(-1274062438)
                if (method == null) {
                    val c1 = (59077 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar()
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val resolved = ReflectionCache.resolveClass(
                        c1,
                        80 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                        1357 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
                    ) as Class<*>
                    val b: Byte = 0
                    val b1: Byte = b
                    val methodName = arrayOfNulls<Any>(1)
                    decodeBytes(b.toInt(), b1.toShort(), (b1 + 1).toByte(), methodName)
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
        // Returned through out[0], which callers read as objArr[0].
        out[0] = String(result)
    }

}
