/*
 * Draws a rounded primary dialog button whose fill colour follows press and enabled state and
 * whose text shrinks until it no longer overflows its width, plus a preview that labels it with
 * text from decode. decode rebuilds a string from the file-level tables and keys. It gets the
 * string length and the first character from static methods found by reflection, whose names come
 * from methodName and whose Method objects invokeCached keeps under integer keys. The remaining
 * characters come from walking a byte or short table backward, each character taken as an offset
 * from the one before it.
 */
package com.telrofen.welcome_sdk.ui.theme

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.DecoderState
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.commons.theme.IncodeLegacyTheme
import java.lang.reflect.Method

/**
 * Each table value is XORed with this mask as a Long and then cut down to Int, Short or Byte, so
 * for those reads only the mask's low bits matter.
 */
private val XOR_MASK = 0xce405ea273f9047duL.toLong()
private val methodNameBytes: ByteArray? = byteArrayOf()
private val encodedBytes: ByteArray? = byteArrayOf()
private val encodedShorts: ShortArray? = null
/**
 * After the same XOR, this yields the offset added to indexSeed to find where a string's table
 * entries start.
 */
private const val INDEX_KEY = 1925020937
/**
 * Passed to the length lookup and, after the XOR, added to a length read from a table.
 */
private const val LENGTH_KEY = 1945699387
private const val CHAR_KEY = 1431375191

@Composable
fun IncodeDialogButtonPrimary(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean,
    onClick: () -> Unit
) {
    // Remembered so the same source survives recomposition, which keeps isPressed tied to this
    // button's own touches.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()

    // Pressing swaps primary for white; when enabled is false, disabledContainerColor applies
    // instead.
    val containerColor = if (isPressed) {
        IncodeLegacyTheme.Color.white
    } else {
        IncodeLegacyTheme.Color.primary
    }
    val buttonColors = ButtonDefaults.buttonColors(
        containerColor = containerColor,
        disabledContainerColor = IncodeLegacyTheme.Color.disabled
    )

    // Kept in remembered state so each shrink survives recomposition; it is never enlarged again
    // while this composition lives.
    var textStyle by remember { mutableStateOf(IncodeLegacyTheme.Typography.button) }
    var readyToDraw by remember { mutableStateOf(false) }

    Button(
        onClick = onClick,
        modifier = modifier.defaultMinSize(minHeight = 50.dp),
        enabled = enabled,
        shape = RoundedCornerShape(32.dp),
        colors = buttonColors,
        interactionSource = interactionSource,
    ) {
        Text(
            modifier = Modifier,
            text = text,
            style = textStyle,
            onTextLayout = {
                if (it.didOverflowWidth) {
                    // Writing textStyle triggers a new layout, so the 10% cut repeats until the
                    // text fits, e.g. 20 sp, then 18 sp, then 16.2 sp.
                    textStyle = textStyle.copy(
                        fontSize = textStyle.fontSize * 0.9
                    )
                } else {
                    readyToDraw = true
                }
            }
        )
    }
}

@Preview
@Composable
private fun PreviewIncodeButtonPrimary() {
    // The arguments are computed from platform calls at run time, and intern makes equal results
    // share one String instance.
    IncodeDialogButtonPrimary(
        text = decode(
            -62 - (ViewConfiguration.getTapTimeout() shr 16),
            Drawable.resolveOpacity(0, 0) - 21264511,
            Color.alpha(0).toShort(),
            -648546535 - (ViewConfiguration.getLongPressTimeout() shr 16),
            (ViewConfiguration.getMinimumFlingVelocity() shr 16).toByte()
        ).intern(),
        enabled = true,
        onClick = {}
    )
}

/**
 * Looks up a cached reflective method (loading and caching it on first use) and invokes it statically.
 * Failures are rethrown as their cause when one is present.
 */
private fun invokeCached(key: Int, lookup: () -> Method, vararg args: Any?): Any? {
    try {
        // On a miss, lookup runs once and its Method is stored under key, so later calls with that
        // key skip the reflective search.
        var method = ReflectionCache.methods.get(key)
        if (method == null) {
            method = lookup()
            ReflectionCache.methods.put(key, method)
        }
        // The null receiver means the target must be a static method.
        return (method as Method).invoke(null, *args)
    } catch (e: Throwable) {
        // Reflection wraps a thrown exception in InvocationTargetException, so the cause is
        // rethrown to expose the real error.
        throw e.cause ?: e
    }
}

/** Rebuilds an encoded string from the tables above. */
private fun decode(lengthSeed: Int, indexSeed: Int, offset: Short, charSeed: Int, key: Byte): String {
    val state = DecoderState()
    val builder = StringBuilder()
    // Cache key 518462785 is shared with the index lookup below, so whichever call runs first
    // supplies the Method both use.
    var length = invokeCached(518462785, {
        (ReflectionCache.loadClass(
            (ViewConfiguration.getTapTimeout() shr 16).toChar(),
            TextUtils.indexOf("", "") + 45,
            View.combineMeasuredStates(0, 0) + 1870
        ) as Class<*>).getMethod(methodName(0, 0, 0), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
    }, lengthSeed, LENGTH_KEY) as Int
    // A result of -1 means the length is not given directly and must be read from a table.
    val fromTable = length == -1
    if (fromTable) {
        var bytes = encodedBytes
        if (bytes != null) {
            val decoded = ByteArray(bytes.size)
            for (index in bytes.indices) {
                // Each byte goes through a one-argument reflective call into a fresh array, and
                // encodedBytes itself is left unchanged.
                decoded[index] = invokeCached(-532552691, {
                    (ReflectionCache.loadClass(
                        ((ViewConfiguration.getEdgeSlop() shr 16) + 6323).toChar(),
                        76 - TextUtils.lastIndexOf("", '0', 0, 0),
                        1531 - TextUtils.getCapsMode("", 0, 0)
                    ) as Class<*>).getMethod(methodName(1, 0, 0), Int::class.javaPrimitiveType)
                }, bytes[index].toInt()) as Byte
            }
            bytes = decoded
        }
        // On the byte path, toByte().toInt() limits the length to -128..127; the short path reads
        // encodedShorts at indexSeed plus the index offset.
        length = if (bytes != null) {
            val tableIndex = invokeCached(518462785, {
                (ReflectionCache.loadClass(
                    (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                    45 - TextUtils.getOffsetAfter("", 0),
                    1870 - Color.green(0)
                ) as Class<*>).getMethod(methodName(0, 0, 0), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
            }, indexSeed, INDEX_KEY) as Int
            ((encodedBytes!![tableIndex].toLong() xor XOR_MASK).toInt().toByte() +
                (LENGTH_KEY.toLong() xor XOR_MASK).toInt()).toByte().toInt()
        } else {
            ((encodedShorts!![indexSeed + (INDEX_KEY.toLong() xor XOR_MASK).toInt()].toLong() xor XOR_MASK).toInt()
                .toShort() + (LENGTH_KEY.toLong() xor XOR_MASK).toInt()).toShort().toInt()
        }
    }
    // A length of zero or less skips all appending.
    if (length > 0) {
        // Starts at the last entry of the run because the loop reads backward, e.g. a base of 10
        // and a length of 3 off the table path give 11, then 10.
        state.position = indexSeed + length - 2 + (INDEX_KEY.toLong() xor XOR_MASK).toInt() + (if (fromTable) 1 else 0)
        // This separate cache key holds a four-argument method that receives the state, charSeed,
        // CHAR_KEY and builder; the StringBuilder it returns then receives state.current as the
        // first character.
        val appended = invokeCached(-566690819, {
            // Both methodName arguments derive from the size of methodNameBytes, with start four
            // below seed.
            val seed = methodNameBytes!!.size.toByte()
            val start = (seed - 4).toByte()
            (ReflectionCache.loadClass(
                (44413 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                Color.red(0) + 47,
                TextUtils.indexOf("", '0', 0, 0) + 1790
            ) as Class<*>).getMethod(
                methodName(seed, start.toShort(), start.toShort()),
                Any::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Any::class.java
            )
        }, state, charSeed, CHAR_KEY, builder) as StringBuilder
        appended.append(state.current)
        state.previous = state.current
        var bytes = encodedBytes
        if (bytes != null) {
            val decoded = ByteArray(bytes.size)
            for (index in bytes.indices) {
                decoded[index] = (bytes[index].toLong() xor XOR_MASK).toInt().toByte()
            }
            bytes = decoded
        }
        // A non-null encodedBytes selects the byte table, and otherwise encodedShorts is read.
        val useBytes = bytes != null
        state.count = 1
        // count starts at 1 because the first character is already appended, so length - 1 table
        // entries are read.
        while (state.count < length) {
            if (!useBytes) {
                val value = (encodedShorts!![state.position--].toLong() xor XOR_MASK).toInt().toShort()
                // Each character adds (value + offset), truncated and XORed with key, to the
                // previous code, e.g. previous 100 with a delta of 3 gives 103.
                state.current = (state.previous.code + ((value + offset).toShort().toInt() xor key.toInt())).toChar()
            } else {
                val value = (encodedBytes!![state.position--].toLong() xor XOR_MASK).toInt().toByte()
                // The byte cast sign-extends before the XOR, so deltas can be negative.
                state.current = (state.previous.code + ((value + offset).toByte().toInt() xor key.toInt())).toChar()
            }
            builder.append(state.current)
            state.previous = state.current
            state.count++
        }
    }
    return builder.toString()
}

/** Builds the name of a reflectively looked-up method. */
private fun methodName(seed: Byte, count: Short, start: Short): String {
    // The name has count * 2 + 1 characters, and index last is the final slot.
    val last = count * 2
    val bytes = methodNameBytes
    // The first character comes from seed alone, so with a count of 0 the loop returns before any
    // table byte is read.
    var value = seed * 2 + 98
    var position = 4 - start * 2
    val out = ByteArray(last + 1)
    var index = -1
    if (bytes == null) {
        value = -last + position
        position++
        index = -1
    }
    while (true) {
        index++
        out[index] = value.toByte()
        if (index == last) {
            // each byte becomes one char with a zero high byte
            return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
        }
        // Each later character is the previous value minus the next table byte, read forward from
        // position.
        val next = bytes!![position]
        position++
        value = -next + value
    }
}
