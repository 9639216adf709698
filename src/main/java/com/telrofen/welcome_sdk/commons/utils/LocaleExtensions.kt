/*
 * Turns packed integer arrays into strings with a sixteen-round Feistel-style block routine, then
 * uses those strings to parse locale text and to set the Restring locale. decodeValues drives the
 * rounds. transformKeyWord, applyRound and advanceBlock each look up a static method once through
 * ReflectionCache, store it in the shared methodCache under a fixed integer key, and call it
 * reflectively from then on. decodeName supplies the method names those lookups need. Each decoded
 * string is handed back in the first slot of a one-element array rather than returned.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration

import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.ReflectionCache

import dev.b3nedikt.restring.Restring

import java.lang.reflect.Method
import java.util.Locale

import timber.log.Timber

// Byte table from which the reflective method names are rebuilt
private val methodNameBytes: ByteArray? = byteArrayOf()

// Key material for the string decoder
private val cipherKey: IntArray? = intArrayOf()

// Decodes the block-encoded values in [ints]; out[0] receives the first [limit] characters.
private fun decodeValues(ints: IntArray, limit: Int, out: Array<Any?>) {

    // sb holds the cursor into ints and the left and right 32-bit halves of the current block, and
    // the helper calls read and update it in place.
    val sb = CipherState()
    val buf = CharArray(4)
    // Each input int yields two 16-bit chars, so the output holds twice as many chars as there are
    // ints, and limit must not exceed that length.
    val result = CharArray(ints.size * 2)

    // This pass only determines the size of the working key
    var sizingKey = cipherKey
    if (sizingKey != null) {
        val transformed = IntArray(sizingKey.size)
        for (i in transformed.indices) {
            transformed[i] = transformKeyWord(sizingKey[i])
        }
        sizingKey = transformed
    }
    // The key needs at least 18 words, because the rounds read indices 0 to 15 and the final step
    // reads 16 and 17.
    val dynKey = IntArray(sizingKey!!.size)

    var sourceKey = cipherKey
    if (sourceKey != null) {
        val transformed = IntArray(sourceKey.size)
        for (i in transformed.indices) {
            transformed[i] = transformKeyWord(sourceKey[i])
        }
        sourceKey = transformed
    }
    // The working copy is filled from a second pass over cipherKey, so permuteKey changes dynKey
    // without touching cipherKey.
    System.arraycopy(sourceKey, 0, dynKey, 0, dynKey.size)

    sb.index = 0

    // Each pass reads ints[sb.index] and ints[sb.index + 1], so ints needs an even length.
    while (sb.index < ints.size) {

        buf[0] = (ints[sb.index] shr 16).toChar()
        buf[1] = (ints[sb.index]).toChar()
        buf[2] = (ints[sb.index + 1] shr 16).toChar()
        buf[3] = (ints[sb.index + 1]).toChar()

        // Joins the two 16-bit pieces of each int back into the 32-bit left and right halves.
        sb.left = (buf[0].code shl 16) + buf[1].code
        sb.right = (buf[2].code shl 16) + buf[3].code

        // The key is permuted both before and after each block, so each block sees a different key
        // state.
        CipherState.permuteKey(dynKey)

        // Each round XORs the left half with one key word, passes it through mixHalf and
        // applyRound, and then swaps the halves.
        var idx = 0
        while (idx < 16) {
            sb.left = sb.left xor dynKey[idx]

            val mixed = CipherState.mixHalf(sb.left)
            val next = applyRound(sb, mixed)

            sb.left = sb.right
            sb.right = next
            idx++
        }

        // Undoes the swap made by the sixteenth round, then XORs the halves with the last two key
        // words.
        val j = sb.left
        sb.left = sb.right
        sb.right = j
        sb.right = sb.right xor dynKey[16]
        sb.left = sb.left xor dynKey[17]

        buf[0] = (sb.left ushr 16).toChar()
        buf[1] = sb.left.toChar()
        buf[2] = (sb.right ushr 16).toChar()
        buf[3] = sb.right.toChar()

        CipherState.permuteKey(dynKey)

        // The four chars of a block go to positions 2*index through 2*index+3, so for index 2 that
        // is result[4] to result[7].
        result[sb.index * 2] = buf[0]
        result[sb.index * 2 + 1] = buf[1]
        result[sb.index * 2 + 2] = buf[2]
        result[sb.index * 2 + 3] = buf[3]

        advanceBlock(sb)
    }

    // Only the first limit chars are kept, which lets one encoded array give strings of different
    // lengths.
    out[0] = String(result, 0, limit)
}

/**
 * Passes one key word through a static method that is found by reflection and cached in
 * methodCache. Rethrowing e.cause surfaces the method's own exception instead of the
 * InvocationTargetException wrapper.
 */
private fun transformKeyWord(word: Int): Int {
    try {
        val cache = ReflectionCache.methodCache
        var method = cache[-2048914987]
        if (method == null) {
            val owner = ReflectionCache.resolveClass(
                (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                TextUtils.indexOf("", '0', 0) + 47,
                Color.blue(0) + 2072
            ) as Class<*>
            val nameOut = arrayOfNulls<Any>(1)
            decodeName(0, 0, 1, nameOut)
            method = owner.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
            cache[-2048914987] = method
        }
        return (method as Method).invoke(null, word) as Int
    } catch (e: Throwable) {
        throw e.cause ?: e
    }
}

/**
 * Computes one round's output from the state and the mixed left half, using a four-argument static
 * method found by reflection. It is cached under its own key, so the lookup runs only once.
 */
private fun applyRound(sb: CipherState, mixed: Int): Int {
    try {
        val cache = ReflectionCache.methodCache
        var method = cache[-488173847]
        if (method == null) {
            val owner = ReflectionCache.resolveClass(
                ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 60168).toChar(),
                51 - (ViewConfiguration.getPressedStateDuration() shr 16),
                801 - TextUtils.getCapsMode("", 0, 0)
            ) as Class<*>
            val nameOut = arrayOfNulls<Any>(1)
            decodeName(0, 0, 0, nameOut)
            method = owner.getMethod(
                nameOut[0] as String,
                Any::class.java,
                Int::class.javaPrimitiveType,
                Any::class.java,
                Any::class.java
            )
            cache[-488173847] = method
        }
        return (method as Method).invoke(null, sb, mixed, sb, sb) as Int
    } catch (e: Throwable) {
        throw e.cause ?: e
    }
}

/**
 * Moves sb on to the next block through a cached reflective call, and the loop in decodeValues
 * relies on this to move sb.index forward.
 */
private fun advanceBlock(sb: CipherState) {
    try {
        val cache = ReflectionCache.methodCache
        var method = cache[819596022]
        if (method == null) {
            val owner = ReflectionCache.resolveClass(
                (TextUtils.indexOf("", "", 0) + 31181).toChar(),
                44 - View.MeasureSpec.makeMeasureSpec(0, 0),
                2118 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
            ) as Class<*>
            val nameOut = arrayOfNulls<Any>(1)
            decodeName(0, 0, 3, nameOut)
            method = owner.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
            cache[819596022] = method
        }
        (method as Method).invoke(null, sb, sb)
    } catch (e: Throwable) {
        throw e.cause ?: e
    }
}

// Rebuilds a method name from the byte table; out[0] receives the result.
private fun decodeName(lengthSeed: Byte, indexSeed: Short, valueSeed: Byte, out: Array<Any?>) {
    // index is increased before each read, so the first delta taken from the table is table[4 -
    // 2*indexSeed].
    var index = 3 - indexSeed * 2
    var value = 111 - valueSeed
    val table = methodNameBytes
    // With lengthSeed 0, as in every call here, size is 1, so the loop stores a single byte from
    // value and returns before it reads the table.
    val size = 1 - lengthSeed * 4
    val bytes = ByteArray(size)
    var position = 0
    if (table == null) {
        value += size
    }
    while (true) {
        index++
        val nextPosition = position + 1
        bytes[position] = value.toByte()
        if (nextPosition == size) {
            out[0] = String(bytes, Charsets.ISO_8859_1)
            return
        }
        val delta = table!![index]
        position = nextPosition
        value += delta
    }
}

/**
 * Assigns the locale only when it differs, so setting the same locale again does nothing.
 */
fun Restring.applyLocale(newLocale: Locale) {
    if (Restring.locale != newLocale) {
        Restring.locale = newLocale
    }
}

/**
 * Splits text holding a language and a country joined by the decoded separator into a Locale.
 * Without the separator it logs a decoded message and returns the device default.
 */
fun String.parseLocale(): Locale {
    val containsOut = arrayOfNulls<Any>(1)
    // indexOf on an empty string gives -1, so the limit is 1 and only the first decoded char is
    // used as the separator.
    decodeValues(intArrayOf(1381170315, 1464493579), -TextUtils.indexOf("", '0', 0, 0), containsOut)
    return if (contains((containsOut[0] as String).intern())) {
        val splitOut = arrayOfNulls<Any>(1)
        // Color.alpha(0) is 0, so this limit is also 1 and yields the same char as the contains
        // check.
        decodeValues(intArrayOf(1381170315, 1464493579), Color.alpha(0) + 1, splitOut)
        val components = split((splitOut[0] as String).intern()).toTypedArray()
        // Only the first two parts are used, so any text after a second separator is dropped, and
        // a trailing separator gives an empty country.
        Locale(components[0], components[1])
    } else {
        val logOut = arrayOfNulls<Any>(1)
        // combineMeasuredStates(0, 0) is 0, so 36 chars are asked for the log message.
        decodeValues(intArrayOf(), 36 - View.combineMeasuredStates(0, 0), logOut)
        Timber.d((logOut[0] as String).intern())
        Locale.getDefault()
    }
}
