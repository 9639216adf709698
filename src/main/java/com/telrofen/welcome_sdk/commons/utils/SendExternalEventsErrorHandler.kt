/*
 * Acts as a throwable handler that logs each error through Timber, with a message that decode
 * builds at run time. decode calls static helper methods found by reflection and caches each
 * Method in ReflectionCache.methodCache under an integer key, so the class loading and name
 * building only happen on a cache miss. It reads a length, then emits characters one at a time,
 * each derived from the previous one and a table entry xor-ed with XOR_KEY. decodeName builds the
 * helper method names from nameBytes, and DecodeState carries the cursor, the counter and the last
 * characters between steps.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.ReflectionCache
import java.lang.reflect.Method
import timber.log.Timber

/**
 * As a (Throwable) -> Unit, the object itself can be passed to any API that takes such a handler;
 * each call only logs.
 */
internal object SendExternalEventsErrorHandler : (Throwable) -> Unit {

    /**
     * Xor-ed into table entries, keyOffset and keyBase before they are used; toInt followed by
     * toByte or toShort keeps only the low bits.
     */
    private const val XOR_KEY = -0x31bfa15d8c06fb83L

    private val nameBytes: ByteArray? = byteArrayOf()
    private val nameSeed = 49
    private val keyOffset = -1730484077
    private val keyBase = 1945699339
    private val keySeed = 1237307984
    private val encodedBytes: ByteArray? = byteArrayOf()
    private val encodedShorts: ShortArray? = null

    override fun invoke(throwable: Throwable) {
        logError(throwable)
    }

    private fun logError(throwable: Throwable) {
        val message = arrayOfNulls<Any>(1)
        decode(
            TextUtils.lastIndexOf("", '0', 0, 0) - 118,
            349967122 - View.resolveSizeAndState(0, 0, 0),
            (Process.myTid() shr 22).toShort(),
            -977720807 + ExpandableListView.getPackedPositionChild(0L),
            (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toByte(),
            message
        )
        // decode always stores builder.toString() in out[0] when it returns normally, so the
        // String cast holds; a non-positive decoded length logs an empty message.
        Timber.e(throwable, (message[0] as String).intern())
    }

    // Decodes an obfuscated string and stores it in out[0].
    private fun decode(index: Int, offset: Int, mask: Short, seed: Int, xorKey: Byte, out: Array<Any?>) {
        val state = DecodeState()
        val builder = StringBuilder()
        val base = keyBase
        // The length comes from a static (int, int) method, invoked by reflection with index and
        // keyBase; -1 selects reading it from the tables below. Method.invoke wraps a thrown
        // exception in InvocationTargetException, so the catch rethrows the cause.
        var length: Int = try {
            // Key 518462785 is shared with the lookup further down, so whichever of the two runs
            // first fills the cache for both.
            var method = ReflectionCache.methodCache.get(518462785)
            if (method == null) {
                val threadTime = SystemClock.currentThreadTimeMillis()
                val holder = ReflectionCache.loadClass(
                    (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                    45 - View.combineMeasuredStates(0, 0),
                    1871 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
                ) as Class<*>
                val name = arrayOfNulls<Any>(1)
                decodeName(0, 0, 0, name)
                method = holder.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                ReflectionCache.methodCache.put(518462785, method)
            }
            (method as Method).invoke(null, index, base) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val useBytes = length == -1
        if (useBytes) {
            var bytes = encodedBytes
            if (bytes != null) {
                // Each raw byte goes through a static (int) method, loaded by reflection, into a
                // new array; encodedBytes itself is not changed.
                val decoded = ByteArray(bytes.size)
                for (position in bytes.indices) {
                    val raw = bytes[position]
                    decoded[position] = try {
                        var method = ReflectionCache.methodCache.get(-532552691)
                        if (method == null) {
                            val holder = ReflectionCache.loadClass(
                                (KeyEvent.getDeadChar(0, 0) + 6323).toChar(),
                                77 - TextUtils.indexOf("", "", 0, 0),
                                1531 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                            ) as Class<*>
                            val first = (nameSeed and 7).toByte()
                            val second = (first - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(first.toInt(), second.toInt(), second, name)
                            method = holder.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(-532552691, method)
                        }
                        (method as Method).invoke(null, raw.toInt()) as Byte
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                bytes = decoded
            }
            if (bytes != null) {
                val source = encodedBytes
                val shift = keyOffset
                val position = try {
                    var method = ReflectionCache.methodCache.get(518462785)
                    if (method == null) {
                        val holder = ReflectionCache.loadClass(
                            (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                            Process.getGidForName("") + 46,
                            1870 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 0, name)
                        method = holder.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache.put(518462785, method)
                    }
                    (method as Method).invoke(null, offset, shift) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The length is the table byte at the computed position xor XOR_KEY, plus keyBase
                // xor XOR_KEY, wrapped to a byte, so it falls in -128..127.
                val first = (source!![position].toLong() xor XOR_KEY).toInt().toByte()
                val key = keyBase.toLong() xor XOR_KEY
                length = (first + key.toInt()).toByte().toInt()
            } else {
                length = ((encodedShorts!![offset + (keyOffset.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY)
                    .toInt().toShort() + (keyBase.toLong() xor XOR_KEY).toInt()).toShort().toInt()
            }
        }
        // A zero or negative length skips this block and leaves out[0] as an empty string.
        if (length > 0) {
            // The cursor is decremented once per character, so the table is read backward from
            // here; the byte table starts one position further on.
            state.index = offset + length - 2 + (keyOffset.toLong() xor XOR_KEY).toInt() + (if (useBytes) 1 else 0)
            val seedKey = keySeed
            // This four-argument helper receives the state, seed, keySeed and builder. The value
            // it returns is cast to StringBuilder and gets state.current as the first character,
            // which then becomes previous.
            val result = try {
                var method = ReflectionCache.methodCache.get(-566690819)
                if (method == null) {
                    val holder = ReflectionCache.loadClass(
                        ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 44414).toChar(),
                        47 - TextUtils.getOffsetBefore("", 0),
                        1789 - View.MeasureSpec.getSize(0)
                    ) as Class<*>
                    val first = nameBytes!!.size.toByte()
                    val second = (first - 4).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeName(first.toInt(), second.toInt(), second, name)
                    method = holder.getMethod(
                        name[0] as String, Any::class.java, Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Any::class.java
                    )
                    ReflectionCache.methodCache.put(-566690819, method)
                }
                (method as Method).invoke(null, state, seed, seedKey, builder)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            (result as StringBuilder).append(state.current)
            state.previous = state.current
            var bytes = encodedBytes
            if (bytes != null) {
                val decoded = ByteArray(bytes.size)
                for (position in bytes.indices) {
                    decoded[position] = (bytes[position].toLong() xor XOR_KEY).toInt().toByte()
                }
                bytes = decoded
            }
            val hasBytes = bytes != null
            state.counter = 1
            // The counter starts at 1 because one character is already appended, so the loop adds
            // length - 1 more. Each character is previous + ((entry + mask) wrapped, xor xorKey):
            // with previous 'A' (65), a sum of 3 and xorKey 0, the result is 68, which is 'D'. A
            // byte sum of 130 wraps to -126 and steps the character backward.
            while (state.counter < length) {
                if (hasBytes) {
                    val value = (encodedBytes!![state.index--].toLong() xor XOR_KEY).toInt().toByte()
                    state.current = (state.previous.code + ((value + mask).toByte().toInt() xor xorKey.toInt())).toChar()
                } else {
                    val value = (encodedShorts!![state.index--].toLong() xor XOR_KEY).toInt().toShort()
                    state.current = (state.previous.code + ((value + mask).toShort().toInt() xor xorKey.toInt())).toChar()
                }
                builder.append(state.current)
                state.previous = state.current
                state.counter++
            }
        }
        out[0] = builder.toString()
    }

    // Builds a reflective member name from nameBytes and stores it in out[0].
    private fun decodeName(base: Int, size: Int, start: Byte, out: Array<Any?>) {
        // The output holds 1 - 3*size bytes, so size must be zero or negative, or ByteArray throws
        // NegativeArraySizeException. Each byte is a running total that starts at base*2 + 98 and
        // grows by successive nameBytes entries from index start*3 + 4; size -1 yields four bytes.
        val scaledSize = size * 3
        var value = base * 2 + 98
        val source = nameBytes
        var position = start * 3 + 4
        val chars = ByteArray(1 - scaledSize)
        val last = 0 - scaledSize
        var index = 0
        // With size 0, last is 0, so the loop returns after the first byte without reading source.
        if (source == null) {
            value += last
            position++
        }
        while (true) {
            chars[index] = value.toByte()
            if (index == last) {
                // ISO_8859_1 maps each byte to exactly one char, and each stored byte keeps only
                // the low eight bits of the running total.
                out[0] = String(chars, Charsets.ISO_8859_1)
                return
            }
            index++
            value += source!![position]
            position++
        }
    }
}
