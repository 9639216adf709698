/*
 * Provides a failure callback for a batch of InterviewEvents: when invoked with a Throwable, it
 * logs that error through Timber with the event list placed between a decoded prefix and suffix.
 * decodeString rebuilds each text one character at a time from a seed, a four-character table and
 * reflected helper methods cached in ReflectionCache.methodCache, and decodeMethodName supplies
 * the helper names. The companion's counters and cursors are static, so every instance shares and
 * updates them.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.analytics.data.InterviewEvent
import timber.log.Timber
import java.lang.reflect.Method
import kotlin.math.sign

private typealias InternalEvents = List<InterviewEvent>

/**
 * Logs the error raised while sending the given interview events.
 */
internal class SendEventsCallback(private val events: InternalEvents) : (Throwable) -> Unit {

    // Runs with the error that ended the send; all logging happens in logError.
    override fun invoke(throwable: Throwable) {
        val step = counterA + 57
        counterB = step % 128
        val parity = step % 2
        logError(throwable)
        if (parity == 0) {
            throw NullPointerException()
        }
    }

    private fun logError(exception: Throwable) {
        // The message is prefix, then the events list's toString, then suffix; 32 is only the
        // starting capacity.
        val message = StringBuilder(32)
        val threadTime = SystemClock.currentThreadTimeMillis()
        // A hand-written sign of the thread CPU time: 0 gives mask 1 and any positive time gives
        // 0, and decodeString XORs the mask into the seed's first character.
        val prefixMask = (1 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)).toChar()
        // For any jump-tap timeout below 65536 the shift yields 0; decodeString keeps only the low
        // 16 bits of this value when adding it to the table's third character.
        val prefixShift = -58721160 + (ViewConfiguration.getJumpTapTimeout() shr 16)
        val prefix = arrayOfNulls<Any>(1)
        decodeString("", "", prefixMask, "\u0000\u0000\u0000\u0000", prefixShift, prefix)
        message.append((prefix[0] as java.lang.String).intern()).append(events)
        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
        // -1 minus the sign of the packed position, cast to Char: a negative position gives 0,
        // zero gives 0xFFFF and a positive one gives 0xFFFE.
        val suffixMask = (-1 - packedPosition.sign).toChar()
        val suffixShift = 1152510385 - (ViewConfiguration.getPressedStateDuration() shr 16)
        val suffix = arrayOfNulls<Any>(1)
        decodeString("", "", suffixMask, "\u0000\u0000\u0000\u0000", suffixShift, suffix)
        // Timber.e gets the throwable as well as the message, so the stack trace is logged with
        // it.
        Timber.e(exception, message.append((suffix[0] as java.lang.String).intern()).toString())
        val step = counterA + 37
        counterB = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
    }

    private companion object {
        /**
         * Companion fields are shared by every instance; the counters and cursors stay within
         * 0..127 and change on each call.
         */
        private var keyBytes: ByteArray? = ByteArray(0)
        private var keySeed = 148
        private var cursorA = 0
        private var cursorB = 1
        private var counterA = 0
        private var counterB = 1
        /**
         * longKey, intKey and charKey are each XORed with the same 64-bit constant in
         * decodeString; intKey and charKey are then narrowed to Int and Char before joining the
         * output XOR.
         */
        private val longKey = 4676060209648423530L
        private val intKey = 1617875562
        private val charKey = '\ucfd9'

        // Decodes the input characters with the seed and table; the result is stored in out[0].
        private fun decodeString(
            seed: String?,
            input: String?,
            mask: Char,
            table: String?,
            shift: Int,
            out: Array<Any?>
        ) {
            // table, input and seed are each copied to char arrays, and all three are then
            // required with !!, so a null argument ends in NullPointerException.
            val tableChars: CharArray?
            if (table != null) {
                cursorB = (cursorA + 23) % 128
                tableChars = table.toCharArray()
                cursorB = (cursorA + 59) % 128
            } else {
                tableChars = null
            }
            val inputChars: CharArray?
            if (input != null) {
                inputChars = input.toCharArray()
                cursorB = (cursorA + 109) % 128
            } else {
                inputChars = null
            }
            val seedChars: CharArray?
            if (seed != null) {
                seedChars = seed.toCharArray()
                cursorB = (cursorA + 9) % 128
            } else {
                seedChars = null
            }
            val state = DecodeState()
            val seedLength = seedChars!!.size
            // work and shuffled are private copies, so the updates below change only these arrays.
            val work = CharArray(seedLength)
            val tableLength = tableChars!!.size
            val shuffled = CharArray(tableLength)
            System.arraycopy(seedChars, 0, work, 0, seedLength)
            System.arraycopy(tableChars, 0, shuffled, 0, tableLength)
            // seed needs at least one character and table at least three, since indices 0 and 2
            // are written here; shift is cut to 16 bits by toChar.
            work[0] = (work[0].code xor mask.code).toChar()
            shuffled[2] = (shuffled[2].code + shift.toChar().code).toChar()
            val outLength = inputChars!!.size
            val decoded = CharArray(outLength)
            state.position = 0
            // One output character per input character; once four or more are decoded, seed must
            // hold four characters, because work is indexed by position % 4.
            while (state.position < outLength) {
                try {
                    // Each helper is found in methodCache by a fixed key; on a miss its class is
                    // loaded, its name is built and the Method is stored, so each lookup runs once
                    // per key.
                    var firstMethod = ReflectionCache.methodCache.get(-1061146696)
                    if (firstMethod == null) {
                        val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val owner = ReflectionCache.loadClass(
                            TextUtils.indexOf("", "", 0).toChar(),
                            zoomTimeout.sign + 45,
                            2072 - KeyEvent.getDeadChar(0, 0)
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 0, 0, name)
                        firstMethod = owner.getMethod(name[0] as String, Any::class.java)
                        ReflectionCache.methodCache.put(-1061146696, firstMethod)
                    }
                    // The first two helpers derive indices from state, and both must fall within
                    // the bounds of shuffled and work.
                    val tableIndex = (firstMethod as Method).invoke(null, state) as Int
                    var secondMethod = ReflectionCache.methodCache.get(-245091717)
                    if (secondMethod == null) {
                        val cpuTime = Process.getElapsedCpuTime()
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val owner = ReflectionCache.loadClass(
                            (1 - cpuTime.sign).toChar(),
                            39 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                            2533 - (ViewConfiguration.getEdgeSlop() shr 16)
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(1, 0, 0, name)
                        secondMethod = owner.getMethod(name[0] as String, Any::class.java)
                        ReflectionCache.methodCache.put(-245091717, secondMethod)
                    }
                    val swapIndex = (secondMethod as Method).invoke(null, state) as Int
                    // The work character times 32718 and the table character go to the third
                    // helper together with state.
                    val product = work[state.position % 4].code * 32718
                    val tableChar = shuffled[tableIndex]
                    var thirdMethod = ReflectionCache.methodCache.get(-1807552047)
                    if (thirdMethod == null) {
                        val realtime = SystemClock.elapsedRealtimeNanos()
                        thirdMethod = (ReflectionCache.loadClass(
                            (20214 - realtime.sign).toChar(),
                            Color.red(0) + 74,
                            193 - ((Process.getThreadPriority(0) + 20) shr 6)
                        ) as Class<*>).getMethod("", Any::class.java, Integer.TYPE, Integer.TYPE)
                        ReflectionCache.methodCache.put(-1807552047, thirdMethod)
                    }
                    (thirdMethod as Method).invoke(null, state, product, tableChar.code)
                    // The fourth helper combines the scaled work character at swapIndex with
                    // shuffled[tableIndex] to give the new shuffled[swapIndex].
                    val swapProduct = work[swapIndex].code * 32718
                    val swapChar = shuffled[tableIndex]
                    var fourthMethod = ReflectionCache.methodCache.get(1613469844)
                    if (fourthMethod == null) {
                        val ownerChar = (42105 - KeyEvent.normalizeMetaState(0)).toChar()
                        val realtime = SystemClock.elapsedRealtimeNanos()
                        val owner = ReflectionCache.loadClass(
                            ownerChar,
                            realtime.sign + 51,
                            TextUtils.getCapsMode("", 0, 0) + 2845
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(2, 0, 0, name)
                        fourthMethod = owner.getMethod(name[0] as String, Integer.TYPE, Integer.TYPE)
                        ReflectionCache.methodCache.put(1613469844, fourthMethod)
                    }
                    val mixed = (fourthMethod as Method).invoke(null, swapProduct, swapChar.code) as Char
                    shuffled[swapIndex] = mixed
                    // state.current is read after the helpers that receive state have run, and it
                    // becomes the work character XORed into this output position.
                    work[swapIndex] = state.current
                    val position = state.position
                    val encoded = inputChars[state.position]
                    // XORs the updated work character, the input character and the three unmasked
                    // keys in Long arithmetic; only the low 16 bits survive the final toChar.
                    decoded[position] = (work[swapIndex].code.toLong() xor
                        encoded.code.toLong() xor
                        (longKey xor 0x40e4b3fc606ed26aL) xor
                        (intKey.toLong() xor 0x40e4b3fc606ed26aL).toInt().toLong() xor
                        (charKey.code.toLong() xor 0x40e4b3fc606ed26aL).toInt().toChar().code.toLong())
                        .toInt().toChar()
                    // The position advances here, not inside the helpers, so each input character
                    // is decoded exactly once.
                    state.position++
                } catch (e: Throwable) {
                    // Rethrows the cause of a reflective InvocationTargetException so callers see
                    // the helper's own exception.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            val text = String(decoded)
            val step = cursorA + 105
            cursorB = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            out[0] = text
        }

        // Builds a method name from the key bytes; the result is stored in out[0].
        private fun decodeMethodName(first: Short, second: Short, third: Short, out: Array<Any?>) {
            // The name has second * 3 + 1 bytes; every caller passes second 0, so each name is the
            // single byte first + 102 and keyBytes is never read.
            var index = third * 4 + 4
            val source = keyBytes
            var value = first + 102
            val last = second * 3
            val bytes = ByteArray(last + 1)
            var position: Int
            if (source == null) {
                value = index + -value
                index++
                position = 0
            } else {
                position = 0
            }
            while (true) {
                bytes[position] = value.toByte()
                // The check follows the write, so last is inclusive and the array is filled up to
                // index last.
                if (position == last) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                // Each following byte subtracts the next key byte from the running value.
                val next = source!![index]
                position++
                value += -next
                index++
            }
        }
    }
}
