/*
 * Fetches the signed documents for an id from the remote service, maps the body, logs it and emits
 * one Success or Error state to the flow collector. The log message comes from decodeString, which
 * copies a slice of charTable and rewrites each character through static methods found by
 * reflection and cached in ReflectionCache.methodCache under fixed integer keys, then may rotate,
 * reverse and shift the result. decodeName rebuilds method names from stringBytes for two of those
 * lookups. stepCounter and roundCounter are shared top-level state that every pass rewrites modulo
 * 128, so each call sees the values left by the one before.
 */
package com.telrofen.welcome_sdk.data.remote

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.IndexHolder
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.data.remote.beans.ResponseDocuments
import com.telrofen.welcome_sdk.data.remote.beans.ResponseMapper
import java.lang.reflect.Method
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import timber.log.Timber

/**
 * Byte deltas that decodeName adds up one by one; when null, decodeName takes a different starting
 * value and index.
 */
private var stringBytes: ByteArray? = ByteArray(0)
private var stringKey = 182
/**
 * Source characters for decodeString; when null, the first mapping pass is skipped.
 */
private var charTable: CharArray? = CharArray(0)
/**
 * Both counters are always stored as some value % 128, so they stay in 0..127 after each update.
 */
private var stepCounter = 0
private var roundCounter = 1

/**
 * Emits exactly one state per call; failures are reported as a value rather than thrown to the
 * collector.
 */
internal suspend fun FlowCollector<NetworkCallState<ResponseDocuments>>.emitSignedDocuments(
    responseMapper: ResponseMapper<ResponseDocuments>,
    id: String
) {
    // Any Exception from the request, the mapping or building the message becomes an Error; emit
    // sits outside the try, so exceptions raised downstream during emit are not turned into Error.
    val newState = try {
        val response: ResponseBody = CoroutinesRemoteDataSource.service.getSignedDocuments(id)
        val mappedResponse = responseMapper.map(response)
        // One-element array used as an out-parameter for the produced text.
        val message = arrayOfNulls<Any>(1)
        decodeString("", true, intArrayOf(), message)
        // The mapped response is passed as a format argument for the message.
        Timber.d((message[0] as String).intern(), mappedResponse)
        NetworkCallState.Success(mappedResponse)
    } catch (e: Exception) {
        Timber.e(e)
        NetworkCallState.Error(e)
    }
    emit(newState)
}

// Builds a reflected method name from stringBytes and stores it in objArr[0].
private fun decodeName(i: Int, s: Short, b: Byte, objArr: Array<Any?>) {
    val bytes = stringBytes
    // With b = 0 reading starts at index 4 of stringBytes.
    var i2 = 4 - b * 4
    // Starting byte value: s = 1 gives 67, s = 0 gives 68.
    var i3 = 68 - s
    // The result holds i * 2 + 1 bytes; for i = 0 the loop writes the start value once and returns
    // without reading stringBytes.
    val last = i * 2
    val bArr = ByteArray(last + 1)
    var i4 = 0
    if (bytes == null) {
        i3 = last + i2
        i2++
    }
    // Each byte is a running sum: the next value is the previous one plus stringBytes[i2].
    while (true) {
        bArr[i4] = i3.toByte()
        if (i4 == last) {
            // This constructor puts each byte in the low 8 bits of a char with a zero high byte.
            objArr[0] = java.lang.String(bArr, 0).toString()
            return
        }
        i4++
        i3 += bytes!![i2]
        i2++
    }
}

// Decodes an obfuscated string from charTable and stores it in objArr[0].
private fun decodeString(j: String?, z: Boolean, iArr: IntArray, objArr: Array<Any?>) {
    var bytes: ByteArray? = null
    // When j is given, its bytes choose, per position, which of two methods transforms that
    // character.
    if (j != null) {
        bytes = j.toByteArray(charset(""))
        val step = roundCounter + 19
        stepCounter = step % 128
    }
    val holder = IndexHolder()
    // iArr layout: [0] start offset in charTable, [1] output length, [2] amount subtracted per
    // char, [3] rotation count.
    val i = iArr[0]
    val i1 = iArr[1]
    val i2 = iArr[2]
    val i3 = iArr[3]
    var cArr = charTable
    if (cArr != null) {
        val length = cArr.size
        val cArr2 = CharArray(length)
        val i4 = stepCounter + 21
        roundCounter = i4 % 128
        var e2 = 0
        while (e2 < length) {
            val ch = cArr[e2]
            cArr2[e2] = try {
                // Looking up the cache first means the class load and getMethod run only once per
                // key.
                var method = ReflectionCache.methodCache[551259601]
                if (method == null) {
                    method = (ReflectionCache.loadClass(
                        (Process.myTid() shr 22).toChar(),
                        ImageFormat.getBitsPerPixel(0) + 73,
                        121 - TextUtils.indexOf("", "", 0)
                    ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache[551259601] = method
                }
                (method as Method).invoke(null, ch.code) as Char
            } catch (e: Throwable) {
                // Unwraps the exception thrown inside the reflected call so callers see the
                // underlying cause.
                throw e.cause ?: e
            }
            e2++
        }
        cArr = cArr2
    }
    // Takes i1 characters starting at offset i.
    var cArr3 = CharArray(i1)
    System.arraycopy(cArr, i, cArr3, 0, i1)
    if (bytes != null) {
        val cArr4 = CharArray(i1)
        holder.index = 0
        var previous = '\u0000'
        while (holder.index < i1) {
            val i8 = stepCounter + 89
            roundCounter = i8 % 128
            // A byte value of 1 picks one method and anything else picks another; both receive the
            // current char and the previous output char.
            if (bytes[holder.index].toInt() == 1) {
                val pos = holder.index
                val current = cArr3[holder.index]
                cArr4[pos] = try {
                    var method = ReflectionCache.methodCache[-630908367]
                    if (method == null) {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val uptime = SystemClock.uptimeMillis()
                        method = (ReflectionCache.loadClass(
                            (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar(),
                            76 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1),
                            267 - View.MeasureSpec.getMode(0)
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache[-630908367] = method
                    }
                    (method as Method).invoke(null, current.code, previous.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val i7 = roundCounter + 27
                stepCounter = i7 % 128
            } else {
                val pos = holder.index
                val current = cArr3[holder.index]
                cArr4[pos] = try {
                    var method = ReflectionCache.methodCache[-1193249630]
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                            90 - View.resolveSize(0, 0),
                            Color.argb(0, 0, 0, 0) + 1608
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 1, 0, name)
                        method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache[-1193249630] = method
                    }
                    (method as Method).invoke(null, current.code, previous.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            previous = cArr4[holder.index]
            // Nothing else in this loop changes holder.index, so the loop advances only through
            // this call, which gets holder as both arguments.
            try {
                var method = ReflectionCache.methodCache[61910177]
                if (method == null) {
                    val type = ReflectionCache.loadClass(
                        AndroidCharacter.getMirror('0') + 7760,
                        View.combineMeasuredStates(0, 0) + 84,
                        1086 - ExpandableListView.getPackedPositionType(0L)
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeName(0, 0, 0, name)
                    method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    ReflectionCache.methodCache[61910177] = method
                }
                (method as Method).invoke(null, holder, holder)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        cArr3 = cArr4
    }
    // Rotates left by i3: for i1 = 5 and i3 = 2, "abcde" becomes "cdeab".
    if (i3 > 0) {
        val i5 = roundCounter + 65
        stepCounter = i5 % 128
        val cArr5 = CharArray(i1)
        System.arraycopy(cArr3, 0, cArr5, 0, i1)
        System.arraycopy(cArr5, 0, cArr3, i1 - i3, i3)
        System.arraycopy(cArr5, i3, cArr3, 0, i1 - i3)
    }
    // z reverses the characters.
    if (z) {
        val cArr6 = CharArray(i1)
        holder.index = 0
        while (holder.index < i1) {
            cArr6[holder.index] = cArr3[i1 - holder.index - 1]
            holder.index++
        }
        cArr3 = cArr6
    }
    if (i2 > 0) {
        val i5 = roundCounter + 39
        stepCounter = i5 % 128
        // The start depends on parity: roundCounter 0 gives i5 = 39, which is odd, so index 0 is
        // not shifted.
        holder.index = if (i5 % 2 != 0) 1 else 0
        while (holder.index < i1) {
            cArr3[holder.index] = (cArr3[holder.index].code - iArr[2]).toChar()
            holder.index++
        }
    }
    objArr[0] = String(cArr3)
}
