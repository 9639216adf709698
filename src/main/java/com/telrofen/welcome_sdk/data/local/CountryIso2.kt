/*
 * Holds a country record made of a code, a name, a flag and a phone prefix, and builds lists of
 * these records from a JSON array. The JSON key names and the toString text are produced at run
 * time by decode. decode finds two helper methods by reflection, stores them in
 * Reflection.methodCache under fixed ids, and calls them for each character with one shared
 * DecodeState, whose index the second helper moves forward. fromJsonArray and toString both rely
 * on decode, so both need Reflection and DecodeState to resolve.
 */
package com.telrofen.welcome_sdk.data.local

import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.Reflection
import org.json.JSONArray
import timber.log.Timber
import java.lang.reflect.Method

/**
 * Two records are compared on all four fields, including phonePrefix, which is private and has no
 * getter.
 */
class CountryIso2(
    val code: String,
    val name: String,
    val flag: String,
    private val phonePrefix: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CountryIso2) return false

        if (code != other.code) return false
        if (name != other.name) return false
        if (flag != other.flag) return false
        return phonePrefix == other.phonePrefix
    }

    override fun hashCode(): Int {
        // Hashes the same four fields in the same order as equals, using multiplier 31, so equal
        // records give equal hashes.
        var result = code.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + flag.hashCode()
        result = 31 * result + phonePrefix.hashCode()
        return result
    }

    override fun toString(): String {
        // Places the five decoded pieces between and around the four fields; intern() makes each
        // distinct decoded piece share a single String instance.
        return (StringBuilder(110).append(decode("", 47093 - Gravity.getAbsoluteGravity(0, 0), INSTANCE_SEED).intern()).append(
            code
        ).append(decode("", 56298 - MotionEvent.axisFromString(""), INSTANCE_SEED).intern()).append(
            name
        ).append(decode("", KeyEvent.getDeadChar(0, 0) + 53299, INSTANCE_SEED).intern()).append(flag).append(
            decode("", 40387 - ExpandableListView.getPackedPositionType(0L), INSTANCE_SEED).intern()).append(phonePrefix).append(
            decode("", View.resolveSize(0, 0) + 4139, INSTANCE_SEED).intern())).toString()
    }

companion object {
    /**
     * INSTANCE_SEED is used for the toString pieces and LIST_SEED for the JSON keys; decode XORs
     * each seed with a fixed mask.
     */
    private const val INSTANCE_SEED = -4921562852884099990L
    private const val LIST_SEED = -8910223759832772987L
    private const val DECODE_METHOD_ID = -1904888598
    private const val ADVANCE_METHOD_ID = -1274062438
    private val METHOD_NAME_TABLE = byteArrayOf()

    @JvmStatic
    fun fromJsonArray(jsonArray: JSONArray): List<CountryIso2> {
        val result = ArrayList<CountryIso2>()

        // Any failure, such as a missing key or an element that is not an object, stops the loop
        // at that element. Records read before the failure stay in the returned list, so bad input
        // gives a shorter list instead of an exception.
        try {
            for (i in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.getJSONObject(i)
                val code = jsonObject.getString(decode("", ExpandableListView.getPackedPositionChild(0L) + 41468, LIST_SEED).intern())
                val name = jsonObject.getString(decode("", TextUtils.getCapsMode("", 0, 0) + 25679, LIST_SEED).intern())
                val flag = jsonObject.getString(decode("", (ViewConfiguration.getPressedStateDuration() shr 16) + 2459, LIST_SEED).intern())
                val phonePrefix = jsonObject.getString(decode("", 22271 - (KeyEvent.getMaxKeyCode() shr 16), LIST_SEED).intern())
                result.add(CountryIso2(code, name, flag, phonePrefix))
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    
        return result
    }

    // Decodes an encoded literal through the reflective helpers, one character per step.
    private fun decode(encoded: String, key: Int, seed: Long): String {
        val chars = encoded.toCharArray()
        val state = DecodeState()
        state.key = key
        val decoded = LongArray(chars.size)
        try {
            // The loop never changes index itself, so the advance helper must move state.index
            // forward or the loop never ends.
            state.index = 0
            while (state.index < chars.size) {
                val position = state.index
                val value = decodeMethod().invoke(null, chars[position].code, state, state) as Long
                decoded[position] = value xor (seed xor 0x6ba7f17f6f12e72aL)
                advanceMethod().invoke(null, state, state)
            }
            val result = CharArray(chars.size)
            // The second pass resets the shared index and keeps only the low 16 bits of each long,
            // which become one Char.
            state.index = 0
            while (state.index < chars.size) {
                result[state.index] = decoded[state.index].toInt().toChar()
                advanceMethod().invoke(null, state, state)
            }
            return String(result)
        } catch (e: Throwable) {
            // Method.invoke wraps an exception from the helper in an InvocationTargetException;
            // rethrowing its cause passes the helper's own exception to the caller.
            throw e.cause ?: e
        }
    }

    private fun decodeMethod(): Method {
        // The first call loads the class and the method and caches them; later calls reuse the
        // cached Method and skip the reflection.
        var method = Reflection.methodCache[DECODE_METHOD_ID]
        if (method == null) {
            val owner = Reflection.loadClass(
                ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 17617).toChar(),
                33 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                Color.rgb(0, 0, 0) + 16780675
            ) as Class<*>
            // The parameter types Int, Any, Any must match decode's invoke call, which passes one
            // char code and the same state twice.
            method = owner.getMethod(methodName(0, 0, -1), Int::class.java, Any::class.java, Any::class.java)
            Reflection.methodCache.put(DECODE_METHOD_ID, method)
        }
        return method as Method
    }

    private fun advanceMethod(): Method {
        var method = Reflection.methodCache[ADVANCE_METHOD_ID]
        if (method == null) {
            val owner = Reflection.loadClass(
                (59077 - KeyEvent.getDeadChar(0, 0)).toChar(),
                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 79,
                1356 - TextUtils.indexOf("", "", 0, 0)
            ) as Class<*>
            method = owner.getMethod(methodName(0, 1, -1), Any::class.java, Any::class.java)
            Reflection.methodCache.put(ADVANCE_METHOD_ID, method)
        }
        return method as Method
    }

    // Builds a reflective method name from a start value and the name table.
    private fun methodName(lengthParam: Short, start: Byte, tableOffset: Byte): String {
        // The array length is 1 - 2*lengthParam, and the loop returns once position reaches
        // -2*lengthParam. With lengthParam 0 it writes one byte and returns before it reads the
        // table.
        val last = -(lengthParam * 2)
        var value = start + 118
        var tableIndex = tableOffset + 4
        val bytes = ByteArray(1 - lengthParam * 2)
        var position = -1
        while (true) {
            tableIndex++
            position++
            bytes[position] = value.toByte()
            if (position == last) {
                return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
            }
            // Each following byte is the previous value minus the next table entry.
            value -= METHOD_NAME_TABLE[tableIndex]
        }
    }

}
}
