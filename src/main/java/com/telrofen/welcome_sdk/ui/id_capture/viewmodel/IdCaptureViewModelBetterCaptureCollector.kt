/*
 * Forwards document capture candidates from a flow to the view model's capture result holder and
 * writes a debug log line for each one. The log text comes from decodeString, which shifts each
 * character by an offset and passes it through a static method that is looked up by reflection and
 * cached in ReflectionCache. After that it can rotate the buffer and reverse it. decodeMethodName
 * supplies the reflective method names, and advance is the only step that moves the shared
 * DecoderState index forward.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.DecoderState
import com.telrofen.welcome_sdk.ReflectionCache
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber
import java.lang.reflect.Method
import kotlin.math.sign

internal class IdCaptureViewModelBetterCaptureCollector(
    private val candidate: DocumentAnalysisEvent.CaptureCandidate,
    private val viewModel: IdCaptureViewModel
) : FlowCollector<DocumentAnalysisEvent.CaptureCandidate> {

    /**
     * Logs the candidate given to the constructor, not the emitted value; only the emitted value
     * reaches the holder.
     */
    override suspend fun emit(value: DocumentAnalysisEvent.CaptureCandidate) {
        // These platform calls produce the offset, length and rotation arguments for decodeString.
        val offset = 110 - ((Process.getThreadPriority(0) + 20) shr 6)
        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
        val length = 44 - packedPosition.sign
        val rotation = 43 - TextUtils.lastIndexOf("", '0', 0, 0)
        Timber.d(decodeString(offset, "", length, false, rotation).intern() + candidate)
        viewModel.captureResultHolder.updateAutoCaptureResultConditionally(value)
    }

    companion object {
        private const val CHAR_KEY = -1981027732
        /**
         * Supplies the increments that decodeMethodName adds to each byte after the first.
         */
        private val methodNameBytes: ByteArray? = byteArrayOf()

        // Decodes an encoded string; every character passes through a reflectively loaded transform.
        private fun decodeString(offset: Int, encoded: String?, length: Int, reverse: Boolean, rotation: Int): String {
            // If encoded is null, the !! below throws once length is above zero.
            val source = encoded?.toCharArray()
            val state = DecoderState()
            // Length must not exceed the encoded string's length, or reading source throws.
            var result = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = source!![state.index]
                // The character is shifted first: offset 3 applied to 'a' (97) gives 100.
                result[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                val plain = result[position]
                val transformed = try {
                    // The method is looked up on the first call only and then reused from the
                    // cache under this key.
                    var method = ReflectionCache.methods[680585460]
                    if (method == null) {
                        val target = ReflectionCache.loadClass(
                            (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                            TextUtils.getCapsMode("", 0, 0) + 81,
                            TextUtils.indexOf("", "") + 2681
                        ) as Class<*>
                        // The method is static, so it is invoked with a null receiver and two int
                        // arguments.
                        method = target.getMethod(
                            decodeMethodName(0, 0, 1),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methods[680585460] = method
                    }
                    (method as Method).invoke(null, plain.code, CHAR_KEY) as Char
                } catch (e: Throwable) {
                    // Rethrows the underlying cause, so callers see the real exception rather than
                    // the reflection wrapper.
                    throw e.cause ?: e
                }
                result[position] = transformed
                // Nothing else in this loop changes state.index, so the loop ends only if this
                // call moves it forward.
                advance(state) {
                    val key = View.MeasureSpec.getSize(0).toChar()
                    val uptime = SystemClock.uptimeMillis()
                    // This lambda runs only when advance finds no cached method.
                    ReflectionCache.loadClass(key, uptime.sign + 39, 1987 - View.combineMeasuredStates(0, 0))
                }
            }
            // Rotates left by shift, so length 5, shift 2 turns "abcde" into "cdeab"; the shift
            // must not exceed length.
            if (rotation > 0) {
                state.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, result, 0, length - state.shift)
            }
            // Builds the reversed buffer separately, because swapping in place would overwrite
            // characters before they are read.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = result[length - state.index - 1]
                    advance(state) {
                        val minVolume = AudioTrack.getMinVolume()
                        ReflectionCache.loadClass(
                            (if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1).toChar(),
                            40 - (ViewConfiguration.getScrollBarSize() shr 8),
                            -16775229 - Color.rgb(0, 0, 0)
                        )
                    }
                }
                result = reversed
            }
            return String(result)
        }

        // Moves the decoder state to the next character through a reflectively loaded method.
        private fun advance(state: DecoderState, loadTarget: () -> Any) {
            try {
                var method = ReflectionCache.methods[836327731]
                if (method == null) {
                    val target = loadTarget() as Class<*>
                    method = target.getMethod(decodeMethodName(0, 0, 0), Any::class.java, Any::class.java)
                    ReflectionCache.methods[836327731] = method
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        /**
         * Output length is lengthFactor*4+1, so lengthFactor 0 returns one character without
         * reading methodNameBytes.
         */
        private fun decodeMethodName(base: Int, lengthFactor: Int, offset: Int): String {
            val source = methodNameBytes
            var value = 116 - offset * 3
            val length = lengthFactor * 4 + 1
            var index = 3 - base * 2
            val bytes = ByteArray(length)
            var position = 0
            // With no source, the start value comes from index and length instead, but any length
            // above 1 then fails at the !! below.
            if (source == null) {
                value = index + length
            }
            while (true) {
                // toByte keeps only the low 8 bits, so sums above 127 wrap around.
                bytes[position] = value.toByte()
                position++
                index++
                if (position == length) {
                    // Masking with 0xFF reads each byte as unsigned, so byte -1 becomes char 255.
                    return String(CharArray(length) { (bytes[it].toInt() and 0xFF).toChar() })
                }
                value += source!![index]
            }
        }
    }
}
