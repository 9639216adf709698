/*
 * Logs a Throwable through Timber at error level, with a message that is built at call time by
 * decryptString instead of being held as a literal. The generic invoke casts its argument to
 * Throwable? and passes it to the typed invoke, which picks one of two argument sets, fills a
 * one-element array with the message, interns it and logs it. decryptString reads cipherChars and
 * cipherSeed and calls three helper methods found by reflection. Each helper is cached in
 * ReflectionCache.methodCache under a fixed key, so the class and name lookup runs only on a cache
 * miss. The counters are shared object state, stepped modulo 128 on every call.
 */
package com.telrofen.welcome_sdk.ui.camera.videostreaming

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.ReflectionCache

import java.lang.reflect.Method

import kotlin.jvm.internal.Lambda

import timber.log.Timber

/**
 * A single instance, exposed as a one-argument function so it can be passed wherever a (Any?) ->
 * Any? callback is expected.
 */
internal object VideoStreamingManagerStartOpenTokStreamRecording3 :
        Lambda<Any?>(1), Function1<Any?, Any?>
{
    /**
     * Byte source that decodeByteChunk walks to build reflective method names; set by initTables.
     */
    private var decodeTable: ByteArray? = null
    private var decodeSeed: Int = 0
    /**
     * Passed as the third long argument to the per-character key method in decryptString.
     */
    private var cipherSeed: Long = 0
    /**
     * Encoded characters; decryptString reads lengthXOR56 of them starting at
     * cipherSubscriberSecKeyLength.
     */
    private var cipherChars: CharArray = CharArray(0)
    /**
     * These four counters are each stored modulo 128, so they stay in 0..127.
     */
    private var counterA: Int = 0
    private var phase: Int = 0
    private var counterB: Int
    private var nextPhase: Int

    init
    {
        // Both tables must be set before any decoder runs; the counters are reset between the two
        // setup calls.
        initTables()
        counterA = 0; counterB = 1; phase = 0; nextPhase = 1
        initCipher()
        val v = nextPhase + 83
        // With nextPhase just set to 1, phase starts at (1 + 83) % 128 = 84.
        phase = v % 128
    }

    // Decodes an obfuscated message into outputStringObject[0].
    private fun decryptString(
        secretIntKey:                 Char,
        lengthXOR56:                  Int,
        cipherSubscriberSecKeyLength: Int,
        outputStringObject:           Array<Any?>)
    {
        // Runs two passes over the same DecodeState. The first pass computes one Long per
        // position. The second pass narrows each Long to a Char.
        try
        {
            val state = DecodeState()
            // A lengthXOR56 of zero skips both loops and yields an empty string.
            val charsShortArray = LongArray(lengthXOR56)
            state.position = 0

            // The loop ends only when the reflective advance method raises state.position; the
            // body never increments it directly.
            while (state.position < lengthXOR56)
            {
                val step = counterA + 33
                counterB = step % 128
                val targetIndex = state.position

                // The read index is cipherSubscriberSecKeyLength + position, so that offset plus
                // lengthXOR56 must stay within cipherChars.
                val currentEncCh: Char =
                    cipherChars[cipherSubscriberSecKeyLength + state.position]

                // On a cache hit, the class lookup below is skipped for every later character and
                // call.
                var charCodeMethod = ReflectionCache.methodCache[1694590816]
                if (charCodeMethod == null)
                {
                    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    charCodeMethod = (ReflectionCache.loadClass(
                        (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar(),
                        131 - AndroidCharacter.getMirror('0').code,
                        3754 - View.MeasureSpec.getSize(0)) as Class<*>)
                        .getMethod("", Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache.put(1694590816, charCodeMethod)
                }
                val cphrCharCode: Long =
                    (charCodeMethod as Method).invoke(null, currentEncCh.code) as Long

                val position = state.position.toLong()
                val seed = cipherSeed
                var keyMethod = ReflectionCache.methodCache[1489347031]
                if (keyMethod == null)
                {
                    val threadTime = SystemClock.currentThreadTimeMillis()
                    val ownerClass = ReflectionCache.loadClass(
                        ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 52700).toChar(),
                        83 - ImageFormat.getBitsPerPixel(0),
                        TextUtils.indexOf("", "", 0) + 1002) as Class<*>
                    val methodName = arrayOfNulls<Any>(1)
                    // The method name comes from decodeByteChunk with xorKey 0. The advance method
                    // below uses xorKey 1.
                    decodeByteChunk(0, 0, 0, methodName)
                    keyMethod = ownerClass.getMethod(methodName[0] as String,
                        Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache.put(1489347031, keyMethod)
                }
                // The key value depends on the character's code, its position, cipherSeed and the
                // secretIntKey code, so equal characters at different positions can decode
                // differently.
                val intSecKey: Long = (keyMethod as Method).invoke(null,
                    cphrCharCode, position, seed, secretIntKey.code) as Long

                charsShortArray[targetIndex] = intSecKey

                var advanceMethod = ReflectionCache.methodCache[1597948195]
                if (advanceMethod == null)
                {
                    val ownerClass = ReflectionCache.loadClass(
                        KeyEvent.normalizeMetaState(0).toChar(),
                        45 - android.os.Process.getGidForName(""),
                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 2072) as Class<*>
                    val methodName = arrayOfNulls<Any>(1)
                    decodeByteChunk(0, 0, 1, methodName)
                    advanceMethod = ownerClass.getMethod(methodName[0] as String,
                        Any::class.java, Any::class.java)
                    ReflectionCache.methodCache.put(1597948195, advanceMethod)
                }
                (advanceMethod as Method).invoke(null, state, state)
            }

            val decodedString = CharArray(lengthXOR56)
            // Position is reset because the same state object drives the second pass.
            state.position = 0

            while (state.position < lengthXOR56)
            {
                // toInt().toChar() keeps only the low 16 bits, so 0x10041L becomes char code
                // 0x0041.
                decodedString[state.position] =
                    charsShortArray[state.position].toInt().toChar()

                var advanceMethod = ReflectionCache.methodCache[1597948195]
                if (advanceMethod == null)
                {
                    val ownerClass = ReflectionCache.loadClass(
                        View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                        46 - (ViewConfiguration.getEdgeSlop() shr 16),
                        TextUtils.indexOf("", '0') + 2073) as Class<*>
                    val methodName = arrayOfNulls<Any>(1)
                    decodeByteChunk(0, 0, 1, methodName)
                    advanceMethod = ownerClass.getMethod(methodName[0] as String,
                        Any::class.java, Any::class.java)
                    ReflectionCache.methodCache.put(1597948195, advanceMethod)
                }
                (advanceMethod as Method).invoke(null, state, state)

                val step = counterB + 77
                counterA = step % 128
            }

            outputStringObject[0] = String(decodedString)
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
        // The cast throws ClassCastException for any non-null argument that is not a Throwable.
        val step = phase + 1
        nextPhase = step % 128
        invoke(p1 as Throwable?)
        val unit = Unit
        // Traced from init: nextPhase becomes 85, the typed call sets phase to 12, then check is
        // 117. Because 117 is odd, the method returns Unit.
        val check = phase + 105
        nextPhase = check % 128
        if (check % 2 == 0)
        {
            throw NullPointerException()
        }
        return unit
    }

    fun invoke(e: Throwable?)
    {
        val step = nextPhase + 55
        phase = step % 128

        // Picks the argument set by parity. On the first call through the generic invoke, step is
        // 85 + 55 = 140, which is even, so the else branch runs.
        if (step % 2 != 0)
        {
            // PointF.length(2f, 2f) is sqrt(8), about 2.83, so the first argument is char code 1.
            // The length is the sign of comparing scroll friction with 2.0, scaled by 38.
            val length = PointF.length(2f, 2f)
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val message = arrayOfNulls<Any>(1)
            decryptString((if (length > 1.0f) 1 else if (length == 1.0f) 0 else -1).toChar(),
                (if (scrollFriction > 2.0f) 1 else if (scrollFriction == 2.0f) 0 else -1) * 38,
                Color.green(1), message)
            Timber.e(e, (message[0] as String).intern())
        }
        else
        {
            // Here the length is 0, so the key argument is char code 0, and the length is 38 plus
            // the sign of the friction. Color.green of 0 or 1 is 0, so both branches read from
            // offset 0.
            val length = PointF.length(0f, 0f)
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val message = arrayOfNulls<Any>(1)
            decryptString((if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1).toChar(),
                (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 38,
                Color.green(0), message)
            Timber.e(e, (message[0] as String).intern())
        }

        val next = phase + 27
        nextPhase = next % 128
    }

    // Decodes a method name for the reflective lookups from decodeTable.
    private fun decodeByteChunk(
        encodedBytesSecKeyLength:        Byte,
        sizeXOR4:                        Short,
        xorKey:                          Short,
        outputStringObject:              Array<Any?>)
    {
        // Builds bytes from a running key: the first byte is the key itself, and each later byte
        // subtracts the next table byte. For xorKey 0 the key is 99; for xorKey 1 it is 97.
        var decodingKey: Int = 99 - xorKey * 2
        var characterTableIndex: Int = encodedBytesSecKeyLength * 4 + 4
        val keyEncoded = decodeTable
        val scaledSize: Int = sizeXOR4 * 4
        // With sizeXOR4 = 0, as in every call shown, the buffer holds one byte and lastIndex is 0.
        val decodedString = ByteArray(1 - scaledSize)
        val lastIndex: Int = 0 - scaledSize

        run decode@{
            var characterCounter: Int
            var currentDecodedChar: Int

            if (keyEncoded == null)
            {
                currentDecodedChar = decodingKey
                characterCounter = 0
                decodingKey = characterTableIndex
            }
            else
            {
                decodedString[0] = decodingKey.toByte()
                characterCounter = 1
                // With lastIndex 0, a non-null table returns right after storing the key byte. The
                // result is one character whose code is 99 - 2 * xorKey, and no table byte is
                // read.
                if (lastIndex == 0) return@decode
                currentDecodedChar = keyEncoded[characterTableIndex].toInt()
            }

            while (true)
            {
                characterTableIndex++
                decodingKey -= currentDecodedChar
                val position = characterCounter
                // Only the low 8 bits of the running key are stored, so the key may drift past the
                // byte range without affecting later bytes.
                decodedString[position] = decodingKey.toByte()
                characterCounter = position + 1
                if (position == lastIndex) break
                currentDecodedChar = keyEncoded!![characterTableIndex].toInt()
            }
        }

        // ISO_8859_1 maps each byte to one char in 0..255, so the string length equals the buffer
        // size.
        outputStringObject[0] = String(decodedString, Charsets.ISO_8859_1)
    }

    private fun initTables()
    {
        decodeTable = byteArrayOf()
        decodeSeed = 203
    }

    private fun initCipher()
    {
        cipherChars = charArrayOf()
        // Read only through cipherSeed in decryptString's key method call.
        cipherSeed = 6051912838250547355L
    }
}
