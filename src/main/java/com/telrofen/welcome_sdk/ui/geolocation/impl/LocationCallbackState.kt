/*
 * Turns an array of ints into text with a Feistel-style block routine. Each pair of ints forms two
 * 32-bit halves. Each pair goes through 16 rounds, each of which xors the left half with a round
 * key, passes it through BlockState.mix and a reflected helper, and swaps the halves. Entries 16
 * and 17 are then mixed in at the end. The round keys come from intBlob, with each entry passed
 * through a reflected method, and BlockState.expandKey updates them before and after every block.
 * Each block yields four characters, and the result keeps only the first length of them.
 */
package com.telrofen.welcome_sdk.ui.geolocation.impl

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import com.telrofen.welcome_sdk.BlockState
import com.telrofen.welcome_sdk.ReflectionCache

/**
 * Decodes the log messages written by the Google location callback.
 */
internal object LocationCallbackState {

    /**
     * Difference table for decodeBytes, which subtracts its entries one after another.
     */
    private var byteBlob: ByteArray? = byteArrayOf()
    private var blobOffset = 138

    private var intBlob: IntArray? = intArrayOf()

    /**
     * Builds an ISO-8859-1 string of 1 - 2 * third bytes, so a third of -1 gives three bytes. The
     * first byte is second + 108, each later byte subtracts the next blob entry, and reading
     * starts just after index 3 - 4 * first.
     */
    private fun decodeBytes(first: Byte, second: Int, third: Byte, `object`: Array<Any?>) {
        val blob = byteBlob
        var length = second + 108
        var index = 3 - first * 4
        val size = 1 - third * 2
        val data = ByteArray(size)
        var current = 0
        // Without a table, the first value becomes size minus the base value.
        if (blob == null) {
            length = size + -length
        }
        while (true) {
            index++
            data[current] = length.toByte()
            if (++current == size) break
            length = -blob!![index] + length
        }
        `object`[0] = String(data, Charsets.ISO_8859_1)
    }

    /**
     * ints must hold an even number of entries, because each block reads ints[offset] and
     * ints[offset + 1]. length must not exceed ints.size * 2, the number of characters produced.
     */
    fun decryptInts(ints: IntArray, length: Int, `object`: Array<Any?>) {
        val block = BlockState()
        val result = CharArray(4)
        val output = CharArray(ints.size * 2)

        // Decrypt intBlob if needed
        var keys = intBlob
        // Each key is passed through a reflected single-int method whose lookup is cached under
        // -2048914987.
        if (keys != null) {
            val newBlob = IntArray(keys.size)
            for (i in keys.indices) {
                val value = keys[i]
                newBlob[i] = rethrowingCause {
                    cachedMethod(-2048914987) {
                        val type = ReflectionCache.loadClass(
                            TextUtils.indexOf("", "", 0).toChar(),
                            Color.red(0) + 46,
                            Gravity.getAbsoluteGravity(0, 0) + 2072
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes(0, 2, 0, name)
                        type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    }.invoke(null, value) as Int
                }
            }
            keys = newBlob
        }

        // Copy ints to new array
        val keyCount = keys!!.size
        val tempBlob = IntArray(keyCount)
        // A second pass through the same reflected method produces the key schedule that is copied
        // into tempBlob; keys supplies only its size.
        var source = intBlob
        if (source != null) {
            val arrayCopy = IntArray(source.size)
            for (j in source.indices) {
                val value = source[j]
                arrayCopy[j] = rethrowingCause {
                    cachedMethod(-2048914987) {
                        val type = ReflectionCache.loadClass(
                            TextUtils.getTrimmedLength("").toChar(),
                            TextUtils.lastIndexOf("", '0') + 47,
                            MotionEvent.axisFromString("") + 2073
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes(0, 2, 0, name)
                        type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    }.invoke(null, value) as Int
                }
            }
            source = arrayCopy
        }

        // tempBlob needs at least 18 entries, since the rounds read indices 0 to 15 and the final
        // whitening reads 16 and 17.
        System.arraycopy(source, 0, tempBlob, 0, keyCount)

        // Process ints
        block.offset = 0
        while (block.offset < ints.size) {
            // Splitting each int into high and low 16-bit chars and joining them again yields the
            // same 32-bit value for left and right.
            result[0] = (ints[block.offset] shr 16).toChar()
            result[1] = ints[block.offset].toChar()
            result[2] = (ints[block.offset + 1] shr 16).toChar()
            result[3] = ints[block.offset + 1].toChar()

            block.left = (result[0].code shl 16) + result[1].code
            block.right = (result[2].code shl 16) + result[3].code

            // The schedule is expanded before each block and again after it, so every block sees
            // keys changed by the blocks before it.
            BlockState.expandKey(tempBlob)

            for (j in 0..15) {
                block.left = block.left xor tempBlob[j]

                val mixed = BlockState.mix(block.left)
                // The reflected helper receives the block state three times along with the mixed
                // value, and its Int result becomes the new right half.
                val mixResult = rethrowingCause {
                    cachedMethod(-488173847) {
                        val type = ReflectionCache.loadClass(
                            ((Process.myTid() shr 22) + 60168).toChar(),
                            50 - TextUtils.indexOf("", '0'),
                            TextUtils.indexOf("", "") + 801
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes(0, 3, 0, name)
                        type.getMethod(
                            name[0] as String,
                            Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java
                        )
                    }.invoke(null, block, mixed, block, block) as Int
                }

                block.left = block.right
                block.right = mixResult
            }

            // Undoes the swap made by the last round before the final key whitening.
            val swap = block.left
            block.left = block.right
            block.right = swap

            block.right = block.right xor tempBlob[16]
            block.left = block.left xor tempBlob[17]

            // ushr keeps the high halves free of sign bits before they are narrowed to chars.
            result[0] = (block.left ushr 16).toChar()
            result[1] = block.left.toChar()
            result[2] = (block.right ushr 16).toChar()
            result[3] = block.right.toChar()

            BlockState.expandKey(tempBlob)

            // The four characters go to positions offset * 2 to offset * 2 + 3, which tile the
            // output without gaps only if offset advances by 2 per block.
            output[block.offset * 2] = result[0]
            output[block.offset * 2 + 1] = result[1]
            output[block.offset * 2 + 2] = result[2]
            output[block.offset * 2 + 3] = result[3]

            // Advances the block to the next pair of ints
            rethrowingCause {
                cachedMethod(819596022) {
                    val type = ReflectionCache.loadClass(
                        (KeyEvent.getModifierMetaStateMask().toByte() + 31182).toChar(),
                        View.MeasureSpec.makeMeasureSpec(0, 0) + 44,
                        2118 - View.resolveSizeAndState(0, 0, 0)
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeBytes(0, 0, 0, name)
                    type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                }.invoke(null, block, block)
            }
        }

        // Keeps the first length characters of the decoded output.
        `object`[0] = String(output, 0, length)
    }
}
