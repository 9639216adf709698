/*
 * Defines an exception whose default message is rebuilt at runtime from key tables held in its
 * companion. The companion init fills the name table, keys and byte table before anything else, so
 * defaultMessage can call decode. decode resolves helper methods by reflection through
 * MethodRegistry, caching each Method under a fixed int id, and gets their names from decodeName.
 * The counters flowState and flowSeed are mutable state shared along the whole decode path. Any
 * failure inside a reflective call is rethrown as its cause.
 */
package com.telrofen.welcome_sdk.commons.exceptions

import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.MethodRegistry
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * The default expression runs only when the constructor is called without a message, so passing a
 * message skips decode entirely.
 */
class BiometricConsentNotGiven(
    message: String = defaultMessage()
) : Exception(message) {
    companion object {
        /**
         * Keys and table entries are combined with this constant by xor before they are used as
         * indices or added into values.
         */
        private const val XOR_KEY = -0x31bfa15d8c06fb83L

        private var nameTable: ByteArray? = null
        private var nameSeed: Int = 0
        private var indexKey: Int = 0
        private var lengthKey: Int = 0
        private var shortTable: ShortArray? = null
        private var byteTable: ByteArray? = null
        private var charKey: Int = 0
        private var flowState: Int = 0
        private var flowSeed: Int = 0
        private var initState: Int = 0
        private var initSeed: Int = 0

        /**
         * This block runs before any companion member is used. It must set nameTable before
         * decodeName reads it, and initKeys must set the keys and byteTable that decode reads.
         */
        init {
            initNameTable()
            flowState = 0
            flowSeed = 1
            initState = 0
            initSeed = 1
            initKeys()
            val next = initSeed + 51
            initState = next % 128
            next % 2
        }

        private fun defaultMessage(): String {
            // elapsedRealtime is positive once the device has booted, so its sign is 1 and
            // lengthSeed is -5.
            val lengthSeed = SystemClock.elapsedRealtime().sign - 6
            val offset = (android.os.Process.myTid() shr 22) + 458343341
            val shift = (98 - AndroidCharacter.getMirror('0').code).toShort()
            val charSeed = -429137201 - (KeyEvent.getMaxKeyCode() shr 16)
            val mask = (-85 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toByte()
            // intern returns the canonical instance, so every default-constructed exception shares
            // one String.
            return decode(lengthSeed, offset, shift, charSeed, mask).intern()
        }

        // Rebuilds an encoded string from the key tables, resolving helper methods by reflection.
        private fun decode(lengthSeed: Int, offset: Int, shift: Short, charSeed: Int, mask: Byte): String {
            // state carries index, current, previous and position between the reflective character
            // step and the loop below.
            val state = DecodeState()
            val builder = StringBuilder()
            val lengthKeyValue = lengthKey
            var length: Int = try {
                // The cache is checked first. On a miss, the class and method are resolved once
                // and stored under the same id, so later calls skip the lookup.
                var method = MethodRegistry.methodCache.get(518462785)
                if (method == null) {
                    val type = MethodRegistry.resolveClass(
                        TextUtils.indexOf("", "", 0).toChar(),
                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 45,
                        1870 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                    ) as Class<*>
                    method = type.getMethod(
                        decodeName(0, 0, 0),
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    MethodRegistry.methodCache.put(518462785, method)
                }
                (method as Method).invoke(null, lengthSeed, lengthKeyValue) as Int
            } catch (e: Throwable) {
                // This unwraps the wrapper that invoke puts around the helper's exception, so the
                // original error reaches the caller. An error with no cause is rethrown unchanged.
                throw e.cause ?: e
            }
            val useTable: Boolean
            // A result of -1 selects the table path, which reads the length from a table. Any
            // other value is used directly as the character count.
            if (length == -1) {
                val next = flowSeed + 77
                flowState = next % 128
                next % 2
                useTable = true
            } else {
                val next = flowSeed + 101
                flowState = next % 128
                next % 2
                useTable = false
            }
            if (useTable) {
                var table = byteTable
                if (table != null) {
                    val size = table.size
                    val transformed = ByteArray(size)
                    // Each byte is passed through a reflective helper. The transformed copy is
                    // only tested for null below; the length byte is still read from the
                    // untransformed byteTable.
                    for (i in 0 until size) {
                        val item = table[i]
                        transformed[i] = try {
                            var method = MethodRegistry.methodCache.get(-532552691)
                            if (method == null) {
                                val type = MethodRegistry.resolveClass(
                                    (6323 - KeyEvent.getDeadChar(0, 0)).toChar(),
                                    TextUtils.indexOf("", '0', 0) + 78,
                                    1530 - TextUtils.lastIndexOf("", '0', 0, 0)
                                ) as Class<*>
                                method = type.getMethod(decodeName(0, 0, 1), Int::class.javaPrimitiveType)
                                MethodRegistry.methodCache.put(-532552691, method)
                            }
                            (method as Method).invoke(null, item.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    table = transformed
                }
                // When byteTable is null, the length comes from shortTable instead, indexed at
                // offset plus the xor-ed indexKey. shortTable must then be non-null.
                if (table != null) {
                    val source = byteTable
                    val indexKeyValue = indexKey
                    val index: Int = try {
                        // This uses the same cached helper id as the length lookup, here fed
                        // offset and indexKey to produce the index of the length byte.
                        var method = MethodRegistry.methodCache.get(518462785)
                        if (method == null) {
                            val type = MethodRegistry.resolveClass(
                                TextUtils.indexOf("", "", 0).toChar(),
                                45 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                                1869 - ExpandableListView.getPackedPositionForChild(0, 0).sign
                            ) as Class<*>
                            method = type.getMethod(
                                decodeName(0, 0, 0),
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            MethodRegistry.methodCache.put(518462785, method)
                        }
                        (method as Method).invoke(null, offset, indexKeyValue) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The xor-ed byte and lengthKey are summed and truncated to a byte, so the
                    // length falls in -128..127.
                    length = ((source!![index].toLong() xor XOR_KEY).toInt().toByte() +
                            (lengthKey.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                } else {
                    length = ((shortTable!![offset + (indexKey.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY)
                        .toInt().toShort() + (lengthKey.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                }
            }
            // A zero or negative length skips all steps, and decode returns an empty string.
            if (length > 0) {
                val next = flowState + 117
                var nextState = next % 128
                flowSeed = nextState
                val start: Int
                // The parity of the shared counter picks one of two formulas for the first table
                // index.
                if (next % 2 == 0) {
                    start = offset % length / 3 * (indexKey.toLong() or XOR_KEY).toInt()
                } else {
                    start = offset + length - 2 + (indexKey.toLong() xor XOR_KEY).toInt()
                }
                val adjust: Int
                // On the table path, reading starts one element further along.
                if (!useTable) {
                    adjust = 0
                } else {
                    nextState += 31
                    flowState = nextState % 128
                    nextState % 2
                    adjust = 1
                }
                state.index = start + adjust
                val charKeyValue = charKey
                // The helper gets state, charSeed, charKey and builder, and must return a
                // StringBuilder for the cast below. The first appended character is whatever
                // state.current holds afterwards.
                val result: Any? = try {
                    var method = MethodRegistry.methodCache.get(-566690819)
                    if (method == null) {
                        val type = MethodRegistry.resolveClass(
                            (44414 - (KeyEvent.getMaxKeyCode() shr 16)).toChar(),
                            View.combineMeasuredStates(0, 0) + 47,
                            1789 - TextUtils.indexOf("", "")
                        ) as Class<*>
                        // The name index passed to decodeName is the size of nameTable, truncated
                        // to a byte.
                        val base = nameTable!!.size.toByte()
                        method = type.getMethod(
                            decodeName(0, 0, base.toInt()),
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java
                        )
                        MethodRegistry.methodCache.put(-566690819, method)
                    }
                    (method as Method).invoke(null, state, charSeed, charKeyValue, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (result as StringBuilder).append(state.current)
                // previous is kept because each following character is built as an offset from the
                // one before it.
                state.previous = state.current
                // The xor-ed copy only decides whether the loop reads bytes or shorts. The loop
                // itself reads byteTable and xors each item again.
                var table = byteTable
                if (table != null) {
                    val step = flowState + 37
                    flowSeed = step % 128
                    step % 2
                    val size = table.size
                    val transformed = ByteArray(size)
                    for (i in 0 until size) {
                        transformed[i] = (table[i].toLong() xor XOR_KEY).toInt().toByte()
                    }
                    table = transformed
                }
                val fromBytes: Boolean
                if (table != null) {
                    fromBytes = true
                } else {
                    val step = flowState + 101
                    flowSeed = step % 128
                    step % 2
                    fromBytes = false
                }
                // Position starts at 1 because one character is already appended, so the loop adds
                // length - 1 more while index walks downward.
                state.position = 1
                while (state.position < length) {
                    if (fromBytes) {
                        val item = (byteTable!![state.index--].toLong() xor XOR_KEY).toInt().toByte()
                        // Each new code equals the previous code plus ((item + shift) truncated to
                        // a byte, xor mask). For example, previous 65, truncated sum 3 and mask 0
                        // give 68.
                        state.current = (state.previous.code + ((item + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val item = (shortTable!![state.index--].toLong() xor XOR_KEY).toInt().toShort()
                        // This is the same step with shorts. The sum is truncated to 16 bits
                        // before the xor.
                        state.current = (state.previous.code + ((item + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.position++
                }
            }
            return builder.toString()
        }

        /**
         * These values must be set before decode runs, because decode reads indexKey, lengthKey,
         * charKey and byteTable directly.
         */
        private fun initKeys() {
            indexKey = -1755891666
            lengthKey = 1945699449
            charKey = 1785534968
            byteTable = byteArrayOf()
        }

        // Builds a reflective method name from the name table.
        private fun decodeName(count: Short, start: Byte, base: Int): String {
            // The output has count*3+1 bytes. The first byte is base*2+98, and each further byte
            // subtracts the next nameTable byte, starting at position 4 - start*3. With count 0,
            // only the first byte is written: 98 for base 0, 100 for base 1.
            val table = nameTable
            val last = count * 3
            var value = base * 2 + 98
            var position = 4 - start * 3
            val out = ByteArray(last + 1)
            var index = -1
            // With a null table, value and position are reset. With count 0, the loop still
            // returns after the first byte, before the table is read.
            if (table == null) {
                value = last + -position
                position++
                index = -1
            }
            while (true) {
                index++
                out[index] = value.toByte()
                if (index == last) {
                    // each byte maps to the char with the same low eight bits
                    return String(out, Charsets.ISO_8859_1)
                }
                value += -table!![position]
                position++
            }
        }

        /**
         * Called first in init so decodeName never finds nameTable unset when decode resolves
         * helpers.
         */
        private fun initNameTable() {
            nameTable = byteArrayOf()
            nameSeed = 183
        }
    }
}
