/*
 * A publisher video capturer for the OpenTok SDK that opens no camera itself: an outside caller
 * pushes raw preview bytes into onPreviewFrame, and the capturer forwards them through
 * provideByteArrayFrame with a rotation built from the display rotation and the camera's sensor
 * orientation and facing. The preferred camera size is mapped once to a CameraCaptureResolution
 * bucket, cached in actualResolution, and turned into fixed frame dimensions by computeSize.
 * getCaptureSettings stores those dimensions and the expected NV21 byte count, so it has to run
 * before frames arrive or they are rejected by the size check. Start, stop, pause and resume only
 * flip flags. The companion assembles log text from static tables through reflective method calls
 * cached in ReflectiveLookup.methodCache.
 */
package com.telrofen.welcome_sdk.ui.camera

import android.graphics.Color
import android.graphics.ImageFormat
import android.hardware.Camera
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Display
import android.view.Surface
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.DecodeBuffer
import com.telrofen.welcome_sdk.IndexHolder
import com.telrofen.welcome_sdk.ReflectiveLookup
import com.opentok.android.BaseVideoCapturer
import com.opentok.android.Publisher
import com.opentok.android.Publisher.CameraCaptureFrameRate
import com.opentok.android.Publisher.CameraCaptureResolution
import com.opentok.android.VideoUtils

import java.lang.reflect.Method

import timber.log.Timber

/**
 * Basic video capturer for publisher.
 */
class MirrorVideoCapturer(
        private val currentDisplay: Display,
        private val preferredResolution: Camera.Size,
        val preferredFrameRate: CameraCaptureFrameRate,
        private val cameraInfo: Camera.CameraInfo?) : BaseVideoCapturer() {

    /**
     * Bucket chosen by computeSize. It is null until the first call and is kept afterwards, so
     * preferredResolution is read only once. Because the property is public, a value set from
     * outside before the first computeSize call skips the size mapping entirely.
     */
    var actualResolution: CameraCaptureResolution? = null

    /**
     * Frame dimensions copied from computeSize by getCaptureSettings and passed along with every
     * forwarded frame.
     */
    private var frameWidth: Int = 0
    private var frameHeight: Int = 0
    /**
     * Makes a second startCapture return -1 and is what isCaptureStarted reports.
     */
    private var captureRunning: Boolean = false
    /**
     * Expected NV21 buffer length, width * height * 12 / 8. For 640x480 that is 460800 bytes, and
     * for 1280x720 it is 1382400 bytes.
     */
    private var frameByteSize: Int = 0
    /**
     * Gate for onPreviewFrame. It is set by the first startCapture and is never cleared in this
     * class, so stopCapture does not reset it.
     */
    private var started: Boolean = false
    /**
     * Records that onPause stopped a running capture, so that onResume restarts only in that case.
     */
    private var pausedWhileCapturing: Boolean = false

    /**
     * Fixes the resolution bucket early. The returned size is discarded here, and
     * getCaptureSettings asks for it again.
     */
    override fun init() {
        computeSize()
    }

    /**
     * Shares the instance monitor with stopCapture and onPause. It returns -1 if already running
     * and 0 after marking both started and captureRunning.
     */
    @Synchronized
    override fun startCapture(): Int {
        return if (captureRunning) {
            -1
        } else {
            started = true
            captureRunning = true
            0
        }
    }

    /**
     * Always returns 0 and only clears captureRunning. started keeps its value.
     */
    @Synchronized
    override fun stopCapture(): Int {
        captureRunning = false
        return 0
    }

    override fun destroy() {

    }

    override fun isCaptureStarted(): Boolean {
        return captureRunning
    }

    /**
     * Called by the SDK to learn the frame format. Besides filling the settings, it stores
     * frameWidth, frameHeight and frameByteSize, which onPreviewFrame compares against and
     * forwards. The frame rate comes from currentFrameRate, which goes through the companion
     * dispatcher.
     */
    override fun getCaptureSettings(): BaseVideoCapturer.CaptureSettings {
        val previewResolution = computeSize()
        val fps = currentFrameRate
        val captureSettings = BaseVideoCapturer.CaptureSettings()
        frameWidth = previewResolution.width!!
        frameHeight = previewResolution.height!!
        // NV21 uses 12 bits per pixel. The multiplication happens before the division by 8, so no
        // bits are lost for the odd pixel counts used here.
        frameByteSize = frameWidth * frameHeight * ImageFormat.getBitsPerPixel(ImageFormat.NV21) / 8
        captureSettings.fps = fps
        captureSettings.width = frameWidth
        captureSettings.height = frameHeight
        captureSettings.format = 1
        captureSettings.expectedDelay = 0
        return captureSettings
    }

    /**
     * The monitor is reentrant, so calling the synchronized stopCapture from here does not block.
     */
    @Synchronized
    override fun onPause() {
        if (captureRunning) {
            pausedWhileCapturing = true
            stopCapture()
        }
    }

    /**
     * Restarts through startCapture first and clears the flag afterwards. A resume without an
     * earlier paused capture does nothing.
     */
    override fun onResume() {
        if (pausedWhileCapturing) {
            startCapture()
            pausedWhileCapturing = false
        }
    }

    /**
     * Falls back to 0 degrees when no CameraInfo was supplied.
     */
    private fun sensorOrientation(): Int {
        return cameraInfo?.orientation ?: 0
    }

    /**
     * A missing CameraInfo counts as back facing, so no mirroring is requested.
     */
    private fun isFrontFacing(): Boolean {
        return if (cameraInfo != null) {
            cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
        } else {
            false
        }
    }

    /**
     * Entry point for frame bytes, which the caller must supply at exactly frameByteSize length. A
     * mismatched buffer is reported through Timber.i with the expected size, the actual size, the
     * width and the height, each joined to a table-built text piece, and is then dropped without
     * being forwarded.
     */
    fun onPreviewFrame(data: ByteArray?) {
        if (started) {
            // A null array gives a null size, which never equals an Int, so null input always
            // takes this logging branch and is printed as null.
            if (data?.size != frameByteSize) {
                val frameSize = data?.size
                val builder = StringBuilder(152)
                val firstPart = arrayOfNulls<Any>(1)
                decodeSliceString("", false, intArrayOf(), firstPart)
                builder.append((firstPart[0] as String).intern()).append(frameByteSize)
                val secondPart = arrayOfNulls<Any>(1)
                decodeTableString("", null, null,
                        127 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24), secondPart)
                builder.append((secondPart[0] as String).intern()).append(frameSize)
                val thirdPart = arrayOfNulls<Any>(1)
                decodeTableString("", null, null,
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 127, thirdPart)
                builder.append((thirdPart[0] as String).intern()).append(frameWidth)
                val lastPart = arrayOfNulls<Any>(1)
                decodeSliceString(null, true, intArrayOf(), lastPart)
                Timber.i(builder.append((lastPart[0] as String).intern()).append(frameHeight).toString())
                return
            }
            // Holds rotation degrees from rotationDegrees despite its name. It is recomputed per
            // frame, so a display rotation change affects the next frame.
            val cameraFacing = rotationDegrees(currentDisplay.rotation)
            // The final flag asks the SDK to mirror the frame horizontally when the camera is
            // front facing.
            this.provideByteArrayFrame(
                    data, 1, frameWidth,
                    frameHeight, cameraFacing, isFrontFacing())
        }
    }

    /**
     * Maps the preferred size to a bucket on the first call only, then to fixed dimensions. For
     * example, 640x480 becomes MEDIUM and 640x480, 1280x720 becomes HIGH, and 2560x1440 becomes
     * HIGH_1080P with a warning. A size of 352x288 is not below the LOW limit and its width is
     * outside 497..959, so it reaches the final else and becomes HIGH.
     */
    private fun computeSize(): VideoUtils.Size {
        val size = VideoUtils.Size()

        // The branches are tested in order, and the first match wins.
        if (actualResolution == null) {
            // Kept only by the first branch, where either dimension is below 352x288. That case
            // logs a warning built from the width and the height.
            var captureResolution = CameraCaptureResolution.LOW
            val chosenWidth = preferredResolution.width
            val chosenHeight = preferredResolution.height
            if (chosenWidth < 352 || chosenHeight < 288) {
                val builder = StringBuilder(189)
                val firstPart = arrayOfNulls<Any>(1)
                decodeTableString("", null, null, ExpandableListView.getPackedPositionChild(0L) + 128, firstPart)
                builder.append((firstPart[0] as String).intern()).append(chosenWidth)
                val secondPart = arrayOfNulls<Any>(1)
                decodeTableString("", null, null, 127 - (ViewConfiguration.getKeyRepeatTimeout() shr 16), secondPart)
                builder.append((secondPart[0] as String).intern()).append(chosenHeight)
                val lastPart = arrayOfNulls<Any>(1)
                decodeTableString("", null, null, (ViewConfiguration.getEdgeSlop() shr 16) + 127, lastPart)
                Timber.w(builder.append((lastPart[0] as String).intern()).toString())
            } else if (chosenWidth in 497..959 && chosenHeight in 385..599) {
                captureResolution = CameraCaptureResolution.MEDIUM
            } else if (chosenWidth in 960..1599 && chosenHeight in 600..899) {
                captureResolution = CameraCaptureResolution.HIGH
            } else if (chosenWidth in 1600..1920 && chosenHeight in 900..1080) {
                captureResolution = CameraCaptureResolution.HIGH_1080P
            } else if (chosenWidth > 1920 && chosenHeight > 1080) {
                val builder = StringBuilder(192)
                val quarterSeconds = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val firstPart = arrayOfNulls<Any>(1)
                decodeTableString("", null, null,
                        (if (quarterSeconds > 0.0) 1 else if (quarterSeconds == 0.0) 0 else -1) + 127, firstPart)
                builder.append((firstPart[0] as String).intern()).append(chosenWidth)
                val secondPart = arrayOfNulls<Any>(1)
                decodeTableString("", null, null, 127 - TextUtils.getCapsMode("", 0, 0), secondPart)
                builder.append((secondPart[0] as String).intern()).append(chosenHeight)
                val cpuTime = android.os.Process.getElapsedCpuTime()
                val lastPart = arrayOfNulls<Any>(1)
                decodeTableString("", null, null,
                        128 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1), lastPart)
                Timber.w(builder.append((lastPart[0] as String).intern()).toString())
                captureResolution = CameraCaptureResolution.HIGH_1080P
            } else {
                val builder = StringBuilder(166)
                val quarterSeconds = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val firstPart = arrayOfNulls<Any>(1)
                decodeTableString("", null, null,
                        (if (quarterSeconds > 0.0) 1 else if (quarterSeconds == 0.0) 0 else -1) + 127, firstPart)
                builder.append((firstPart[0] as String).intern()).append(chosenWidth)
                val secondPart = arrayOfNulls<Any>(1)
                decodeTableString("", null, null, 126 - TextUtils.indexOf("", '0'), secondPart)
                builder.append((secondPart[0] as String).intern()).append(chosenHeight)
                val lastPart = arrayOfNulls<Any>(1)
                decodeSliceString("", true, intArrayOf(), lastPart)
                Timber.w(builder.append((lastPart[0] as String).intern()).toString())
                captureResolution = CameraCaptureResolution.HIGH
            }

            // From here on the cached bucket decides the size for every later call.
            actualResolution = captureResolution
        }

        val resolution = this.actualResolution
        // HIGH has no branch of its own and falls to the else branch, as does any other bucket
        // value set from outside.
        when (resolution) {
            CameraCaptureResolution.LOW -> {
                size.width = 352
                size.height = 288
            }
            CameraCaptureResolution.MEDIUM -> {
                size.width = 640
                size.height = 480
            }
            CameraCaptureResolution.HIGH_1080P -> {
                size.width = 1920
                size.height = 1080
            }
            else -> {
                size.width = 1280
                size.height = 720
            }
        }

        return size

    }

    /**
     * Converts display rotation into counter-rotation degrees and adds the sensor orientation. For
     * a front camera the display part is negated so the mirrored image turns the right way.
     * Example for a back camera with sensor 90 at ROTATION_0: (0 + 90) % 360 = 90. Example for a
     * front camera with sensor 270 at ROTATION_90: degrees 270, then (360 - 270) % 360 = 90, and
     * (90 + 270) % 360 = 0.
     */
    private fun rotationDegrees(rotation: Int): Int = when (rotation) {
        Surface.ROTATION_90 -> 270
        Surface.ROTATION_180 -> 180
        Surface.ROTATION_270 -> 90
        else -> 0
    }.let { degrees ->
        val sensorOrientation = sensorOrientation()
        if (isFrontFacing()) {
            ((360 - degrees) % 360 + sensorOrientation) % 360
        } else {
            (degrees + sensorOrientation) % 360
        }
    }

    /**
     * Evaluated on every read. It passes this instance to the companion dispatcher and casts the
     * boxed result back to Int.
     */
    private val currentFrameRate: Int
        get() = dispatchFrameRate(arrayOf<Any>(this), -1460846426, 1460846426, System.identityHashCode(this)) as Int


    companion object {
        /**
         * Static tables and flags shared by every instance. The companion init fills them once,
         * before any decode routine can run.
         */
        private var lookupBytes: ByteArray? = null
        private var lookupSeed = 0
        private var shiftTable: CharArray? = null
        private var glareTable: CharArray? = null
        private var shiftKey = 0
        private var useAltDecoder = false
        private var useShiftDecoder = false

        /**
         * Order matters here. lookupBytes must exist before decodeLiteral runs, and the char
         * tables must exist before the two string builders read them.
         */
        init {
            initLookupTables()
            initCharTables()
        }

        /**
         * Of its parameters, only args affects the result. The token and hash parameters are not
         * read.
         */
        @JvmStatic
        fun dispatchFrameRate(args: Array<Any>, token: Int, inverseToken: Int, identityHash: Int): Any {
            return frameRateFor(args)
        }

        /**
         * args[0] must be a MirrorVideoCapturer. Any other value fails the cast. Each enum
         * constant maps to its frames per second, for example FPS_15 gives 15, and an unmatched
         * value throws NoWhenBranchMatchedException.
         */
        private fun frameRateFor(args: Array<Any>): Any {
            val thiz: MirrorVideoCapturer = args[0] as MirrorVideoCapturer

            val selfFrameRate: com.opentok.android.Publisher.CameraCaptureFrameRate
            selfFrameRate = thiz.preferredFrameRate
            when (selfFrameRate) {
                Publisher.CameraCaptureFrameRate.FPS_30 -> return 30
                Publisher.CameraCaptureFrameRate.FPS_15 -> return 15
                Publisher.CameraCaptureFrameRate.FPS_7 -> return 7
                Publisher.CameraCaptureFrameRate.FPS_1 -> return 1
                else -> throw NoWhenBranchMatchedException()
            }
        }

        // Failures inside the block are rethrown as their cause when one is present.
        private inline fun <T> rethrowingCause(block: () -> T): T {
            try {
                return block()
            } catch (e: Throwable) {
                // Method.invoke wraps a target's exception in InvocationTargetException.
                // Unwrapping it here lets callers see the original exception type.
                throw e.cause ?: e
            }
        }

        /**
         * Writes its result into out[0]. One of three paths is chosen by the static flags: byte
         * input when useAltDecoder is set, char input when useShiftDecoder is set, and the int
         * codes otherwise. Each path walks its input from the last element to the first and
         * produces table[input adjusted by offset] minus key for every element.
         */
        private fun decodeTableString(byteSource: String?, codes: IntArray?, charSource: String?, offset: Int,
                out: Array<Any?>) {
            val chars = charSource?.toCharArray()
            val bytes = byteSource?.toByteArray(charset(""))
            val buffer = DecodeBuffer()
            var table = shiftTable
            // The remapped table is built per call into a new array. shiftTable itself is never
            // replaced, so the mapping is repeated on every call.
            if (table != null) {
                val mapped = CharArray(table.size)
                for (position in table.indices) {
                    val source = table[position]
                    mapped[position] = rethrowingCause {
                        // The cache key is a fixed int. On a miss, the owner class is loaded from
                        // three computed arguments and the method name comes from decodeLiteral.
                        // The Method is then stored, so later calls skip the lookup.
                        var method = ReflectiveLookup.methodCache.get(-985690610)
                        if (method == null) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val owner = ReflectiveLookup.loadClass(
                                    (42105 - (android.os.Process.myTid() shr 22)).toChar(),
                                    (ViewConfiguration.getTapTimeout() shr 16) + 52,
                                    2846 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)) as Class<*>
                            val methodName = arrayOfNulls<Any>(1)
                            decodeLiteral(0, 0, 0x28, methodName)
                            method = owner.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                            ReflectiveLookup.methodCache.put(-985690610, method)
                        }
                        (method as Method).invoke(null, source.code) as Char
                    }
                }
                table = mapped
            }
            // The subtracted key is shiftKey passed through another cached static method, computed
            // once per call.
            val key = rethrowingCause {
                var method = ReflectiveLookup.methodCache.get(-353107609)
                if (method == null) {
                    val owner = ReflectiveLookup.loadClass(
                            (ImageFormat.getBitsPerPixel(0) + 1).toChar(),
                            TextUtils.getOffsetBefore("", 0) + 31,
                            ExpandableListView.getPackedPositionChild(0L) + 2245) as Class<*>
                    val methodName = arrayOfNulls<Any>(1)
                    decodeLiteral(0, 0, 0x2a, methodName)
                    method = owner.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                    ReflectiveLookup.methodCache.put(-353107609, method)
                }
                (method as Method).invoke(null, shiftKey) as Int
            }
            // This flag is checked before useShiftDecoder, so it wins when both are set.
            // initCharTables sets both to true, and no other shown code changes them.
            if (useAltDecoder) {
                // The loop has no increment of its own. buffer.index advances only through the
                // reflective call that receives the buffer, so the loop depends on that call.
                buffer.length = bytes!!.size
                val decoded = CharArray(buffer.length)
                buffer.index = 0
                while (buffer.index < buffer.length) {
                    decoded[buffer.index] =
                            (table!![bytes[buffer.length - 1 - buffer.index] + offset].code - key).toChar()
                    rethrowingCause {
                        var method = ReflectiveLookup.methodCache.get(1051675494)
                        if (method == null) {
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            val owner = ReflectiveLookup.loadClass(
                                    (1 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)).toChar(),
                                    34 - TextUtils.getTrimmedLength(""),
                                    1836 - View.MeasureSpec.makeMeasureSpec(0, 0)) as Class<*>
                            val methodName = arrayOfNulls<Any>(1)
                            decodeLiteral(0, 0, 0x30, methodName)
                            method = owner.getMethod(methodName[0] as String, Any::class.java, Any::class.java)
                            ReflectiveLookup.methodCache.put(1051675494, method)
                        }
                        (method as Method).invoke(null, buffer, buffer)
                    }
                }
                out[0] = String(decoded)
                return
            }
            // Same reversed walk over chars, except that offset is subtracted from the char code
            // instead of added.
            if (useShiftDecoder) {
                buffer.length = chars!!.size
                val decoded = CharArray(buffer.length)
                buffer.index = 0
                while (buffer.index < buffer.length) {
                    decoded[buffer.index] =
                            (table!![chars[buffer.length - 1 - buffer.index].code - offset].code - key).toChar()
                    rethrowingCause {
                        var method = ReflectiveLookup.methodCache.get(1051675494)
                        if (method == null) {
                            val owner = ReflectiveLookup.loadClass(
                                    Color.red(0).toChar(),
                                    TextUtils.lastIndexOf("", '0') + 35,
                                    ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 1836) as Class<*>
                            val methodName = arrayOfNulls<Any>(1)
                            decodeLiteral(0, 0, 0x30, methodName)
                            method = owner.getMethod(methodName[0] as String, Any::class.java, Any::class.java)
                            ReflectiveLookup.methodCache.put(1051675494, method)
                        }
                        (method as Method).invoke(null, buffer, buffer)
                    }
                }
                out[0] = String(decoded)
                return
            }
            // This last path increments buffer.index directly, unlike the two reflective loops
            // above.
            buffer.length = codes!!.size
            val decoded = CharArray(buffer.length)
            buffer.index = 0
            while (buffer.index < buffer.length) {
                decoded[buffer.index] = (table!![codes[buffer.length - 1 - buffer.index] - offset].code - key).toChar()
                buffer.index++
            }
            out[0] = String(decoded)
        }

        /**
         * Writes its result into out[0]. layout holds start, length, shift and rotation, in that
         * order. A slice of glareTable is remapped, then optionally mixed per char, rotated left,
         * reversed and finally shifted down. The mixing is skipped when byteSource is null.
         */
        private fun decodeSliceString(byteSource: String?, reverse: Boolean, layout: IntArray, out: Array<Any?>) {
            val bytes = byteSource?.toByteArray(charset(""))
            val holder = IndexHolder()
            val start = layout[0]
            val length = layout[1]
            val shift = layout[2]
            val rotation = layout[3]
            var table = glareTable
            if (table != null) {
                val mapped = CharArray(table.size)
                for (position in table.indices) {
                    val source = table[position]
                    mapped[position] = rethrowingCause {
                        var method = ReflectiveLookup.methodCache.get(551259601)
                        if (method == null) {
                            val realtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val classChar = (1 - (if (realtimeNanos < 0L) -1 else if (realtimeNanos == 0L) 0 else 1)).toChar()
                            val nameLength = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 72
                            val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            method = (ReflectiveLookup.loadClass(classChar, nameLength,
                                    122 - (if (actionKeyTimeout < 0L) -1 else if (actionKeyTimeout == 0L) 0 else 1)) as Class<*>)
                                    .getMethod("", Int::class.javaPrimitiveType)
                            ReflectiveLookup.methodCache.put(551259601, method)
                        }
                        (method as Method).invoke(null, source.code) as Char
                    }
                }
                table = mapped
            }
            var slice = CharArray(length)
            // Copies table[start] through table[start + length - 1]. start plus length must stay
            // within the table.
            System.arraycopy(table, start, slice, 0, length)
            if (bytes != null) {
                val mixed = CharArray(length)
                holder.index = 0
                var previous = '\u0000'
                while (holder.index < length) {
                    if (bytes[holder.index].toInt() == 1) {
                        val position = holder.index
                        val current = slice[holder.index]
                        mixed[position] = rethrowingCause {
                            var method = ReflectiveLookup.methodCache.get(-630908367)
                            if (method == null) {
                                method = (ReflectiveLookup.loadClass(
                                        View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                                        75 - TextUtils.indexOf("", ""),
                                        266 - ImageFormat.getBitsPerPixel(0)) as Class<*>)
                                        .getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ReflectiveLookup.methodCache.put(-630908367, method)
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        }
                    } else {
                        val position = holder.index
                        val current = slice[holder.index]
                        mixed[position] = rethrowingCause {
                            var method = ReflectiveLookup.methodCache.get(-1193249630)
                            if (method == null) {
                                val realtime = SystemClock.elapsedRealtime()
                                val owner = ReflectiveLookup.loadClass(
                                        ((if (realtime < 0L) -1 else if (realtime == 0L) 0 else 1) - 1).toChar(),
                                        ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 90,
                                        1608 - (android.os.Process.myPid() shr 22)) as Class<*>
                                val methodName = arrayOfNulls<Any>(1)
                                decodeLiteral(0, 0, 0, methodName)
                                method = owner.getMethod(methodName[0] as String, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType)
                                ReflectiveLookup.methodCache.put(-1193249630, method)
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        }
                    }
                    // Chaining uses the mixed result, not the slice, so every output char depends
                    // on all the chars mixed before it.
                    previous = mixed[holder.index]
                    // Advances holder.index. The loop has no other increment.
                    rethrowingCause {
                        var method = ReflectiveLookup.methodCache.get(61910177)
                        if (method == null) {
                            val classChar = (7807 - android.os.Process.getGidForName("")).toChar()
                            val complexValue = TypedValue.complexToFloat(0)
                            val owner = ReflectiveLookup.loadClass(classChar,
                                    (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1) + 84,
                                    (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 1086) as Class<*>
                            val methodName = arrayOfNulls<Any>(1)
                            decodeLiteral(0, 0, 1, methodName)
                            method = owner.getMethod(methodName[0] as String, Any::class.java, Any::class.java)
                            ReflectiveLookup.methodCache.put(61910177, method)
                        }
                        (method as Method).invoke(null, holder, holder)
                    }
                }
                slice = mixed
            }
            // Rotates left by rotation. For length 5 and rotation 2, "abcde" becomes "cdeab":
            // copy[2..4] moves to the front and copy[0..1] moves to the end.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(slice, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, slice, split, rotation)
                System.arraycopy(copy, rotation, slice, 0, split)
            }
            // Reversal happens after the rotation. Swapping the two steps would give a different
            // result whenever rotation is greater than 0.
            if (reverse) {
                val reversed = CharArray(length)
                holder.index = 0
                while (holder.index < length) {
                    reversed[holder.index] = slice[length - holder.index - 1]
                    holder.index++
                }
                slice = reversed
            }
            // Subtracts shift (layout[2]) from every char code. For example, code 100 with a shift
            // of 3 becomes 97.
            if (shift > 0) {
                holder.index = 0
                while (holder.index < length) {
                    slice[holder.index] = (slice[holder.index].code - layout[2]).toChar()
                    holder.index++
                }
            }
            out[0] = String(slice)
        }

        /**
         * Writes its result into out[0]. The length is 1 - lengthSeed * 4, so a lengthSeed of 0,
         * as in every shown call, yields a single byte. With lookupBytes present, that byte is
         * startSeed + 67 and the table is never read. The String(bytes, 0) constructor widens each
         * byte to a char whose high byte is 0.
         */
        private fun decodeLiteral(tableSeed: Short, lengthSeed: Int, startSeed: Byte, out: Array<Any?>) {
            val firstValue = startSeed + 67
            val table = lookupBytes
            val length = 1 - lengthSeed * 4
            val tableStart = tableSeed * 4 + 4
            val decoded = ByteArray(length)
            var value: Int
            var delta: Int
            var position: Int
            var written: Int
            // Without a table, the values start at tableStart and the first subtraction uses
            // length as its step.
            if (table == null) {
                delta = length
                written = 0
                position = tableStart
                value = tableStart
            } else {
                written = 1
                decoded[0] = firstValue.toByte()
                if (written == length) {
                    out[0] = java.lang.String(decoded, 0).toString()
                    return
                }
                delta = table[tableStart].toInt()
                position = tableStart
                value = firstValue
            }
            // Each later byte is the previous value minus the next table byte. For example, a
            // first value of 70 with table[4] = 3 and table[5] = -2 gives 70, 67, 69.
            while (true) {
                position++
                value -= delta
                decoded[written++] = value.toByte()
                if (written == length) {
                    break
                }
                delta = table!![position].toInt()
            }
            out[0] = java.lang.String(decoded, 0).toString()
        }

        /**
         * Fills both char tables and the key and sets both decoder flags. useAltDecoder therefore
         * takes precedence in decodeTableString.
         */
        private fun initCharTables() {
            glareTable = charArrayOf()
            shiftTable = charArrayOf()
            shiftKey = -1450187904
            useShiftDecoder = true
            useAltDecoder = true
        }

        /**
         * lookupBytes is non-null after this, which sends decodeLiteral down its table branch.
         */
        private fun initLookupTables() {
            lookupBytes = byteArrayOf()
            lookupSeed = 129
        }
    }
}
