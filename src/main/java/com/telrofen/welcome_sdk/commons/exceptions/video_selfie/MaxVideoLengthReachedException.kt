/*
 * Builds this exception's message when it is constructed, by decoding a string from state held in
 * the companion object. The companion's init fills a name byte array and a character table before
 * any instance exists, and buildMessage then passes a length and a byte offset into decrypt.
 * decrypt first maps the table and a width character through a helper method found by reflection.
 * It then turns input characters into output two at a time using row and column positions in that
 * table, and finally XORs every character with a fixed mask. Each helper method is resolved once,
 * its name rebuilt by decodeName, and stored in ReflectionCache.methodCache under an integer key
 * so later calls reuse it.
 */
package com.telrofen.welcome_sdk.commons.exceptions.video_selfie

import android.graphics.Color
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.ReflectionCache

import java.lang.reflect.Method

/**
 * Each instance's message comes from buildMessage, evaluated in the superclass constructor call;
 * the companion object is initialized with the class, so its fields are set before that call.
 */
class MaxVideoLengthReachedException : Exception(buildMessage()) {

    companion object {
        /**
         * Source bytes that decodeName subtracts from when it rebuilds a helper method name.
         */
        private var nameBytes: ByteArray? = null
        private var nameSeed = 0
        /**
         * Mapped through the reflected helper into the row width that decrypt uses for every row
         * and column calculation.
         */
        private var encodedWidth: Char = '\u0000'
        /**
         * Character table that decrypt maps entry by entry before it looks up output characters;
         * decrypt works on a mapped copy and never changes this array.
         */
        private var alphabet: CharArray? = null
        private var decryptState = 0
        private var decryptCounter = 0
        private var initCounter = 0
        private var initState = 0

        /**
         * The order matters: initNameBytes and initCipherTable must run before decodeName or
         * decrypt reads nameBytes, alphabet or encodedWidth. initState ends at 121 % 128 = 121.
         */
        init {
            initNameBytes()
            decryptState = 0
            decryptCounter = 1
            initCounter = 0
            initState = 1
            initCipherTable()
            val step = initCounter + 121
            initState = step % 128
            val parity = step % 2
        }

        private fun buildMessage(): String {
            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
            // The length is 74 minus the sign of the process CPU time: 73 when it is positive, 74
            // when it is zero and 75 when it is negative.
            val length = 74 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
            // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216, so the sum is 48 and the
            // offset byte is 48.
            val offset = (Color.rgb(0, 0, 0) + 16777264).toByte()
            val result = arrayOfNulls<Any>(1)
            // decrypt returns nothing and writes its String into result[0], the single slot of an
            // out-parameter array.
            decrypt(length, offset, "", result)
            // intern returns the pooled instance, so equal messages share one String object.
            return (result[0] as String).intern()
        }

        /**
         * Decodes an obfuscated string with a keyed table cipher, resolving its helper methods by reflection.
         */
        private fun decrypt(length: Int, offset: Byte, encrypted: String?, out: Array<Any?>) {
            // input is null only when encrypted is null; the odd-length and pair steps dereference
            // it with !!, so a null input throws unless length is 0.
            val input = encrypted?.toCharArray()
            val state = CipherState()
            var table = alphabet
            if (table != null) {
                val size = table.size
                val mapped = CharArray(size)
                var i = 0
                while (i < size) {
                    val c = table[i]
                    val mappedChar: Char
                    try {
                        val args = arrayOf<Any?>(c.code)
                        // This cache key is shared with the width lookup below, so whichever block
                        // runs first resolves and caches the method, and the other block reuses
                        // it.
                        var method: Any? = ReflectionCache.methodCache.get(1371610146)
                        if (method == null) {
                            val classKey = (31181 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar()
                            val classLength = 44 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val helperClass = ReflectionCache.loadClass(
                                classKey,
                                classLength,
                                (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 2117
                            ) as Class<*>
                            val base = nameBytes!!.size.toByte()
                            val count = (base - 4).toByte()
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(base.toShort(), count.toInt(), (count - 1).toByte(), nameOut)
                            // getMethod finds only public methods, so the helper must be public
                            // and take a single int.
                            method = helperClass.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(1371610146, method)
                        }
                        // Invoking with a null receiver requires the helper to be static, and the
                        // cast requires it to return a char.
                        mappedChar = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps the helper's own exception in
                        // InvocationTargetException; rethrowing the cause surfaces that original
                        // exception, while reflection errors that have no cause are rethrown as
                        // they are.
                        throw e.cause ?: e
                    }
                    mapped[i] = mappedChar
                    i++
                    val step = decryptCounter + 69
                    decryptState = step % 128
                    val parity = step % 2
                }
                val step = decryptCounter + 83
                decryptState = step % 128
                val parity = step % 2
                // Later lookups read this mapped copy.
                table = mapped
            }
            // The width converts between a table index and its row and column as index = row *
            // width + column.
            val c = encodedWidth
            val width: Char
            try {
                val args = arrayOf<Any?>(c.code)
                var method: Any? = ReflectionCache.methodCache.get(1371610146)
                if (method == null) {
                    val helperClass = ReflectionCache.loadClass(
                        (KeyEvent.getModifierMetaStateMask().toByte() + 31182).toChar(),
                        44 - TextUtils.indexOf("", "", 0),
                        2118 - TextUtils.indexOf("", "", 0)
                    ) as Class<*>
                    val base = nameBytes!!.size.toByte()
                    val count = (base - 4).toByte()
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeName(base.toShort(), count.toInt(), (count - 1).toByte(), nameOut)
                    method = helperClass.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache.put(1371610146, method)
                }
                width = (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val output = CharArray(length)
            val pairEnd: Int
            // Example: a length of 73 gives pairEnd 72, so output[72] is input[72] minus the
            // offset and the pairs cover indices 0 through 71; an even length leaves no trailing
            // character.
            if (length % 2 != 0) {
                pairEnd = length - 1
                output[pairEnd] = (input!![pairEnd].code - offset).toChar()
            } else {
                pairEnd = length
            }
            // With fewer than two characters there is no pair to process.
            if (pairEnd > 1) {
                val step = decryptCounter + 35
                decryptState = step % 128
                val parity = step % 2
                state.index = 0
                while (state.index < pairEnd) {
                    state.firstChar = input!![state.index]
                    state.secondChar = input[state.index + 1]
                    // Equal characters skip the table and are only shifted down by the offset,
                    // like a trailing odd character.
                    if (state.firstChar == state.secondChar) {
                        output[state.index] = (state.firstChar.code - offset).toChar()
                        output[state.index + 1] = (state.secondChar.code - offset).toChar()
                    } else {
                        val column: Int
                        try {
                            val args = arrayOf<Any?>(
                                state, state, width.code, state, state, width.code, state,
                                state, width.code, state, state, width.code, state
                            )
                            // The rows and columns read after this call come from state, the
                            // object this call receives several times along with the width.
                            var method: Any? = ReflectionCache.methodCache.get(473933083)
                            if (method == null) {
                                val helperClass = ReflectionCache.loadClass(
                                    (((android.os.Process.getThreadPriority(0) + 20) shr 6) + 42136).toChar(),
                                    33 - TextUtils.getCapsMode("", 0, 0),
                                    View.MeasureSpec.makeMeasureSpec(0, 0) + 1954
                                ) as Class<*>
                                val base = 3.toByte()
                                val count = (base - 3).toByte()
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeName(base.toShort(), count.toInt(), (count - 1).toByte(), nameOut)
                                method = helperClass.getMethod(
                                    nameOut[0] as String,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java
                                )
                                ReflectionCache.methodCache.put(473933083, method)
                            }
                            column = (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // When the returned column matches secondColumn, a separate helper
                        // computes the first index; the second index is taken from the second
                        // character's row and column as they stand.
                        if (column == state.secondColumn) {
                            val columnStep = decryptCounter + 73
                            decryptState = columnStep % 128
                            val columnParity = columnStep % 2
                            val firstIndex: Int
                            try {
                                val args = arrayOf<Any?>(
                                    state, state, width.code, width.code, state, state,
                                    width.code, width.code, state, width.code, state
                                )
                                var method: Any? = ReflectionCache.methodCache.get(1379583643)
                                if (method == null) {
                                    val helperClass = ReflectionCache.loadClass(
                                        (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                                        37 - TextUtils.getCapsMode("", 0, 0),
                                        TextUtils.indexOf("", '0') + 3423
                                    ) as Class<*>
                                    val base = 0.toByte()
                                    val count = base
                                    val nameOut = arrayOfNulls<Any>(1)
                                    decodeName(base.toShort(), count.toInt(), (count - 1).toByte(), nameOut)
                                    method = helperClass.getMethod(
                                        nameOut[0] as String,
                                        Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                        Any::class.java, Int::class.javaPrimitiveType, Any::class.java
                                    )
                                    ReflectionCache.methodCache.put(1379583643, method)
                                }
                                firstIndex = (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // Example: with width 5, secondRow 2 and secondColumn 3 give index 2 *
                            // 5 + 3 = 13.
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            output[state.index] = table!![firstIndex]
                            output[state.index + 1] = table[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            // Same row: shift both columns back by one
                            state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                            // Example: with width 5, column 0 becomes (0 + 5 - 1) % 5 = 4, so the
                            // shift wraps to the last column; adding the width before subtracting
                            // keeps the remainder non-negative.
                            state.secondColumn = (state.secondColumn + width.code - 1) % width.code
                            val firstIndex = state.firstRow * width.code + state.firstColumn
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            output[state.index] = table!![firstIndex]
                            output[state.index + 1] = table[secondIndex]
                        } else {
                            // Different row and column: swap the columns
                            val firstIndex = state.firstRow * width.code + state.secondColumn
                            // Example: with width 5, firstRow 1, firstColumn 2, secondRow 3 and
                            // secondColumn 0 give firstIndex 1 * 5 + 0 = 5 and secondIndex 3 * 5 +
                            // 2 = 17, so each character takes the other's column within its own
                            // row.
                            val secondIndex = state.secondRow * width.code + state.firstColumn
                            output[state.index] = table!![firstIndex]
                            output[state.index + 1] = table[secondIndex]
                            val swapStep = decryptCounter + 17
                            decryptState = swapStep % 128
                            val swapParity = swapStep % 2
                        }
                    }
                    // Each pass consumes two characters; because pairEnd is even, index + 1 stays
                    // below pairEnd.
                    state.index += 2
                }
            }
            // The mask is applied after every branch, including equal pairs and the trailing odd
            // character; XOR with the same value twice restores the original character.
            for (i in 0 until length) {
                output[i] = (output[i].code xor 0x359a).toChar()
            }
            // The caller reads the result from this slot.
            out[0] = String(output)
        }

        /**
         * Sets the table and the width character that decrypt reads; calling it again resets both
         * fields.
         */
        internal fun initCipherTable() {
            alphabet = charArrayOf()
            encodedWidth = '\uec62'
        }

        /**
         * Rebuilds a reflected method name from [nameBytes].
         */
        private fun decodeName(base: Short, count: Int, start: Byte, out: Array<Any?>) {
            // The loop reads bytes from this local copy, so replacing nameBytes during a call does
            // not affect it.
            val bytes = nameBytes
            var value = base + 117
            val scaledCount = count * 4
            var index = start + 4
            // The result holds 1 - 4 * count bytes, so count must be zero or negative; a positive
            // count gives a negative size and NegativeArraySizeException.
            val result = ByteArray(1 - scaledCount)
            val last = 0 - scaledCount
            var position = -1
            // Without name bytes the first value becomes last minus index instead of base + 117.
            if (bytes == null) {
                value = last + -index
                position = -1
            }
            while (true) {
                index++
                position++
                result[position] = value.toByte()
                // position runs from 0 to last, filling all last + 1 = 1 - scaledCount slots of
                // result exactly once.
                if (position == last) {
                    // Each byte is read as an unsigned value from 0 to 255 and becomes the char
                    // with that code; for example, byte -1 becomes char 255.
                    out[0] = String(CharArray(result.size) { (result[it].toInt() and 0xFF).toChar() })
                    return
                }
                // Each later value is the previous one minus the next nameBytes entry, starting at
                // index start + 5; value stays an Int and is narrowed only when it is stored with
                // toByte.
                value += -bytes!![index]
            }
        }

        /**
         * Sets nameBytes, which decodeName reads; it must run before any helper method name is
         * rebuilt.
         */
        internal fun initNameBytes() {
            nameBytes = byteArrayOf()
            nameSeed = 24
        }
    }
}
