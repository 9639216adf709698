package com.telrofen.welcome_sdk.commons.utils

import android.content.Context
import android.graphics.Color
import android.os.SystemClock
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.ReflectionCache

import java.lang.reflect.Method
import java.util.Locale

object LocaleUtils {
    private var encodedBytes: ByteArray? = null

    private var encodedLength: Int = 0

    init {
        LocaleUtils.encodedBytes = ByteArray(0)
        LocaleUtils.encodedLength = 196
    }

    private var switchStateA: Int = 0
    private var switchStateB: Int = 1
    private var switchStateA_1: Int = 0
    private var switchStateB_1: Int = 1

    private var charTable: CharArray = CharArray(0)
    private var seed: Long = -1204171500621244993L

    init {
        val check = switchStateA_1 + 113
        switchStateB_1 = check % 128
        if (check % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * Returns the upper-cased SIM country code, or the country of the first
     * configured locale when the SIM reports none.
     */
    @JvmStatic
    fun getCountryCode(context: Context): String {
        val check = switchStateB_1 + 93
        switchStateA_1 = check % 128
        val serviceKey = (32304 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar()
        val serviceLength = (ViewConfiguration.getScrollBarSize() shr 8) + 5
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        val serviceOffset = (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) - 1
        val serviceName = arrayOfNulls<Any>(1)
        decodeString(serviceKey, serviceLength, serviceOffset, serviceName)
        val systemService =
            context.getSystemService((serviceName[0] as String).intern()) as TelephonyManager
        val simCountry = systemService.simCountryIso
        val simCountryUppercase =
            simCountry.uppercase(Locale.getDefault())
        val locale = if (simCountryUppercase.isEmpty()) {
            val emptyCheck = switchStateB_1 + 67
            switchStateA_1 = emptyCheck % 128
            context.resources.configuration.locales[0].country
        } else {
            simCountryUppercase
        }
        return locale
    }

    // Builds a method name from encodedBytes by successive subtraction.
    private fun decodeMethodName(opIndex: Int, keyIndex: Byte, keyOffset: Short, output: Array<Any?>) {
        var currentByteValue: Int = opIndex * 4 + 4
        val length: Int = keyIndex * 4
        val densityAdjustment: Int = 99 - keyOffset * 2
        val decodedBytes = encodedBytes
        val result = ByteArray(length + 1)

        var step = 0
        var outputIndex: Int
        var currentOffset: Int
        var isAtEnd = false
        if (decodedBytes == null) {
            step = length
            outputIndex = 0
            currentOffset = currentByteValue
        } else {
            currentOffset = currentByteValue
            currentByteValue = densityAdjustment
            result[0] = currentByteValue.toByte()
            outputIndex = 1
            if (length == 0) {
                isAtEnd = true
            } else {
                step = decodedBytes[currentOffset].toInt()
            }
        }

        if (!isAtEnd) {
            while (true) {
                currentByteValue -= step
                currentOffset++
                val writeIndex = outputIndex
                result[writeIndex] = currentByteValue.toByte()
                outputIndex = writeIndex + 1
                if (writeIndex == length) {
                    break
                }
                step = decodedBytes!![currentOffset].toInt()
            }
        }

        output[0] = java.lang.String(result, 0).toString()
    }

    private fun decodeString(offsetIndex: Char, length: Int, keyOffset: Int, output: Array<Any?>) {
        val stateAccessor = DecodeState()
        val longArray = LongArray(length)
        stateAccessor.index = 0
        var aux = switchStateA + 85
        switchStateB = aux % 128

        while (stateAccessor.index < length) {
            aux = switchStateA + 35
            switchStateB = aux % 128
            val currentIndex = stateAccessor.index
            val charValue = charTable[keyOffset + stateAccessor.index]

            val longhashCode = try {
                var method = ReflectionCache.methodCache[1694590816]
                if (method == null) {
                    val charCode = (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
                    val scaledDensity = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val uptimeMillis = SystemClock.uptimeMillis()
                    val decoded = ReflectionCache.loadClass(
                        charCode,
                        (if (scaledDensity > 0.0f) 1 else if (scaledDensity == 0.0f) 0 else -1) + 83,
                        3755 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)
                    ) as Class<*>
                    method = decoded.getMethod("", Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache[1694590816] = method
                }
                (method as Method).invoke(null, charValue.code) as Long
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            val keyLong = stateAccessor.index.toLong()
            val seedAux1 = seed
            val longMethod = try {
                var method = ReflectionCache.methodCache[1489347031]
                if (method == null) {
                    val decoded = ReflectionCache.loadClass(
                        (52700 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                        84 - TextUtils.getCapsMode("", 0, 0),
                        Color.argb(0, 0, 0, 0) + 1002
                    ) as Class<*>
                    val methodName = arrayOfNulls<Any>(1)
                    decodeMethodName(0, 0.toByte(), 0.toShort(), methodName)
                    method = decoded.getMethod(
                        methodName[0] as String,
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    ReflectionCache.methodCache[1489347031] = method
                }
                (method as Method).invoke(null, longhashCode, keyLong, seedAux1, offsetIndex.code) as Long
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            longArray[currentIndex] = longMethod

            // Advances stateAccessor.index through the cached helper method.
            try {
                var method = ReflectionCache.methodCache[1597948195]
                if (method == null) {
                    val decoded = ReflectionCache.loadClass(
                        KeyEvent.keyCodeFromString("").toChar(),
                        46 - TextUtils.getOffsetAfter("", 0),
                        (ViewConfiguration.getJumpTapTimeout() shr 16) + 2072
                    ) as Class<*>
                    val methodName = arrayOfNulls<Any>(1)
                    decodeMethodName(0, 0.toByte(), 1.toShort(), methodName)
                    method = decoded.getMethod(methodName[0] as String, Any::class.java, Any::class.java)
                    ReflectionCache.methodCache[1597948195] = method
                }
                (method as Method).invoke(null, stateAccessor, stateAccessor)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            aux = switchStateA + 69
            switchStateB = aux % 128
        }

        val result = CharArray(length)
        stateAccessor.index = 0
        while (stateAccessor.index < length) {
            aux = switchStateA + 61
            switchStateB = aux % 128
            result[stateAccessor.index] = longArray[stateAccessor.index].toInt().toChar()
            try {
                var method = ReflectionCache.methodCache[1597948195]
                if (method == null) {
                    val charCode = View.resolveSizeAndState(0, 0, 0).toChar()
                    val compareTo = View.MeasureSpec.makeMeasureSpec(0, 0) + 46
                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                    val decoded = ReflectionCache.loadClass(
                        charCode,
                        compareTo,
                        (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 2071
                    ) as Class<*>
                    val methodName = arrayOfNulls<Any>(1)
                    decodeMethodName(0, 0.toByte(), 1.toShort(), methodName)
                    method = decoded.getMethod(methodName[0] as String, Any::class.java, Any::class.java)
                    ReflectionCache.methodCache[1597948195] = method
                }
                (method as Method).invoke(null, stateAccessor, stateAccessor)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        output[0] = String(result)
    }
}
