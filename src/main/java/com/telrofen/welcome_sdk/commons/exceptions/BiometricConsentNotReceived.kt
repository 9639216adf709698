/*
 * Defines an exception whose default message comes from decode. decode first runs
 * CharDecodeState.prepare, keyed by decodeKey xor SEED_MASK, then rewrites each character from
 * index 4 onward through a reflectively resolved helper. Helper methods are looked up once and
 * cached in MethodRegistry.methodCache, with names built by decodeName. The companion init must
 * first set nameTable and decodeKey. flowState and flowSeed are shared counters updated on each
 * step.
 */
package com.telrofen.welcome_sdk.commons.exceptions

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.CharDecodeState
import com.telrofen.welcome_sdk.MethodRegistry
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * The default is evaluated only when no message is given.
 */
class BiometricConsentNotReceived(
    message: String = defaultMessage()
) : Exception(message) {
    companion object {
        private const val SEED_MASK = -0x2550a7a96f0839bcL

        private var nameTable: ByteArray? = null
        private var nameSeed: Int = 0
        private var decodeKey: Long = 0
        private var flowState: Int = 0
        private var flowSeed: Int = 0
        private var initState: Int = 0
        private var initSeed: Int = 0

        init {
            initNameTable()
            flowState = 0
            flowSeed = 1
            initState = 0
            initSeed = 1
            initKey()
            val next = initSeed + 7
            initState = next % 128
            next % 2
        }

        private fun defaultMessage(): String {
            // -1 - x equals the bitwise complement of x, so seed is the complement of the mask's
            // low byte.
            val seed = -1 - KeyEvent.getModifierMetaStateMask().toByte()
            // With an empty input, the characters decode works on are those that prepare returns
            // for this seed.
            return decode("", seed).intern()
        }

        // Decodes the given characters in place, resolving helper methods by reflection.
        private fun decode(encoded: String?, seed: Int): String {
            val next = flowSeed + 27
            flowState = next % 128
            val chars: CharArray?
            if (next % 2 != 0) {
                5 / 0
                chars = encoded?.toCharArray()
            } else {
                chars = encoded?.toCharArray()
            }
            val state = CharDecodeState()
            // The first four decoded characters act as a key. Each later character is xor-ed with
            // decoded[position % 4] before the helper call, and only the text after them is
            // returned.
            val decoded: CharArray = CharDecodeState.prepare(decodeKey xor SEED_MASK, chars, seed)
            state.position = 4
            while (state.position < decoded.size) {
                val step = flowState + 27
                flowSeed = step % 128
                step % 2
                // offset is the zero-based output index. For example, position 6 gives offset 2
                // and is xor-ed with decoded[2].
                state.offset = state.position - 4
                val target = state.position
                val mixed = (decoded[state.position].code xor decoded[state.position % 4].code).toLong()
                val offset = state.offset.toLong()
                val key = decodeKey
                // The result overwrites the character in place. This works because the loop starts
                // at 4 and position % 4 only ever reads indices 0 to 3, which are never rewritten.
                decoded[target] = try {
                    var method = MethodRegistry.methodCache.get(972293972)
                    if (method == null) {
                        val type = MethodRegistry.resolveClass(
                            ((ViewConfiguration.getScrollBarSize() shr 8) + 47054).toChar(),
                            TextUtils.indexOf("", "", 0) + 78,
                            SystemClock.elapsedRealtimeNanos().sign + 722
                        ) as Class<*>
                        method = type.getMethod(
                            decodeName(0, 0, 0),
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                        MethodRegistry.methodCache.put(972293972, method)
                    }
                    (method as Method).invoke(null, mixed, offset, key) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The loop never increments position itself, so this helper, given state twice,
                // must advance it for the loop to end.
                try {
                    var method = MethodRegistry.methodCache.get(-452156091)
                    if (method == null) {
                        val type = MethodRegistry.resolveClass(
                            (1 - android.os.Process.getElapsedCpuTime().sign).toChar(),
                            Color.alpha(0) + 35,
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 2275
                        ) as Class<*>
                        method = type.getMethod(decodeName(0, 1, 0), Any::class.java, Any::class.java)
                        MethodRegistry.methodCache.put(-452156091, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The four-character key prefix is dropped, so decoded must hold at least four
            // characters.
            return String(decoded, 4, decoded.size - 4)
        }

        private fun initKey() {
            // This must be set before decode, because both the prepare key and every helper call
            // read decodeKey.
            decodeKey = 5213403375513828932L
        }

        // Builds a reflective method name from the name table.
        private fun decodeName(count: Int, start: Byte, base: Short): String {
            // The output has count*4+1 bytes. The first byte is start*2+112, and table bytes are
            // read from base*2+4. With count 0, the two call sites yield 112 for start 0 and 114
            // for start 1.
            val size = count * 4 + 1
            var value = start * 2 + 112
            val table = nameTable
            var position = base * 2 + 4
            val out = ByteArray(size)
            var index: Int
            if (table == null) {
                value += -position
                position++
                index = 0
            } else {
                index = 0
            }
            while (true) {
                val next = index + 1
                out[index] = value.toByte()
                if (next == size) {
                    // each byte maps to the char with the same low eight bits
                    return String(out, Charsets.ISO_8859_1)
                }
                value += -table!![position]
                position++
                index = next
            }
        }

        /**
         * Runs first in init so decodeName reads a non-null table.
         */
        private fun initNameTable() {
            nameTable = byteArrayOf()
            nameSeed = 66
        }
    }
}
