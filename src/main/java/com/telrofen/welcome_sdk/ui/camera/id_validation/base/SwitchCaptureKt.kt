/*
 * Builds a SwitchCapture from the validation phase, ID category and ID type. The event follows the
 * side being scanned, the second argument follows the category, and the third is set only for the
 * ID front with a known type. Each text argument comes from decryptString, which runs decode into
 * a one-slot array. decode rewrites chars through two reflected methods, each looked up once and
 * kept in ReflectionCache under a fixed key. methodName supplies the names of those methods.
 */
@file:JvmName("SwitchCaptureKt")

package com.telrofen.welcome_sdk.ui.camera.id_validation.base

import android.graphics.PointF
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.StringDecoder
import com.telrofen.welcome_sdk.data.Event
import com.telrofen.welcome_sdk.modules.IdScan
import java.lang.reflect.Method

private val seed = -4209777021128562998L
private val nameBytes: ByteArray? = byteArrayOf()

/**
 * Any phase other than SCAN_ID_FRONT, SCAN_PASSPORT or SCAN_ID_BACK throws while the first
 * argument is evaluated, so no SwitchCapture is built.
 */
internal fun switchCaptureOf(
    validationPhase: ValidationPhase,
    idCategory: IdCategory,
    idType: IdScan.IdType?,
): SwitchCapture = SwitchCapture(
        when (validationPhase) {
            ValidationPhase.SCAN_ID_FRONT, ValidationPhase.SCAN_PASSPORT ->
                    Event.SWITCH_TO_MANUAL_CAPTURE_FRONT_ID
            ValidationPhase.SCAN_ID_BACK ->
                    Event.SWITCH_TO_MANUAL_CAPTURE_BACK_ID
            else -> {
                throw IllegalArgumentException(
                    decryptString("", SystemClock.elapsedRealtimeNanos().compareTo(0L) - 1))
            }
        },
        if (idCategory == IdCategory.FIRST)
                decryptString("", signOf(TypedValue.complexToFloat(0)))
            else
                decryptString("", signOf(PointF.length(0.0f, 0.0f))),
        if (validationPhase == ValidationPhase.SCAN_ID_FRONT) {
            // The ID type is mapped to 1 or 2, and then to a string; any other type, including
            // null, gives a null third argument.
            val idTypeInt = when (idType) {
                IdScan.IdType.ID -> 1
                IdScan.IdType.PASSPORT -> 2
                else -> 0
            }
            when (idTypeInt) {
                1 -> decryptString("", TextUtils.getTrimmedLength(""))
                2 -> decryptString("", TextUtils.getOffsetBefore("", 0))
                else -> null
            }
        } else null
    )

// Same comparison as the window's ternary: NaN yields -1.
private fun signOf(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

/**
 * decode returns its result through a one-slot array; the cast expects it to have written a
 * String, and intern returns the shared instance of equal text.
 */
private fun decryptString(encoded: String, key: Int): String {
    val out = arrayOfNulls<Any>(1)
    decode(encoded, key, out)
    return (out[0] as String).intern()
}

// Decodes an encoded string; per-character work is done by methods resolved through reflection and cached.
private fun decode(encoded: String?, key: Int, out: Array<Any?>) {
    val chars = encoded?.toCharArray()
    val state = StringDecoder()
    val decoded = StringDecoder.decode(seed xor -0x2550a7a96f0839bcL, chars, key)
    // The first four decoded chars act as a key: each later char is XORed with decoded[index % 4],
    // and offset is its position in the output. For example, index 6 mixes with decoded[2] at
    // offset 2.
    state.index = 4
    // Nothing in this loop increments state.index, so it ends only if the reflected advance call
    // moves the index forward.
    while (state.index < decoded.size) {
        state.offset = state.index - 4
        val position = state.index
        val mixed = (decoded[state.index].code xor decoded[state.index % 4].code).toLong()
        val offset = state.offset.toLong()
        val currentSeed = seed
        try {
            // Caching the Method under this key means the class load and name lookup happen only
            // on the first pass.
            var transform = ReflectionCache.cache.get(972293972)
            if (transform == null) {
                val transformClass = ReflectionCache.loadClass(
                    (TextUtils.getOffsetAfter("", 0) + 47054).toChar(),
                    77 - TextUtils.indexOf("", '0', 0, 0),
                    723 - ExpandableListView.getPackedPositionType(0L)
                ) as Class<*>
                val name = arrayOfNulls<Any>(1)
                methodName(0, 0, 0, name)
                transform = transformClass.getMethod(
                    name[0] as String,
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType
                )
                ReflectionCache.cache.put(972293972, transform)
            }
            // The transformed char is written back in place, so later reads of this index see the
            // new value.
            decoded[position] = (transform as Method).invoke(null, mixed, offset, currentSeed) as Char

            var advance = ReflectionCache.cache.get(-452156091)
            if (advance == null) {
                val advanceClass = ReflectionCache.loadClass(
                    (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                    signOf(PointF.length(0.0f, 0.0f)) + 35,
                    2276 - signOf(ViewConfiguration.getScrollFriction())
                ) as Class<*>
                val name = arrayOfNulls<Any>(1)
                methodName(0, 1, 0, name)
                advance = advanceClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                ReflectionCache.cache.put(-452156091, advance)
            }
            (advance as Method).invoke(null, state, state)
        } catch (e: Throwable) {
            // Rethrows the cause when one exists, such as the exception wrapped by Method.invoke,
            // instead of the wrapper.
            throw e.cause ?: e
        }
    }
    // Drops the four-char key prefix from the returned text.
    out[0] = String(decoded, 4, decoded.size - 4)
}

// Builds the name of a reflectively looked-up method.
private fun methodName(positionSeed: Byte, charSeed: Short, lengthSeed: Short, out: Array<Any?>) {
    // The result holds 1 - 4*lengthSeed bytes. With lengthSeed 0, as in both calls, one byte is
    // written and nameBytes is never read.
    val length = lengthSeed * 4
    val bytes = nameBytes
    var current = charSeed * 2 + 112
    var position = 4 - positionSeed * 3
    val result = ByteArray(1 - length)
    val last = 0 - length
    var index = 0
    // A null nameBytes shifts position and the first byte before the loop starts.
    if (bytes == null) {
        position++
        current += -last
    }
    while (true) {
        result[index] = current.toByte()
        if (index == last) {
            // ISO-8859-1 maps each byte to exactly one char.
            out[0] = String(result, Charsets.ISO_8859_1)
            return
        }
        index++
        val next = bytes!![position]
        position++
        current += -next
    }
}
