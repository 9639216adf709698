/*
 * Writes a debug log line through Timber when given a Disposable. The line is a message produced
 * by decryptIntKeys, followed by the suffix passed to the constructor. decryptIntKeys first
 * unwraps the stored key words through a reflectively found method into a round-key array. It then
 * runs each pair of input ints through a 16-round Feistel-style loop driven by CipherState,
 * storing four chars per pair. Reflected methods are cached in ReflectionCache.methodCache under
 * fixed integer keys, and their names come from decodeByteChunk. The tables and counters live in
 * the companion object, so every instance shares them, and its init block sets them before any
 * instance method runs.
 */
package com.telrofen.welcome_sdk.ui.camera.videostreaming

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.ReflectionCache

import io.reactivex.disposables.Disposable

import java.lang.reflect.Method

import kotlin.jvm.internal.Lambda

import timber.log.Timber

/**
 * Each instance carries its own suffix. The decoding state is shared through the companion.
 */
internal class VideoStreamingManagerStopOpenTokStreamRecording1(
    private val suffix: String?) :
        Lambda<Any?>(1), Function1<Any?, Any?>
{
    private companion object {
        private var decodeTable: ByteArray? = null
        private var decodeSeed: Int = 0

        private var phase: Int = 0
        private var counterA: Int = 0
        private var counterB: Int = 0
        private var nextPhase: Int = 0
        /**
         * Key words that decryptIntKeys unwraps into round keys. The cipher loop reads round-key
         * indices 0 through 17.
         */
        private var keyWords: IntArray? = null

        init
        {
            // Counters are set before initTables, and keyWords is set last, so both are ready
            // before the first decrypt.
            counterA = 0; counterB = 1
            phase = 0; nextPhase = 1
            initTables(); keyWords = IntArray(0)
        }

        private fun initTables()
        {
            decodeTable = byteArrayOf(); decodeSeed = 171
        }

        // Decodes a method name for the reflective lookups from decodeTable.
        private fun decodeByteChunk(
            lengthFactor: Int,
            offsetFactor: Byte,
            baseOffset: Short,
            outputStringObject: Array<Any?>)
        {
            val keyEncoded = decodeTable
            // The first byte is the key itself, and each later byte adds the next table byte to
            // it.
            var decodingKey: Int = 111 - baseOffset
            // All calls shown pass lengthFactor 0, giving a one-byte buffer. The loop breaks after
            // storing 111 - baseOffset, which is 111, 110 or 108 for baseOffset 0, 1 or 3, without
            // reading the table.
            val decodedLength: Int = lengthFactor * 4 + 1
            var characterTableIndex: Int = 4 - offsetFactor * 4
            val decodedString = ByteArray(decodedLength)
            var characterCounter = 0
            // A null table shifts the start index by one and adds the buffer length to the key.
            if (keyEncoded == null)
            {
                characterTableIndex++
                decodingKey = decodedLength + decodingKey
            }
            while (true)
            {
                decodedString[characterCounter] = decodingKey.toByte()
                if (++characterCounter == decodedLength) break
                val keyByte = keyEncoded!![characterTableIndex]
                characterTableIndex++
                decodingKey += keyByte
            }
            // Each byte becomes one char in 0..255, so the name length equals decodedLength.
            outputStringObject[0] = String(decodedString, Charsets.ISO_8859_1)
        }
    }

    // Decrypts keyEncodedStore with the unwrapped key words; the first outputSize chars go to concatenatedKeysObj[0].
    private fun decryptIntKeys(
        keyEncodedStore: IntArray,
        outputSize: Int,
        concatenatedKeysObj: Array<Any?>)
    {
        try
        {
            val blockCipher = CipherState()
            val cipherShortsGroup = CharArray(4)
            // Each input int yields two 16-bit chars, so the buffer is twice the input size.
            val concatenatedKeysStore = CharArray(keyEncodedStore.size * 2)

            // First pass: each key word is passed through the reflectively found unwrap method,
            // and keyDecoded is replaced with the results.
            var keyDecoded: IntArray? = keyWords
            if (keyDecoded != null)
            {
                val step = counterB + 63
                counterA = step % 128
                val wordCount = keyDecoded.size
                val unwrapped = IntArray(wordCount)
                var keyIndex = if (step % 2 != 0) 1 else 0
                while (keyIndex < wordCount)
                {
                    val keyIntEnc = keyDecoded[keyIndex]
                    var unwrapMethod = ReflectionCache.methodCache[-2048914987]
                    if (unwrapMethod == null)
                    {
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val cpuTime = android.os.Process.getElapsedCpuTime()
                        val ownerClass = ReflectionCache.loadClass(
                            (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1).toChar(),
                            47 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1),
                            (ViewConfiguration.getEdgeSlop() shr 16) + 2072) as Class<*>
                        val methodName = arrayOfNulls<Any>(1)
                        decodeByteChunk(0, 0, 1, methodName)
                        unwrapMethod = ownerClass.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache.put(-2048914987, unwrapMethod)
                    }
                    unwrapped[keyIndex] = (unwrapMethod as Method).invoke(null, keyIntEnc) as Int
                    keyIndex++
                    val next = counterA + 23
                    counterB = next % 128
                }
                keyDecoded = unwrapped
            }

            // The length of the first pass's result fixes how many round keys are copied below.
            val length = keyDecoded!!.size
            val decodedKeys = IntArray(length)
            // Second pass: the key words are unwrapped again from the shared keyWords array, and
            // these results are what the cipher uses.
            var sourceKeys: IntArray? = keyWords
            if (sourceKeys != null)
            {
                val wordCount = sourceKeys.size
                val unwrapped = IntArray(wordCount)
                var keyIndex = 0
                while (keyIndex < wordCount)
                {
                    val step = counterA + 117
                    counterB = step % 128
                    if (step % 2 == 0)
                    {
                        val keyIntEnc = sourceKeys[keyIndex]
                        var unwrapMethod = ReflectionCache.methodCache[-2048914987]
                        if (unwrapMethod == null)
                        {
                            val ownerClass = ReflectionCache.loadClass(
                                (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 46,
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 2072) as Class<*>
                            val methodName = arrayOfNulls<Any>(1)
                            decodeByteChunk(0, 0, 1, methodName)
                            unwrapMethod = ownerClass.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(-2048914987, unwrapMethod)
                        }
                        unwrapped[keyIndex] = (unwrapMethod as Method).invoke(null, keyIntEnc) as Int
                    }
                    else
                    {
                        val keyIntEnc = sourceKeys[keyIndex]
                        var unwrapMethod = ReflectionCache.methodCache[-2048914987]
                        if (unwrapMethod == null)
                        {
                            val ownerClass = ReflectionCache.loadClass(
                                Color.alpha(0).toChar(),
                                46 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                                2072 - Color.blue(0)) as Class<*>
                            val methodName = arrayOfNulls<Any>(1)
                            decodeByteChunk(0, 0, 1, methodName)
                            unwrapMethod = ownerClass.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(-2048914987, unwrapMethod)
                        }
                        unwrapped[keyIndex] = (unwrapMethod as Method).invoke(null, keyIntEnc) as Int
                        keyIndex++
                    }
                }
                sourceKeys = unwrapped
            }
            // Copies exactly length words; sourceKeys has the same size, since both passes start
            // from keyWords.
            System.arraycopy(sourceKeys, 0, decodedKeys, 0, length)
            blockCipher.index = 0

            // Each pass reads index and index + 1, so keyEncodedStore needs an even size. The loop
            // stops only when the reflective advance method raises blockCipher.index.
            while (blockCipher.index < keyEncodedStore.size)
            {
                // The split and rejoin is lossless: 0x12345678 becomes chars 0x1234 and 0x5678,
                // and then 0x12345678 again.
                cipherShortsGroup[0] = (keyEncodedStore[blockCipher.index] shr 16).toChar()
                cipherShortsGroup[1] = keyEncodedStore[blockCipher.index].toChar()
                cipherShortsGroup[2] = (keyEncodedStore[blockCipher.index + 1] shr 16).toChar()
                cipherShortsGroup[3] = keyEncodedStore[blockCipher.index + 1].toChar()

                blockCipher.left = (cipherShortsGroup[0].code shl 16) + cipherShortsGroup[1].code
                blockCipher.right = (cipherShortsGroup[2].code shl 16) + cipherShortsGroup[3].code

                CipherState.expandKeys(decodedKeys)

                // Sixteen rounds. Each round XORs the left half with round key i, mixes it, and
                // passes the mixed value and the state to the reflective round method.
                for (loopIndex in 0..15)
                {
                    blockCipher.left = blockCipher.left xor decodedKeys[loopIndex]
                    val mixedResult: Int = CipherState.mix(blockCipher.left)

                    var roundMethod = ReflectionCache.methodCache[-488173847]
                    if (roundMethod == null)
                    {
                        val slopChar = ((ViewConfiguration.getTouchSlop() shr 8) + 60168).toChar()
                        val capsOffset = TextUtils.getCapsMode("", 0, 0) + 51
                        val elapsed = SystemClock.elapsedRealtime()
                        val ownerClass = ReflectionCache.loadClass(slopChar, capsOffset,
                            (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1) + 800) as Class<*>
                        val methodName = arrayOfNulls<Any>(1)
                        decodeByteChunk(0, 0, 0, methodName)
                        roundMethod = ownerClass.getMethod(methodName[0] as String,
                            Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(-488173847, roundMethod)
                    }
                    val roundResult = (roundMethod as Method).invoke(null,
                        blockCipher, mixedResult, blockCipher, blockCipher) as Int

                    // Standard Feistel swap: the old right half becomes left, and the round result
                    // becomes the new right half.
                    blockCipher.left = blockCipher.right
                    blockCipher.right = roundResult
                }
                // Swapping once more after the loop cancels the last round's swap.
                val exchange: Int = blockCipher.left
                blockCipher.left = blockCipher.right
                blockCipher.right = exchange

                // Final whitening uses round keys 16 and 17, so decodedKeys must hold at least 18
                // entries.
                blockCipher.right = blockCipher.right xor decodedKeys[16]
                blockCipher.left = blockCipher.left xor decodedKeys[17]

                // ushr keeps the high half unsigned, so negative words still give a char in
                // 0..0xFFFF.
                cipherShortsGroup[0] = (blockCipher.left ushr 16).toChar()
                cipherShortsGroup[1] = blockCipher.left.toChar()
                cipherShortsGroup[2] = (blockCipher.right ushr 16).toChar()
                cipherShortsGroup[3] = blockCipher.right.toChar()

                CipherState.expandKeys(decodedKeys)
                // Output slots index*2 through index*2+3 fill the buffer without overlap when each
                // pass advances index by two.
                concatenatedKeysStore[blockCipher.index * 2] = cipherShortsGroup[0]
                concatenatedKeysStore[blockCipher.index * 2 + 1] = cipherShortsGroup[1]
                concatenatedKeysStore[blockCipher.index * 2 + 2] = cipherShortsGroup[2]
                concatenatedKeysStore[blockCipher.index * 2 + 3] = cipherShortsGroup[3]

                var advanceMethod = ReflectionCache.methodCache[819596022]
                if (advanceMethod == null)
                {
                    val ownerClass = ReflectionCache.loadClass(
                        (31181 - Color.red(0)).toChar(),
                        44 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                        KeyEvent.keyCodeFromString("") + 2118) as Class<*>
                    val methodName = arrayOfNulls<Any>(1)
                    decodeByteChunk(0, 0, 3, methodName)
                    advanceMethod = ownerClass.getMethod(methodName[0] as String,
                        Any::class.java, Any::class.java)
                    ReflectionCache.methodCache.put(819596022, advanceMethod)
                }
                (advanceMethod as Method).invoke(null, blockCipher, blockCipher)
            }

            // outputSize must not exceed twice keyEncodedStore.size, or String construction
            // throws.
            concatenatedKeysObj[0] = String(concatenatedKeysStore, 0, outputSize)
        }
        catch (e: Throwable)
        {
            // Reflective failures surface their underlying cause.
            throw e.cause ?: e
        }
    }

    // Generic entry point; forwards to the typed overload.
    override fun invoke(p1: Any?): Any?
    {
        // The cast throws ClassCastException for any non-null argument that is not a Disposable.
        val step = phase + 79
        nextPhase = step % 128
        val parity = step % 2
        invoke(p1 as Disposable?)
        val unit = Unit
        if (parity == 0)
        {
            throw ArithmeticException("/ by zero")
        }
        return unit
    }

    fun invoke(disposable: Disposable?)
    {
        val suffixText = suffix
        // The capacity of 42 is only an initial size; append grows it as needed.
        val builder = StringBuilder(42)
        val scrollFriction = ViewConfiguration.getScrollFriction()
        val decoded = arrayOfNulls<Any>(1)
        decryptIntKeys(
            keyEncodedStore = intArrayOf(),
            outputSize = 27 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
            concatenatedKeysObj = decoded)
        // The decoded text comes first and the suffix second. A null suffix is appended as the
        // four characters "null" by StringBuilder.
        Timber.d(builder.append((decoded[0] as String).intern()).append(suffixText).toString())
        // Advances the shared phase counter, keeping it in 0..127.
        val next = nextPhase + 115
        phase = next % 128
    }
}
