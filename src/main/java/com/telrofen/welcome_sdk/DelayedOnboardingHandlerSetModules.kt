/*
 * Logs a Throwable through Timber, with a message decrypted at run time from a text and an int
 * seed. invoke hands the throwable to reportError, which picks one of two Timber.e calls by
 * counter parity and derives the seed from KeyEvent.getDeadChar. decryptString runs two passes
 * over a KeyedCursor: the first encodes each char through a reflectively found helper and XORs it
 * with longKey into a LongArray, and the second truncates each long back to a char. Both passes
 * depend on a shared advance helper, cached under one id, to move the cursor.
 */
package com.telrofen.welcome_sdk

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import timber.log.Timber

internal object DelayedOnboardingHandlerSetModules : (Throwable) -> Unit {
    /**
     * decryptString reads entry 1 of this array to derive the seeds for decodeName; decodeName
     * reads further entries when building names longer than one byte.
     */
    private var lookupBytes: ByteArray? = null
    private var lookupSeed: Int = 0

    /**
     * XORed, after a fixed mask, into each encoded value; assigned by setKeys during init.
     */
    private var longKey: Long = 0L

    private var cipherCounterA: Int = 0
    private var cipherCounterB: Int = 1

    private var counterA = 0
    private var counterB = 1

    init {
        initLookup()
        setKeys()
        val num = counterA + 7
        counterB = num % 128
        if (num % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * Output has one char per input char; the seed becomes the cursor key, which the reflective
     * helpers receive with each call.
     */
    private fun decryptString(text: String?, seed: Int): String {
        val i = cipherCounterB + 53
        cipherCounterA = i % 128
        if (i % 2 != 0) {
            5 / 0
        }
        val source: CharArray?
        if (text == null) {
            source = null
        } else {
            source = text.toCharArray()
            val step = cipherCounterB + 121
            cipherCounterA = step % 128
            step % 2
        }
        // Text must be non-null, or this `!!` throws NullPointerException.
        val chars = source!!
        val cursor = KeyedCursor()
        cursor.key = seed
        val length = chars.size
        val encodedValues = LongArray(length)
        cursor.index = 0
        // Nothing in this loop changes cursor.index directly; it ends only because the advance
        // helper moves the cursor.
        while (cursor.index < chars.size) {
            val step = cipherCounterB + 39
            cipherCounterA = step % 128
            step % 2
            val position = cursor.index
            val current = chars[cursor.index]
            val encoded: Long
            // Helper methods are resolved reflectively once and cached by id
            try {
                var encode = ReflectionCache.methodCache[-1904888598]
                if (encode == null) {
                    val owner = ReflectionCache.loadClass(
                        (17617 - TextUtils.indexOf("", "", 0)).toChar(),
                        33 - Color.argb(0, 0, 0, 0),
                        ExpandableListView.getPackedPositionType(0L) + 3459
                    ) as Class<*>
                    // Name seeds are the negated table entry and one more than that; the same pair
                    // of values is used for both helpers, in different argument positions.
                    val indexSeed = (-lookupBytes!![1]).toByte()
                    val valueSeed = (indexSeed + 1).toByte()
                    encode = owner.getMethod(
                        decodeName(indexSeed.toShort(), valueSeed.toInt(), valueSeed.toShort()),
                        Int::class.javaPrimitiveType,
                        Any::class.java,
                        Any::class.java
                    )
                    ReflectionCache.methodCache[-1904888598] = encode
                }
                // The helper receives the char code and the cursor twice and returns a Long.
                encoded = (encode as Method).invoke(null, current.code, cursor, cursor) as Long
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Storing longs lets the second pass decide separately how many bits to keep.
            encodedValues[position] = encoded xor (longKey xor 0x6ba7f17f6f12e72aL)
            try {
                // The advance helper shares this cache id with the second loop, so whichever loop
                // runs first resolves it and the other reuses it.
                var advance = ReflectionCache.methodCache[-1274062438]
                if (advance == null) {
                    val owner = ReflectionCache.loadClass(
                        (59076 - Process.getGidForName("")).toChar(),
                        AndroidCharacter.getMirror('0').code + 31,
                        TextUtils.indexOf("", "") + 1356
                    ) as Class<*>
                    val valueSeed = lookupBytes!![1]
                    val indexSeed = (-valueSeed).toByte()
                    advance = owner.getMethod(
                        decodeName(indexSeed.toShort(), (indexSeed + 1).toByte().toInt(), valueSeed.toShort()),
                        Any::class.java,
                        Any::class.java
                    )
                    ReflectionCache.methodCache[-1274062438] = advance
                }
                (advance as Method).invoke(null, cursor, cursor)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        val decoded = CharArray(length)
        cursor.index = 0
        while (cursor.index < chars.size) {
            val step = cipherCounterB + 109
            cipherCounterA = step % 128
            step % 2
            // Converting through Int to Char keeps only the low 16 bits of each encoded value.
            decoded[cursor.index] = encodedValues[cursor.index].toInt().toChar()
            try {
                var advance = ReflectionCache.methodCache[-1274062438]
                if (advance == null) {
                    val classSeed = (59077 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar()
                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                    val owner = ReflectionCache.loadClass(
                        classSeed,
                        80 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                        1356 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                    ) as Class<*>
                    val valueSeed = lookupBytes!![1]
                    val indexSeed = (-valueSeed).toByte()
                    advance = owner.getMethod(
                        decodeName(indexSeed.toShort(), (indexSeed + 1).toByte().toInt(), valueSeed.toShort()),
                        Any::class.java,
                        Any::class.java
                    )
                    ReflectionCache.methodCache[-1274062438] = advance
                }
                (advance as Method).invoke(null, cursor, cursor)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        return String(decoded)
    }

    /**
     * Entry point for the (Throwable) -> Unit type: it reports the throwable through reportError.
     */
    override fun invoke(p1: Throwable) {
        val i = counterA + 71
        counterB = i % 128
        val parity = i % 2
        reportError(p1)
        if (parity == 0) {
            (null as Any?)!!.hashCode()
            throw NullPointerException()
        }
    }

    /**
     * Counter parity chooses the branch; the first passes a one-element vararg array holding null
     * as Timber format arguments, the second passes no arguments.
     */
    private fun reportError(e: Throwable) {
        val i = counterA + 123
        counterB = i % 128
        if (i % 2 == 0) {
            val forest = Timber.Forest
            val seed = KeyEvent.getDeadChar(0, 0) * 22511
            forest.e(e, decryptString("", seed).intern(), *arrayOfNulls<Any>(1))
        } else {
            val forest = Timber.Forest
            val seed = 31079 - KeyEvent.getDeadChar(0, 0)
            forest.e(e, decryptString("", seed).intern())
        }
    }

    /* Builds a reflective method name from the lookup bytes */
    private fun decodeName(indexSeed: Short, lengthSeed: Int, valueSeed: Short): String {
        var value = valueSeed + 118
        val lengthFactor = lengthSeed * 4
        val bytes = lookupBytes
        var index = indexSeed + 4
        val decoded = ByteArray(1 - lengthFactor)
        val last = 0 - lengthFactor
        var position: Int
        if (bytes == null) {
            value = last + -index
            position = 0
        } else {
            position = 0
        }
        while (true) {
            decoded[position] = value.toByte()
            if (position == last) {
                return String(decoded, Charsets.ISO_8859_1)
            }
            index++
            position++
            value += -bytes!![index]
        }
    }

    private fun initLookup() {
        lookupBytes = byteArrayOf()
        lookupSeed = 229
    }

    /**
     * Fixed key read by decryptString for every encoded char.
     */
    private fun setKeys() {
        longKey = -7329632498284789524L
    }
}
