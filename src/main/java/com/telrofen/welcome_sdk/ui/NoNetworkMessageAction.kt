/*
 * Logs a debug message whose text is built at run time by a block cipher over an encoded string.
 * Calling the object runs invoke, which calls invoke_2; that picks a text length, decrypts into a
 * one-slot array and hands the interned result to Timber. The decryption works on char pairs over
 * 16 rounds, and each half-update is done by a static method found by reflection and cached in
 * ReflectionHelper.methodCache. The object's init must fill the decode table, seed and round keys
 * before any decrypt runs. Calls on the object share and update the two pairs of counters whose
 * parity picks between branches.
 */
package com.telrofen.welcome_sdk.ui

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.IndexHolder
import com.telrofen.welcome_sdk.ReflectionHelper
import java.lang.reflect.Method
import kotlin.math.sign
import timber.log.Timber

/**
 * Implements () -> Unit, so callers run it as a plain function value.
 */
internal object NoNetworkMessageAction : () -> Unit {
    /**
     * Byte deltas read by decodeName; when it is null, decodeName instead adds the start index to
     * the first value.
     */
    private var decodeTable: ByteArray? = null
    /**
     * Masked with 5 to get the arguments decodeName uses for the round method's name.
     */
    private var decodeSeed: Int = 0
    /**
     * Four 16-bit round keys; initKeys sets them once in init, and decrypt only reads them.
     */
    private var roundKey0: Char = '\u0000'
    private var roundKey1: Char = '\u0000'
    private var roundKey2: Char = '\u0000'
    private var roundKey3: Char = '\u0000'
    /**
     * Each counter is set to some step % 128, so it stays in 0..127, and the step's parity picks a
     * branch.
     */
    private var decryptCounterA: Int = 0
    private var decryptCounterB: Int = 0
    private var flowCounterA: Int = 0
    private var flowCounterB: Int = 0

    /**
     * initDecodeTable replaces the 0 given to decodeSeed just before it, so the seed in use is the
     * value set there.
     */
    init {
        decodeSeed = 0
        initDecodeTable()
        decryptCounterA = 0
        decryptCounterB = 1
        flowCounterA = 0
        flowCounterB = 1
        initKeys()
        val step = flowCounterB + 33
        flowCounterA = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
    }

    // Decrypts the encoded string two chars at a time, 16 rounds per pair, into out[0].
    private fun decrypt(encoded: String?, length: Int, out: Array<Any?>) {
        // A null input gets past this point, but the chars!! below then throws
        // NullPointerException.
        val chars: CharArray? = if (encoded != null) {
            val step = decryptCounterA + 57
            decryptCounterB = step % 128
            if (step % 2 == 0) {
                val decoded = encoded.toCharArray()
                20 / 0
                decoded
            } else {
                encoded.toCharArray()
            }
        } else {
            null
        }
        // The pair index lives in a mutable holder so the reflective advance call can change it in
        // place.
        val holder = IndexHolder()
        val result = CharArray(chars!!.size)
        holder.index = 0
        val block = CharArray(2)
        // The input must have an even length, because each pass reads chars[index] and chars[index
        // + 1].
        while (holder.index < chars.size) {
            val step = decryptCounterB + 119
            decryptCounterA = step % 128
            step % 2
            block[0] = chars[holder.index]
            block[1] = chars[holder.index + 1]
            // The round sum starts at 58224 and drops by 40503 each round, so the 16 values range
            // from 58224 down to -549321 with no Int overflow.
            var sum = 58224
            var round = 0
            while (round < 16) {
                val right = block[1]
                val left = block[0]
                // Mixes the left half with the running sum and with its own value shifted left 4,
                // plus roundKey0 xored with a fixed long and cut to 16 bits.
                val mixed = (left.code + sum) xor
                    ((left.code shl 4) + (roundKey0.code.toLong() xor 0x2c3d7ae1ad7749dL).toInt().toChar().code)
                val shifted = left.code ushr 5
                val key1 = roundKey1
                val newRight: Char
                try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = key1.code
                    args[2] = shifted
                    args[1] = mixed
                    args[0] = right.code
                    // The method is looked up only once and then served from the cache under this
                    // key; the right-half update below shares the same key and the same name
                    // arguments.
                    var method: Any? = ReflectionHelper.methodCache.get(1571858007)
                    if (method == null) {
                        val elapsed = SystemClock.elapsedRealtime()
                        val holderClass = ReflectionHelper.findClass(
                            (1 - elapsed.sign).toChar(),
                            37 - TextUtils.indexOf("", ""),
                            3422 - Color.alpha(0)
                        ) as Class<*>
                        val seedByte = (decodeSeed and 5).toByte()
                        val lengthByte = (seedByte - 1).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(seedByte.toShort(), lengthByte, lengthByte.toShort(), nameOut)
                        method = holderClass.getMethod(
                            nameOut[0] as String,
                            Int::class.java, Int::class.java, Int::class.java, Int::class.java
                        )
                        ReflectionHelper.methodCache.put(1571858007, method)
                    }
                    // The static method takes the old right half, the mix, the shifted left half
                    // and roundKey1, and returns the new right half as a Char.
                    newRight = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Reflective calls wrap exceptions, so the underlying cause is rethrown when
                    // there is one.
                    throw e.cause ?: e
                }
                // The new right half is stored before the left-half step, which mixes it with
                // roundKey2 and roundKey3.
                block[1] = newRight
                val currentLeft = block[0]
                val mixed2 = (newRight.code + sum) xor
                    ((newRight.code shl 4) + (roundKey2.code.toLong() xor 0x2c3d7ae1ad7749dL).toInt().toChar().code)
                val shifted2 = newRight.code ushr 5
                val key3 = roundKey3
                val newLeft: Char
                try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = key3.code
                    args[2] = shifted2
                    args[1] = mixed2
                    args[0] = currentLeft.code
                    var method: Any? = ReflectionHelper.methodCache.get(1571858007)
                    if (method == null) {
                        val elapsedNanos = SystemClock.elapsedRealtimeNanos()
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val holderClass = ReflectionHelper.findClass(
                            (elapsedNanos.sign - 1).toChar(),
                            38 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1),
                            3421 - packedPosition.sign
                        ) as Class<*>
                        val seedByte = (decodeSeed and 5).toByte()
                        val lengthByte = (seedByte - 1).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(seedByte.toShort(), lengthByte, lengthByte.toShort(), nameOut)
                        method = holderClass.getMethod(
                            nameOut[0] as String,
                            Int::class.java, Int::class.java, Int::class.java, Int::class.java
                        )
                        ReflectionHelper.methodCache.put(1571858007, method)
                    }
                    newLeft = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                block[0] = newLeft
                // Lowering the sum after each full round gives all 16 rounds of a pair a different
                // sum.
                sum -= 40503
                round++
            }
            // Each decrypted pair goes to the same positions it was read from, before the holder
            // moves on.
            result[holder.index] = block[0]
            result[holder.index + 1] = block[1]
            // Advances the holder to the next pair.
            try {
                val args = arrayOf<Any?>(holder, holder)
                var method: Any? = ReflectionHelper.methodCache.get(-1973798904)
                if (method == null) {
                    val keyCode = KeyEvent.keyCodeFromString("").toChar()
                    val elapsed = SystemClock.elapsedRealtime()
                    val holderClass = ReflectionHelper.findClass(
                        keyCode,
                        elapsed.sign + 45,
                        ExpandableListView.getPackedPositionType(0L) + 2072
                    ) as Class<*>
                    val zero = 0.toByte()
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeName(zero.toShort(), zero, zero.toShort(), nameOut)
                    method = holderClass.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                    ReflectionHelper.methodCache.put(-1973798904, method)
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Only the first length chars become the string, and length may not exceed the input size.
        out[0] = String(result, 0, length)
    }

    /**
     * Runs invoke_2 once, updating the shared flow counters before and after.
     */
    override fun invoke() {
        val step = flowCounterA + 117
        flowCounterB = step % 128
        step % 2
        invoke_2()
        val next = flowCounterB + 21
        flowCounterA = next % 128
        if (next % 2 != 0) {
            66 / 0
        }
    }

    /**
     * Both branches decrypt and log, and the counter's parity picks the length and the Timber
     * overload.
     */
    fun invoke_2() {
        val step = flowCounterA + 37
        flowCounterB = step % 128
        if (step % 2 == 0) {
            val elapsed = SystemClock.elapsedRealtime()
            // With a positive elapsedRealtime, sign is 1, so the length is 74 shr 1 = 37; the
            // other branch gives 26 - 1 = 25.
            val length = 74 shr elapsed.sign
            val out = arrayOfNulls<Any>(1)
            decrypt("", length, out)
            // Interning returns the canonical pooled instance of the decrypted text.
            Timber.d((out[0] as String).intern(), *arrayOfNulls<Any>(1))
        } else {
            val elapsed = SystemClock.elapsedRealtime()
            val length = 26 - elapsed.sign
            val out = arrayOfNulls<Any>(1)
            decrypt("", length, out)
            Timber.d((out[0] as String).intern())
        }
        val tail = flowCounterA + 103
        flowCounterB = tail % 128
        tail % 2
    }

    // Builds a reflective member name from the decode table into out[0].
    private fun decodeName(offsetSeed: Short, lengthFactor: Byte, indexSeed: Short, out: Array<Any?>) {
        // Each table read happens after index++, so with indexSeed 0 the first read is at index 4.
        var index = 3 - indexSeed * 4
        val table = decodeTable
        var value = 70 - offsetSeed * 4
        val last = lengthFactor * 4
        val decoded = ByteArray(last + 1)
        // If there is no table, the start index is added to the first value, but the later table
        // reads still need a table.
        if (table == null) {
            value += index
        }
        var position = 0
        while (true) {
            // Each value after the first is the previous value plus the next table byte, stored as
            // the low 8 bits.
            decoded[position] = value.toByte()
            if (position == last) {
                // Masking with 0xFF maps every byte to a char in 0..255, so negative bytes do not
                // sign-extend.
                out[0] = String(CharArray(decoded.size) { (decoded[it].toInt() and 0xFF).toChar() })
                return
            }
            // The loop stops after lengthFactor * 4 + 1 bytes, when position reaches last.
            index++
            value = table!![index] + value
            position++
        }
    }

    /**
     * Called from init before any decodeName call, and also sets the seed used in decrypt.
     */
    private fun initDecodeTable() {
        decodeTable = byteArrayOf()
        decodeSeed = 67
    }

    /**
     * Called from init, so every key is set before the first decrypt.
     */
    private fun initKeys() {
        roundKey2 = '\uded1'
        roundKey3 = '\u68f1'
        roundKey0 = '\u8f0a'
        roundKey1 = '\u3bec'
    }
}
