/*
 * Binds a view model as the receiver of a one-argument function reference and forwards each
 * IdCaptureUiEvent to its onEvent. The reference's name and signature strings come from
 * decodeString, which slices encodedChars after mapping each char through a reflected static
 * method, then applies key chaining, left rotation, reversal and a subtraction in that order. Each
 * reflected method is looked up once and kept in RuntimeClassRegistry.methodCache under a fixed
 * integer key, and decodeName builds the member names for two of those lookups from encodedBytes.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.IndexHolder
import com.telrofen.welcome_sdk.RuntimeClassRegistry
import com.telrofen.welcome_sdk.ui.id_capture.event.IdCaptureUiEvent
import com.telrofen.welcome_sdk.ui.id_capture.viewmodel.IdCaptureViewModel

import java.lang.reflect.Method

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Forwards UI events from [IdCaptureScreen] to the view model.
 */
internal class IdCaptureEventForwarder(target: Any) :
    FunctionReferenceImpl(
        1,
        target,
        IdCaptureViewModel::class.java,
        decodeString("", false, intArrayOf(), arrayOfNulls<Any?>(1)).intern(),
        decodeString("", true, intArrayOf(), arrayOfNulls<Any?>(1)).intern(),
        0,
    ),
    (IdCaptureUiEvent) -> Any? {
    /**
     * The receiver is the target given to the constructor; a target that is not an
     * IdCaptureViewModel makes this cast throw ClassCastException.
     */
    override fun invoke(p1: IdCaptureUiEvent) {
        (this.receiver as IdCaptureViewModel).onEvent(p1)
    }

    /**
     * Holds the encoded tables shared by every decode call; they are only read, never written, so
     * one decode cannot change the input of another.
     */
    private companion object {
        /**
         * Source characters for decodeString; each one is passed through a reflected one-argument
         * method before the slice is taken, and a null array skips that pass.
         */
        private val encodedChars: CharArray? = charArrayOf()
        /**
         * Byte deltas for decodeName; each output byte after the first adds the next entry to the
         * running value, and when this is null the start value becomes count + offset instead of
         * 68 - valueSeed.
         */
        private val encodedBytes: ByteArray? = byteArrayOf()

        /** Runs a reflective call, rethrowing the underlying cause of a failure. */
        private inline fun <T> unwrapping(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // Reflective calls wrap failures in InvocationTargetException, so throwing the
                // cause surfaces the exception the called method raised; a throwable without a
                // cause is rethrown unchanged.
                throw e.cause ?: e
            }

        /** Decodes a string from [encodedChars] using the given mask, offsets and flags. */
        private fun decodeString(encoded: String?, reverse: Boolean, arguments: IntArray, result: Array<Any?>): String {
            // A non-null encoded turns on the key pass below; its bytes choose, per position,
            // which two-argument method combines the chars, so it needs at least length bytes.
            val expectedKey = encoded?.toByteArray(charset(""))
            val keySource = IndexHolder()
            // arguments needs four entries: slice start, slice length, a value subtracted from
            // every char, and a left rotation count.
            val beginIndex = arguments[0]
            val length = arguments[1]
            val keyLength = arguments[2]
            val rotation = arguments[3]
            var decodedChars = encodedChars
            if (decodedChars != null) {
                val buffer = CharArray(decodedChars.size)
                for (index in buffer.indices) {
                    val original = decodedChars[index]
                    buffer[index] = unwrapping {
                        // The one-argument mapper is resolved only on a cache miss; later chars
                        // and later calls reuse the stored Method.
                        var method = RuntimeClassRegistry.methodCache[551259601]
                        if (method == null) {
                            method = (RuntimeClassRegistry.resolveClass(
                                TextUtils.getOffsetAfter("", 0).toChar(),
                                73 - AudioTrack.getMaxVolume().compareTo(0.0f),
                                122 - SystemClock.uptimeMillis().compareTo(0L),
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            RuntimeClassRegistry.methodCache[551259601] = method
                        }
                        (method as Method).invoke(null, original.code) as Char
                    }
                }
                decodedChars = buffer
            }
            // Copies length chars starting at beginIndex, so beginIndex + length must not pass the
            // end of the mapped array.
            var payload = CharArray(length).also { System.arraycopy(decodedChars, beginIndex, it, 0, length) }
            if (expectedKey != null) {
                val output = CharArray(length)
                keySource.index = 0
                // step carries the previous output char into each combine call, starting from char
                // 0, so every output char depends on all earlier ones.
                var step = 0.toChar()
                while (keySource.index < length) {
                    val position = keySource.index
                    val current = payload[position]
                    val previous = step
                    // A key byte of exactly 1 selects the first combiner; any other byte value
                    // selects the second.
                    if (expectedKey[position].toInt() == 1) {
                        output[position] = unwrapping {
                            var method = RuntimeClassRegistry.methodCache[-630908367]
                            if (method == null) {
                                method = (RuntimeClassRegistry.resolveClass(
                                    View.combineMeasuredStates(0, 0).toChar(),
                                    123 - AndroidCharacter.getMirror('0').code,
                                    267 - TextUtils.getOffsetAfter("", 0),
                                ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                RuntimeClassRegistry.methodCache[-630908367] = method
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        }
                    } else {
                        output[position] = unwrapping {
                            var method = RuntimeClassRegistry.methodCache[-1193249630]
                            if (method == null) {
                                val ownerClass = RuntimeClassRegistry.resolveClass(
                                    (1 - SystemClock.uptimeMillis().compareTo(0L)).toChar(),
                                    90 - AudioTrack.getMinVolume().compareTo(0.0f),
                                    1609 - SystemClock.elapsedRealtime().compareTo(0L),
                                ) as Class<*>
                                // decodeName(0, 0, 1) supplies the name of the second combiner,
                                // which takes the current and previous char codes.
                                method = ownerClass.getMethod(
                                    decodeName(0, 0, 1),
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                )
                                RuntimeClassRegistry.methodCache[-1193249630] = method
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        }
                    }
                    // Records this output as the chain value for the next position before the
                    // index moves.
                    step = output[keySource.index]
                    // Advances keySource.index through the reflective helper
                    unwrapping {
                        // Nothing else in this loop changes keySource.index, so the loop reaches
                        // length only through this reflective call.
                        var method = RuntimeClassRegistry.methodCache[61910177]
                        if (method == null) {
                            val ownerClass = RuntimeClassRegistry.resolveClass(
                                (ExpandableListView.getPackedPositionChild(0L) + 7809).toChar(),
                                AndroidCharacter.getMirror('0').code + 36,
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 1086,
                            ) as Class<*>
                            // decodeName(0, 0, 0) supplies the helper's name; its two parameters
                            // are declared as Object so keySource can be passed for both.
                            method = ownerClass.getMethod(decodeName(0, 0, 0), Any::class.java, Any::class.java)
                            RuntimeClassRegistry.methodCache[61910177] = method
                        }
                        (method as Method).invoke(null, keySource, keySource)
                    }
                }
                payload = output
            }
            // Rotates left by rotation: with length 5 and rotation 2, "abcde" becomes "cdeab",
            // because the first two chars move to the end.
            if (rotation > 0) {
                val rotated = CharArray(length)
                System.arraycopy(payload, 0, rotated, 0, length)
                System.arraycopy(rotated, 0, payload, length - rotation, rotation)
                System.arraycopy(rotated, rotation, payload, 0, length - rotation)
            }
            // Reversal runs after rotation, so the "cdeab" from above would become "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                keySource.index = 0
                while (keySource.index < length) {
                    reversed[keySource.index] = payload[(length - keySource.index) - 1]
                    keySource.index += 1
                }
                payload = reversed
            }
            // Subtracts arguments[2] from each char code, so 'd' (100) with a value of 3 becomes
            // 'a' (97).
            if (keyLength > 0) {
                keySource.index = 0
                while (keySource.index < length) {
                    payload[keySource.index] = (payload[keySource.index].code - arguments[2]).toChar()
                    keySource.index += 1
                }
            }
            // The decoded string is also left in result[0]; the constructor passes a fresh
            // one-slot array on each call.
            result[0] = String(payload)
            return result[0].toString()
        }

        /** Builds a reflective member name from [encodedBytes]. */
        private fun decodeName(countSeed: Short, offsetSeed: Byte, valueSeed: Short): String {
            // Every call here passes countSeed 0, so count is 1 and the loop returns right after
            // writing the start value, without reading source.
            val count = 1 - countSeed * 3
            var offset = 3 - offsetSeed * 2
            val source = encodedBytes
            // The first output byte is 68 - valueSeed; each later byte adds source[offset] after
            // offset is incremented, so with offsetSeed 0 the reads begin at index 4.
            var value = 68 - valueSeed
            val output = ByteArray(count)
            var position = 0
            if (source == null) {
                value = count + offset
            }
            while (true) {
                offset++
                output[position] = value.toByte()
                if (++position == count) {
                    // Each byte is masked to 0..255 and widened to the char with that same code.
                    return String(CharArray(count) { (output[it].toInt() and 0xff).toChar() })
                }
                value += source!![offset]
            }
        }
    }
}
