/*
 * Supplies a function object that turns an ExternalEvent into an InterviewEvent by passing it to
 * the top-level toInterviewEvent, while the name and signature strings given to
 * FunctionReferenceImpl are produced when the object loads, through decodeInterned. decode runs a
 * 16-round transform over two-character blocks. Its mixing and advancing steps are static methods
 * found by reflection and kept in ReflectionCache.methodCache under fixed integer keys, and
 * decodeName builds their names. The file-level key, cursor and char fields are mutable state
 * shared by these helpers, and the mapper keeps its own stateA/stateB counters.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.DecodeKey
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.analytics.data.ExternalEvent
import com.telrofen.welcome_sdk.analytics.data.InterviewEvent
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.math.sign

/**
 * Byte source for decodeName; while keySeed stays 117, every call made here asks for a one-byte
 * name, so this array is never indexed.
 */
private var keyBytes: ByteArray? = ByteArray(0)
/**
 * Only the low two bits are used: keySeed and 3 gives 1 for 117, which makes the name count 0.
 */
private var keySeed = 117
private var cursorA = 0
private var cursorB = 1

/**
 * charA to charD are the per-round key words: charA and charC pass through charKey before mixing,
 * while charB and charD go straight to the reflected calls.
 */
private var charA: Char = '\u76eb'

private var charB: Char = '\u93b7'

private var charC: Char = ')'

private var charD: Char = '\ucaa5'

/**
 * Widens to Long, XORs with the constant and narrows to Int and then Char, so only the constant's
 * low 16 bits affect the result; applying it twice restores the input.
 */
private fun charKey(c: Char): Int {
    return (c.code.toLong() xor 0x2c3d7ae1ad7749dL).toInt().toChar().code
}

// Decrypts the text in two-character blocks; the first `length` characters are stored in out[0].
private fun decode(str: String?, length: Int, out: Array<Any?>) {
    // str must be non-null and of even length, since each pass reads input[position] and
    // input[position + 1].
    val input = str?.toCharArray()
    val key = DecodeKey()
    val output = CharArray(input!!.size)
    key.position = 0
    val block = CharArray(2)
    while (key.position < input.size) {
        cursorB = (cursorA + 9) % 128
        block[0] = input[key.position]
        block[1] = input[key.position + 1]
        // sum starts at 58224 and drops by 40503 after each of the 16 rounds, so each round mixes
        // with a different value; after the second round it is already negative (58224 - 81006 =
        // -22782).
        var sum = 58224
        var round = 0
        try {
            // Each round first rewrites block[1] from block[0], then rewrites block[0] from the
            // new block[1], so the halves must be updated in this order.
            while (round < 16) {
                cursorA = (cursorB + 13) % 128
                val second = block[1]
                val first = block[0]
                val mixed = (first.code + sum) xor ((first.code shl 4) + charKey(charC))
                val shifted = first.code ushr 5
                // On a cache miss the owning class is loaded, the name is built by decodeName and
                // the four-Int Method is stored under 1571858007, so later rounds skip the lookup.
                var firstMethod = ReflectionCache.methodCache.get(1571858007)
                if (firstMethod == null) {
                    val uptime = SystemClock.uptimeMillis()
                    val owner = ReflectionCache.loadClass(
                        (TextUtils.lastIndexOf("", '0', 0) + 1).toChar(),
                        37 - Color.red(0),
                        3423 - uptime.sign
                    ) as Class<*>
                    val nameSeed = (keySeed and 3).toByte()
                    val nameCount = (nameSeed - 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeName(nameSeed.toInt(), nameCount.toShort(), nameCount, name)
                    firstMethod = owner.getMethod(
                        name[0] as String,
                        Integer.TYPE,
                        Integer.TYPE,
                        Integer.TYPE,
                        Integer.TYPE
                    )
                    ReflectionCache.methodCache.put(1571858007, firstMethod)
                }
                val right = (firstMethod as Method).invoke(null, second.code, mixed, shifted, charD.code) as Char
                block[1] = right
                val left = block[0]
                val mixed2 = (right.code + sum) xor ((right.code shl 4) + charKey(charA))
                val shifted2 = right.code ushr 5
                val keyChar = charB
                // Uses the same cache key as the first lookup, so once that lookup has stored its
                // Method this one finds the same Method.
                var secondMethod = ReflectionCache.methodCache.get(1571858007)
                if (secondMethod == null) {
                    val owner = ReflectionCache.loadClass(
                        View.getDefaultSize(0, 0).toChar(),
                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 37,
                        3422 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                    ) as Class<*>
                    val nameSeed = (keySeed and 3).toByte()
                    val nameCount = (nameSeed - 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeName(nameSeed.toInt(), nameCount.toShort(), nameCount, name)
                    secondMethod = owner.getMethod(
                        name[0] as String,
                        Integer.TYPE,
                        Integer.TYPE,
                        Integer.TYPE,
                        Integer.TYPE
                    )
                    ReflectionCache.methodCache.put(1571858007, secondMethod)
                }
                val newLeft = (secondMethod as Method).invoke(null, left.code, mixed2, shifted2, keyChar.code) as Char
                block[0] = newLeft
                sum -= 40503
                round++
            }
            // Both halves are copied out only after all 16 rounds, at the positions they were read
            // from.
            output[key.position] = block[0]
            output[key.position + 1] = block[1]
            // The loop never increments key.position itself; it relies on this reflected call,
            // given the same DecodeKey twice, to move on to the next block.
            var advanceMethod = ReflectionCache.methodCache.get(-1973798904)
            if (advanceMethod == null) {
                val owner = ReflectionCache.loadClass(
                    KeyEvent.normalizeMetaState(0).toChar(),
                    46 - TextUtils.getCapsMode("", 0, 0),
                    (ViewConfiguration.getEdgeSlop() shr 16) + 2072
                ) as Class<*>
                val name = arrayOfNulls<Any>(1)
                decodeName(0, 0, 0, name)
                advanceMethod = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                ReflectionCache.methodCache.put(-1973798904, advanceMethod)
            }
            (advanceMethod as Method).invoke(null, key, key)
        } catch (e: Throwable) {
            // Reflective invoke wraps a thrown exception in InvocationTargetException, so its
            // cause is rethrown to surface the original error; an exception without a cause is
            // rethrown as is.
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }
    }
    // Characters past length are dropped, so length must not exceed the input size.
    val text = String(output, 0, length)
    cursorB = (cursorA + 1) % 128
    out[0] = text
}

// Builds a method name from the key bytes; the result is stored in out[0].
private fun decodeName(first: Int, count: Short, offset: Byte, out: Array<Any?>) {
    // With count 0, size is 1, so the loop writes the starting value 70 - first * 4 as its only
    // byte and returns before source is read.
    var value = 70 - first * 4
    val size = count * 3 + 1
    val source = keyBytes
    var index = 3 - offset * 2
    val bytes = ByteArray(size)
    var position: Int
    // A null source only changes the starting value to size - index.
    if (source == null) {
        value = size + -index
        position = 0
    } else {
        position = 0
    }
    while (true) {
        val next = position + 1
        bytes[position] = value.toByte()
        if (next == size) {
            out[0] = String(bytes, Charsets.ISO_8859_1)
            return
        }
        index++
        val delta = source!![index]
        position = next
        // Each later byte is the previous value minus the next key byte, read upward from index 3
        // - offset * 2 + 1.
        value += -delta
    }
}

/**
 * Wraps decode with a fresh one-slot array and interns the result, so equal strings share one
 * instance.
 */
private fun decodeInterned(length: Int): String {
    val out = arrayOfNulls<Any>(1)
    decode("", length, out)
    return (out[0] as java.lang.String).intern()
}

/**
 * Function reference that maps an [ExternalEvent] to its [InterviewEvent].
 */
internal object ExternalEventMapper : FunctionReferenceImpl(
    1,
    Class.forName("com.telrofen.welcome_sdk.analytics.data.ExternalEventKt"),
    decodeInterned(16 - KeyEvent.getDeadChar(0, 0)),
    decodeInterned(126 - SystemClock.elapsedRealtime().sign),
    1
), (ExternalEvent) -> Any? {

    /**
     * Counters kept modulo 128; invoke and toInterviewEvent each read one of them and write the
     * other.
     */
    private var stateA = 0
    private var stateB = 1

    init {
        val step = stateB + 83
        stateA = step % 128
        if (step % 2 != 0) {
            val quotient = 10 / 0
        }
    }

    /**
     * Delegates the conversion to the top-level toInterviewEvent and returns its result unchanged.
     */
    private fun toInterviewEvent(externalEvent: ExternalEvent): InterviewEvent {
        val step = stateB + 83
        stateA = step % 128
        val event = com.telrofen.welcome_sdk.analytics.data.toInterviewEvent(externalEvent)
        val next = stateB + 89
        stateA = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return event
    }

    /**
     * Entry point when the reference is called as a function; the return type narrows the declared
     * Any? to InterviewEvent.
     */
    override fun invoke(p1: ExternalEvent): InterviewEvent {
        val step = stateB + 117
        stateA = step % 128
        val event = toInterviewEvent(p1)
        val next = stateA + 33
        stateB = next % 128
        return event
    }
}
