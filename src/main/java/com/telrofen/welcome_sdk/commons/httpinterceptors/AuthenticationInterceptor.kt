/*
 * Adds headers to each outgoing OkHttp request and turns some 403 responses into an
 * ApiKeyRotationException. intercept asks isAuthHeaderRequiredFor whether to set the auth header,
 * and that check uses isLoginSelfieMode and isPathMatch. Header names and the path pattern are
 * built at runtime by buildReflectedString, which calls helper methods found by reflection and
 * kept in ReflectiveMethodCache; buildMethodName supplies those methods' names. The four
 * request-handling methods read and rewrite the shared flowState/flowSeed pair, so the branches
 * one call takes depend on the calls before it, and decodeState/decodeSeed do the same inside
 * buildReflectedString.
 */
package com.telrofen.welcome_sdk.commons.httpinterceptors

import android.graphics.Color
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.LoopIndex
import com.telrofen.welcome_sdk.ReflectiveMethodCache
import com.telrofen.welcome_sdk.commons.Constants
import com.telrofen.welcome_sdk.commons.exceptions.ApiKeyRotationException
import com.telrofen.welcome_sdk.commons.utils.StringUtils
import com.telrofen.welcome_sdk.modules.SelfieScan

import java.io.IOException
import java.lang.reflect.Method

import javax.inject.Inject
import javax.inject.Singleton

import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds Authentication header
 */
@Singleton
class AuthenticationInterceptor @Inject constructor() : Interceptor {

    /**
     * Holds state shared by every instance and every call: two counter pairs, the char table read
     * by buildReflectedString, the byte table read by buildMethodName and the key passed to the
     * combining helper.
     */
    companion object {
        private var nameBytes: ByteArray? = null
        private var nameBytesOffset = 0
        /**
         * These start at 0 and 1 and are only ever set to a sum of non-negative values mod 128, so
         * they stay within 0..127.
         */
        private var decodeState = 0
        private var decodeSeed = 1
        /**
         * The parity of sums built from these counters picks branches in intercept,
         * isAuthHeaderRequiredFor and isLoginSelfieMode.
         */
        private var flowState = 0
        private var flowSeed = 1
        /**
         * buildReflectedString reads this at offset + i for each of its length chars, so offset +
         * length must not exceed the table size.
         */
        private var encodedChars: CharArray = charArrayOf()
        /**
         * Passed to the second reflective helper as its third argument for every decoded char.
         */
        private var decodeKey: Long = 2315406345426269215L

        init {
            initStaticData()
        }

        /**
         * Runs once from the companion init, so nameBytes is non-null before buildMethodName first
         * reads it.
         */
        private fun initStaticData() {
            nameBytes = byteArrayOf()
            nameBytesOffset = 24
        }
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // Example: with flowSeed 1, entry is 98 and flowState becomes 98.
        val entry = flowSeed + 97
        flowState = entry % 128
        val originalRequest = chain.request()
        val requestBuilder = originalRequest.newBuilder()
        if (isAuthHeaderRequiredFor(originalRequest.url)) {
            val branch = flowState + 1
            flowSeed = branch % 128
            val headerOut = arrayOfNulls<Any>(1)
            // Both branches pass a key, length and offset derived from platform calls. In the else
            // branch, Color.rgb(0, 0, 0) is -16777216, so the length is 9, and
            // convertQuartSecToDecDegrees(0) is 0.0, so the offset is 0.
            if (branch % 2 == 0) {
                val key = (8119 ushr (ViewConfiguration.getScrollDefaultDelay() shl 120)).toChar()
                val length = Color.rgb(1, 0, 1) - 16777207
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val offset = if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1
                buildReflectedString(key, length, offset, headerOut)
            } else {
                val key = ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 23074).toChar()
                val length = -16777207 - Color.rgb(0, 0, 0)
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val offset = if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1
                buildReflectedString(key, length, offset, headerOut)
            }
            // The cast relies on buildReflectedString having stored a String in slot 0.
            val authHeaderName = (headerOut[0] as String).intern()

            // header() replaces any existing header of the same name instead of adding a second
            // one.
            requestBuilder.header(authHeaderName, Constants.AUTH_HEADER_VALUE)
        }

        // Unlike the auth header, this header is added to every request. For any pid below 2^22
        // the offset works out to 9.
        val commonHeaderOut = arrayOfNulls<Any>(1)
        buildReflectedString((16631 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar(),
                TextUtils.indexOf("", "", 0) + 11,
                (Process.myPid() shr 22) + 9,
                commonHeaderOut)
        val commonHeaderName = (commonHeaderOut[0] as String).intern()

        // addHeader appends rather than replaces. method() re-applies the original method and
        // body, so the rebuilt request keeps both.
        val proceed = chain.proceed(
                requestBuilder.addHeader(commonHeaderName,
                        Constants.DEFAULT_HEADER_VALUE).method(originalRequest.method, originalRequest.body).build())
        // A 403 is passed through only when the path matches the pattern. Otherwise, unless an
        // external token is in use, it ends in ApiKeyRotationException instead of a response.
        if (proceed.code == 403 && !IncodeWelcome.getInstance().isExternalTokenUsed()) {
            val branch = flowState + 65
            flowSeed = branch % 128
            if (branch % 2 == 0) {
                val matched = isPathMatch(originalRequest.url)
                // Always throws ArithmeticException
                val trap = 8 / 0
                if (matched) {
                    return proceed
                }
            } else if (isPathMatch(originalRequest.url)) {
                return proceed
            }
            throw ApiKeyRotationException()
        }
        return proceed
    }


    /**
     * Returns true only when no external token is used, the call is not a login selfie with a
     * blank auth value, and the path does not contain the pattern.
     */
    private fun isAuthHeaderRequiredFor(baseUrl: HttpUrl): Boolean {
        val entry = flowState + 103
        flowSeed = entry % 128
        if (entry % 2 == 0) {
            isLoginSelfieMode()
            throw NullPointerException()
        }
        val skipForLogin: Boolean
        // isLoginSelfieMode runs first and moves the counters even when the blank check then
        // fails.
        if (isLoginSelfieMode() && StringUtils.isBlank(Constants.AUTH_HEADER_VALUE as CharSequence?)) {
            val branch = flowState + 113
            flowSeed = branch % 128
            skipForLogin = true
        } else {
            skipForLogin = false
        }
        // Short-circuiting means isPathMatch, and its counter updates, run only when the first two
        // conditions hold.
        return !IncodeWelcome.getInstance().isExternalTokenUsed() && !skipForLogin && !isPathMatch(baseUrl)
    }

    /**
     * Returns false when there is no internal config or the selfie mode is not LOGIN. Even in
     * LOGIN mode it returns true only when branch is odd; for example, flowState 0 gives branch 51
     * and true.
     */
    private fun isLoginSelfieMode(): Boolean {
        val config = IncodeWelcome.getInstance().internalConfig
        var loginMode = false
        if (config != null) {
            val entry = flowSeed + 107
            flowState = entry % 128
            val selfieMode = config.selfieMode
            if (selfieMode != null && selfieMode == SelfieScan.Mode.LOGIN) {
                val branch = flowState + 51
                var next = branch % 128
                flowSeed = next
                if (branch % 2 != 0) {
                    loginMode = true
                }
                // Steps flowState on from the value just stored in flowSeed, whichever way the
                // parity test went.
                next += 5
                flowState = next % 128
            }
        }
        return loginMode
    }

    /**
     * The match is a substring test on the URL path, not a prefix or exact comparison.
     */
    private fun isPathMatch(url: HttpUrl): Boolean {
        val entry = flowState + 23
        flowSeed = entry % 128
        // java.net.URL.getPath excludes the query string, so query parameters never cause a match.
        val path = url.toUrl().path
        val cpuTime = Process.getElapsedCpuTime()
        val patternOut = arrayOfNulls<Any>(1)
        // The key depends on the sign of elapsed CPU time. For a key-repeat timeout below 2^16 the
        // length is 3, and for a drawing-cache size below 2^24 the offset is 20.
        buildReflectedString((19266 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1)).toChar(),
                3 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 20,
                patternOut)
        val contains = path.contains((patternOut[0] as String).intern())
        val exit = flowState + 95
        flowSeed = exit % 128
        return contains
    }

    /**
     * Decodes [length] chars of the encoded table starting at [offset] through
     * reflectively resolved helpers and stores the resulting string in out[0].
     */
    private fun buildReflectedString(key: Char, length: Int, offset: Int, out: Array<Any?>) {
        // A mutable holder is used so that the reflective helper can advance the index. Both loops
        // end only if that helper increases it.
        val loopIndex = LoopIndex()
        val decoded = LongArray(length)
        loopIndex.index = 0
        // Each pass turns one table char into a long, combines it with its index, decodeKey and
        // key, stores the result, then has the helper advance the index.
        while (loopIndex.index < length) {
            val step = decodeState + 39
            decodeSeed = step % 128
            // The index is captured before the helper moves it, so the result lands in the slot
            // for this char.
            val position = loopIndex.index
            val encoded = encodedChars[offset + loopIndex.index]
            val charValue: Long
            try {
                // Looks the helper up by a fixed integer key. On a miss it loads the class and
                // method once and stores them, so later calls skip the lookup.
                var cached = ReflectiveMethodCache.methodCache.get(1694590816)
                if (cached == null) {
                    cached = (ReflectiveMethodCache.loadClass((-1 - MotionEvent.axisFromString("")).toChar(),
                            83 - (Process.myPid() shr 22),
                            3754 - Color.red(0)) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                    ReflectiveMethodCache.methodCache.put(1694590816, cached)
                }
                // A null receiver means the method must be static.
                charValue = (cached as Method).invoke(null, encoded.code) as Long
            } catch (e: Throwable) {
                // Method.invoke wraps helper failures in InvocationTargetException. This rethrows
                // the helper's own exception, or the caught one directly when it has no cause.
                throw e.cause ?: e
            }
            val index = loopIndex.index.toLong()
            val scrambled: Long
            try {
                // The slot order must match the getMethod signature (long, long, long, int): char
                // value, index, decodeKey, key.
                val args = arrayOfNulls<Any>(4)
                args[3] = key.code
                args[2] = decodeKey
                args[1] = index
                args[0] = charValue
                var cached = ReflectiveMethodCache.methodCache.get(1489347031)
                if (cached == null) {
                    val helperClass = ReflectiveMethodCache.loadClass((ExpandableListView.getPackedPositionGroup(0L) + 52701).toChar(),
                            84 - View.MeasureSpec.getMode(0),
                            Color.blue(0) + 1002) as Class<*>
                    val nameOut = arrayOfNulls<Any>(1)
                    // With seed 0 the name is one byte long and its value is base * 2 + 97, here
                    // 99. The loop returns before reading the name table.
                    buildMethodName(0, 0, 1, nameOut)
                    cached = helperClass.getMethod(nameOut[0] as String,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType)
                    ReflectiveMethodCache.methodCache.put(1489347031, cached)
                }
                scrambled = (cached as Method).invoke(null, *args) as Long
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            decoded[position] = scrambled
            try {
                // Uses the same cache key as the second loop, so whichever loop fills it first,
                // the other reuses that method.
                var cached = ReflectiveMethodCache.methodCache.get(1597948195)
                if (cached == null) {
                    val helperClass = ReflectiveMethodCache.loadClass(Color.red(0).toChar(),
                            (ViewConfiguration.getJumpTapTimeout() shr 16) + 46,
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 2072) as Class<*>
                    val nameOut = arrayOfNulls<Any>(1)
                    buildMethodName(0, 0, 0, nameOut)
                    cached = helperClass.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                    ReflectiveMethodCache.methodCache.put(1597948195, cached)
                }
                // Advances loopIndex.index
                (cached as Method).invoke(null, loopIndex, loopIndex)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val exit = decodeSeed + 1
            decodeState = exit % 128
        }
        // Second pass: narrows each long through toInt().toChar(), keeping the low 16 bits.
        val chars = CharArray(length)
        loopIndex.index = 0
        while (loopIndex.index < length) {
            val step = decodeState + 41
            decodeSeed = step % 128
            chars[loopIndex.index] = decoded[loopIndex.index].toInt().toChar()
            try {
                var cached = ReflectiveMethodCache.methodCache.get(1597948195)
                if (cached == null) {
                    val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                    val helperClass = ReflectiveMethodCache.loadClass(
                            (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1).toChar(),
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 46,
                            TextUtils.indexOf("", '0') + 2073) as Class<*>
                    val nameOut = arrayOfNulls<Any>(1)
                    buildMethodName(0, 0, 0, nameOut)
                    cached = helperClass.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                    ReflectiveMethodCache.methodCache.put(1597948195, cached)
                }
                // Advances loopIndex.index
                (cached as Method).invoke(null, loopIndex, loopIndex)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Returned through out[0], which every caller casts to String and interns.
        out[0] = String(chars)
    }

    /**
     * Builds a method name from the name byte table and stores it in out[0].
     */
    private fun buildMethodName(seed: Short, start: Byte, base: Int, out: Array<Any?>) {
        // Writes value, then for each further byte subtracts the next table byte from it. size is
        // 1 - seed * 4, so seed 0 gives a single byte.
        val source = nameBytes
        var value = base * 2 + 97
        val size = 1 - seed * 4
        var sourceIndex = 4 - start * 2
        val bytes = ByteArray(size)
        var position: Int
        // After initStaticData has run, nameBytes is non-null and the else branch is taken.
        if (source == null) {
            var next = sourceIndex
            next++
            position = 0
            value = -sourceIndex + value
            sourceIndex = next
        } else {
            position = 0
        }
        while (true) {
            val next = position + 1
            bytes[position] = value.toByte()
            if (next == size) {
                // ISO_8859_1 maps each byte to exactly one char, so the name has size chars.
                out[0] = String(bytes, Charsets.ISO_8859_1)
                return
            }
            // Reached only when size is above 1; each later byte is the running value minus this
            // table byte.
            val delta = source!![sourceIndex]
            sourceIndex++
            position = next
            value = -delta + value
        }
    }

}
