/*
 * Holds a parsed flow configuration: boolean switches, three strings and an ordered list of flow
 * modules, filled by parse from a JSON response body. parse reads the body once into a JSONObject
 * and turns each JSON-object element of the flow array into a Module. It reads the remaining
 * fields under keys that the private companion decoders build at run time instead of from
 * literals. Each decoder looks up helper methods by reflection through MethodCache, checking the
 * cache under a fixed integer id before resolving a class and building a method name. toString
 * joins labels from the same decoders with the field values, and equals and hashCode cover every
 * field, including the module list.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.commons.extensions.getArray
import com.telrofen.welcome_sdk.StringDecoder
import com.telrofen.welcome_sdk.TextDecoder
import com.telrofen.welcome_sdk.MethodCache
import com.telrofen.welcome_sdk.SegmentState
import com.telrofen.welcome_sdk.MixedDecoder
import java.io.IOException
import java.lang.reflect.Method
import java.util.ArrayList
import kotlin.math.sign
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Every field except flowModules is private, so outside code sees the switches and strings only
 * through equals, hashCode and toString; flowModules keeps the order in which parse found the
 * modules.
 */
class ResponseFlowConfiguration(
    private val addContinueToDesktop: Boolean,
    private val autoApproveEnabled: Boolean,
    private val autoApproveLevel: String,
    private val checkAuthorization: Boolean,
    private val checkTutorials: Boolean,
    private val disableLaunchScreen: Boolean,
    private val disableMandatoryConsentCheck: Boolean,
    private val displayOnboardingResultOnDesktop: Boolean,
    private val enableMultipleOnboardings: Boolean,
    private val name: String,
    private val redirectDesktopToMobile: Boolean,
    private val redirectOriginOnly: Boolean,
    private val idRank: String,
    val flowModules: List<Module>
) {

    /**
     * Sets every field to false, an empty string or an empty list. The Byte parameter is never
     * read; it only gives this delegate a signature different from the primary constructor, so the
     * public no-argument constructor below can call it.
     */
    private constructor(b: Byte) : this(
        addContinueToDesktop = false,
        autoApproveEnabled = false,
        autoApproveLevel = "",
        checkAuthorization = false,
        checkTutorials = false,
        disableLaunchScreen = false,
        disableMandatoryConsentCheck = false,
        displayOnboardingResultOnDesktop = false,
        enableMultipleOnboardings = false,
        name = "",
        redirectDesktopToMobile = false,
        redirectOriginOnly = false,
        idRank = "",
        flowModules = emptyList()
    )

    /**
     * Public no-argument constructor for an all-default instance; the zero byte it passes is
     * ignored by the delegate.
     */
    constructor() : this(0.toByte())

    /**
     * Keys and byte tables that the decoders read. They are mutable vars shared by every call, so
     * assigning one changes every key and label built after that.
     */
    companion object {
        // Read by decodeBytes, which subtracts its entries to build method names; decodeSegment
        // also uses its size, truncated to a Byte, as a starting value. decodeBytes takes a
        // different path when this is null.
        private var encodedBytes: ByteArray? = byteArrayOf()
        // Read by decodeBytesCompanion in the same subtractive way; decodeBlocks uses its size, as
        // a Byte, when it builds the name for id -1973798904.
        private var companionEncodedBytes: ByteArray? = byteArrayOf()
        // Only the low four bits are used: 98 and 0xf gives 2, the starting byte for the name in
        // decodeText's second lookup, and 2 - 3 gives -1 for its second argument.
        private const val seed: Int = 98
        // decodeText uses this value twice: XORed with a fixed mask as the key for
        // StringDecoder.decode, and unmasked as the third long argument to the per-char method.
        private var recognitionKey: Long = -1219536876992705122L
        // Passed as the second int argument to the method that decodeSegment calls once per char.
        private var closeButtonKey: Int = -1981027723
        // decodeMixed XORs this value with its 64-bit mask before folding it into each output
        // char.
        private var mixedLongKey: Long = 1429588144029247577L
        // In decodeMixed this is widened to Long, XORed with the mask and cut back to Int, so only
        // the low 32 bits of that result count.
        private var mixedIntKey: Int = 1617875562
        // In decodeMixed this is XORed with the mask and then truncated to Int and then to Char,
        // so only the low 16 bits of the masked value reach the output.
        private var mixedCharKey: Char = '\ud26a'
        // Added key for decodeBlocks' second half-round, after an XOR with a 64-bit constant and
        // truncation to a Char.
        private var secondRoundAddKey: Char = '\u0305'
        // Fourth int argument to the round method when decodeBlocks updates pair[0].
        private var secondRoundArgKey: Char = '\u4cd0'
        // Added key for decodeBlocks' first half-round, masked the same way as secondRoundAddKey.
        private var firstRoundAddKey: Char = '\u3bae'
        // Fourth int argument to the round method when decodeBlocks updates pair[1].
        private var firstRoundArgKey: Char = '\u2284'

        // Forwards the body to parse unchanged, so both entry points return the same result and
        // throw the same IOException or JSONException.
        @JvmStatic
        @Throws(IOException::class, JSONException::class)
        fun fromResponse(body: ResponseBody): ResponseFlowConfiguration {
            return parse(body)
        }

        // -1, 0 or 1 by comparison with zero; NaN counts as -1
        private fun signOf(value: Float): Int = if (value > 0f) 1 else if (value == 0f) 0 else -1

        // Decodes an obfuscated string into out[0]
        private fun decodeText(x: String?, i: Int, out: Array<Any?>) {
            // chars is null when x is null and goes to StringDecoder.decode unchanged.
            val chars = x?.toCharArray()
            val st = StringDecoder()
            // The mask is written as an unsigned literal because its top bit is set; toLong keeps
            // the same 64 bits as a negative Long, and the XOR with recognitionKey becomes the
            // decode key.
            val arr = StringDecoder.decode((recognitionKey xor 0xdaaf585690f7c644uL.toLong()), chars, i)
            // The first four chars of the decoded array act as a key block: work starts at index
            // 4, each later char is mixed with arr[index % 4], and the final string leaves the
            // block out.
            st.index = 4
            while (st.index < arr.size) {
                // offset is the position within the output; for example, index 7 gives offset 3,
                // and that char is mixed with arr[3].
                st.offset = st.index - 4
                val pos = st.index
                // For example, at index 9 the char is XORed with arr[1] because 9 % 4 = 1; the
                // result is widened to Long to match the method's first parameter.
                val mixed = (arr[st.index].code xor arr[st.index % 4].code).toLong()
                val offset = st.offset.toLong()
                arr[pos] = try {
                    // The method is cached under id 972293972. Only on a miss are the class
                    // resolved, the name built and the Method stored, so later chars and later
                    // calls reuse it.
                    var method = MethodCache.cache.get(972293972)
                    if (method == null) {
                        // Each argument is a fixed base plus the sign or a right shift of a
                        // platform value, so what reaches MethodCache.resolveClass depends on
                        // those calls at run time; the result is cast to Class.
                        val cls = MethodCache.resolveClass(
                            (Process.getElapsedCpuTime().sign + 47053).toChar(),
                            78 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                            ViewConfiguration.getZoomControlsTimeout().sign + 722
                        ) as Class<*>
                        // b = 0 and b1 = -1, so b1 + 1 brings the base back to 0. With base 0,
                        // decodeBytes builds a name of length 1 - 0 * 3 = 1.
                        val b: Byte = 0
                        val b1 = (b - 1).toByte()
                        val methodName = arrayOf<Any?>(null)
                        decodeBytes(b, b1, (b1 + 1).toByte().toShort(), methodName)
                        // The three long parameter types match the invoke call below, which passes
                        // mixed, offset and recognitionKey.
                        method = cls.getMethod(
                            methodName[0] as String,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                        MethodCache.cache.put(972293972, method)
                    }
                    (method as Method).invoke(null, mixed, offset, recognitionKey) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps an exception thrown inside the target in
                    // InvocationTargetException. Rethrowing its cause surfaces the original
                    // exception, and failures without a cause, such as a missing method, are
                    // rethrown as they are; every reflective call below does the same.
                    throw e.cause ?: e
                }
                // advances the decoder state
                try {
                    // The loop body never increments st.index itself, so the loop can only end if
                    // this call moves st.index past arr.size. The call takes the state object
                    // twice and its return value is ignored.
                    var method = MethodCache.cache.get(-452156091)
                    if (method == null) {
                        val cls = MethodCache.resolveClass(
                            (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                            35 - (KeyEvent.getMaxKeyCode() shr 16),
                            2275 - ((Process.getThreadPriority(0) + 20) shr 6)
                        ) as Class<*>
                        // This is the only place seed is read; 98 and 0xf gives b = 2, b1 = -1 and
                        // a base of 0.
                        val b = (seed and 0xf).toByte()
                        val b1 = (b - 3).toByte()
                        val methodName = arrayOf<Any?>(null)
                        decodeBytes(b, b1, (b1 + 1).toByte().toShort(), methodName)
                        method = cls.getMethod(methodName[0] as String, Any::class.java, Any::class.java)
                        MethodCache.cache.put(-452156091, method)
                    }
                    (method as Method).invoke(null, st, st)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Skips the four-char key block, so the string has arr.size - 4 chars.
            out[0] = (String(arr, 4, arr.size - 4))
        }

        // Decodes an obfuscated string into out[0], optionally rotated and reversed
        private fun decodeSegment(
            i: Int,
            x: String?,
            n: Int,
            reverse: Boolean,
            windowOffset: Int,
            out: Array<Any?>
        ) {
            // src must hold at least n chars, because the loop indexes it up to n - 1 through
            // src!!.
            val src = x?.toCharArray()
            // SegmentState carries offset, current and index between this method and the reflected
            // calls.
            val st = SegmentState()

            // Declared var because the reverse step replaces the array with a reversed copy.
            var result = CharArray(n)

            st.offset = 0
            while (st.offset < n) {
                st.current = src!![st.offset]
                // Adds i to the char code; for example, i = 115 turns code 10 into 125. toChar
                // keeps only the low 16 bits, so sums past 0xFFFF wrap around.
                result[st.offset] =
                    (i + st.current.code).toChar()
                val pos = st.offset
                val c = result[pos]
                result[pos] = try {
                    // Cached under id 680585460. Its two int parameters receive the shifted char
                    // code and closeButtonKey, and its return value replaces that char.
                    var method = MethodCache.cache.get(680585460)
                    if (method == null) {
                        val cls = MethodCache.resolveClass(
                            (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                            signOf(TypedValue.complexToFraction(0, 0.0f, 0.0f)) + 81,
                            ExpandableListView.getPackedPositionChild(0L) + 2682
                        ) as Class<*>
                        // b = 1 and b1 = -1, so the base b1 + 1 is 0 and the name is one byte
                        // long.
                        val b: Byte = 1
                        val b1 = (-b).toByte()
                        val methodName = arrayOf<Any?>(null)
                        decodeBytes(b, b1, (b1 + 1).toByte().toShort(), methodName)
                        method = cls.getMethod(methodName[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        MethodCache.cache.put(680585460, method)
                    }
                    (method as Method).invoke(null, c.code, closeButtonKey) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // advances the decoder state
                try {
                    // Id 836327731 is shared with the reverse loop below; whichever loop runs
                    // first stores the Method and the other reuses it. This loop's only increment
                    // of st.offset comes from this call.
                    var method = MethodCache.cache.get(836327731)
                    if (method == null) {
                        val cls = MethodCache.resolveClass(
                            (SystemClock.uptimeMillis().sign - 1).toChar(),
                            40 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                            TextUtils.indexOf("", '0', 0) + 1988
                        ) as Class<*>
                        // The starting byte is encodedBytes' size truncated to a Byte, and the
                        // second argument is five less than that.
                        val b = encodedBytes!!.size.toByte()
                        val b1 = (b - 5).toByte()
                        val methodName = arrayOf<Any?>(null)
                        decodeBytes(b, b1, (b1 + 1).toByte().toShort(), methodName)
                        method = cls.getMethod(methodName[0] as String, Any::class.java, Any::class.java)
                        MethodCache.cache.put(836327731, method)
                    }
                    (method as Method).invoke(null, st, st)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by windowOffset, which must lie within 0..n. For example, with n = 5
            // and windowOffset 2, ABCDE becomes CDEAB: the first two chars move to the end and the
            // rest shift to the front.
            if (windowOffset > 0) {
                st.index = windowOffset
                val tmp = CharArray(n)
                // Copying into tmp first is needed because both arraycopy calls write into result
                // while reading the old order.
                System.arraycopy(result, 0, tmp, 0, n)
                System.arraycopy(tmp, 0, result, result.size - st.index, st.index)
                System.arraycopy(tmp, st.index, result, 0, result.size - st.index)
            }
            // Reversal runs after rotation, so with both options CDEAB would come out as BAEDC.
            if (reverse) {
                val rev = CharArray(n)
                st.offset = 0
                while (st.offset < n) {
                    // Reads from the far end; for example, with n = 4, rev[0] takes result[3] and
                    // rev[3] takes result[0].
                    rev[st.offset] = result[result.size - st.offset - 1]
                    // advances the decoder state
                    try {
                        // Same id as the forward loop, so the Method cached there is reused. The
                        // different resolveClass arguments here only matter if the cache misses.
                        var method = MethodCache.cache.get(836327731)
                        if (method == null) {
                            val cls = MethodCache.resolveClass(
                                (48 - AndroidCharacter.getMirror('0').code).toChar(),
                                40 - signOf(PointF.length(0.0f, 0.0f)),
                                1987 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                            ) as Class<*>
                            val b = encodedBytes!!.size.toByte()
                            val b1 = (b - 5).toByte()
                            val methodName = arrayOf<Any?>(null)
                            decodeBytes(b, b1, (b1 + 1).toByte().toShort(), methodName)
                            method = cls.getMethod(methodName[0] as String, Any::class.java, Any::class.java)
                            MethodCache.cache.put(836327731, method)
                        }
                        (method as Method).invoke(null, st, st)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = rev
            }
            out[0] = String(result)
        }

        // Builds a method name from the encoded byte table
        private fun decodeBytes(i: Byte, n: Byte, base: Short, out: Array<Any?>) {
            // Reads the table once, so the null check and the loop see the same array.
            val arr = encodedBytes
            // The length falls as base rises: base 0 gives 1 byte, and base -1 gives 4 bytes.
            val len = 1 - base * 3
            var j = 0
            // code is the first byte written. key is an index into the table, and it is
            // incremented before each byte, so the first entry read is arr[n + 5].
            var code = i + 112
            var key = n + 4
            val b = ByteArray(len)
            // With a null table only a one-byte name can finish, because a second byte reaches
            // arr!! and throws NullPointerException.
            if (arr == null) {
                code = key + -len
            }
            // Writes the running code, then subtracts the next table entry. For example, with len
            // 3 the bytes are code, code - arr[k] and code - arr[k] - arr[k+1], where k = n + 5.
            while (true) {
                val next = j + 1
                key++
                b[j] = code.toByte()
                if (next == len) {
                    break
                }
                j = next
                // The subtraction is done in Int, and b[j] keeps only the low 8 bits when it is
                // stored.
                code += -arr!![key]
            }
            // ISO-8859-1 maps each byte to the char with the same unsigned value, so the name has
            // exactly len chars.
            out[0] = (String(b, Charsets.ISO_8859_1))
        }

        // Decodes an obfuscated string into out[0] using two key strings
        private fun decodeMixed(
            z: String?,
            w: String?,
            y: Char,
            v: String?,
            t: Int,
            out: Array<Any?>
        ) {
            // The names cross over: chars holds v, wChars holds w and vChars holds z. v and z feed
            // the two working copies, and w sets the output length.
            val chars = v?.toCharArray()
            val wChars = w?.toCharArray()
            val vChars = z?.toCharArray()
            val st = MixedDecoder()

            // The working copies are changed in the loop, which leaves the key strings untouched;
            // z and v must be non-null or the !! throws.
            val leftCopy = CharArray(vChars!!.size)
            val rightCopy = CharArray(chars!!.size)
            System.arraycopy(vChars, 0, leftCopy, 0, leftCopy.size)
            System.arraycopy(chars, 0, rightCopy, 0, rightCopy.size)

            // Before the loop, the first left char is XORed with y and the third right char is
            // raised by t, so rightCopy needs at least three chars.
            leftCopy[0] = (leftCopy[0].code xor y.code).toChar()
            rightCopy[2] = (rightCopy[2].code + t).toChar()

            // The output has the same length as w, and the loop fills it one char per step,
            // incrementing st.index at the end of each step.
            val result = CharArray(wChars!!.size)
            st.index = 0
            while (st.index < result.size) {
                // Cached under id -1061146696 and called with st alone. The Int it returns indexes
                // rightCopy, so it must fall inside that array.
                val firstIndex = try {
                    var method = MethodCache.cache.get(-1061146696)
                    if (method == null) {
                        val cls = MethodCache.resolveClass(
                            View.MeasureSpec.getSize(0).toChar(),
                            (KeyEvent.getMaxKeyCode() shr 16) + 46,
                            2072 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                        ) as Class<*>
                        val b: Byte = 0
                        val methodName = arrayOf<Any?>(null)
                        // n = 0 gives size 0, so decodeBytesCompanion builds a one-byte name; the
                        // OR sets that byte's starting value.
                        decodeBytesCompanion(b.toShort(), (b.toInt() or 0x24).toByte(), b, methodName)
                        method = cls.getMethod(methodName[0] as String, Any::class.java)
                        MethodCache.cache.put(-1061146696, method)
                    }
                    (method as Method).invoke(null, st) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Second index from id -245091717. It indexes both rightCopy and leftCopy below,
                // so it must fit both arrays.
                val secondIndex = try {
                    var method = MethodCache.cache.get(-245091717)
                    if (method == null) {
                        val c1 = (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
                        val i3 = 39 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                        val cls = MethodCache.resolveClass(
                            c1,
                            i3,
                            2533 - signOf(AudioTrack.getMinVolume())
                        ) as Class<*>
                        val b: Byte = 0
                        val methodName = arrayOf<Any?>(null)
                        decodeBytesCompanion(b.toShort(), (b.toInt() or 0x25).toByte(), b, methodName)
                        method = cls.getMethod(methodName[0] as String, Any::class.java)
                        MethodCache.cache.put(-245091717, method)
                    }
                    (method as Method).invoke(null, st) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The left char at index % 4 is scaled by 32718; for example, at index 5 it uses
                // leftCopy[1].
                val indexCode = leftCopy[st.index % 4].code * 32718
                val firstChar = rightCopy[firstIndex]
                // Called with st, indexCode and the code of rightCopy[firstIndex] under id
                // -1807552047. The return value is discarded, so any effect of this call goes
                // through st.
                try {
                    var method = MethodCache.cache.get(-1807552047)
                    if (method == null) {
                        method = (MethodCache.resolveClass(
                            (signOf(TypedValue.complexToFraction(0, 0.0f, 0.0f)) + 20213).toChar(),
                            ExpandableListView.getPackedPositionForGroup(0).sign + 74,
                            193 - (ViewConfiguration.getTapTimeout() shr 16)
                        ) as Class<*>)
                            .getMethod("", Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        MethodCache.cache.put(-1807552047, method)
                    }
                    (method as Method).invoke(null, st, indexCode, firstChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // shifted uses the left char at secondIndex, while secondChar still reads
                // rightCopy at firstIndex.
                val shifted = leftCopy[secondIndex].code * 32718
                val secondChar = rightCopy[firstIndex]
                // The result overwrites rightCopy[secondIndex], so later steps read the updated
                // key chars.
                rightCopy[secondIndex] = try {
                    var method = MethodCache.cache.get(1613469844)
                    if (method == null) {
                        val cls = MethodCache.resolveClass(
                            (View.MeasureSpec.getMode(0) + 42105).toChar(),
                            52 - View.getDefaultSize(0, 0),
                            (ViewConfiguration.getTouchSlop() shr 8) + 2845
                        ) as Class<*>
                        val b: Byte = 0
                        val methodName = arrayOf<Any?>(null)
                        decodeBytesCompanion(b.toShort(), (b.toInt() or 0x26).toByte(), b, methodName)
                        method = cls.getMethod(methodName[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        MethodCache.cache.put(1613469844, method)
                    }
                    (method as Method).invoke(null, shifted, secondChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // This write comes before l is computed, so the output char uses st.current, not
                // the old left char.
                leftCopy[secondIndex] = st.current
                val pos = st.index
                val source = wChars[st.index]
                // One 64-bit mask unmasks all three mixed keys. Each key is XORed with it and then
                // cut to its own width.
                val mask = 0x40e4b3fc606ed26aL
                // Combines the new left char, the char of w at this position and the masked long
                // key.
                val l = (leftCopy[secondIndex].code xor source.code).toLong() xor (mixedLongKey xor mask)
                // Folds in the masked int and char keys. The final toInt and toChar keep only the
                // low 16 bits of the combined Long.
                result[pos] =
                    ((mixedIntKey.toLong() xor mask).toInt().toLong() xor l xor (mixedCharKey.code.toLong() xor mask).toInt().toChar().code.toLong()).toInt().toChar()
                st.index++
            }
            out[0] = (String(result))
        }

        // Builds a method name from the companion's encoded byte table
        private fun decodeBytesCompanion(n: Short, i: Byte, a: Byte, out: Array<Any?>) {
            // The name has size + 1 bytes; for example, n = 2 gives 5 bytes, and n = 0 gives 1
            // byte with no table read.
            val size = n * 2
            val arr = companionEncodedBytes
            // start is the table index of the first entry read; for example, a = 0 starts at index
            // 4.
            var start = a * 2 + 4
            var code = i + 66
            val b = ByteArray(size + 1)
            var idx = 0
            // A null table shifts the start index and lowers code by size. The loop still reads
            // through arr!! unless size is 0.
            if (arr == null) {
                start++
                code = -size + code
            }
            // Writes the running code, then subtracts the next entry. For example, n = 1 yields
            // code, code - arr[s] and code - arr[s] - arr[s+1], where s is the start index.
            while (true) {
                b[idx] = code.toByte()
                if (idx == size) {
                    break
                }
                val next = arr!![start]
                idx++
                start++
                code = -next + code
            }
            // Each byte becomes the char with the same unsigned value, so the result has size + 1
            // chars.
            out[0] = String(b, Charsets.ISO_8859_1)
        }

        // Decodes an obfuscated string into out[0], two chars per 16-round block
        private fun decodeBlocks(x: String?, i: Int, out: Array<Any?>) {
            // src must be non-null, and dst has the same length.
            val src = x?.toCharArray()
            val st = TextDecoder()
            val dst = CharArray(src!!.size)
            st.index = 0
            val pair = CharArray(2)
            // Works on two chars at a time, so src needs an even length, or reading src[index + 1]
            // goes past the end. The only change to st.index comes from the call after the rounds.
            while (st.index < src.size) {
                pair[0] = src[st.index]
                pair[1] = src[st.index + 1]

                // key starts at 58224 and drops by 40503 each round. It stays an Int and ends at
                // 58224 - 16 * 40503 = -589824, far from overflow.
                var key = 58224
                var r = 0
                // Each of the 16 rounds first replaces pair[1] using pair[0], then replaces
                // pair[0] using the new pair[1], so the order of the two half-rounds matters.
                while (r < 16) {
                    val second = pair[1]
                    val first = pair[0]
                    // Mixes the char plus key with the char shifted left by 4 plus the masked add
                    // key; only the low 16 bits of that masked key are kept.
                    val firstMix = (first.code + key) xor ((first.code shl 4) + (firstRoundAddKey.code.toLong() xor 0x2c3d7ae1ad7749dL).toInt().toChar().code)
                    // ushr is an unsigned shift, so firstShift is never negative; for example,
                    // code 100 gives 3.
                    val firstShift = first.code ushr 5
                    pair[1] = try {
                        // Both half-rounds use id 1571858007, so the Method resolved by whichever
                        // half-round runs first serves both. It takes four ints and returns the
                        // new Char.
                        var method = MethodCache.cache.get(1571858007)
                        if (method == null) {
                            val cls = MethodCache.resolveClass(
                                TextUtils.indexOf("", "", 0, 0).toChar(),
                                TextUtils.getTrimmedLength("") + 37,
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 3422
                            ) as Class<*>
                            val b: Byte = 0
                            val methodName = arrayOf<Any?>(null)
                            // All three arguments are 0, which gives a one-byte name starting from
                            // 66.
                            decodeBytesCompanion(b.toShort(), b, b, methodName)
                            method = cls.getMethod(
                                methodName[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            MethodCache.cache.put(1571858007, method)
                        }
                        (method as Method).invoke(null, second.code, firstMix, firstShift, firstRoundArgKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Reads the pair[1] just written, so the second half-round depends on the
                    // first.
                    val updated = pair[1]
                    val current = pair[0]
                    val secondMix = (updated.code + key) xor ((updated.code shl 4) + (secondRoundAddKey.code.toLong() xor 0x2c3d7ae1ad7749dL).toInt().toChar().code)
                    val secondShift = updated.code ushr 5
                    pair[0] = try {
                        var method = MethodCache.cache.get(1571858007)
                        if (method == null) {
                            val cls = MethodCache.resolveClass(
                                (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar(),
                                37 - ((Process.getThreadPriority(0) + 20) shr 6),
                                3422 - TextUtils.indexOf("", "", 0, 0)
                            ) as Class<*>
                            val b: Byte = 0
                            val methodName = arrayOf<Any?>(null)
                            decodeBytesCompanion(b.toShort(), b, b, methodName)
                            method = cls.getMethod(
                                methodName[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            MethodCache.cache.put(1571858007, method)
                        }
                        (method as Method).invoke(null, current.code, secondMix, secondShift, secondRoundArgKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The key changes only after both halves, so each round uses one key for both
                    // halves.
                    key -= 40503
                    r++
                }
                // Writes back the pair after all 16 rounds, at the same two positions it came
                // from.
                dst[st.index] = pair[0]
                dst[st.index + 1] = pair[1]
                // advances the decoder state
                try {
                    // Cached under id -1973798904. It takes st twice and its return is ignored, so
                    // it alone moves st.index to the next pair.
                    var method = MethodCache.cache.get(-1973798904)
                    if (method == null) {
                        val cls = MethodCache.resolveClass(
                            View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                            46 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                            View.resolveSizeAndState(0, 0, 0) + 2072
                        ) as Class<*>
                        // companionEncodedBytes' size, as a Byte, is both the starting code and,
                        // minus 4, the table offset.
                        val b = companionEncodedBytes!!.size.toByte()
                        val methodName = arrayOf<Any?>(null)
                        decodeBytesCompanion(0, b, (b - 4).toByte(), methodName)
                        method = cls.getMethod(methodName[0] as String, Any::class.java, Any::class.java)
                        MethodCache.cache.put(-1973798904, method)
                    }
                    (method as Method).invoke(null, st, st)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Returns only the first i chars of dst, so i must not exceed src's length.
            out[0] = (String(dst, 0, i))
        }

        @JvmStatic
        @Throws(IOException::class, JSONException::class)
        fun parse(body: ResponseBody): ResponseFlowConfiguration {
            // OkHttp's ResponseBody.string() reads the whole body and closes it, so the body
            // cannot be read again after parse. Invalid JSON throws JSONException.
            val json = JSONObject(body.string())
            val out0 = arrayOf<Any?>(null)
            // Builds the key of the modules array; intern returns the pooled copy of the string.
            decodeMixed("", "", View.resolveSizeAndState(0, 0, 0).toChar(), "", 705781499 - TextUtils.lastIndexOf("", '0', 0), out0)
            val flow: JSONArray = json.getArray((out0[0] as String).intern())
            val list = ArrayList<Module>()
            var i = 0
            // Non-object elements become null through as? and are skipped, as are null results of
            // the let chain, so list can be shorter than flow but keeps the same order.
            while (i < flow.length()) {
                val mod = flow.get(i) as? JSONObject
                val m = mod?.let { Module.parse(it) }
                if (m != null) {
                    list.add(m)
                }
                i++
            }

            val out1 = arrayOf<Any?>(null)
            // optBoolean returns false when the key is missing or the value can't be read as a
            // boolean, so absent switches stay off. Any timeout below 65536 shifts to 0, which
            // leaves a length of 20.
            decodeBlocks("", (ViewConfiguration.getJumpTapTimeout() shr 16) + 20, out1)
            val addContinueToDesktop = json.optBoolean((out1[0] as String).intern())
            val out2 = arrayOf<Any?>(null)
            decodeMixed("", "", (62389 - TextUtils.indexOf("", '0', 0)).toChar(), "", ViewConfiguration.getScrollBarFadeDuration() shr 16, out2)
            val autoApproveEnabled = json.optBoolean((out2[0] as String).intern())
            val out3 = arrayOf<Any?>(null)
            decodeMixed("", "", (41068 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar(), "", Color.argb(0, 0, 0, 0), out3)
            // optString returns an empty string when the key is missing, so autoApproveLevel is
            // never null.
            val autoApproveLevel = json.optString((out3[0] as String).intern())
            val out4 = arrayOf<Any?>(null)
            decodeBlocks("", 18 - (ViewConfiguration.getDoubleTapTimeout() shr 16), out4)
            val checkAuthorization = json.optBoolean((out4[0] as String).intern())
            val out5 = arrayOf<Any?>(null)
            decodeBlocks("", TextUtils.getTrimmedLength("") + 14, out5)
            val checkTutorials = json.optBoolean((out5[0] as String).intern())
            val out6 = arrayOf<Any?>(null)
            decodeBlocks("", View.resolveSize(0, 0) + 19, out6)
            val disableLaunchScreen = json.optBoolean((out6[0] as String).intern())
            val out7 = arrayOf<Any?>(null)
            decodeBlocks("", 28 - (ViewConfiguration.getScrollDefaultDelay() shr 16), out7)
            val disableMandatoryConsentCheck = json.optBoolean((out7[0] as String).intern())
            val out8 = arrayOf<Any?>(null)
            decodeMixed("", "", (60843 - Color.blue(0)).toChar(), "", -1 - ExpandableListView.getPackedPositionForChild(0, 0).sign, out8)
            val displayOnboardingResultOnDesktop = json.optBoolean((out8[0] as String).intern())
            val out9 = arrayOf<Any?>(null)
            decodeBlocks("", (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 25, out9)
            val enableMultipleOnboardings = json.optBoolean((out9[0] as String).intern())
            val out10 = arrayOf<Any?>(null)
            decodeMixed("", "", (34119 - View.getDefaultSize(0, 0)).toChar(), "", ExpandableListView.getPackedPositionGroup(0L), out10)
            // Read with optString like the other two strings, so a missing name becomes empty
            // rather than null.
            val name = json.optString((out10[0] as String).intern())
            val out11 = arrayOf<Any?>(null)
            decodeBlocks("", View.MeasureSpec.makeMeasureSpec(0, 0) + 23, out11)
            val redirectDesktopToMobile = json.optBoolean((out11[0] as String).intern())
            val out12 = arrayOf<Any?>(null)
            decodeMixed("", "", (TextUtils.indexOf("", '0', 0) + 62556).toChar(), "", -1 - ImageFormat.getBitsPerPixel(0), out12)
            val redirectOriginOnly = json.optBoolean((out12[0] as String).intern())
            val out13 = arrayOf<Any?>(null)
            decodeMixed("", "", (9534 - ViewConfiguration.getZoomControlsTimeout().sign).toChar(), "", Process.myPid() shr 22, out13)
            val idRank = json.optString((out13[0] as String).intern())

            // Only the fields read above reach the result; other keys in the JSON are ignored.
            return ResponseFlowConfiguration(
                addContinueToDesktop = addContinueToDesktop,
                autoApproveEnabled = autoApproveEnabled,
                autoApproveLevel = autoApproveLevel,
                checkAuthorization = checkAuthorization,
                checkTutorials = checkTutorials,
                disableLaunchScreen = disableLaunchScreen,
                disableMandatoryConsentCheck = disableMandatoryConsentCheck,
                displayOnboardingResultOnDesktop = displayOnboardingResultOnDesktop,
                enableMultipleOnboardings = enableMultipleOnboardings,
                name = name,
                redirectDesktopToMobile = redirectDesktopToMobile,
                redirectOriginOnly = redirectOriginOnly,
                idRank = idRank,
                flowModules = list
            )
        }
    }

    /**
     * Compares every field in declaration order. flowModules uses List equality, which depends on
     * how Module implements equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResponseFlowConfiguration) return false
        if (addContinueToDesktop != other.addContinueToDesktop) return false
        if (autoApproveEnabled != other.autoApproveEnabled) return false
        if (autoApproveLevel != other.autoApproveLevel) return false
        if (checkAuthorization != other.checkAuthorization) return false
        if (checkTutorials != other.checkTutorials) return false
        if (disableLaunchScreen != other.disableLaunchScreen) return false
        if (disableMandatoryConsentCheck != other.disableMandatoryConsentCheck) return false
        if (displayOnboardingResultOnDesktop != other.displayOnboardingResultOnDesktop) return false
        if (enableMultipleOnboardings != other.enableMultipleOnboardings) return false
        if (name != other.name) return false
        if (redirectDesktopToMobile != other.redirectDesktopToMobile) return false
        if (redirectOriginOnly != other.redirectOriginOnly) return false
        if (idRank != other.idRank) return false
        if (flowModules != other.flowModules) return false
        return true
    }

    /**
     * Uses the usual 31-multiplier scheme with booleans counted as 1 or 0, covering the same
     * fields as equals so equal objects hash equally. For example, if both leading switches are
     * true, result is 1 * 31 + 1 = 32 after the second step.
     */
    override fun hashCode(): Int {
        var result: Int
        result = if (addContinueToDesktop) 1 else 0
        result = result * 31 + (if (autoApproveEnabled) 1 else 0)
        result = result * 31 + autoApproveLevel.hashCode()
        result = result * 31 + (if (checkAuthorization) 1 else 0)
        result = result * 31 + (if (checkTutorials) 1 else 0)
        result = result * 31 + (if (disableLaunchScreen) 1 else 0)
        result = result * 31 + (if (disableMandatoryConsentCheck) 1 else 0)
        result = result * 31 + (if (displayOnboardingResultOnDesktop) 1 else 0)
        result = result * 31 + (if (enableMultipleOnboardings) 1 else 0)
        result = result * 31 + name.hashCode()
        result = result * 31 + (if (redirectDesktopToMobile) 1 else 0)
        result = result * 31 + (if (redirectOriginOnly) 1 else 0)
        result = result * 31 + idRank.hashCode()
        result = result * 31 + flowModules.hashCode()
        return result
    }

    /**
     * Appends a runtime-built label before each value, in field order, then a closing label. The
     * capacity of 433 is only a starting size, and flowModules is printed with the List's
     * toString, which calls each Module's toString.
     */
    override fun toString(): String {
        val sb = StringBuilder(433)
        val out0 = arrayOf<Any?>(null)
        decodeSegment(SystemClock.elapsedRealtimeNanos().sign + 115, "", signOf(AudioTrack.getMaxVolume()) + 46, false, 5 - TextUtils.getTrimmedLength(""), out0)
        sb.append((out0[0] as String).intern()).append(addContinueToDesktop)
        val out2 = arrayOf<Any?>(null)
        decodeText("", KeyEvent.getMaxKeyCode() shr 16, out2)
        sb.append((out2[0] as String).intern()).append(autoApproveEnabled)
        val out3 = arrayOf<Any?>(null)
        // The true argument makes decodeSegment reverse this label after rotating it.
        decodeSegment(TextUtils.indexOf("", "", 0) + 110, "", (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 19, true, -16777197 - Color.rgb(0, 0, 0), out3)
        sb.append((out3[0] as String).intern()).append(autoApproveLevel)
        val out5 = arrayOf<Any?>(null)
        decodeSegment(View.MeasureSpec.makeMeasureSpec(0, 0) + 112, "", SystemClock.elapsedRealtime().sign + 20, true, (ViewConfiguration.getDoubleTapTimeout() shr 16) + 12, out5)
        sb.append((out5[0] as String).intern()).append(checkAuthorization)
        val out7 = arrayOf<Any?>(null)
        decodeText("", ViewConfiguration.getMaximumFlingVelocity() shr 16, out7)
        sb.append((out7[0] as String).intern()).append(checkTutorials)
        val out9 = arrayOf<Any?>(null)
        decodeSegment(TextUtils.indexOf("", "", 0) + 109, "", View.getDefaultSize(0, 0) + 22, false, 17 - (Process.myTid() shr 22), out9)
        sb.append((out9[0] as String).intern()).append(disableLaunchScreen)
        val out10 = arrayOf<Any?>(null)
        decodeSegment(160 - AndroidCharacter.getMirror('0').code, "", 31 - TextUtils.getTrimmedLength(""), false, signOf(TypedValue.complexToFloat(0)) + 7, out10)
        sb.append((out10[0] as String).intern()).append(disableMandatoryConsentCheck)
        val out12 = arrayOf<Any?>(null)
        decodeSegment(114 - TextUtils.getOffsetAfter("", 0), "", 34 - ExpandableListView.getPackedPositionForChild(0, 0).sign, true, ExpandableListView.getPackedPositionGroup(0L) + 13, out12)
        sb.append((out12[0] as String).intern()).append(displayOnboardingResultOnDesktop)
        val out13 = arrayOf<Any?>(null)
        decodeText("", signOf(AudioTrack.getMinVolume()), out13)
        sb.append((out13[0] as String).intern()).append(enableMultipleOnboardings)
        val out14 = arrayOf<Any?>(null)
        decodeText("", TextUtils.indexOf("", '0', 0, 0) + 1, out14)
        sb.append((out14[0] as String).intern()).append(name)
        val out15 = arrayOf<Any?>(null)
        decodeText("", View.MeasureSpec.getSize(0), out15)
        sb.append((out15[0] as String).intern()).append(redirectDesktopToMobile)
        val out17 = arrayOf<Any?>(null)
        decodeSegment(TextUtils.indexOf("", "") + 111, "", 69 - AndroidCharacter.getMirror('0').code, true, (Process.myTid() shr 22) + 4, out17)
        sb.append((out17[0] as String).intern()).append(redirectOriginOnly)
        val out18 = arrayOf<Any?>(null)
        decodeText("", signOf(PointF.length(0.0f, 0.0f)), out18)
        sb.append((out18[0] as String).intern()).append(idRank)
        val out19 = arrayOf<Any?>(null)
        decodeText("", 1 - signOf(ViewConfiguration.getScrollFriction()), out19)
        // The module list is printed last, before the closing label that decodeText builds.
        sb.append((out19[0] as String).intern()).append(flowModules)
        val out20 = arrayOf<Any?>(null)
        decodeText("", ViewConfiguration.getGlobalActionKeyTimeout().sign - 1, out20)
        return sb.append((out20[0] as String).intern()).toString()
    }
}
