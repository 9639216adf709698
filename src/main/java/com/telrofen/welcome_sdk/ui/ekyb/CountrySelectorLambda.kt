/*
 * Handles a country chosen on the eKYB screen. invoke decodes two reference strings with
 * decryptString, compares the chosen country with each, runs the activity's USA or Brazil handler
 * on a match, and then records the country in activity.countryKey. decryptString maps each char of
 * encodedChars through methods it finds by reflection. It looks each method up only when
 * ReflectionCache has no entry for that method's fixed integer key, and decodeBytes supplies the
 * method names from decodeKey. All instances share the companion's static fields.
 */
package com.telrofen.welcome_sdk.ui.ekyb

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityEkybBinding
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda

/**
 * The arity 1 passed to Lambda matches the single String parameter of invoke.
 */
internal class CountrySelectorLambda(private val activity: EKYBActivity, private val binding: OnboardSdkActivityEkybBinding) : Lambda<Unit>(1), (String) -> Unit {
    companion object {
        /**
         * Holds the per-step byte increments that decodeBytes adds. initStatics sets it to an
         * empty array.
         */
        private var decodeKey: ByteArray? = null
        private var keyOffset = 0

        /**
         * This block must stay after decodeKey and keyOffset. Companion members initialize in
         * textual order, so an initializer placed later would overwrite what initStatics sets.
         */
        init {
            initStatics()
        }

        /**
         * These round and step counters are only updated modulo 128 and never feed the decoded
         * text.
         */
        private var decodeRound = 0
        private var decodeStep = 1
        private var invokeRound = 0
        private var invokeStep = 1
        private var encodedChars = charArrayOf()
        /**
         * This seed is passed unchanged to the mix method for every char decoded.
         */
        private var cipherSeed = 3878870491769018793L

        internal fun initStatics() {
            decodeKey = ByteArray(0)
            keyOffset = 124
        }

        // Decodes `length` chars of encodedChars starting at `offset` into out[0], using reflectively loaded helpers.
        private fun decryptString(key: Char, length: Int, offset: Int, out: Array<Any?>) {
            try {
                // state.index is the loop position. Only the reflective advance call below moves
                // it forward.
                val state = DecodeState()
                val decoded = LongArray(length)
                state.index = 0
                val round = decodeStep + 29
                decodeRound = round % 128
                while (state.index < length) {
                    val step = decodeRound + 79
                    decodeStep = step % 128
                    val position = state.index
                    // offset + length must fit inside encodedChars. Otherwise the array read
                    // throws, and the catch block at the end rethrows the error.
                    val encoded = encodedChars[offset + state.index]

                    // The class arguments fold to constants because these platform calls receive
                    // zero or empty inputs.
                    var charMethod = ReflectionCache.cache.get(1694590816)
                    if (charMethod == null) {
                        charMethod = (ReflectionCache.findClass(ExpandableListView.getPackedPositionGroup(0L).toChar(),
                                TextUtils.indexOf("", '0', 0) + 84, View.MeasureSpec.makeMeasureSpec(0, 0) + 3754) as Class<*>)
                                .getMethod("", Int::class.javaPrimitiveType)
                        ReflectionCache.cache.put(1694590816, charMethod)
                    }
                    // Converts the encoded char's code into a long before mixing.
                    val charValue = (charMethod as Method).invoke(null, encoded.code) as Long

                    val index = state.index.toLong()
                    val seed = cipherSeed
                    var mixMethod = ReflectionCache.cache.get(1489347031)
                    if (mixMethod == null) {
                        val classKey = (52701 - View.resolveSize(0, 0)).toChar()
                        val elapsedCpuTime = Process.getElapsedCpuTime()
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        // The sign tests reduce elapsed CPU time and the key timeout to -1, 0 or
                        // 1, so the class arguments depend only on those signs.
                        val clazz = ReflectionCache.findClass(classKey,
                                85 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                                1003 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)) as Class<*>
                        val first = 0.toByte()
                        val second = (first + 1).toByte()
                        // With first = 0 and second = 1, decodeBytes allocates one byte of value
                        // 1*2+97 = 99 and returns before it reads decodeKey.
                        val name = decodeBytes(first, second, (-second).toByte())
                        mixMethod = clazz.getMethod(name, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.cache.put(1489347031, mixMethod)
                    }
                    // The result depends on the char value, its position, cipherSeed and the key's
                    // char code, and it is stored at that same position.
                    val mixed = (mixMethod as Method).invoke(null, charValue, index, seed, key.code) as Long
                    decoded[position] = mixed

                    var advanceMethod = ReflectionCache.cache.get(1597948195)
                    if (advanceMethod == null) {
                        val classKey = ExpandableListView.getPackedPositionType(0L).toChar()
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val clazz = ReflectionCache.findClass(classKey,
                                47 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                                Color.rgb(0, 0, 0) + 16779288) as Class<*>
                        val first = 0.toByte()
                        val second = first
                        // This follows the same one-byte path in decodeBytes, here starting from
                        // 0*2+97 = 97.
                        val name = decodeBytes(first, second, (second - 1).toByte())
                        advanceMethod = clazz.getMethod(name, Any::class.java, Any::class.java)
                        ReflectionCache.cache.put(1597948195, advanceMethod)
                    }
                    (advanceMethod as Method).invoke(null, state, state)
                }

                val chars = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    // toInt().toChar() keeps only the low 16 bits of each mixed long, so 0x1_0041
                    // becomes 0x0041.
                    chars[state.index] = decoded[state.index].toInt().toChar()
                    // This shares cache key 1597948195 with the first loop, so the entry is
                    // already present once that loop has run.
                    var advanceMethod = ReflectionCache.cache.get(1597948195)
                    if (advanceMethod == null) {
                        val classKey = Color.alpha(0).toChar()
                        val minVolume = AudioTrack.getMinVolume()
                        val clazz = ReflectionCache.findClass(classKey,
                                46 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                                TextUtils.indexOf("", '0', 0, 0) + 2073) as Class<*>
                        val first = 0.toByte()
                        val second = first
                        val name = decodeBytes(first, second, (second - 1).toByte())
                        advanceMethod = clazz.getMethod(name, Any::class.java, Any::class.java)
                        ReflectionCache.cache.put(1597948195, advanceMethod)
                    }
                    (advanceMethod as Method).invoke(null, state, state)
                }
                // The method returns Unit, so the result goes back through out[0].
                out[0] = String(chars)
            } catch (e: Throwable) {
                // Method.invoke wraps a thrown exception in InvocationTargetException. Rethrowing
                // the cause gives callers the original error, and an exception with no cause is
                // rethrown unchanged.
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
        }

        /**
         * Builds an ISO-8859-1 string of 1 - 3a bytes. The first byte is b*2+97, and each later
         * byte adds decodeKey[c+4+k] to the byte before it. When a is 0 the string has one byte
         * and decodeKey is never indexed.
         */
        private fun decodeBytes(a: Byte, b: Byte, c: Byte): String {
            var index = c + 4
            val scaled = a * 3
            val key = decodeKey
            var value = b * 2 + 97
            val data = ByteArray(1 - scaled)
            val last = 0 - scaled
            var j: Int
            if (key == null) {
                j = 0
                value = last + value
            } else {
                j = 0
            }
            while (true) {
                data[j] = value.toByte()
                if (j == last) {
                    return String(data, Charsets.ISO_8859_1)
                }
                index++
                val step = key!![index]
                j++
                value += step
            }
        }
    }

    /**
     * Each comparison string is decoded again on every call rather than kept.
     */
    override fun invoke(country: String) {
        val firstKey = (18673 - Color.red(0)).toChar()
        // getBitsPerPixel returns -1 for format 0, so firstLength is 2. Any double-tap timeout
        // below 65536 ms shifts down to offset 0.
        val firstLength = 1 - ImageFormat.getBitsPerPixel(0)
        val firstOffset = ViewConfiguration.getDoubleTapTimeout() shr 16
        val firstCode = arrayOfNulls<Any>(1)
        decryptString(firstKey, firstLength, firstOffset, firstCode)
        // On Strings, == calls equals, so the match is by content and intern() does not change it.
        if (country == (firstCode[0] as String).intern()) {
            val round = invokeRound + 51
            invokeStep = round % 128
            if (round % 2 == 0) {
                activity.handleUSASelection(binding)
                throw NullPointerException()
            }
            activity.handleUSASelection(binding)
        } else {
            val secondKey = (62860 - View.getDefaultSize(0, 0)).toChar()
            // Linux process and thread IDs stay below 2^22, so both shifts give 0. That makes
            // secondLength 2 and secondOffset 2, so the second string starts right after the
            // first.
            val secondLength = 2 - (Process.myPid() shr 22)
            val secondOffset = (Process.myTid() shr 22) + 2
            val secondCode = arrayOfNulls<Any>(1)
            decryptString(secondKey, secondLength, secondOffset, secondCode)
            if (country == (secondCode[0] as String).intern()) {
                activity.handleBrazilSelection(binding)
            }
        }
        // This line runs for every country once any handler has returned, including a country that
        // matched neither string.
        activity.countryKey = country
        val round = invokeRound + 117
        invokeStep = round % 128
        if (round % 2 == 0) {
            throw NullPointerException()
        }
    }
}
