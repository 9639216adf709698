/*
 * Holds the values returned when face authentication is set up and turns them into readable text.
 * toString builds each label by running one of two private decoders in the companion, which turn
 * encoded character data into strings. Each decoder looks up its helper methods by reflection and
 * keeps them in ReflectionCache.methodCache under fixed integer keys. The names for those lookups
 * come from decodeMethodName. The companion init must fill encodedData, the counters and the key
 * characters before any decoder runs, and all calls share the stateA–stateD counters, which are
 * advanced modulo 128.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

import com.telrofen.welcome_sdk.BlurStringState
import com.telrofen.welcome_sdk.GlareStringState
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.data.TemplateModel

import java.lang.reflect.Method

/**
 * equals, hashCode and copy are generated from the five constructor values; only toString is
 * written by hand.
 */
data class ResponseInitFaceAuth (val token: String, val enrolled: Boolean, val name: String, val template: TemplateModel, val uuid: String) {

    /**
     * Builds "label + value" pairs in field order, then a decoded suffix. Each label's length
     * argument is worked out from platform calls with fixed inputs. For example,
     * View.MeasureSpec.getSize(0) masks off the mode bits of 0 and yields 0.
     */
    override fun toString(): String {
        val token = this.token
        val enrolled = this.enrolled
        val name = this.name
        val template = this.template
        val uuid = this.uuid
        // 133 is only the starting capacity; the builder grows if the text is longer.
        val builder = StringBuilder(133)
        val size = View.MeasureSpec.getSize(0)
        val tokenLabel = arrayOfNulls<Any>(1)
        decodeGlareString("", size, tokenLabel)
        // The cast assumes the decoder has written a String into slot 0. intern returns the pooled
        // instance of an equal string.
        val withToken = builder.append((tokenLabel[0] as String).intern()).append(token)
        val resolvedSize = View.resolveSizeAndState(0, 0, 0)
        val enrolledLabel = arrayOfNulls<Any>(1)
        decodeGlareString("", resolvedSize, enrolledLabel)
        val withEnrolled = withToken.append((enrolledLabel[0] as String).intern()).append(enrolled)
        // Shifting the highest key code right by 16 gives 0 for any key code count below 65536.
        val nameLength = KeyEvent.getMaxKeyCode() shr 16
        val nameLabel = arrayOfNulls<Any>(1)
        decodeGlareString("", nameLength, nameLabel)
        val withName = withEnrolled.append((nameLabel[0] as String).intern()).append(name)
        // TextUtils.getOffsetBefore returns 0 when the offset is 0, so templateLength is 11.
        val templateLength = 11 - TextUtils.getOffsetBefore("", 0)
        val templateLabel = arrayOfNulls<Any>(1)
        decodeBlurString("", templateLength, templateLabel)
        val withTemplate = withName.append((templateLabel[0] as String).intern()).append(template)
        // MeasureSpec.getSize(0) is 0, so uuidLength is 7.
        val uuidLength = View.MeasureSpec.getSize(0) + 7
        val uuidLabel = arrayOfNulls<Any>(1)
        decodeBlurString("", uuidLength, uuidLabel)
        val withUuid = withTemplate.append((uuidLabel[0] as String).intern()).append(uuid)
        val suffixLength = KeyEvent.getModifierMetaStateMask().toByte() + 1
        val suffix = arrayOfNulls<Any>(1)
        decodeGlareString("", suffixLength, suffix)
        val text = withUuid.append((suffix[0] as String).intern()).toString()
        // stateD is set to 1 in init and never changed afterwards, so counter is 94, stateC
        // becomes 94 and the even branch returns the text.
        val counter = stateD + 93
        stateC = counter % 128
        if (counter % 2 != 0) {
            throw NullPointerException()
        }
        return text
    }

    companion object {
        /**
         * Used only by decodeGlareString, XORed with a constant before prepareChars.
         */
        private var keyLong: Long = 0L
        /**
         * keyA through keyD are read only by decodeBlurString; A and B go into the mixing terms,
         * and C and D go to the reflected helper.
         */
        private var keyA: Char = '\u0000'
        private var keyB: Char = '\u0000'
        private var keyC: Char = '\u0000'
        private var keyD: Char = '\u0000'
        /**
         * Shared counters that each method advances modulo 128; they do not change any decoded
         * output.
         */
        private var stateA = 0
        private var stateB = 1
        private var stateC = 0
        private var stateD = 1
        /**
         * Read by decodeMethodName as a table of per-step differences.
         */
        private var encodedData: ByteArray? = null
        private var encodedOffset: Int = 0

        /**
         * Runs first in init, so decodeMethodName never sees a null array after the class has
         * loaded.
         */
        private fun initEncodedData() {
            encodedData = byteArrayOf()
            encodedOffset = 158
        }

        // Decodes an obfuscated string into result[0], resolving the helper methods reflectively.
        private fun decodeGlareString(str: String?, i: Int, result: Array<Any?>) {
            // A null input gives a null array, and prepareChars receives it unchanged.
            val charArray: CharArray? = if (str != null) {
                stateB = ((stateA + 39) % 128)
                (stateA + 39) % 2
                str.toCharArray()
            } else {
                null
            }
            val state: GlareStringState = GlareStringState()
            // prepareChars returns the working buffer. Its first four characters act as a
            // repeating key for the characters from index 4 onward.
            val decoded: CharArray = GlareStringState.prepareChars(keyLong xor 0xdaaf585690f7c644uL.toLong(), charArray, i)
            state.index = 4
            stateA = ((stateB + 101) % 128)
            (stateB + 101) % 2
            // Nothing in this loop changes state.index directly, so the loop can only end if the
            // second reflected call moves it forward.
            while (state.index < decoded.size) {
                stateB = ((stateA + 67) % 128)
                (stateA + 67) % 2
                state.offset = state.index - 4
                val position = state.index
                // Each character is XORed with one of the four key characters, chosen by index mod
                // 4. For example, index 6 uses decoded[2].
                val mixed = (decoded[state.index].code xor decoded[state.index % 4].code).toLong()
                val offset = state.offset.toLong()
                val key = keyLong
                try {
                    // The Method is looked up only on the first call and is then reused from the
                    // cache under this key.
                    var method = ReflectionCache.methodCache.get(972293972)
                    if (method == null) {
                        val target = ReflectionCache.resolveClass((View.MeasureSpec.makeMeasureSpec(0, 0) + 47054).toChar(),
                            (android.os.Process.myPid() shr 22) + 78,
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 723) as Class<*>
                        val zero: Byte = 0
                        val methodName = arrayOfNulls<Any>(1)
                        decodeMethodName(zero.toInt(), (zero.toInt() or 0x17).toByte(), zero, methodName)
                        // The helper is static, takes three longs and returns a Char, so invoke is
                        // given null as the receiver.
                        method = target.getMethod(methodName[0] as String, Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType, Long::class.javaPrimitiveType)
                        ReflectionCache.methodCache.put(972293972, method)
                    }
                    decoded[position] = (method as Method).invoke(null, mixed, offset, key) as Char
                } catch (e: Throwable) {
                    // invoke wraps the helper's exceptions, so the cause is rethrown to surface
                    // the helper's own error.
                    throw e.cause ?: e
                }
                try {
                    var method = ReflectionCache.methodCache.get(-452156091)
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val target = ReflectionCache.resolveClass((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar(),
                            Color.green(0) + 35,
                            2274 - ImageFormat.getBitsPerPixel(0)) as Class<*>
                        val zero: Byte = 0
                        val methodName = arrayOfNulls<Any>(1)
                        decodeMethodName(zero.toInt(), (zero.toInt() or 0x18).toByte(), zero, methodName)
                        method = target.getMethod(methodName[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(-452156091, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Drops the four key characters from the output.
            val str2 = String(decoded, 4, decoded.size - 4)
            stateA = ((stateB + 69) % 128)
            (stateB + 69) % 2
            result[0] = str2
        }

        // Decodes an obfuscated string into result[0] using 16 mixing rounds per character pair.
        private fun decodeBlurString(str: String?, i: Int, result: Array<Any?>) {
            val charArray: CharArray? = if (str != null) {
                stateA = ((stateB + 79) % 128)
                (stateB + 79) % 2
                str.toCharArray()
            } else {
                null
            }
            val state: BlurStringState = BlurStringState()
            // Unlike decodeGlareString, this decoder needs a non-null input.
            val charArray2 = CharArray(charArray!!.size)
            state.offset = 0
            val cArr = CharArray(2)
            // Each pass decodes one character pair into charArray2. The reflected call at the end
            // is the only thing that moves state.offset forward.
            while (state.offset < charArray.size) {
                val counter = stateB + 7
                stateA = (counter % 128)
                // delta starts at 58224 for every pair and drops by 40503 each round. For example,
                // the first three rounds use 58224, 17721 and -22782.
                var delta = 58224
                if (counter % 2 != 0) {
                    cArr[1] = charArray[state.offset]
                    cArr[1] = charArray[state.offset]
                } else {
                    // The even branch reads offset and offset+1, so it needs an even-length input.
                    cArr[0] = charArray[state.offset]
                    cArr[1] = charArray[state.offset + 1]
                }
                // Each of the 16 rounds first rewrites cArr[1] from cArr[0], then rewrites cArr[0]
                // from the new cArr[1]. The order matters because the second half reads the first
                // half's result.
                for (round: Int in 0..15) {
                    val charAt: Char = cArr[1]
                    val charAt2 = cArr[0]
                    val mixedLow = (charAt2.code + delta) xor
                        ((charAt2.code shl 4) + (keyA.code.toLong() xor 0x2c3d7ae1ad7749dL).toInt().toChar().code)
                    // ushr fills with zeros, so the shifted value never goes negative.
                    val shiftedLow = charAt2.code ushr 5
                    val firstKey = keyC
                    try {
                        var method = ReflectionCache.methodCache.get(1571858007)
                        if (method == null) {
                            val target = ReflectionCache.resolveClass((-1 - android.os.Process.getGidForName("")).toChar(),
                                (ViewConfiguration.getTapTimeout() shr 16) + 37,
                                3422 - View.MeasureSpec.getSize(0)) as Class<*>
                            val zero: Byte = 0
                            val same: Byte = zero
                            val methodName = arrayOfNulls<Any>(1)
                            decodeMethodName(zero.toInt(), same, same, methodName)
                            method = target.getMethod(methodName[0] as String, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(1571858007, method)
                        }
                        // Same cache key as the lookup below, so whichever runs first fills the
                        // slot for both.
                        cArr[1] = (method as Method).invoke(null, charAt.code, mixedLow, shiftedLow, firstKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val updated = cArr[1]
                    val charAt3 = cArr[0]
                    val mixedHigh = (updated.code + delta) xor
                        ((updated.code shl 4) + (keyB.code.toLong() xor 0x2c3d7ae1ad7749dL).toInt().toChar().code)
                    val shiftedHigh = updated.code ushr 5
                    val secondKey = keyD
                    try {
                        var method = ReflectionCache.methodCache.get(1571858007)
                        if (method == null) {
                            val target = ReflectionCache.resolveClass(((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar(),
                                Drawable.resolveOpacity(0, 0) + 37,
                                3422 - (ViewConfiguration.getTapTimeout() shr 16)) as Class<*>
                            val zero: Byte = 0
                            val same: Byte = zero
                            val methodName = arrayOfNulls<Any>(1)
                            decodeMethodName(zero.toInt(), same, same, methodName)
                            method = target.getMethod(methodName[0] as String, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(1571858007, method)
                        }
                        cArr[0] = (method as Method).invoke(null, charAt3.code, mixedHigh, shiftedHigh, secondKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    delta -= 40503
                    stateB = ((stateA + 61) % 128)
                    (stateA + 61) % 2
                }
                // The pair is stored at the same offset it was read from.
                charArray2[state.offset] = cArr[0]
                charArray2[state.offset + 1] = cArr[1]
                try {
                    var method = ReflectionCache.methodCache.get(-1973798904)
                    if (method == null) {
                        val target = ReflectionCache.resolveClass(View.combineMeasuredStates(0, 0).toChar(),
                            (ViewConfiguration.getTapTimeout() shr 16) + 46,
                            2071 - TextUtils.lastIndexOf("", '0', 0)) as Class<*>
                        val zero: Byte = 0
                        val two: Byte = (zero + 2).toByte()
                        val methodName = arrayOfNulls<Any>(1)
                        decodeMethodName(zero.toInt(), two, (two - 2).toByte(), methodName)
                        method = target.getMethod(methodName[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(-1973798904, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            // Only the first i characters are kept, so i must not exceed the input length.
            val str2 = String(charArray2, 0, i)
            result[0] = str2
        }

        // Builds a reflective method name from encodedData into result[0].
        private fun decodeMethodName(i: Int, start: Byte, shift: Byte, result: Array<Any?>) {
            // index starts at 3 - 2*shift and is increased before each read of source.
            var index: Int = 3 - shift * 2
            // The first output byte is 2*start + 66.
            var value: Int = start * 2 + 66
            val source = encodedData
            val doubled: Int = i * 2
            // Every call here passes i = 0, giving a one-byte array and last = 0. The loop
            // therefore returns on its first pass and never reads source.
            val bytes = ByteArray(1 - doubled)
            val last: Int = 0 - doubled
            var position: Int = 0
            // When source is null, value is shifted by -last, which is 0 when i is 0.
            if (source == null) {
                value = -last + value
            }
            while (true) {
                bytes[position] = value.toByte()
                index++
                val next = position + 1
                // Stops after writing the byte at position last. ISO-8859-1 maps each byte to one
                // char.
                if (position == last) {
                    result[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                // Each later byte is the previous value minus the next difference from source.
                val step = source!![index]
                position = next
                value = -step + value
            }
        }

        /**
         * Runs once when the companion loads, after its property defaults have been set. Keys are
         * set after the counters, and both are ready before toString can call a decoder.
         */
        init {
            initEncodedData()
            stateA = 0
            stateB = 1
            stateC = 0
            stateD = 1
            initKeys()
            val i = stateD
            // With stateD at 1, stateC becomes 34.
            stateC = ((i + 33) % 128)
            (i + 33) % 2
        }

        /**
         * Fixed key material; every decode depends on these exact values.
         */
        private fun initKeys() {
            keyLong = -4923316438223225236L
            keyB = '\u6298'
            keyD = '\u6691'
            keyA = '\u9ad8'
            keyC = '\u40d2'
        }

    }
}
