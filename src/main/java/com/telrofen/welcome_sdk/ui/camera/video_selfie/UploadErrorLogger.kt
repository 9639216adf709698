/*
 * Wraps the logging of an upload error as a Kotlin function reference and builds the reference's
 * name and signature strings at class load. The constructor asks decodedName for both strings.
 * decodedName relies on decodeString, which assembles text from the companion's character table
 * through reflected static methods. decodeMethodName supplies the names of some of those methods.
 * Each reflected Method is looked up once and then reused from ReflectionCache.methodCache under a
 * fixed integer key.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie

import android.graphics.Color
import android.os.Process
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.ReflectionCache

import java.lang.reflect.Method

import kotlin.jvm.internal.FunctionReferenceImpl

import timber.log.Timber

/** Bound function reference that logs errors of a finished upload through Timber. */
internal class UploadErrorLogger : FunctionReferenceImpl, (Throwable) -> Any? {
    /**
     * Declares arity 1, keeps the receiver and names Timber.Forest as the owner. The reference's
     * name comes from decodedName(true) and its signature from decodedName(false), so both strings
     * are built before the superclass sees them.
     */
    constructor(receiver: Any?) : super(1, receiver, Timber.Forest::class.java,
    decodedName(true)
    ,
    decodedName(false)
    , 0)

    /**
     * The receiver must be a Timber.Forest, or the cast throws ClassCastException; the throwable
     * is logged at error level.
     */
    override fun invoke(throwable: Throwable) {
        (receiver as Timber.Forest).e(throwable)
    }

    companion object {
    /**
     * Read only by decodeMethodName, one byte per step after the first.
     */
    private var nameBytes: ByteArray? = byteArrayOf()
    /**
     * Only its low two bits are used, to choose the seed and step for one method name.
     */
    private var methodNameKey = 125
    /**
     * When null, decodeString skips the per-character mapping and slices the table as is.
     */
    private var charTable: CharArray? = charArrayOf()

    private fun decodedName(reverse: Boolean): String {
    val out = arrayOfNulls<Any>(1)
    decodeString("", reverse, IntArray(0), out)
    // Interning returns the canonical String instance, so equal names produced by separate calls
    // are the same object.
    return (out[0] as String).intern()
    }

            // Runs a reflective step and rethrows the cause of any failure, or the failure itself.
            private inline fun <T> rethrowingCause(block: () -> T): T {
                try {
                    return block()
                } catch (e: Throwable) {
                    // A failure inside Method.invoke arrives wrapped, so the underlying exception
                    // is rethrown when a cause exists.
                    throw e.cause ?: e
                }
            }

            // Decodes a slice of the character table into out[0].
            private fun decodeString(input: String?, reverse: Boolean, ints: IntArray, out: Array<Any?>) {
                // ISO-8859-1 gives exactly one flag byte per input character, so flag positions
                // line up with output positions.
                val flags = input?.toByteArray(Charsets.ISO_8859_1)
                val cursor = DecodeCursor()
                // The four ints are the slice start, the slice length, a code offset and a
                // rotation amount, in that order.
                val start = ints[0]
                val count = ints[1]
                val delta = ints[2]
                val rotation = ints[3]
                var table = charTable
                if (table != null) {
                    val length = table.size
                    // Mapping goes into a fresh array, so charTable itself is left unchanged.
                    val mapped = CharArray(length)
                    for (position in 0 until length) {
                        val current = table[position]
                        mapped[position] = rethrowingCause {
                            var method = ReflectionCache.methodCache.get(551259601)
                            if (method == null) {
                                // The Method is resolved on first use only and then served from
                                // the cache under this key.
                                method = (ReflectionCache.loadClass((-1 - Process.getGidForName("")).toChar(),
                                    MotionEvent.axisFromString("") + 73,
                                    121 - View.getDefaultSize(0, 0)) as Class<*>)
                                    .getMethod("", Int::class.javaPrimitiveType)
                                ReflectionCache.methodCache.put(551259601, method)
                            }
                            (method as Method).invoke(null, current.code) as Char
                        }
                    }
                    table = mapped
                }
                var chars = CharArray(count)
                // Needs start + count to be within the table, otherwise arraycopy throws.
                System.arraycopy(table, start, chars, 0, count)
                if (flags != null) {
                    val decoded = CharArray(count)
                    cursor.index = 0
                    // Each output character is computed from the previous output character,
                    // starting from the zero character, so every position depends on all positions
                    // before it.
                    var previous = '\u0000'
                    while (cursor.index < count) {
                        // A flag of 1 selects one two-argument method; any other value selects a
                        // different one.
                        if (flags[cursor.index].toInt() == 1) {
                            val position = cursor.index
                            val current = chars[cursor.index]
                            decoded[position] = rethrowingCause {
                                var method = ReflectionCache.methodCache.get(-630908367)
                                if (method == null) {
                                    method = (ReflectionCache.loadClass((-1 - MotionEvent.axisFromString("")).toChar(),
                                        74 - ExpandableListView.getPackedPositionChild(0L),
                                        267 - (ViewConfiguration.getFadingEdgeLength() shr 16)) as Class<*>)
                                        .getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                    ReflectionCache.methodCache.put(-630908367, method)
                                }
                                (method as Method).invoke(null, current.code, previous.code) as Char
                            }
                        } else {
                            val position = cursor.index
                            val current = chars[cursor.index]
                            decoded[position] = rethrowingCause {
                                var method = ReflectionCache.methodCache.get(-1193249630)
                                if (method == null) {
                                    val loadedClass = ReflectionCache.loadClass(((Process.getThreadPriority(0) + 20) shr 6).toChar(),
                                        90 - (ViewConfiguration.getTapTimeout() shr 16),
                                        1608 - TypedValue.complexToFraction(0, 0.0f, 0.0f).let {
                                            if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1
                                        }) as Class<*>
                                    // Masking with 3 keeps seed between 0 and 3, and step is
                                    // always one less than seed.
                                    val seed = (methodNameKey and 3).toByte()
                                    val step = (seed - 1).toByte()
                                    val name = arrayOfNulls<Any>(1)
                                    decodeMethodName(seed, step, step.toShort(), name)
                                    method = loadedClass.getMethod(name[0] as String,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                    ReflectionCache.methodCache.put(-1193249630, method)
                                }
                                (method as Method).invoke(null, current.code, previous.code) as Char
                            }
                        }
                        // The decoded character is carried forward as the second argument for the
                        // next position.
                        previous = decoded[cursor.index]
                        // Nothing else in this loop changes cursor.index, so the loop ends only if
                        // this reflected call advances it.
                        rethrowingCause {
                            var method = ReflectionCache.methodCache.get(61910177)
                            if (method == null) {
                                val complexToFloat = TypedValue.complexToFloat(0)
                                val loadedClass = ReflectionCache.loadClass(
                                    (7808 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)).toChar(),
                                    Color.red(0) + 84,
                                    1086 - (ViewConfiguration.getJumpTapTimeout() shr 16)) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                // With size 0 the length is 1, so only the starting value is
                                // written and nameBytes is never read.
                                decodeMethodName(0, 0, 0, name)
                                method = loadedClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                ReflectionCache.methodCache.put(61910177, method)
                            }
                            (method as Method).invoke(null, cursor, cursor)
                        }
                    }
                    chars = decoded
                }
                // Rotates left by rotation and needs rotation to be at most count. With count 5
                // and rotation 2, "abcde" becomes "cdeab": copy[0..2) goes to index 3 and
                // copy[2..5) goes to index 0.
                if (rotation > 0) {
                    val copy = CharArray(count)
                    System.arraycopy(chars, 0, copy, 0, count)
                    val split = count - rotation
                    System.arraycopy(copy, 0, chars, split, rotation)
                    System.arraycopy(copy, rotation, chars, 0, split)
                }
                // Reversal comes after rotation, so the two steps do not commute: "abcde" rotated
                // by 2 and then reversed gives "baedc".
                if (reverse) {
                    val reversed = CharArray(count)
                    cursor.index = 0
                    while (cursor.index < count) {
                        reversed[cursor.index] = chars[count - cursor.index - 1]
                        cursor.index++
                    }
                    chars = reversed
                }
                // Subtracts the offset from every code; with offset 3, 'd' (100) becomes 'a' (97).
                if (delta > 0) {
                    cursor.index = 0
                    while (cursor.index < count) {
                        chars[cursor.index] = (chars[cursor.index].code - ints[2]).toChar()
                        cursor.index++
                    }
                }
                out[0] = String(chars)
            }

                // Builds a method name from the name bytes into out[0].
                private fun decodeMethodName(seed: Byte, step: Byte, size: Short, out: Array<Any?>) {
                    // The starting read position moves back four bytes for each unit of step, and
                    // the starting byte value falls by seed.
                    var position = 4 - step * 4
                    var value = 68 - seed
                    // Output length is size * 3 + 1 bytes; the first byte is the starting value
                    // and each later byte adds the next source byte to the running value.
                    val length = size * 3 + 1
                    val source = nameBytes
                    val bytes = ByteArray(length)
                    var written = 0
                    if (source == null) {
                        val first = position
                        position++
                        value = first + length
                    }
                    while (true) {
                        val next = written + 1
                        bytes[written] = value.toByte()
                        if (next == length) {
                            // Masking with 0xff maps every byte to a char from 0 to 255, treating
                            // negative bytes as high Latin-1 codes.
                            out[0] = String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
                            return
                        }
                        value += source!![position]
                        position++
                        written = next
                    }
                }
            }
}
