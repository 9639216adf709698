/*
 * Recovers strings by reversing a digraph substitution over a character table, and reports a
 * failed signing step to the view model's result callback. decryptString first maps each entry of
 * encodedChars, and then the sentinel, through one reflected single-char method. The mapped
 * sentinel's code gives the table's row width. Pairs of input chars are then resolved against the
 * table with the help of reflected helpers that take a shared CipherState, and every output char
 * is finally XORed with a constant. decodeKeyedString builds the names for those reflective
 * lookups from keyTable, so keyTable must be filled before decryptString runs.
 */
package com.telrofen.welcome_sdk.ui.aes

import android.graphics.Color
import android.media.AudioTrack
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.ReflectionHelper
import com.telrofen.welcome_sdk.results.AESResult
import com.telrofen.welcome_sdk.results.ResultCode
import java.lang.reflect.Method

/**
 * String decoding helpers and the error report used by the AES document signing flow.
 */
internal object SignDocumentsDecoder {

    /**
     * Source bytes for decodeKeyedString: after the first byte, each produced byte subtracts the
     * next entry of this array from a running value.
     */
    private var keyTable: ByteArray = byteArrayOf()
    /**
     * decryptString derives its decodeKeyedString arguments from this, such as keyOffset - 4 for
     * the count and start.
     */
    private var keyOffset: Int = 4
    /**
     * A pair of rolling counters rewritten modulo 128 during decoding; the parity of
     * scratchIndexNext decides whether table decoding starts at index 0 or 1.
     */
    private var scratchIndex: Int = 0
    private var scratchIndexNext: Int = 1
    private var guardA: Int = 0
    private var guardB: Int = 1
    /**
     * Character table indexed as row * key + column after each entry has passed through the
     * reflected char mapping.
     */
    private var encodedChars: CharArray = charArrayOf()
    /**
     * Mapped through the same reflected method as the table to yield key, whose code is the
     * table's row width.
     */
    private var sentinel = '\uec62'

    /**
     * Decodes [encoded] into out[0] with a digraph substitution over the decoded character table.
     */
    private fun decryptString(length: Int, shift: Byte, encoded: String?, out: Array<Any?>) {
        // Stays null when encoded is null, so the later input!! reads throw once length is at
        // least 1.
        val input = encoded?.toCharArray()
        // One CipherState is passed to every reflected helper in this decode; rowA, rowB, colA and
        // colB are read from it after those calls.
        val cipher = CipherState()
        val objType = Any::class.java
        val intType = Int::class.javaPrimitiveType
        var table = encodedChars
        if (table != null) {
            // With scratchIndexNext at its initial 1, step is 124, which is even, so decoding
            // starts at i = 0 and scratchIndexNext becomes (124 + 71) % 128 = 67.
            val step = scratchIndexNext + 123
            var counter = step % 128
            scratchIndex = counter
            val decoded = CharArray(table.size)
            var i = if (step % 2 != 0) 1 else 0
            counter += 71
            scratchIndexNext = counter % 128
            while (i < table.size) {
                val charValue = try {
                    // The method is cached under a fixed integer key, so the class load and the
                    // name decoding happen only on a cache miss.
                    var method: Any? = ReflectionHelper.methodCache.get(1371610146)
                    if (method == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val helperClass = ReflectionHelper.loadClass(
                            ((ViewConfiguration.getPressedStateDuration() shr 16) + 31181).toChar(),
                            45 - (if (scrollFriction > 0f) 1 else if (scrollFriction == 0f) 0 else -1),
                            Color.red(0) + 2118
                        ) as Class<*>
                        val first = (keyOffset - 4).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        // The method name is built from keyTable with arguments derived from
                        // keyOffset.
                        decodeKeyedString(first, first.toShort(), (first - 1).toByte(), nameOut)
                        method = helperClass.getMethod(nameOut[0] as String, intType)
                        ReflectionHelper.methodCache.put(1371610146, method)
                    }
                    (method as Method).invoke(null, table[i].code) as Char
                } catch (e: Throwable) {
                    // Rethrows the cause of the reflection failure when there is one, so the
                    // helper's own exception reaches the caller.
                    throw e.cause ?: e
                }
                decoded[i] = charValue
                i++
            }
            table = decoded
        }

        val s = sentinel
        // Uses the same cached method as the table loop, applied to the sentinel; key.code is the
        // row width used for every table index below.
        val key = try {
            var method: Any? = ReflectionHelper.methodCache.get(1371610146)
            if (method == null) {
                val maxVolume = AudioTrack.getMaxVolume()
                val helperClass = ReflectionHelper.loadClass(
                    ((ViewConfiguration.getTouchSlop() shr 8) + 31181).toChar(),
                    45 - (if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1),
                    2117 - TextUtils.indexOf("", '0', 0)
                ) as Class<*>
                val first = (keyOffset - 4).toByte()
                val nameOut = arrayOfNulls<Any>(1)
                decodeKeyedString(first, first.toShort(), (first - 1).toByte(), nameOut)
                method = helperClass.getMethod(nameOut[0] as String, intType)
                ReflectionHelper.methodCache.put(1371610146, method)
            }
            (method as Method).invoke(null, s.code) as Char
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

        val result = CharArray(length)
        var count: Int
        // For an odd length the last char has no partner, so it is only shifted down by shift and
        // the pairs cover length - 1; for example, length 5 pairs indices 0-1 and 2-3 and only
        // shifts index 4.
        if (length % 2 != 0) {
            val step = scratchIndex + 15
            scratchIndexNext = step % 128
            count = length - 1
            result[count] = (input!![count].code - shift).toChar()
        } else {
            count = length
        }
        if (count > 1) {
            cipher.index = 0
            while (cipher.index < count) {
                cipher.charA = input!![cipher.index]
                cipher.charB = input[cipher.index + 1]
                // A pair of equal chars is never looked up in the table; both chars are shifted
                // down by shift.
                if (cipher.charA == cipher.charB) {
                    result[cipher.index] = (cipher.charA.code - shift).toChar()
                    result[cipher.index + 1] = (cipher.charB.code - shift).toChar()
                } else {
                    // The Int returned by this reflected helper is compared with colA to choose
                    // between the same-column, same-row and rectangle cases.
                    val sameColumn = try {
                        var method: Any? = ReflectionHelper.methodCache.get(473933083)
                        if (method == null) {
                            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                            val helperClass = ReflectionHelper.loadClass(
                                (42135 - MotionEvent.axisFromString("")).toChar(),
                                33 - View.getDefaultSize(0, 0),
                                1955 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
                            ) as Class<*>
                            val first = (keyOffset - 4).toByte()
                            val second = (first + 1).toByte()
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeKeyedString(first, second.toShort(), (-second).toByte(), nameOut)
                            method = helperClass.getMethod(
                                nameOut[0] as String, objType, objType, intType,
                                objType, objType, intType, objType, objType,
                                intType, objType, objType, intType, objType
                            )
                            ReflectionHelper.methodCache.put(473933083, method)
                        }
                        (method as Method).invoke(
                            null, cipher, cipher, key.code, cipher, cipher, key.code,
                            cipher, cipher, key.code, cipher, cipher, key.code, cipher
                        ) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Same-column case: the first output index comes from another reflected
                    // helper, and the second is computed directly as rowB * key + colA.
                    if (sameColumn == cipher.colA) {
                        val step = scratchIndexNext + 79
                        scratchIndex = step % 128
                        val firstIndex = try {
                            var method: Any? = ReflectionHelper.methodCache.get(1379583643)
                            if (method == null) {
                                val helperClass = ReflectionHelper.loadClass(
                                    (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                                    (ViewConfiguration.getDoubleTapTimeout() shr 16) + 37,
                                    3422 - TextUtils.indexOf("", "", 0, 0)
                                ) as Class<*>
                                val offset = keyOffset
                                val second = offset.toByte()
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeKeyedString((offset - 4).toByte(), second.toShort(), (second - 5).toByte(), nameOut)
                                method = helperClass.getMethod(
                                    nameOut[0] as String, objType, objType,
                                    intType, intType, objType, objType, intType, intType,
                                    objType, intType, objType
                                )
                                ReflectionHelper.methodCache.put(1379583643, method)
                            }
                            (method as Method).invoke(
                                null, cipher, cipher, key.code, key.code, cipher, cipher,
                                key.code, key.code, cipher, key.code, cipher
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val secondIndex = cipher.rowB * key.code + cipher.colA
                        result[cipher.index] = table[firstIndex]
                        result[cipher.index + 1] = table[secondIndex]
                    } else if (cipher.rowA == cipher.rowB) {
                        val step = scratchIndex + 49
                        scratchIndexNext = step % 128
                        // Same-row case: both columns move one place left and wrap around; with a
                        // row width of 5, column 0 becomes (0 + 5 - 1) % 5 = 4.
                        cipher.colB = (cipher.colB + key.code - 1) % key.code
                        cipher.colA = (cipher.colA + key.code - 1) % key.code
                        result[cipher.index] = table[cipher.rowA * key.code + cipher.colB]
                        result[cipher.index + 1] = table[cipher.rowB * key.code + cipher.colA]
                    } else {
                        // Rectangle case: each char keeps its own row and column.
                        result[cipher.index] = table[cipher.rowA * key.code + cipher.colA]
                        result[cipher.index + 1] = table[cipher.rowB * key.code + cipher.colB]
                    }
                }
                // Advances by whole pairs; count is even here, so reading index + 1 never goes
                // past count.
                cipher.index += 2
            }
        }
        var i = 0
        while (i < length) {
            val step = scratchIndexNext + 23
            scratchIndex = step % 128
            // Covers every position, including the unpaired last char, with the same XOR constant.
            result[i] = (result[i].code xor 13722).toChar()
            i += 1
        }
        out[0] = String(result)
    }

    /**
     * Builds a string from [keyTable] into out[0].
     */
    private fun decodeKeyedString(count: Byte, seed: Short, start: Byte, out: Array<Any?>) {
        // offset is increased before each read, so the first keyTable byte read is at start + 5.
        var offset = start + 4
        val buf = keyTable
        // acc starts at 121 - seed and becomes byte 0; each later byte is the previous value minus
        // the next keyTable byte, truncated by toByte.
        var acc = 121 - seed
        // The result holds count * 4 + 1 bytes; for example, count 1 gives five bytes and reads
        // keyTable from start + 5 through start + 8.
        val last = count * 4
        val arr = ByteArray(last + 1)
        var idx = -1
        if (buf == null) {
            acc = last - acc
        }
        while (true) {
            idx += 1
            arr[idx] = acc.toByte()
            if (idx == last) {
                // each byte becomes one char with a zero high byte
                out[0] = String(CharArray(arr.size) { (arr[it].toInt() and 0xff).toChar() })
                return
            }
            offset += 1
            acc += -buf[offset]
        }
    }

    /**
     * Extension on AESViewModel that passes onResult and an AESResult built from ResultCode.ERROR
     * and false to invokeWithDelay.
     */
    internal suspend fun AESViewModel.reportSignError() {
        // Only updates a counter modulo 128 and does not affect the reported result.
        guardA = (guardB + 33) % 128
        invokeWithDelay(
            onResult,
            AESResult(ResultCode.ERROR, false)
        )
    }
}
