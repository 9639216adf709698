/*
 * Collects per-frame results of ID document analysis in a size-bounded in-memory list and, when
 * the analyzer reports a capture candidate, sends that list with the analyzer thresholds as one
 * event through the repository. Each frame enters through addFrameLogAndSendConditionally, which
 * restarts the batch when the document type changes, builds a FramesData record and passes it to
 * the companion's logFrame, which trims the oldest entry once the size estimate reaches its limit
 * and writes a debug line. Event names and log text are produced at runtime by companion decoding
 * helpers that resolve and cache methods through ReflectionAccess, using keys set in the companion
 * initializer. The frame list, size estimate and threshold flag are mutable fields, and nothing
 * here synchronizes access to them.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.camera.analysis.document.CaptureInfo
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.camera.analysis.document.DocumentAnalyzer
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.ReflectionAccess
import com.telrofen.welcome_sdk.ScrambleState
import com.telrofen.welcome_sdk.commons.utils.EventUtils
import com.telrofen.welcome_sdk.data.EventValues
import com.telrofen.welcome_sdk.data.IdScanFrameLogs
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import timber.log.Timber
import java.lang.reflect.Method
import java.util.Date

/**
 * Uses the repository to send the event and to read the back-side glare setting, idScan for the
 * back-shown-as-front flag, and analyzerConfig for the thresholds copied into every sent batch.
 */
class IdCaptureFrameLogger(
    private val repository: IncodeWelcomeRepository,
    private val idScan: IdScan,
    private val analyzerConfig: DocumentAnalyzer.Config
) {

    /**
     * A list of frame data containing information about the analysis of our id scanning
     */
    private val frames = mutableListOf<IdScanFrameLogs.FramesData>()

    /**
     * The maximum length of a frame log we have seen so far. Used to estimate the size of the
     * request and maintain the max log size.
     */
    private var maxFrameLength = 0

    /**
     * Set by logFrame the first time a frame is dropped for size and cleared only by reset; it is
     * reported as skipFront in the sent batch.
     */
    private var thresholdExceeded = false
    /**
     * Epoch milliseconds of the last reset, sent as the batch start time; it is 0 until the first
     * reset.
     */
    private var startTime = 0L

    /**
     * Starts as null, so the first frame always differs from it and always triggers a reset that
     * stamps startTime.
     */
    private var lastDocumentType: DocumentType? = null

    /**
     * Clears the frames and the threshold flag but keeps maxFrameLength, so size estimates after a
     * reset still use the largest frame seen before it.
     */
    fun reset() {
        startTime = currentTime()
        thresholdExceeded = false
        frames.clear()
    }

    /**
     * add frame data for id scanning analysis
     */
    fun addFrameLogAndSendConditionally(
        documentType: DocumentType,
        captureInfo: CaptureInfo,
        analysisEvent: DocumentAnalysisEvent
    ) {
        // Reset logs when document type changes
        if (documentType != lastDocumentType) {
            // Any change resets the batch, so alternating between front and back discards the
            // other side's frames at each switch.
            lastDocumentType = documentType
            reset()
        }

        // The frame is stored before the candidate check below, so a candidate frame is itself
        // part of the batch it sends.
        recordFrame(
            IdScanFrameLogs.FramesData(
                timestamp = currentTime(),
                documentType = documentType.name,
                brightness = captureInfo.brightness,
                classification = captureInfo.cls,
                detectionQuad = captureInfo.quad,
                blur = captureInfo.blur,
                glare = captureInfo.glare,
                captureSide = captureInfo.side?.name,
                classMapScore = captureInfo.score,
                detectionWidth = captureInfo.detectionWidth,
                spoofMinThreshold = captureInfo.minDetectionWidth,
                spoofMaxThreshold = captureInfo.maxDetectionWidth,
                analyzerEvent = describeEvent(analysisEvent)
            )
        )

        // Only a capture candidate sends. The frames are not cleared afterwards, so a later
        // candidate of the same type sends the accumulated list again, earlier frames included.
        if (analysisEvent is DocumentAnalysisEvent.CaptureCandidate) {
            // Requires the candidate's score to be non-null, because !! throws
            // NullPointerException otherwise.
            sendLogs(analysisEvent.captureInfo.score!!.toFloat(), documentType)
        }
    }

    /**
     * Abort events yield their own description, capture candidates yield a label decoded at
     * runtime, and every other event yields null.
     */
    private fun describeEvent(event: DocumentAnalysisEvent): String? {
        return when (event) {
            is DocumentAnalysisEvent.AnalysisAbortEvent -> {
                event.description
            }

            is DocumentAnalysisEvent.CaptureCandidate -> {
                // The arguments to decodeRotated are computed from platform calls. The decoded
                // label is written into the one-element array and read back from index 0.
                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val label = arrayOfNulls<Any>(1)
                decodeRotated(
                    256 - View.MeasureSpec.makeMeasureSpec(0, 0),
                    "",
                    10 - elapsedCpuTime.compareTo(0L),
                    true,
                    (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 4,
                    label
                )
                (label[0] as String).intern()
            }

            else -> null
        }
    }

    /**
     * Packs the logger and the frame into an array for logFrame. The two keys and the identity
     * hash are ignored there, as its unused-parameter suppression shows.
     */
    private fun recordFrame(data: IdScanFrameLogs.FramesData) {
        logFrame(arrayOf<Any?>(this, data), 301836848, -301836848, System.identityHashCode(this))
    }

    /**
     * Wall-clock time from Date, so timestamps and batch bounds follow any change to the device
     * clock.
     */
    private fun currentTime() = Date().time

    /**
     * Builds the batch from startTime up to now, the analyzer thresholds, the skip flags and the
     * current frame list, then sends it as a single event.
     */
    private fun sendLogs(
        score: Float,
        type: DocumentType,
    ) {
        val idScanFrameLogs = IdScanFrameLogs(
            startTime = startTime,
            endTime = currentTime(),
            isBackShownAsFrontCheckEnable = idScan.isEnabledBackShownAsFrontCheck,
            isBackShownAsFrontUsed = idScan.isEnabledBackShownAsFrontCheck,
            classMapScore = score,
            skipFront = thresholdExceeded,
            skipBackGlare = shouldSkipBackGlare(type),
            analyzerConfig = IdScanFrameLogs.Thresholds(
                brightnessThreshold = analyzerConfig.lightMinThreshold,
                blurThreshold = analyzerConfig.blurThreshold,
                classMapThreshold = analyzerConfig.classificationThreshold,
                glareThreshold = analyzerConfig.glareThreshold
            ),
            framesData = frames
        )
        // The whole batch is serialized before dispatch and travels as one string under the LOGS
        // key.
        val logJson = idScanFrameLogs.toJson()
        // The event name is decoded at runtime into this one-element array and interned before
        // use.
        val eventName = arrayOfNulls<Any>(1)
        decodeRotated(
            227 - TextUtils.getOffsetAfter("", 0),
            "",
            24 - (KeyEvent.getMaxKeyCode() shr 16),
            true,
            18 - (ViewConfiguration.getTouchSlop() shr 8),
            eventName
        )
        // Sends the event under the ID module with the serialized batch as its only value.
        EventUtils.supportSendEvent(
            repository,
            (eventName[0] as String).intern(),
            Modules.ID,
            hashMapOf(
                EventValues.LOGS.value to logJson
            )
        )
    }

    /**
     * True only for the back of an ID when the repository setting is on; a FRONT_ID frame gives
     * false whatever the setting.
     */
    private fun shouldSkipBackGlare(type: DocumentType) =
        type == DocumentType.BACK_ID && repository.isSkipGlareBackId

    /**
     * State here is shared by every logger instance. The initializer fills the byte table first
     * and then the keys, which the decoders below read.
     */
    companion object {
        /**
         * The table that decodeName walks. While it is null, decodeName takes its null branch.
         */
        private var encodedBytes: ByteArray? = null
        private var encodedSeed = 0

        /**
         * Passed as the second argument to the per-character transform in decodeRotated.
         */
        private var recognitionKey = 0
        /**
         * This key and the two below are XORed with a fixed mask in decodeKeyed to form each
         * output character.
         */
        private var maskKey = 0L
        private var idBlurKey = 0
        private var idGlareKey = '\u0000'

        /**
         * Runs once when the companion is first used, so the keys are in place before any decoder
         * runs.
         */
        init {
            initEncodedBytes()
            initKeys()
        }

        /**
         * Stores a frame for the logger passed as the first argument and drops the oldest frame
         * once the estimated size reaches 50 KB.
         */
        @Suppress("UNUSED_PARAMETER")
        @JvmStatic
        fun logFrame(args: Array<Any?>, key: Int, negatedKey: Int, callerHash: Int): Any? {
            // The caller must pass the logger at index 0 and the frame at index 1; any other
            // layout throws ClassCastException.
            val logger = args[0] as IdCaptureFrameLogger
            val framesData = args[1] as IdScanFrameLogs.FramesData
            // The size is estimated from the frame's toString text, measured as UTF-8 bytes, which
            // is the default charset of Kotlin's toByteArray.
            val jsonString = framesData.toString()
            val frameLength = jsonString.toByteArray().size

            // maxFrameLength only grows, so one large frame raises the estimate for all later
            // frames, including those after a reset.
            if (logger.maxFrameLength < frameLength) {
                logger.maxFrameLength = frameLength
            }

            // Estimate = frame count × largest frame. For example, 100 frames at a largest length
            // of 512 bytes give 51,200, which reaches the 50 KB limit, so the oldest frame is
            // dropped. With no frames the estimate is 0, so removeAt never runs on an empty list.
            // Only one frame is dropped per call, so after a jump in maxFrameLength the list
            // shrinks by one frame per call until the estimate falls below the limit.
            val totalSize = logger.frames.size * logger.maxFrameLength
            if (totalSize >= 51200) {
                // Remove the first frame if the total threshold is met
                logger.frames.removeAt(0)
                // The flag stays set until reset, even once the list shrinks again.
                logger.thresholdExceeded = true
            }

            // These values are taken after trimming and before the new frame is added, so the
            // debug line reports the count from before this frame.
            val currentIndex = logger.frames.size
            val storedSize = logger.frames.size * logger.maxFrameLength
            val isThresholdMet = logger.thresholdExceeded

            // Four text fragments are decoded and then interleaved with the three values in the
            // debug message.
            val header = arrayOfNulls<Any>(1)
            decodeKeyed(
                "",
                Drawable.resolveOpacity(0, 0),
                (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                "",
                "",
                header
            )
            val sizeLabel = arrayOfNulls<Any>(1)
            decodeRotated(
                TextUtils.getOffsetBefore("", 0) + 212,
                "",
                ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 29,
                true,
                25 - TextUtils.getTrimmedLength(""),
                sizeLabel
            )
            val thresholdLabel = arrayOfNulls<Any>(1)
            decodeRotated(
                Color.alpha(0) + 226,
                "",
                -16777172 - Color.rgb(0, 0, 0),
                false,
                -MotionEvent.axisFromString(""),
                thresholdLabel
            )
            val footer = arrayOfNulls<Any>(1)
            decodeRotated(
                (ViewConfiguration.getTouchSlop() shr 8) + 186,
                "",
                30 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                false,
                ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 7,
                footer
            )

            // trimMargin removes leading whitespace up to a '|' prefix on each line of the built
            // message before it is logged.
            Timber.d(
                StringBuilder(166)
                    .append((header[0] as String).intern()).append(currentIndex)
                    .append((sizeLabel[0] as String).intern()).append(storedSize)
                    .append((thresholdLabel[0] as String).intern()).append(isThresholdMet)
                    .append((footer[0] as String).intern())
                    .toString()
                    .trimMargin()
            )

            // The new frame is appended last, so the list ends up at most one frame longer than it
            // was on entry.
            logger.frames.add(framesData)
            // Always returns null; the Any? return type is not otherwise used.
            return null
        }

        /**
         * Decodes an obfuscated string constant by shifting each char, transforming it through
         * a reflectively resolved helper, then optionally rotating and reversing the result.
         */
        @JvmStatic
        private fun decodeRotated(
            base: Int,
            encoded: String?,
            length: Int,
            reverse: Boolean,
            rotation: Int,
            out: Array<Any?>
        ) {
            // A null encoded string fails at the !! inside the loop once length is above 0. Each
            // output character is base plus the source character's code, passed through two
            // reflectively resolved helpers.
            val source = encoded?.toCharArray()
            val state = DecodeState()
            var result = CharArray(length)
            state.index = 0
            // The loop has no increment of its own. It advances only because the helper invoked
            // with state changes state.index.
            while (state.index < length) {
                state.value = source!![state.index]
                result[state.index] = (base + state.value.code).toChar()
                val position = state.index
                val current = result[position]
                val transformed = try {
                    // The resolved Method is cached under a fixed key, so the class lookup and
                    // name decoding run only on the first use.
                    var method = ReflectionAccess.methodCache[680585460]
                    if (method == null) {
                        // The class is located through ReflectionAccess.loadClass using arguments
                        // computed from platform calls.
                        val holder = ReflectionAccess.loadClass(
                            (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                            ExpandableListView.getPackedPositionType(0L) + 81,
                            2681 - (ViewConfiguration.getScrollBarSize() shr 8)
                        ) as Class<*>
                        // low is 0 and high wraps to -1 as a byte. Both are passed to decodeName
                        // to produce the method name looked up next.
                        val low: Byte = 0
                        val high = (low - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(low.toShort(), high.toShort(), (high.toInt() and 0xb).toByte().toInt(), name)
                        method = holder.getMethod(
                            name[0] as String,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionAccess.methodCache[680585460] = method
                    }
                    (method as Method).invoke(null, current.code, recognitionKey) as Char
                } catch (e: Throwable) {
                    // Unwraps the reflection wrapper so the helper's own exception propagates; if
                    // there is no cause, the original is rethrown.
                    throw e.cause ?: e
                }
                // The transformed character replaces the shifted one at the same position.
                result[position] = transformed
                try {
                    // This helper takes state twice and is the one that moves state.index forward.
                    var method = ReflectionAccess.methodCache[836327731]
                    if (method == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val elapsedRealtimeAgain = SystemClock.elapsedRealtime()
                        val holder = ReflectionAccess.loadClass(
                            (1 - elapsedRealtime.compareTo(0L)).toChar(),
                            zoomControlsTimeout.compareTo(0L) + 39,
                            1988 - elapsedRealtimeAgain.compareTo(0L)
                        ) as Class<*>
                        val low: Byte = 0
                        val high = (low - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(low.toShort(), high.toShort(), (high.toInt() and 0xe).toByte().toInt(), name)
                        method = holder.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionAccess.methodCache[836327731] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Left-rotates by rotation, so "abcde" with rotation 2 becomes "cdeab". rotation must
            // not exceed length, or the array copies throw IndexOutOfBoundsException.
            if (rotation > 0) {
                state.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, result, 0, length - state.shift)
            }
            // Reverses the rotated result into a new array. As in the main loop, the index only
            // advances through the same reflective helper.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = result[length - state.index - 1]
                    try {
                        // Shares its cache key with the main loop, so whichever path resolves the
                        // method first stores it for both.
                        var method = ReflectionAccess.methodCache[836327731]
                        if (method == null) {
                            val holder = ReflectionAccess.loadClass(
                                KeyEvent.getDeadChar(0, 0).toChar(),
                                (ViewConfiguration.getLongPressTimeout() shr 16) + 40,
                                (android.os.Process.myTid() shr 22) + 1987
                            ) as Class<*>
                            val low: Byte = 0
                            val high = (low - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(low.toShort(), high.toShort(), (high.toInt() and 0xe).toByte().toInt(), name)
                            method = holder.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionAccess.methodCache[836327731] = method
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = reversed
            }
            // Returns the result through the out array rather than a return value.
            out[0] = String(result)
        }

        /**
         * Decodes an obfuscated string constant with a key and a table that are mixed per char
         * through reflectively resolved helpers.
         */
        @JvmStatic
        private fun decodeKeyed(
            encoded: String?,
            tableOffset: Int,
            keySeed: Char,
            key: String?,
            table: String?,
            out: Array<Any?>
        ) {
            // Key, table and encoded text must be non-null; the !! checks below throw otherwise.
            val tableChars = table?.toCharArray()
            val keyChars = key?.toCharArray()
            val source = encoded?.toCharArray()
            val state = ScrambleState()
            val keyLength = keyChars!!.size
            // The key and table are copied before being changed, so all changes below apply to the
            // copies.
            val keyCopy = CharArray(keyLength)
            val tableLength = tableChars!!.size
            val tableCopy = CharArray(tableLength)
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength)
            System.arraycopy(tableChars, 0, tableCopy, 0, tableLength)
            // Needs at least one key character and at least three table characters, since index 2
            // of the table is shifted here.
            keyCopy[0] = (keyCopy[0].code xor keySeed.code).toChar()
            tableCopy[2] = (tableCopy[2].code + tableOffset).toChar()
            val sourceLength = source!!.size
            val result = CharArray(sourceLength)
            // Unlike decodeRotated, this loop advances state.index itself, at the end of each
            // pass.
            state.index = 0
            while (state.index < sourceLength) {
                // Both helpers compute values from state. first indexes the table and second
                // indexes the key copy.
                val first = try {
                    var method = ReflectionAccess.methodCache[-1061146696]
                    if (method == null) {
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val holder = ReflectionAccess.loadClass(
                            (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1).toChar(),
                            (ViewConfiguration.getScrollBarSize() shr 8) + 46,
                            ImageFormat.getBitsPerPixel(0) + 2073
                        ) as Class<*>
                        val low: Byte = 0
                        val high = (low - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(low.toShort(), high.toShort(), (high + 1).toByte().toInt(), name)
                        method = holder.getMethod(name[0] as String, Any::class.java)
                        ReflectionAccess.methodCache[-1061146696] = method
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val second = try {
                    var method = ReflectionAccess.methodCache[-245091717]
                    if (method == null) {
                        val holder = ReflectionAccess.loadClass(
                            TextUtils.indexOf("", "", 0, 0).toChar(),
                            MotionEvent.axisFromString("") + 40,
                            2532 - ImageFormat.getBitsPerPixel(0)
                        ) as Class<*>
                        val low: Byte = 0
                        val high = (low - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(low.toShort(), high.toShort(), (-high).toByte().toInt(), name)
                        method = holder.getMethod(name[0] as String, Any::class.java)
                        ReflectionAccess.methodCache[-245091717] = method
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Needs a key of at least four characters, since the index is taken modulo 4. The
                // key character is scaled by 32718 before mixing.
                val mixedKey = keyCopy[state.index % 4].code * 32718
                val tableChar = tableCopy[first]
                // The result of this call is discarded. Its effect is seen only through state,
                // whose key field is read below.
                try {
                    var method = ReflectionAccess.methodCache[-1807552047]
                    if (method == null) {
                        method = (ReflectionAccess.loadClass(
                            (20212 - android.os.Process.getGidForName("")).toChar(),
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 74,
                            TextUtils.getCapsMode("", 0, 0) + 193
                        ) as Class<*>).getMethod(
                            "",
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionAccess.methodCache[-1807552047] = method
                    }
                    (method as Method).invoke(null, state, mixedKey, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The key character at second is scaled the same way and combined with the same
                // table character as above.
                val mixedSecond = keyCopy[second].code * 32718
                val tableCharAgain = tableCopy[first]
                val replacement = try {
                    var method = ReflectionAccess.methodCache[1613469844]
                    if (method == null) {
                        val holder = ReflectionAccess.loadClass(
                            (View.resolveSize(0, 0) + 42105).toChar(),
                            MotionEvent.axisFromString("") + 53,
                            2845 - View.MeasureSpec.getMode(0)
                        ) as Class<*>
                        val low: Byte = 0
                        val high = (low - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(low.toShort(), high.toShort(), (high + 3).toByte().toInt(), name)
                        method = holder.getMethod(
                            name[0] as String,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionAccess.methodCache[1613469844] = method
                    }
                    (method as Method).invoke(null, mixedSecond, tableCharAgain.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The table and key are updated in place, so each later character is decoded
                // against the changed values.
                tableCopy[second] = replacement
                keyCopy[second] = state.key
                val position = state.index
                val sourceChar = source[state.index]
                // The output character is the updated key character XOR the source character,
                // further XORed with three masks derived from the companion keys and a fixed
                // constant, then cut to 16 bits by toChar.
                val mixed = (keyCopy[second].code xor sourceChar.code).toLong() xor
                        (maskKey xor 0x40e4b3fc606ed26aL)
                result[position] = ((idBlurKey.toLong() xor 0x40e4b3fc606ed26aL).toInt().toLong() xor mixed xor
                        (idGlareKey.code.toLong() xor 0x40e4b3fc606ed26aL).toInt().toChar().code.toLong())
                    .toInt().toChar()
                // The explicit increment ends the loop after sourceLength characters.
                state.index++
            }
            out[0] = String(result)
        }

        /**
         * Builds a short name from the encoded byte table, used for the reflective lookups.
         */
        @JvmStatic
        private fun decodeName(count: Short, start: Short, first: Int, out: Array<Any?>) {
            // Builds count × 3 + 1 bytes. Each byte after the first is a running sum of the
            // previous value and the next table byte, starting from first + 102.
            var index = start + 4
            var current = first + 102
            // With count 0, last is 0, so the loop stops after writing its first byte and the
            // table is never read.
            val last = count * 3
            val table = encodedBytes
            val bytes = ByteArray(last + 1)
            var position = 0
            // With a null table, current is offset once by index. Only the count-0 case then
            // completes, because any later step dereferences the table with !!.
            if (table == null) {
                current = index + current
            }
            while (true) {
                bytes[position] = current.toByte()
                if (position == last) {
                    // Each byte becomes one char with a zero high byte
                    out[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                    return
                }
                // index starts at start + 4 and moves forward one byte per output byte.
                index++
                val next = table!![index]
                position++
                current = next + current
            }
        }

        /**
         * Sets the four keys read by decodeRotated and decodeKeyed. The initializer calls it after
         * initEncodedBytes.
         */
        @JvmStatic
        internal fun initKeys() {
            recognitionKey = -1981027604
            maskKey = 4676060209648423530L
            idBlurKey = -1367793992
            idGlareKey = '\uD26A'
        }

        /**
         * Makes the table non-null, so decodeName's null branch does not apply once the companion
         * is initialized.
         */
        @JvmStatic
        internal fun initEncodedBytes() {
            encodedBytes = byteArrayOf()
            encodedSeed = 151
        }
    }
}
