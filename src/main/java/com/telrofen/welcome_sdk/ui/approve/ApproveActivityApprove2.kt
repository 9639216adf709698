/*
 * Builds a two-argument function object that pairs an approved-customer response with an optional
 * face template. Its name and signature strings come from decodeFirst and decodeSecond when the
 * object is created. Both of those run decode, which pushes two-int blocks through a sixteen-round
 * loop whose helpers are found by reflection and kept in ReflectionCache.methodCache under integer
 * keys. The object's methods and decode also update the file-level counters as a side effect, and
 * those counters are shared by every call.
 */
package com.telrofen.welcome_sdk.ui.approve

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.data.remote.beans.ResponseApproveCustomer
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceTemplate
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Byte source for decodeString. With size 0 the result holds one byte, the loop ends before any
 * read, and this array is never indexed.
 */
private var encodedBytes: ByteArray? = ByteArray(0)
private var keySeed = 147
private var sequenceA = 0
private var sequenceB = 1
private var tokenA = 0
private var tokenB = 1
/**
 * Key table read twice by decode. When it is non-null, each entry is passed through the reflective
 * method cached under -2048914987 before use. Rounds use indices 0 to 15 and whitening uses 16 and
 * 17.
 */
private var table: IntArray? = IntArray(0)

/**
 * Arity 2 with Pair as owner, so this object can serve where a reference to the Pair constructor
 * is expected.
 */
internal object ApproveActivityApprove2 : FunctionReferenceImpl(
    2,
    Pair::class.java,
    decodeFirst(),
    decodeSecond(),
    0
), Function2<Any?, Any?, Any?> {
    init {
        val i = tokenB + 81
        tokenA = i % 128
        if (i % 2 != 0) {
            val i2 = 41 / 0
        }
    }

    // The unchecked casts throw ClassCastException for a wrong type. A null p1 also fails, since
    // only the template is cast as nullable.
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val i = tokenB + 121
        tokenA = i % 128
        val customer = p1 as ResponseApproveCustomer
        val template = p2 as ResponseFaceTemplate?
        if (i % 2 != 0) {
            invoke(customer, template)
            throw NullPointerException()
        }
        return invoke(customer, template)
    }

    // Wraps both arguments unchanged; a null template stays null in the pair's second slot.
    fun invoke(
        customer: ResponseApproveCustomer,
        template: ResponseFaceTemplate?
    ): Pair<ResponseApproveCustomer, ResponseFaceTemplate?> {
        val pair = Pair(customer, template)
        val i = tokenB + 111
        tokenA = i % 128
        if (i % 2 != 0) {
            throw NullPointerException()
        }
        return pair
    }
}

private fun decodeFirst(): String {
    val src = IntArray(0)
    var textLength = 6
    // The shift keeps only bits above 16. Any timeout below 65536 ms gives 0, so the length stays
    // 6.
    val delay = ViewConfiguration.getLongPressTimeout()
    textLength -= (delay shr 16)
    val output = arrayOfNulls<Any>(1)
    decode(src, textLength, output)
    return ((output[0]) as String).intern()
}

private fun decodeSecond(): String {
    val src = IntArray(0)
    var textLength = 44
    val threadTime = SystemClock.currentThreadTimeMillis()
    // The sign of the thread time is added. A positive time gives a length of 45, and zero keeps
    // it at 44.
    textLength += (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
    val output = arrayOfNulls<Any>(1)
    decode(src, textLength, output)
    return ((output[0]) as String).intern()
}

// Decodes packed string data in two-int blocks; helper methods are resolved reflectively and cached by key.
private fun decode(src: IntArray, textLength: Int, output: Array<Any?>) {
    // Shared block state: left and right halves plus the read position, which is handed to the
    // reflective helpers.
    val state = DecodeState()
    val block = CharArray(4)
    val chars = CharArray(src.size * 2)
    var keys: IntArray? = table
    if (keys != null) {
        val converted = IntArray(keys.size)
        for (index in keys.indices) {
            val value: Int
            try {
                // The method is resolved once and then reused for every key. Its name comes from
                // decodeString.
                var method: Any? = ReflectionCache.methodCache.get(-2048914987)
                if (method == null) {
                    val owner = ReflectionCache.findClass(
                        (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                        46 - ExpandableListView.getPackedPositionType(0L),
                        2072 - TextUtils.indexOf("", "", 0)
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeString(0, 2, 0, name)
                    method = owner.getMethod(name[0] as String, Integer.TYPE)
                    ReflectionCache.methodCache.put(-2048914987, method)
                }
                value = (method as Method).invoke(null, keys[index]) as Int
            } catch (th: Throwable) {
                // Reflection wraps thrown errors. Rethrowing the cause lets callers see the
                // helper's own exception.
                throw th.cause ?: th
            }
            converted[index] = value
        }
        val i1 = sequenceB + 89
        sequenceA = i1 % 128
        val i2 = i1 % 2
        keys = converted
    }
    // The converted key count fixes how many round keys are copied below.
    val length = keys!!.size
    val roundKeys = IntArray(length)
    // The table is converted a second time. This converted copy supplies the values put into
    // roundKeys, while the first pass only set the length.
    var source: IntArray? = table
    if (source != null) {
        val i1 = sequenceA + 43
        sequenceB = i1 % 128
        val convertedAgain = IntArray(source.size)
        for (index in source.indices) {
            val value: Int
            try {
                var method: Any? = ReflectionCache.methodCache.get(-2048914987)
                if (method == null) {
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val uptime = SystemClock.uptimeMillis()
                    val owner = ReflectionCache.findClass(
                        (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar(),
                        (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) + 45,
                        2071 - TextUtils.indexOf("", '0', 0, 0)
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeString(0, 2, 0, name)
                    method = owner.getMethod(name[0] as String, Integer.TYPE)
                    ReflectionCache.methodCache.put(-2048914987, method)
                }
                value = (method as Method).invoke(null, source[index]) as Int
            } catch (th: Throwable) {
                throw th.cause ?: th
            }
            convertedAgain[index] = value
        }
        source = convertedAgain
    }
    System.arraycopy(source, 0, roundKeys, 0, length)
    state.position = 0
    // The position is not advanced in this loop body. Only the reflective call at the end, which
    // receives state, can change it.
    while (state.position < src.size) {
        val i1 = sequenceA + 101
        sequenceB = i1 % 128
        val i2 = i1 % 2
        // Each int is split into its high and low 16-bit chars. For example, 0x00410042 gives
        // block chars 0x0041 and 0x0042, and left becomes 0x00410042 again.
        block[0] = (src[state.position] shr 16).toChar()
        block[1] = src[state.position].toChar()
        block[2] = (src[state.position + 1] shr 16).toChar()
        block[3] = src[state.position + 1].toChar()
        state.left = (block[0].code shl 16) + block[1].code
        state.right = (block[2].code shl 16) + block[3].code
        // The key schedule is expanded before each block and again after it, so every block sees
        // keys that have been changed twice.
        DecodeState.expandKeys(roundKeys)
        // Each round XORs the left half with its round key and mixes it. The reflective helper
        // then yields the new right half while the old right half moves left.
        for (round in 0 until 16) {
            state.left = state.left xor roundKeys[round]
            val mixed = DecodeState.mix(state.left)
            val next: Int
            try {
                var method: Any? = ReflectionCache.methodCache.get(-488173847)
                if (method == null) {
                    val scale = TypedValue.complexToFloat(0)
                    val owner = ReflectionCache.findClass(
                        ((if (scale > 0.0f) 1 else if (scale == 0.0f) 0 else -1) + 60168).toChar(),
                        (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 51,
                        801 - Color.alpha(0)
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeString(0, 3, 0, name)
                    method = owner.getMethod(
                        name[0] as String,
                        Any::class.java,
                        Integer.TYPE,
                        Any::class.java,
                        Any::class.java
                    )
                    ReflectionCache.methodCache.put(-488173847, method)
                }
                next = (method as Method).invoke(null, state, mixed, state, state) as Int
            } catch (th: Throwable) {
                throw th.cause ?: th
            }
            state.left = state.right
            state.right = next
        }
        // This swap undoes the exchange from the last round. Whitening with keys 16 and 17
        // follows.
        val swap = state.left
        state.left = state.right
        state.right = swap
        state.right = state.right xor roundKeys[16]
        state.left = state.left xor roundKeys[17]
        // The unsigned shift takes the high 16 bits without sign extension.
        block[0] = (state.left ushr 16).toChar()
        block[1] = state.left.toChar()
        block[2] = (state.right ushr 16).toChar()
        block[3] = state.right.toChar()
        DecodeState.expandKeys(roundKeys)
        // Every two source ints yield four chars, which is why chars is sized src.size * 2.
        chars[state.position * 2] = block[0]
        chars[state.position * 2 + 1] = block[1]
        chars[state.position * 2 + 2] = block[2]
        chars[state.position * 2 + 3] = block[3]
        try {
            var method: Any? = ReflectionCache.methodCache.get(819596022)
            if (method == null) {
                val marker = (KeyEvent.getDeadChar(0, 0) + 31181).toChar()
                val volume = AudioTrack.getMaxVolume()
                val owner = ReflectionCache.findClass(
                    marker,
                    (if (volume > 0.0f) 1 else if (volume == 0.0f) 0 else -1) + 43,
                    ExpandableListView.getPackedPositionGroup(0L) + 2118
                ) as Class<*>
                val name = arrayOfNulls<Any>(1)
                decodeString(0, 0, 0, name)
                method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                ReflectionCache.methodCache.put(819596022, method)
            }
            (method as Method).invoke(null, state, state)
        } catch (th: Throwable) {
            throw th.cause ?: th
        }
    }
    // The output is cut to textLength chars, so the length adjustments in decodeFirst and
    // decodeSecond decide how much is returned.
    output[0] = String(chars, 0, textLength)
}

/**
 * The result length is 1 - size * 4, and reading starts at 4 - offset * 3. The first byte comes
 * from loop, and each later byte subtracts the next source byte from the running value.
 */
private fun decodeString(offset: Int, loop: Int, size: Short, output: Array<Any?>) {
    var readIndex = 4 - offset * 3
    val length = 1 - size * 4
    val source = encodedBytes
    var current = loop + 108
    val result = ByteArray(length)
    var writeIndex = 0
    if (source == null) {
        readIndex++
        current += -length
    }
    while (true) {
        result[writeIndex] = current.toByte()
        val nextIndex = writeIndex + 1
        if (nextIndex == length) break
        current += -source!![readIndex]
        readIndex++
        writeIndex = nextIndex
    }
    // This String constructor gives each byte a high byte of 0, so every byte becomes one char.
    output[0] = java.lang.String(result, 0).toString()
}
