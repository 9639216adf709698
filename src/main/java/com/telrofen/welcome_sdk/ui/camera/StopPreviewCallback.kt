/*
 * Logs a failure through Timber and then runs an optional failure callback, with the log message
 * built at runtime by a companion routine. That routine runs a 16-round Feistel-style transform
 * over pairs of 32-bit words, getting its round function and key transform from static methods
 * looked up by reflection. Reflected methods are resolved through RuntimeClassProvider, cached by
 * an integer key and invoked with no receiver, their names rebuilt from byte differences. The
 * companion's key and name arrays are shared by every call.
 */
package com.telrofen.welcome_sdk.ui.camera

import com.telrofen.welcome_sdk.BlockCipherState
import com.telrofen.welcome_sdk.RuntimeClassProvider
import timber.log.Timber
import java.lang.reflect.Method

internal class StopPreviewCallback(private var onFailure: Runnable?) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // The message is interned, so repeated failures log the same canonical String instance.
        Timber.e(e, decode(intArrayOf(), 21).intern())
        // A null onFailure only skips the callback; the failure is still logged first.
        onFailure?.run()
    }

    companion object {
        private var methodNameData: ByteArray = byteArrayOf()
        private var keys: IntArray = intArrayOf()

        // Decodes an encrypted string stored as pairs of 32-bit blocks.
        private fun decode(data: IntArray, outputLength: Int): String {
            val state = BlockCipherState()
            val chars = CharArray(4)
            val output = CharArray(data.size * 2)
            val keyCount = transformKeys(keys).size
            val subkeys = IntArray(keyCount)
            // subkeys is a separate array, so the prepareKeys calls below work on it without
            // touching keys.
            System.arraycopy(transformKeys(keys), 0, subkeys, 0, keyCount)
            state.index = 0
            while (state.index < data.size) {
                // Each 32-bit word is split into high and low 16-bit halves as chars, then
                // rejoined; for example 0x00010002 gives chars 1 and 2, and left = (1 shl 16) + 2
                // = 0x00010002.
                chars[0] = (data[state.index] shr 16).toChar()
                chars[1] = data[state.index].toChar()
                chars[2] = (data[state.index + 1] shr 16).toChar()
                chars[3] = data[state.index + 1].toChar()
                state.left = (chars[0].code shl 16) + chars[1].code
                state.right = (chars[2].code shl 16) + chars[3].code
                BlockCipherState.prepareKeys(subkeys)
                // Each round XORs left with subkeys[round], passes it through mix and the
                // reflected round function, then moves right into left and the result into right.
                for (round in 0 until 16) {
                    state.left = state.left xor subkeys[round]
                    val mixed = BlockCipherState.mix(state.left)
                    val next = callCached(
                        -488173847,
                        60168.toChar(),
                        51,
                        801,
                        0,
                        arrayOf(Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java),
                        state,
                        mixed,
                        state,
                        state
                    ) as Int
                    state.left = state.right
                    state.right = next
                }
                // The swap undoes the last round's exchange before whitening with subkeys 16 and
                // 17, so subkeys needs at least 18 entries.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor subkeys[16]
                state.left = state.left xor subkeys[17]
                chars[0] = (state.left ushr 16).toChar()
                chars[1] = state.left.toChar()
                chars[2] = (state.right ushr 16).toChar()
                chars[3] = state.right.toChar()
                BlockCipherState.prepareKeys(subkeys)
                // state.index counts words and steps by two, so a block starting at word i fills
                // chars i*2 to i*2+3, and output's size of data.size*2 holds every block.
                output[state.index * 2] = chars[0]
                output[state.index * 2 + 1] = chars[1]
                output[state.index * 2 + 2] = chars[2]
                output[state.index * 2 + 3] = chars[3]
                // the reflected call advances the block index
                callCached(
                    819596022,
                    31181.toChar(),
                    44,
                    2118,
                    3,
                    arrayOf(Any::class.java, Any::class.java),
                    state,
                    state
                )
            }
            // Characters past outputLength are left out of the result.
            return String(output, 0, outputLength)
        }

        /**
         * Each key goes through a reflected one-int static method; the result has the same length
         * as source.
         */
        private fun transformKeys(source: IntArray): IntArray {
            val result = IntArray(source.size)
            for (i in source.indices) {
                result[i] = callCached(
                    -2048914987,
                    0.toChar(),
                    46,
                    2072,
                    1,
                    arrayOf(Int::class.javaPrimitiveType!!),
                    source[i]
                ) as Int
            }
            return result
        }

        // Looks up (and caches) a static method by key and invokes it, rethrowing the underlying cause on failure.
        private fun callCached(
            key: Int,
            classKey: Char,
            classId: Int,
            classOffset: Int,
            nameShift: Short,
            parameterTypes: Array<out Class<*>>,
            vararg args: Any?
        ): Any? {
            try {
                // On a cache miss the class is resolved, the name decoded and the Method stored
                // under key, so later calls with that key skip the lookup.
                val method = RuntimeClassProvider.methodCache.get(key) ?: (RuntimeClassProvider.resolveClass(
                    classKey,
                    classId,
                    classOffset
                ) as Class<*>).getMethod(decodeName((-1).toByte(), 0.toByte(), nameShift), *parameterTypes)
                    .also { RuntimeClassProvider.methodCache.put(key, it) }
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Reflection wraps exceptions thrown by the target method, so the cause is
                // rethrown to surface the original; a failure with no cause is rethrown as is.
                throw e.cause ?: e
            }
        }

        /**
         * The name has count * 4 + 1 chars: the first is 111 minus shift, and each next one
         * subtracts the following byte of methodNameData, reading from index start + 5; masking
         * with 0xFF maps each byte to a char from 0 to 255.
         */
        private fun decodeName(start: Byte, count: Byte, shift: Short): String {
            val data = methodNameData
            var value = 111 - shift
            val last = count * 4
            var position = start + 4
            val bytes = ByteArray(last + 1)
            var index = -1
            while (true) {
                index++
                bytes[index] = value.toByte()
                if (index == last) {
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
                }
                position++
                value -= data[position]
            }
        }
    }
}
