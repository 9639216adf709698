/*
 * Holds the seven text fields read from a fan ID QR code and turns them into a string map whose
 * keys are built at run time by decodeString. decodeString builds each key from a character table
 * in stages: it maps every table character through a reflectively loaded static method, copies out
 * a window, and transforms each char with one of two reflected methods chosen by a per-position
 * flag byte. It then applies an optional rotation, reversal and subtraction, in that order.
 * Reflected methods are looked up once and kept in ReflectionCache.methodCache under fixed integer
 * keys, and decodeMethodName builds some of their names from methodNameBytes. The file-level
 * counters are shared mutable state that the functions update as they run.
 */
package com.telrofen.welcome_sdk.data

import android.graphics.Color
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.IndexCounter
import com.telrofen.welcome_sdk.ReflectionCache
import java.lang.reflect.Method

/**
 * Fields read from a fan ID QR code.
 */
data class FanIdQrCode(
    val template: String,
    val customerId: String,
    val name: String,
    val dateOfBirth: String,
    val clientID: String,
    val ticketNumber: String,
    val section: String
)

/**
 * Byte table read by decodeMethodName; decodeString also passes its entries 0 and 2 as that
 * function's arguments.
 */
private var methodNameBytes: ByteArray? = byteArrayOf()
/**
 * Each of these four counters is set to (other counter + constant) % 128, so after the first
 * update it stays in 0..127.
 */
private var decodeStateA = 0
private var decodeStateB = 1
private var mapStateA = 0
private var mapStateB = 1
/**
 * Source table that decodeString maps char by char; when it is null the mapping pass is skipped.
 */
private var encodedChars: CharArray? = charArrayOf()

/**
 * Each key comes from decodeString writing into slot 0 of a one-element array, and the String cast
 * relies on that slot being filled. mapOf keeps insertion order, and if two keys decoded equal,
 * the later pair's value would win.
 */
fun FanIdQrCode.toMap(): Map<String, String> {
    // With mapStateA at 0, entry is 55 and mapStateB becomes 55.
    val entry = mapStateA + 55
    mapStateB = entry % 128
    val templateKey = arrayOfNulls<Any>(1)
    decodeString("", true, intArrayOf(), templateKey)
    val templatePair = (templateKey[0] as String).intern() to template
    val customerIdKey = arrayOfNulls<Any>(1)
    decodeString("", false, intArrayOf(), customerIdKey)
    val customerIdPair = (customerIdKey[0] as String).intern() to customerId
    val nameKey = arrayOfNulls<Any>(1)
    decodeString("", false, intArrayOf(), nameKey)
    val namePair = (nameKey[0] as String).intern() to name
    val dateOfBirthKey = arrayOfNulls<Any>(1)
    decodeString("", true, intArrayOf(), dateOfBirthKey)
    val dateOfBirthPair = (dateOfBirthKey[0] as String).intern() to dateOfBirth
    val clientIdKey = arrayOfNulls<Any>(1)
    decodeString("", false, intArrayOf(), clientIdKey)
    val clientIdPair = (clientIdKey[0] as String).intern() to clientID
    val ticketNumberKey = arrayOfNulls<Any>(1)
    decodeString("", true, intArrayOf(), ticketNumberKey)
    val ticketNumberPair = (ticketNumberKey[0] as String).intern() to ticketNumber
    val sectionKey = arrayOfNulls<Any>(1)
    decodeString(null, true, intArrayOf(), sectionKey)
    val sectionPair = (sectionKey[0] as String).intern() to section
    val map = mapOf(
        templatePair,
        customerIdPair,
        namePair,
        dateOfBirthPair,
        clientIdPair,
        ticketNumberPair,
        sectionPair
    )
    // With mapStateB at 55, exit is 128 and mapStateA becomes 0.
    val exit = mapStateB + 73
    mapStateA = exit % 128
    return map
}

/**
 * params must hold at least four ints: offset and length of the window copied from the table, a
 * shift subtracted from every char, and a left-rotation count. The output string is stored in
 * result[0].
 */
private fun decodeString(encoded: String?, reverse: Boolean, params: IntArray, result: Array<Any?>) {
    val entry = decodeStateA + 39
    decodeStateB = entry % 128
    // Even entry values throw before any work, so whether a call proceeds depends on decodeStateA;
    // with decodeStateA at 0, entry is 39 (odd) and decoding continues.
    if (entry % 2 == 0) {
        throw NullPointerException()
    }
    // One flag byte per output position; a null encoded skips the per-character stage entirely.
    val bytes = encoded?.toByteArray(charset(""))
    val counter = IndexCounter()
    val offset = params[0]
    val length = params[1]
    val shift = params[2]
    val rotation = params[3]
    var table = encodedChars
    // The mapped chars go into a new array, so encodedChars itself is not modified.
    if (table != null) {
        val size = table.size
        val mapped = CharArray(size)
        for (position in 0 until size) {
            val current = table[position]
            val charValue: Char
            try {
                val args = arrayOf<Any?>(current.code)
                // The lookup runs only on the first call; later calls reuse the cached Method
                // under the same key.
                var method = ReflectionCache.methodCache.get(551259601)
                if (method == null) {
                    method = (ReflectionCache.loadClass(
                        View.resolveSize(0, 0).toChar(),
                        TextUtils.indexOf("", "", 0) + 72,
                        Color.green(0) + 121
                    ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache.put(551259601, method)
                }
                charValue = (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                // Method.invoke wraps thrown exceptions in InvocationTargetException, and
                // rethrowing the cause surfaces the original exception.
                throw e.cause ?: e
            }
            mapped[position] = charValue
        }
        table = mapped
    }
    var chars = CharArray(length)
    // The window from offset to offset + length must lie inside the table, or arraycopy throws.
    System.arraycopy(table, offset, chars, 0, length)
    if (bytes != null) {
        val step = decodeStateB + 81
        decodeStateA = step % 128
        val decoded = CharArray(length)
        counter.index = 0
        var previous = '\u0000'
        // The loop does not advance counter.index itself; only the reflected call below steps it.
        while (counter.index < length) {
            val loopStep = decodeStateB + 115
            decodeStateA = loopStep % 128
            // A flag of 1 selects one method, and any other value selects a second one. Both take
            // the current char and the previously decoded char, so each output feeds into the next
            // position.
            if (bytes[counter.index].toInt() == 1) {
                val position = counter.index
                val current = chars[counter.index]
                val charValue: Char
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = previous.code
                    args[0] = current.code
                    var method = ReflectionCache.methodCache.get(-630908367)
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            KeyEvent.keyCodeFromString("").toChar(),
                            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 75,
                            266 - KeyEvent.getModifierMetaStateMask().toByte()
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache.put(-630908367, method)
                    }
                    charValue = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decoded[position] = charValue
            } else {
                val position = counter.index
                val current = chars[counter.index]
                val charValue: Char
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = previous.code
                    args[0] = current.code
                    var method = ReflectionCache.methodCache.get(-1193249630)
                    if (method == null) {
                        val ownerClass = ReflectionCache.loadClass(
                            (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                            TextUtils.getOffsetBefore("", 0) + 90,
                            1608 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                        ) as Class<*>
                        // The method name is built at run time from methodNameBytes, using bytes 0
                        // and 2 as arguments.
                        val nameBytes = methodNameBytes
                        val first = nameBytes!![0]
                        val third = nameBytes[2]
                        val methodName = arrayOfNulls<Any>(1)
                        decodeMethodName(first.toInt(), third.toInt(), first.toShort(), methodName)
                        method = ownerClass.getMethod(
                            methodName[0] as String,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methodCache.put(-1193249630, method)
                    }
                    charValue = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decoded[position] = charValue
            }
            // previous holds the decoded output char, not the input char.
            previous = decoded[counter.index]
            // The resolved method receives the counter twice and steps it forward
            try {
                val args = arrayOf<Any?>(counter, counter)
                var method = ReflectionCache.methodCache.get(61910177)
                if (method == null) {
                    val marker = ((ViewConfiguration.getScrollBarSize() shr 8) + 7808).toChar()
                    val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                    val ownerClass = ReflectionCache.loadClass(
                        marker,
                        85 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                        1086 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                    ) as Class<*>
                    val first = methodNameBytes!![0]
                    val methodName = arrayOfNulls<Any>(1)
                    decodeMethodName(first.toInt(), first.toInt(), first.toShort(), methodName)
                    method = ownerClass.getMethod(methodName[0] as String, Any::class.java, Any::class.java)
                    ReflectionCache.methodCache.put(61910177, method)
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        chars = decoded
    }
    // This is a left rotation: with length 5 and rotation 2, split is 3, copy[0..1] land at
    // chars[3..4] and copy[2..4] at chars[0..2], so "abcde" becomes "cdeab". rotation must not
    // exceed length.
    if (rotation > 0) {
        val copy = CharArray(length)
        System.arraycopy(chars, 0, copy, 0, length)
        val split = length - rotation
        System.arraycopy(copy, 0, chars, split, rotation)
        System.arraycopy(copy, rotation, chars, 0, split)
    }
    // reversed[i] takes chars[length - 1 - i]; starting at 0, "abc" becomes "cba". The start index
    // depends on the parity of step.
    if (reverse) {
        val step = decodeStateB + 41
        decodeStateA = step % 128
        val reversed: CharArray
        if (step % 2 != 0) {
            reversed = CharArray(length)
            counter.index = 1
        } else {
            reversed = CharArray(length)
            counter.index = 0
        }
        while (counter.index < length) {
            val loopStep = decodeStateA + 65
            decodeStateB = loopStep % 128
            reversed[counter.index] = chars[length - counter.index - 1]
            counter.index++
        }
        chars = reversed
    }
    // Each char code is lowered by params[2], the same value as shift; with shift 3, 'd' becomes
    // 'a'.
    if (shift > 0) {
        var position = 0
        while (true) {
            counter.index = position
            if (counter.index >= length) {
                break
            }
            chars[counter.index] = chars[counter.index] - params[2]
            position = counter.index + 1
        }
    }
    result[0] = String(chars)
}

/**
 * Produces a string of seed * 2 + 1 bytes. The first byte is 68 - base, and each later byte adds
 * the next methodNameBytes entry to the running value, reading from index 5 - start * 3 onward
 * because position is incremented before each read.
 */
private fun decodeMethodName(seed: Int, base: Int, start: Short, result: Array<Any?>) {
    var value = 68 - base
    val last = seed * 2
    var position = 4 - start * 3
    val table = methodNameBytes
    val bytes = ByteArray(last + 1)
    val index: Int
    if (table == null) {
        index = 0
        value = last + value
    } else {
        index = 0
    }
    var current = index
    while (true) {
        bytes[current] = value.toByte()
        // The loop stops after writing index last, so exactly last + 1 bytes are filled.
        if (current == last) {
            // Each byte becomes the char with the same low eight bits
            result[0] = String(bytes, Charsets.ISO_8859_1)
            return
        }
        position++
        current++
        value += table!![position]
    }
}
