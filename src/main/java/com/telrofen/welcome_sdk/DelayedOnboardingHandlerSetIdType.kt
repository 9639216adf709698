/*
 * Logs a Throwable through Timber, with a message string rebuilt at run time by a keyed table
 * cipher. invoke passes the throwable to logError, which builds a seed char and an offset from
 * ViewConfiguration values and hands them, with key, ciphertext and table text, to decryptString.
 * decryptString copies the key and table, perturbs them, then steps a CipherState through each
 * ciphertext char, calling helper methods found by reflection to pick indices, advance the state
 * and combine values. Each reflective method is resolved on first use and kept in
 * ReflectionCache.methodCache under a fixed id, so later calls reuse it. init must set the lookup
 * bytes and keys before any of this runs.
 */
package com.telrofen.welcome_sdk

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.ViewConfiguration
import java.lang.reflect.Method
import timber.log.Timber

internal object DelayedOnboardingHandlerSetIdType : (Throwable) -> Unit {
    /**
     * Byte table that decodeName walks, adding one entry per output byte, to build reflective
     * method names; filled by initLookup.
     */
    private var lookupBytes: ByteArray? = null
    private var lookupSeed: Int = 0

    /**
     * Fixed long, int and char keys XORed into every output char of decryptString; assigned by
     * setKeys during init.
     */
    private var longKey: Long = 0L
    private var intKey: Int = 0
    private var charKey: Char = Char.MIN_VALUE

    /**
     * Updated by decryptString's step arithmetic, and every update takes % 128, so both stay in
     * 0..127.
     */
    private var cipherCounterA: Int = 0
    private var cipherCounterB: Int = 1

    private var counterA = 0
    private var counterB = 1

    /**
     * initLookup runs before setKeys, and both finish before any decodeName or decryptString call
     * can read their fields.
     */
    init {
        initLookup()
        setKeys()
        // Counter arithmetic whose results are never used
        val num = counterA + 3
        counterB = num % 128
        num % 2
    }

    /**
     * Returns a string of the same length as cipherText: each char comes from the key char chosen
     * by the helper-supplied key index, XORed with the cipher char and the fixed keys, while table
     * and key chars are rewritten as it goes.
     */
    private fun decryptString(
        keyText: String?,
        cipherText: String?,
        seed: Char,
        tableText: String?,
        offset: Int
    ): String {
        val tableSource: CharArray?
        if (tableText != null) {
            val step = cipherCounterA + 47
            cipherCounterB = step % 128
            step % 2
            tableSource = tableText.toCharArray()
        } else {
            tableSource = null
        }
        val cipherChars: CharArray?
        if (cipherText != null) {
            cipherChars = cipherText.toCharArray()
            val step = cipherCounterB + 85
            cipherCounterA = step % 128
            step % 2
        } else {
            cipherChars = null
        }
        val keySource: CharArray?
        if (keyText != null) {
            val step = cipherCounterA + 21
            cipherCounterB = step % 128
            step % 2
            keySource = keyText.toCharArray()
        } else {
            keySource = null
        }

        val state = CipherState()
        // Key, table and cipher text must all be non-null, or these `!!` throw
        // NullPointerException.
        val keyLength = keySource!!.size
        val keyChars = CharArray(keyLength)
        val tableLength = tableSource!!.size
        val tableChars = CharArray(tableLength)
        System.arraycopy(keySource, 0, keyChars, 0, keyLength)
        System.arraycopy(tableSource, 0, tableChars, 0, tableLength)

        // The seed XORs only the first key char and the offset shifts only the third table char,
        // so the key needs at least one char and the table at least three.
        keyChars[0] = (keyChars[0].code xor seed.code).toChar()
        tableChars[2] = (tableChars[2].code + offset).toChar()

        val outputLength = cipherChars!!.size
        val output = CharArray(outputLength)
        state.index = 0
        val loopStep = cipherCounterB + 15
        cipherCounterA = loopStep % 128
        loopStep % 2
        // The loop advances only at the increment at its end, once per cipher char, so the output
        // has exactly one char per input char.
        while (state.index < outputLength) {
            val tableIndex: Int
            val keyIndex: Int
            // Helper methods are resolved reflectively once and cached by id
            try {
                // First use loads the owner class from platform-derived arguments and looks up a
                // one-argument method whose name comes from decodeName; the Method is cached under
                // this id for later iterations and calls.
                var readTableIndex = ReflectionCache.methodCache[-1061146696]
                if (readTableIndex == null) {
                    val classSeed = (TextUtils.lastIndexOf("", '0') + 1).toChar()
                    val classLength = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 46
                    val uptimeMillis = SystemClock.uptimeMillis()
                    val owner = ReflectionCache.loadClass(
                        classSeed,
                        classLength,
                        (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 2071
                    ) as Class<*>
                    val zero: Byte = 0
                    val nameSeed: Byte = zero
                    readTableIndex = owner.getMethod(
                        decodeName(zero.toShort(), nameSeed, (nameSeed + 2).toByte()),
                        Any::class.java
                    )
                    ReflectionCache.methodCache[-1061146696] = readTableIndex
                }
                // The returned value indexes tableChars, so the helper must return a value inside
                // the table bounds.
                tableIndex = (readTableIndex as Method).invoke(null, state) as Int

                var readKeyIndex = ReflectionCache.methodCache[-245091717]
                if (readKeyIndex == null) {
                    val owner = ReflectionCache.loadClass(
                        (Process.getGidForName("") + 1).toChar(),
                        (ViewConfiguration.getFadingEdgeLength() shr 16) + 39,
                        2532 - TextUtils.indexOf("", '0')
                    ) as Class<*>
                    val zero: Byte = 0
                    val nameSeed: Byte = zero
                    readKeyIndex = owner.getMethod(
                        decodeName(zero.toShort(), nameSeed, (nameSeed + 1).toByte()),
                        Any::class.java
                    )
                    ReflectionCache.methodCache[-245091717] = readKeyIndex
                }
                keyIndex = (readKeyIndex as Method).invoke(null, state) as Int
            } catch (e: Throwable) {
                // Reflection wraps a helper's exception in InvocationTargetException; rethrowing
                // its cause makes the helper's own exception reach the caller.
                throw e.cause ?: e
            }

            // Only the first four key chars are used here, cycling by index, e.g. index 5 reads
            // keyChars[1]; the char code is scaled by 32718 before it is passed on.
            val mixedKey = keyChars[state.index % 4].code * 32718
            val tableChar = tableChars[tableIndex]
            try {
                var advance = ReflectionCache.methodCache[-1807552047]
                if (advance == null) {
                    val classSeed = ((ViewConfiguration.getTapTimeout() shr 16) + 20213).toChar()
                    val classLength = 74 - Color.argb(0, 0, 0, 0)
                    val minVolume = AudioTrack.getMinVolume()
                    advance = (ReflectionCache.loadClass(
                        classSeed,
                        classLength,
                        193 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                    ) as Class<*>).getMethod(
                        "",
                        Any::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    ReflectionCache.methodCache[-1807552047] = advance
                }
                (advance as Method).invoke(null, state, mixedKey, tableChar.code)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            val mixedTable = keyChars[keyIndex].code * 32718
            val nextTableChar = tableChars[tableIndex]
            val updated: Char
            try {
                var combine = ReflectionCache.methodCache[1613469844]
                if (combine == null) {
                    val owner = ReflectionCache.loadClass(
                        (42105 - TextUtils.getCapsMode("", 0, 0)).toChar(),
                        52 - (ViewConfiguration.getPressedStateDuration() shr 16),
                        2845 - TextUtils.getOffsetAfter("", 0)
                    ) as Class<*>
                    val zero: Byte = 0
                    val nameSeed: Byte = zero
                    combine = owner.getMethod(
                        decodeName(zero.toShort(), nameSeed, nameSeed),
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    ReflectionCache.methodCache[1613469844] = combine
                }
                // The combine helper takes two ints and returns a Char, which becomes the new
                // table entry.
                updated = (combine as Method).invoke(null, mixedTable, nextTableChar.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // Writing back into the table and key at keyIndex lets later characters see the
            // changes, and key must be updated before the output line reads keyChars[keyIndex].
            tableChars[keyIndex] = updated
            keyChars[keyIndex] = state.output
            val position = state.index
            val cipherChar = cipherChars[state.index]
            // The XORs are done in Long and then truncated through Int to Char, so only the low 16
            // bits reach the output.
            output[position] = ((keyChars[keyIndex].code xor cipherChar.code).toLong()
                    xor (longKey xor 0x40e4b3fc606ed26aL)
                    xor (intKey.toLong() xor 0x40e4b3fc606ed26aL).toInt().toLong()
                    xor (charKey.code.toLong() xor 0x40e4b3fc606ed26aL).toInt().toChar().code.toLong())
                .toInt().toChar()
            state.index++
        }
        return String(output)
    }

    /**
     * Entry point for the (Throwable) -> Unit type: it hands the throwable to logError.
     */
    override fun invoke(p1: Throwable) {
        val i = counterA + 45
        counterB = i % 128
        i % 2
        logError(p1)
        val j = counterB + 29
        counterA = j % 128
        if (j % 2 != 0) {
            36 / 0
        }
    }

    /**
     * The seed and offset come from ViewConfiguration values shifted right by 16 bits; the
     * decrypted message is interned and logged at error level with the throwable.
     */
    private fun logError(e: Throwable) {
        val i = counterB + 15
        counterA = i % 128
        i % 2
        val forest = Timber.Forest
        val seed = (55977 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar()
        val offset = ViewConfiguration.getEdgeSlop() shr 16
        forest.e(e, decryptString("", "", seed, "\u0000\u0000\u0000\u0000", offset).intern())
        val j = counterA + 27
        counterB = j % 128
        if (j % 2 == 0) {
            throw NullPointerException()
        }
    }

    /* Builds a reflective method name from the lookup bytes */
    private fun decodeName(indexSeed: Short, lengthSeed: Byte, valueSeed: Byte): String {
        var value = 104 - valueSeed
        var index = 4 - indexSeed * 3
        val bytes = lookupBytes
        val length = lengthSeed * 3 + 1
        val decoded = ByteArray(length)
        var position: Int
        if (bytes == null) {
            value = length + index
            index++
            position = 0
        } else {
            position = 0
        }
        while (true) {
            val next = position + 1
            decoded[position] = value.toByte()
            if (next == length) {
                // ISO_8859_1 turns each byte into one char, so a value that wrapped in toByte()
                // becomes a char in 128..255.
                return String(decoded, Charsets.ISO_8859_1)
            }
            // Each later byte is the previous value plus the next table entry, starting from index
            // 4 - indexSeed * 3.
            value += bytes!![index]
            index++
            position = next
        }
    }

    /**
     * Fixed keys read by decryptString for every output char.
     */
    private fun setKeys() {
        longKey = 4676060209648423530L
        intKey = 1617875562
        charKey = '\uca88'
    }

    private fun initLookup() {
        lookupBytes = byteArrayOf()
        lookupSeed = 160
    }
}
