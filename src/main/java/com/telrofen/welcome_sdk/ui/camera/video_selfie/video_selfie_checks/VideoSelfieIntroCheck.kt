/*
 * Holds an icon and a text value for a video-selfie intro check and gives it a custom string form
 * whose fixed text pieces are produced at run time by decode. toString asks decode for three
 * pieces and joins them around icon and text. Each piece comes back through a one-slot array.
 * decode transforms characters through two methods found by reflection, keeps them in
 * ReflectionCache by integer key, and gets their names from decodeMethodName.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_selfie_checks

import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.ReflectionCache

import java.lang.reflect.Method

/**
 * equals, hashCode and copy are generated from both properties; only toString is replaced.
 */
data class VideoSelfieIntroCheck(val icon: Int, val text: Int) {

    override fun toString(): String {
        // 57 is only the starting capacity; the builder grows if the pieces are longer.
        val builder = StringBuilder(57)
        val prefix = arrayOfNulls<Any>(1)
        decode(152, "", 27, true, 20, prefix)
        // intern returns the pooled instance of the decoded piece; icon is appended in decimal.
        builder.append((prefix[0] as String).intern()).append(icon)
        val separator = arrayOfNulls<Any>(1)
        decode(139, "", 7, true, 3, separator)
        builder.append((separator[0] as String).intern()).append(text)
        val suffix = arrayOfNulls<Any>(1)
        decode(96, "", 1, false, 1, suffix)
        return builder.append((suffix[0] as String).intern()).toString()
    }

    companion object {
        /**
         * Empty but non-null, so decodeMethodName skips its null branch and, with length 1, never
         * indexes it.
         */
        private val methodNameData: ByteArray? = byteArrayOf()
        private val methodNameSeed: Int = 58
        /**
         * Passed as the second argument to the first reflective helper for every character.
         */
        private val charKey: Int = -1981027763

        // Decodes an obfuscated string: shifts each char, transforms it through a
        // reflectively loaded helper, then optionally rotates and reverses the result.
        private fun decode(offset: Int, encoded: String, length: Int, reverse: Boolean, rotation: Int, out: Array<Any?>) {
            val chars = encoded.toCharArray()
            val state = CipherState()
            var result = CharArray(length)
            state.index = 0
            // Nothing in this method increments state.index, so the loop relies on the second
            // reflective call, which receives state, to advance it.
            while (state.index < length) {
                state.current = chars[state.index]
                // Each character is shifted by offset first, then replaced at the same position by
                // the helper's result.
                result[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                val transformed: Char
                try {
                    // The method is looked up once and reused from ReflectionCache under this key
                    // afterwards.
                    var method: Any? = ReflectionCache.methods.get(680585460)
                    if (method == null) {
                        val target = ReflectionCache.loadClass(0.toChar(), 81, 2681) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 0, 1, name)
                        method = target.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(680585460, method)
                    }
                    transformed = (method as Method).invoke(null, result[position].code, charKey) as Char
                } catch (e: Throwable) {
                    // Unwraps the InvocationTargetException from invoke so the helper's own
                    // exception reaches the caller.
                    throw e.cause ?: e
                }
                result[position] = transformed
                try {
                    var method: Any? = ReflectionCache.methods.get(836327731)
                    if (method == null) {
                        val target = ReflectionCache.loadClass(0.toChar(), 40, 1987) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 0, 0, name)
                        method = target.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(836327731, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left, for example with length 5 and rotation 2, copy[0..1] moves to
            // result[3..4] and copy[2..4] to result[0..2]. rotation must not exceed length.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, result, 0, length - state.rotation)
            }
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    // Fills reversed[i] from result[length-1-i]; the index again advances only
                    // through the reflective call below.
                    reversed[state.index] = result[length - state.index - 1]
                    try {
                        var method: Any? = ReflectionCache.methods.get(836327731)
                        if (method == null) {
                            val target = ReflectionCache.loadClass(0.toChar(), 40, 1987) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(0, 0, 0, name)
                            method = target.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(836327731, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = reversed
            }
            // The result is handed back through out[0] because the function returns nothing.
            out[0] = String(result)
        }

        // Builds a short method name from the encoded byte table.
        private fun decodeMethodName(lengthKey: Byte, offsetKey: Int, seed: Short, out: Array<Any?>) {
            val data = methodNameData
            var value = 116 - seed * 3
            var position = offsetKey * 4 + 4
            // A lengthKey of 0 gives length 1, so the loop stores the starting value once and
            // returns before reading data.
            val length = 1 - lengthKey * 2
            val bytes = ByteArray(length)
            var index = 0
            if (data == null) {
                value = length + position
                position++
            }
            while (true) {
                val next = index + 1
                bytes[index] = value.toByte()
                if (next == length) {
                    // Masking with 0xff maps each byte to a char in 0..255 instead of
                    // sign-extending it.
                    out[0] = String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
                    return
                }
                val delta = data!![position]
                position++
                index = next
                // Each later character is the previous value plus the next table byte.
                value = delta + value
            }
        }
    }
}
