/*
 * Builds the IOException message at construction by decrypting an int array held in the companion
 * object. The init block fills decodeBytes and table before any message is built. decodeString
 * maps each table entry through a static method found by reflection and cached in ReflectionCache
 * to form round keys. Each pair of input ints is split into two 32-bit halves, run through 16
 * key-mixing rounds and two final key XORs, and written out as four chars. The result is cut to
 * the length buildMessage passes and returned through a one-element array, while unpackString
 * rebuilds the reflective method names.
 */
package com.telrofen.welcome_sdk.commons.exceptions

import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.ReflectionCache
import java.io.IOException
import java.lang.reflect.Method

/**
 * The message is decoded as the IOException constructor argument, so every construction repeats
 * the decode; callers catching IOException also catch this.
 */
class NoConnectivityException : IOException(buildMessage()) {

    private companion object {
        /**
         * stage, counter, stateA and stateB are kept below 128 by modulo steps and only feed each
         * other; they never reach the decrypted chars.
         */
        private var stage: Int = 0
        private var counter: Int = 0
        private var decodeBytes: ByteArray? = null
        private var decodeBias: Int = 0
        private var stateB: Int = 0
        private var stateA: Int = 0
        /**
         * These are the raw key words. Each passes through the cached reflective method before
         * use, and the rounds and final XORs read entries 0 to 17.
         */
        private var table: IntArray? = null
        /**
         * Trace: stage is 0, so v is 35 and counter becomes 35. The odd v skips the throw, which
         * would otherwise fail class initialization.
         */
        init {
            initBytes()
            stateA = 0
            stateB = 1
            stage = 0
            counter = 1
            initTable()
            val v = stage + 35
            counter = v % 128
            if (v % 2 == 0) {
                throw NullPointerException()
            }
        }

        /**
         * compareTo gives 1 when the zoom controls timeout is positive, which makes outLen 47.
         * Interning lets equal messages share one String.
         */
        private fun buildMessage(): String {
            val input = intArrayOf()
            val cond = (ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 46)
            val output = Array<Any?>(1) { null }
            decodeString(input, cond, output)
            return (output[0] as String).intern()
        }

        /**
         * data.size must be even, because each pass reads data[index] and data[index + 1]. outLen
         * must not exceed data.size * 2, the size of result, or the final String constructor
         * throws.
         */
        private fun decodeString(data: IntArray, outLen: Int, sink: Array<Any?>) {
            val state = CipherState()
            val block = CharArray(4)
            val result = CharArray(data.size * 2)

            // Only the size of this first mapped copy is used: it sets length, while shortKey is
            // filled from the second mapping below.
            var k: IntArray? = table
            if (k != null) {
                val kz = k.size
                val kk = IntArray(kz)
                for (i in 0 until kz) {
                    (stateB + 49).also { stateA = it % 128 }
                    val kEl = k[i]
                    try {
                        val args = arrayOf<Any>(kEl)
                        var method: Any? = ReflectionCache.cache[-2048914987]
                        if (method == null) {
                            val owner = ReflectionCache.lookupClass(
                                (48 - AndroidCharacter.getMirror('0').code).toChar(),
                                47 - AudioTrack.getMaxVolume().compareTo(0F),
                                TextUtils.indexOf("", '0', 0, 0) + 2073) as Class<*>
                            // The name prefix is the first entry of decodeBytes, so initBytes must
                            // have run before this.
                            val prefix = decodeBytes!![0]
                            val name = arrayOfNulls<Any>(1)
                            unpackString(prefix.toShort(), prefix.toInt(), (prefix + 2).toByte(), name)
                            method = owner.getMethod(name[0] as String, Int::class.java)
                            ReflectionCache.cache[-2048914987] = method
                        }
                        kk[i] = (method as Method).invoke(null, *args) as Int
                    } catch (th: Throwable) {
                        throw th.cause ?: th
                    }
                }
                k = kk
            }
            val length = k!!.size
            val shortKey = IntArray(length) { 0 }
            k = table
            if (k != null) {
                (stateA + 31).also { stateB = it % 128 }
                val sz = k.size
                val tmp = IntArray(sz)
                for (i in 0 until sz) {
                    val kEl = k[i]
                    try {
                        val args = arrayOf<Any>(kEl)
                        var method: Any? = ReflectionCache.cache[-2048914987]
                        if (method == null) {
                            val owner = ReflectionCache.lookupClass(
                                (android.os.Process.myPid() shr 22).toChar(),
                                46 - KeyEvent.normalizeMetaState(0),
                                TypedValue.complexToFloat(0).compareTo(0F) + 2072) as Class<*>
                            val prefix = decodeBytes!![0]
                            val name = arrayOfNulls<Any>(1)
                            unpackString(prefix.toShort(), prefix.toInt(), (prefix + 2).toByte(), name)
                            method = owner.getMethod(name[0] as String, Int::class.java)
                            ReflectionCache.cache[-2048914987] = method
                        }
                        tmp[i] = (method as Method).invoke(null, *args) as Int
                    } catch (th: Throwable) {
                        throw th.cause ?: th
                    }
                }
                k = tmp
            }
            // shortKey, the array every round and both expandKey calls work on, receives the
            // second mapping of table.
            System.arraycopy(k!!, 0, shortKey, 0, length)

            state.index = 0
            // Each pass decodes one pair of ints into four chars
            while (state.index < data.size) {
                (stateA + 7).also { stateB = it % 128 }
                // Each int is split into high and low 16 bits. For example, 0x12345678 gives chars
                // 0x1234 and 0x5678, and the next lines rejoin them so that left is 0x12345678
                // again.
                block[0] = ((data[state.index]) shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = ((data[state.index + 1]) shr 16).toChar()
                block[3] = data[state.index + 1].toChar()

                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // expandKey runs on shortKey before the rounds and again after the block is
                // written, so any change it makes carries into the next block.
                CipherState.expandKey(shortKey)
                // Each round XORs key word n into left and mixes it. The reflective call's result
                // becomes the new right, and the old right becomes left.
                for (n in 0 until 16) {
                    state.left = state.left xor shortKey[n]
                    val mixed = CipherState.mix(state.left)
                    val mixed2 = try {
                        val argsMix = arrayOf<Any>(state, mixed, state, state)
                        var mixMethod: Any? = ReflectionCache.cache[-488173847]
                        if (mixMethod == null) {
                            val owner = ReflectionCache.lookupClass(
                                (60169 - SystemClock.elapsedRealtime().compareTo(0L)).toChar(),
                                Drawable.resolveOpacity(0, 0) + 51,
                                TextUtils.getCapsMode("", 0, 0) + 801) as Class<*>
                            val prefix = decodeBytes!![0]
                            val name = arrayOfNulls<Any>(1)
                            unpackString(prefix.toShort(), prefix.toInt(), (prefix + 3).toByte(), name)
                            mixMethod = owner.getMethod(name[0] as String, Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                            ReflectionCache.cache[-488173847] = mixMethod
                        }
                        (mixMethod as Method).invoke(null, *argsMix) as Int
                    } catch (t2: Throwable) {
                        throw t2.cause ?: t2
                    }
                    state.left = state.right
                    state.right = mixed2
                }
                // This undoes the swap made at the end of round 16, before the final XORs.
                run {
                    val t = state.left
                    state.left = state.right
                    state.right = t
                }
                // Entries 16 and 17 are read here, so shortKey needs at least 18 words.
                state.right = state.right xor shortKey[16]
                state.left = state.left xor shortKey[17]
                // ushr and toChar split each 32-bit half back into two 16-bit chars, high part
                // first.
                block[0] = ((state.left ushr 16).toChar())
                block[1] = (state.left).toChar()
                block[2] = ((state.right ushr 16).toChar())
                block[3] = (state.right).toChar()
                CipherState.expandKey(shortKey)
                // The pair at index i fills result[2i] to result[2i + 3]. If the index steps by
                // two per pair, these writes never overlap and stay inside data.size * 2.
                result[state.index * 2] = block[0]
                result[state.index * 2 + 1] = block[1]
                result[state.index * 2 + 2] = block[2]
                result[state.index * 2 + 3] = block[3]

                // Advances the cipher state to the next block
                try {
                    // The loop body never increments state.index, so it ends only if this call
                    // moves the index forward.
                    val argsEnc = arrayOf<Any>(state, state)
                    var encMethod: Any? = ReflectionCache.cache[819596022]
                    if (encMethod == null) {
                        val owner = ReflectionCache.lookupClass(
                            (ImageFormat.getBitsPerPixel(0) + 31182).toChar(),
                            ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 44,
                            TextUtils.getCapsMode("", 0, 0) + 2118) as Class<*>
                        val prefix = decodeBytes!![0]
                        val name = arrayOfNulls<Any>(1)
                        unpackString(prefix.toShort(), prefix.toInt(), prefix, name)
                        encMethod = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.cache[819596022] = encMethod
                    }
                    (encMethod as Method).invoke(null, *argsEnc)
                } catch (t3: Throwable) {
                    // Method.invoke wraps callee errors in InvocationTargetException, so
                    // rethrowing the cause surfaces the original.
                    throw t3.cause ?: t3
                }
            }
            // Only the first outLen chars form the message; any further decoded chars are dropped.
            sink[0] = String(result, 0, outLen)
        }

        /**
         * Builds y * 2 + 1 bytes, starting at z + 108 and subtracting decodeBytes entries from
         * index 5 - x * 2 onward, because sIdx is incremented before each read. With y 0 it writes
         * one byte and never reads decodeBytes. A null array lowers the start value by size.
         */
        private fun unpackString(x: Short, y: Int, z: Byte, out: Array<Any?>) {
            var sAcc = z + 108
            var sIdx = 4 - x * 2
            val bytes: ByteArray? = decodeBytes
            val size = y * 2 + 1
            val result = ByteArray(size)
            var pos = 0
            if (bytes == null) {
                sAcc = -size + sAcc
            }

            while (true) {
                sIdx++
                result[pos] = sAcc.toByte()
                if (++pos == size) {
                    out[0] = java.lang.String(result, 0).toString()
                    return
                }
                sAcc = -bytes!![sIdx] + sAcc
            }
        }

        /**
         * Sets the key words that decodeString maps into shortKey.
         */
        private fun initTable() {
            table = IntArray(0)
        }

        /**
         * decodeBytes supplies the first entry that every name lookup uses as its prefix.
         */
        private fun initBytes() {
            decodeBytes = ByteArray(0)
            decodeBias = 173
        }
    }

}
