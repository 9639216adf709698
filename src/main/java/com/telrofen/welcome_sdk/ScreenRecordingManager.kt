/*
 * Records the screen with HBRecorder for one ScreenRecordModule at a time and schedules the file
 * for upload. startRecording configures and starts a recorder, sends a start event, posts a
 * status, and subscribes to the lifecycle stream. The first ON_STOP, or disposal of that
 * subscription, runs onRecordingFinished, which stops the recorder. Shortly afterwards the module
 * goes to VideoUploadJobService, for upload with the token captured at start or for cleanup when
 * that token is blank. The recorder and the lifecycle Disposable are the state shared between
 * these steps. The companion builds log messages and the encoder name from tables and resolves
 * helper methods reflectively through ReflectionCache.
 */
package com.telrofen.welcome_sdk

import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Build
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.Lifecycle
import com.hbisoft.hbrecorder.HBRecorder
import com.telrofen.welcome_sdk.commons.VideoRecordingEvent
import com.telrofen.welcome_sdk.commons.VideoRecordingStatus
import com.telrofen.welcome_sdk.commons.VideoUploadJobService
import com.telrofen.welcome_sdk.commons.extensions.IncodeHBRecorderListener
import com.telrofen.welcome_sdk.commons.utils.EventUtils
import com.telrofen.welcome_sdk.commons.utils.StringUtils
import com.telrofen.welcome_sdk.data.EventValues
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.modules.ScreenRecordModule
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.lang.reflect.Method
import java.util.HashMap
import java.util.concurrent.TimeUnit
import kotlin.math.sign
import timber.log.Timber

/**
 * context gives the recorder its application context and schedules the jobs; repository supplies
 * the token, output path, current screen name and event sink.
 */
class ScreenRecordingManager(private val context: Context,
                             private val repository: IncodeWelcomeRepository) {

    /**
     * Non-null between startRecording storing it and stopRecording clearing it, so isRecording is
     * false whenever no recorder is held.
     */
    private var recorder: HBRecorder? = null
    /**
     * Subscription that ends the current recording; onRecordingFinished sets it to null so later
     * dispose calls do not target a finished subscription.
     */
    private var disposable: Disposable? = null

    val isRecording: Boolean
        get() = recorder?.isBusyRecording == true

    /**
     * The returned Disposable lets the caller end the recording early, because disposing it runs
     * the same doFinally path as ON_STOP.
     */
    fun startRecording(module: ScreenRecordModule,
                       lifecycleObservable: Observable<Lifecycle.Event>,
                       isAudioEnabled: Boolean): Disposable {
        Timber.d(decodeString(null, "", null, TextUtils.getCapsMode("", 0, 0) + 127).intern(), module)
        // Disposing an earlier subscription runs its doFinally at once, so a running recording is
        // stopped and handed to upload before the new recorder is built.
        if (disposable != null) disposable!!.dispose()

        // Read once here and carried into the finish path, so the upload uses the token held when
        // recording began.
        val token = repository.token
        val recorder = HBRecorder(context.applicationContext, IncodeHBRecorderListener(repository, module))
        // Fixed settings: 640x480 at 24 fps and 2,000,000 bits per second, written to the module's
        // file name under the repository's output path and started with the stored permission data
        // and result code.
        recorder.apply {
            enableCustomSettings()
            this.isAudioEnabled(isAudioEnabled)
            // intern() returns the pooled instance of the built string; the log messages in this
            // class are built the same way.
            setVideoEncoder(decodeString(null, "", null, Color.blue(0) + 127).intern())
            setScreenDimensions(640, 480)
            setVideoFrameRate(24)
            setVideoBitrate(2000000)
            setOutputPath(ScreenRecordModule.getOutputPath(repository))
            setFileName(module.fileName)
            startScreenRecording(IncodeWelcome.recordingPermissionData.data, IncodeWelcome.recordingPermissionData.resultCode)
        }
        Timber.d(decodeBlockString("", 37 - TextUtils.indexOf("", '0', 0)).intern())
        // Stored only after startScreenRecording returns, so if that call throws, no recorder is
        // kept.
        this.recorder = recorder
        sendStartEvent(module)

        // Posted after the start event and after the recorder is stored, so listeners see this
        // status once isRecording can report true.
        VideoRecordingStatus.post(VideoRecordingEvent.VideoRecordingStarted(module))
        // take(1) completes after the first ON_STOP, and doFinally then runs the finish path once;
        // it also runs on error or on dispose.
        disposable = lifecycleObservable.filter { it == Lifecycle.Event.ON_STOP }
                .take(1)
                .doFinally { onRecordingFinished(token, module) }
                .subscribe()
        return disposable!!
    }

    /**
     * Clears the subscription, stops the recorder, and then runs the upload on the main thread 2
     * ms later, after stopRecording has returned; a timer error is only logged.
     */
    private fun onRecordingFinished(token: String, module: ScreenRecordModule) {
        disposable = null
        stopRecording()
        Single.timer(2, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe({
            uploadInBackground(token, module)
        }) { throwable -> Timber.e(throwable) }
    }

    /**
     * A non-blank token sends the module and token to the upload job; a blank one logs an error
     * and schedules cleanup of the module's file instead.
     */
    private fun uploadInBackground(token: String, module: ScreenRecordModule) {
        if (StringUtils.isNotBlank(token)) {
            Timber.d(decodeKeyedString("", ViewConfiguration.getDoubleTapTimeout() shr 16).intern(), module)
            VideoUploadJobService.scheduleUpload(context, module, token)
            return
        }
        Timber.e(decodeKeyedString("", ExpandableListView.getPackedPositionForGroup(0).sign).intern())
        VideoUploadJobService.scheduleCleanup(context, module)
    }

    /**
     * The only extra parameter is the current screen name, stored under the SCREEN_NAME event key.
     */
    private fun sendStartEvent(module: ScreenRecordModule) {
        val event = ScreenRecordModule.getEvent(module)
        val additionalParams = HashMap<String, Any>()
        additionalParams[EventValues.SCREEN_NAME.value] = repository.currentScreenName.name

        EventUtils.sendEvent(repository, event, null, additionalParams)
    }

    /**
     * Without a recorder the method returns after the first log line, so a second stop does
     * nothing more.
     */
    private fun stopRecording() {
        Timber.d(decodeString(null, "", null, TextUtils.getOffsetBefore("", 0) + 127).intern())
        if (recorder == null) return

        recorder!!.stopScreenRecording()
        Timber.d(decodeString(null, "", null, 127 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).intern())
        recorder = null
        // On API 34 and above the stored permission data is cleared after each stop, so it is not
        // reused by the next recording.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            IncodeWelcome.recordingPermissionData = null
        }
    }

    /**
     * Disposing runs doFinally, so this also stops the recording and schedules the upload; it
     * returns null when no subscription is held.
     */
    fun dispose(): Unit? = disposable?.dispose()

    /**
     * Mutable companion state shared by every instance and read by the string builders below.
     */
    companion object {
        private var nameBytes: ByteArray? = byteArrayOf()
        private var alphabet: CharArray? = charArrayOf()
        // Turned by a reflective call into the offset that decodeString subtracts from every
        // character it produces.
        private var alphabetShift = -1450188008
        // decodeString reads bytes when decodeFromBytes is set, otherwise chars when
        // decodeFromChars is set, and otherwise the int array.
        private var decodeFromChars = true
        private var decodeFromBytes = true
        // Keys for decodeBlockString: each shift key is XORed with a constant and masked to 16
        // bits before it is added, and each round key is passed to mixRound.
        private var secondShiftKey = '\ube69'
        private var secondRoundKey = '\u5930'
        private var firstShiftKey = '\ub71e'
        private var firstRoundKey = '\u4cfc'
        private var keyedNameBytes: ByteArray? = byteArrayOf()
        // XORed with a second constant to form the seed for KeyedCursor.prepare, and also passed
        // unchanged to the per-character mix step.
        private const val KEYED_STRING_SEED = -7622617906371277552L

        // Runs a reflective step and rethrows the underlying cause of a failure.
        private fun <T> unwrapped(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

        // Looks up a method in the shared cache, resolving and storing it on first use.
        private fun cachedMethod(key: Int, lookup: () -> Method): Method {
            // Ids are shared with other users of ReflectionCache, so every lookup stored under one
            // id must resolve the same method.
            var method = ReflectionCache.methods.get(key)
            if (method == null) {
                method = lookup()
                ReflectionCache.methods.put(key, method)
            }
            return method as Method
        }

        // Masks each byte into 0 to 255; for example, byte -128 becomes char 128.
        private fun asciiString(bytes: ByteArray): String =
            String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })

        // Advances a decodeString cursor through a cached reflective step; the byte and char loops
        // never change index themselves and depend on this call.
        private fun stepCursor(cursor: Any) {
            unwrapped {
                cachedMethod(1051675494) {
                    val length = PointF.length(0.0f, 0.0f)
                    val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    (ReflectionCache.loadClass((if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1).toChar(),
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 34,
                            1837 - timeout.sign) as Class<*>)
                            .getMethod(decodeMethodName(0, 0, 0x31), Any::class.java, Any::class.java)
                }.invoke(null, cursor, cursor)
            }
        }

        // Decodes an obfuscated string by reading a lookup table in reverse order.
        private fun decodeString(charInput: String?, byteInput: String?, indexInput: IntArray?, shift: Int): String {
            // Only the input chosen by the flags is read, and that input must be non-null. Output
            // runs back to front, so result[i] comes from input[length - 1 - i].
            val byteValues = byteInput?.toByteArray(charset(""))
            val charValues = charInput?.toCharArray()
            val cursor = ArrayCursor()
            var table = alphabet
            // When alphabet is set, each entry is converted through a reflective call into a new
            // per-call array; alphabet itself is left unchanged.
            if (table != null) {
                val mapped = CharArray(table.size)
                for (index in table.indices) {
                    val value = table[index].code
                    mapped[index] = unwrapped {
                        cachedMethod(-985690610) {
                            (ReflectionCache.loadClass((42105 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar(),
                                    (ViewConfiguration.getScrollDefaultDelay() shr 16) + 52,
                                    2845 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)) as Class<*>)
                                    .getMethod(decodeMethodName(0, 0, 0x29), Int::class.javaPrimitiveType)
                        }.invoke(null, value) as Char
                    }
                }
                table = mapped
            }
            val shiftValue = alphabetShift
            // Computed once per call and subtracted from every output character.
            val offset = unwrapped {
                cachedMethod(-353107609) {
                    val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                    (ReflectionCache.loadClass((ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                            TextUtils.getTrimmedLength("") + 31,
                            2243 - packed.sign) as Class<*>)
                            .getMethod(decodeMethodName(0, 0, 0x2b), Int::class.javaPrimitiveType)
                }.invoke(null, shiftValue) as Int
            }
            if (decodeFromBytes) {
                cursor.length = byteValues!!.size
                val result = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    // The byte branch adds shift to the byte to index the table, while the char
                    // and int branches subtract it; for example, with shift 127 a byte of -100
                    // reads table[27].
                    result[cursor.index] =
                        (table!![byteValues[cursor.length - 1 - cursor.index] + shift].code - offset).toChar()
                    stepCursor(cursor)
                }
                return String(result)
            }
            if (decodeFromChars) {
                cursor.length = charValues!!.size
                val result = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    result[cursor.index] =
                        (table!![charValues[cursor.length - 1 - cursor.index].code - shift].code - offset).toChar()
                    stepCursor(cursor)
                }
                return String(result)
            }
            // This branch advances index directly rather than through stepCursor.
            cursor.length = indexInput!!.size
            val result = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                result[cursor.index] =
                    (table!![indexInput[cursor.length - 1 - cursor.index] - shift].code - offset).toChar()
                cursor.index++
            }
            return String(result)
        }

        // Returns the new half of a block from the other half, the mixed and shifted terms and a
        // round key, through a method cached under 1571858007.
        private fun mixRound(value: Int, mixed: Int, shifted: Int, key: Int): Char = unwrapped {
            cachedMethod(1571858007) {
                (ReflectionCache.loadClass((ViewConfiguration.getTouchSlop() shr 8).toChar(),
                        TextUtils.getOffsetBefore("", 0) + 37,
                        (ViewConfiguration.getFadingEdgeLength() shr 16) + 3422) as Class<*>)
                        .getMethod(decodeMethodName(0, 0, 0), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
            }.invoke(null, value, mixed, shifted, key) as Char
        }

        // Decodes an obfuscated string processed in blocks of two characters over 16 rounds.
        private fun decodeBlockString(input: String?, length: Int): String {
            // The input length must be even, because each block reads positions index and index +
            // 1.
            val chars = input!!.toCharArray()
            val cursor = BlockCursor()
            val result = CharArray(chars.size)
            cursor.index = 0
            val pair = CharArray(2)
            while (cursor.index < chars.size) {
                pair[0] = chars[cursor.index]
                pair[1] = chars[cursor.index + 1]
                // Each block runs 16 rounds, starting sum at 58224 and lowering it by 40503 per
                // round. pair[1] is updated from pair[0] first, and then pair[0] is updated from
                // the new pair[1].
                var sum = 58224
                for (round in 0 until 16) {
                    val high = pair[1]
                    val low = pair[0]
                    // mixed = (low + sum) xor ((low shl 4) + k), where k is the masked shift key,
                    // and shifted is low ushr 5.
                    val mixed = (low.code + sum) xor
                            ((low.code shl 4) + ((firstShiftKey.code.toLong() xor 0x2c3d7ae1ad7749dL).toInt() and 0xFFFF))
                    val shifted = low.code ushr 5
                    val next = mixRound(high.code, mixed, shifted, firstRoundKey.code)
                    pair[1] = next
                    val first = pair[0]
                    val mixedNext = (next.code + sum) xor
                            ((next.code shl 4) + ((secondShiftKey.code.toLong() xor 0x2c3d7ae1ad7749dL).toInt() and 0xFFFF))
                    val shiftedNext = next.code ushr 5
                    pair[0] = mixRound(first.code, mixedNext, shiftedNext, secondRoundKey.code)
                    sum -= 40503
                }
                result[cursor.index] = pair[0]
                result[cursor.index + 1] = pair[1]
                // Nothing else in the loop changes cursor.index, so the loop depends on this
                // reflective step to advance it.
                unwrapped {
                    cachedMethod(-1973798904) {
                        (ReflectionCache.loadClass((ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                                ((Process.getThreadPriority(0) + 20) shr 6) + 46,
                                2071 - ExpandableListView.getPackedPositionChild(0L)) as Class<*>)
                                .getMethod(decodeMethodName(0, 0, nameBytes!!.size.toByte().toInt()),
                                        Any::class.java, Any::class.java)
                    }.invoke(null, cursor, cursor)
                }
            }
            // Keeps only the first length characters of the decoded blocks.
            return String(result, 0, length)
        }

        // Rebuilds a method name from the encoded name bytes.
        private fun decodeMethodName(first: Int, second: Int, seed: Int): String {
            // When nameBytes is non-null and second is 0, as in every call in this class, the name
            // is the single byte seed + 66 and the table is not read.
            var value = seed + 66
            val source = nameBytes
            val count = second * 3
            var position = 4 - first * 2
            val out = ByteArray(1 - count)
            val last = 0 - count
            var index = 0
            if (source == null) {
                value = position - value
                position++
            }
            while (true) {
                out[index] = value.toByte()
                if (index == last) {
                    return asciiString(out)
                }
                index++
                val step = source!![position]
                position++
                value += -step
            }
        }

        // Decodes an obfuscated string whose characters are mixed with a running key.
        private fun decodeKeyedString(input: String?, length: Int): String {
            // prepare returns an array whose first four chars act as a key. Each later char is
            // XORed with key char position % 4 and then mixed with its offset past the key and
            // KEYED_STRING_SEED; for example, position 6 uses key char 2 and offset 2.
            val chars = input?.toCharArray()
            val cursor = KeyedCursor()
            val result = KeyedCursor.prepare(KEYED_STRING_SEED xor 0xdaaf585690f7c644uL.toLong(), chars, length)
            cursor.position = 4
            while (cursor.position < result.size) {
                cursor.offset = cursor.position - 4
                val position = cursor.position
                val mixed = (result[cursor.position].code xor result[cursor.position % 4].code).toLong()
                val offset = cursor.offset.toLong()
                val seed = KEYED_STRING_SEED
                result[position] = unwrapped {
                    cachedMethod(972293972) {
                        val minVolume = AudioTrack.getMinVolume()
                        (ReflectionCache.loadClass((47054 - TextUtils.getCapsMode("", 0, 0)).toChar(),
                                KeyEvent.keyCodeFromString("") + 78,
                                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 723) as Class<*>)
                                .getMethod(decodeKeyedMethodName(0, 0, 0), Long::class.javaPrimitiveType,
                                        Long::class.javaPrimitiveType, Long::class.javaPrimitiveType)
                    }.invoke(null, mixed, offset, seed) as Char
                }
                // Nothing else in the loop changes cursor.position, so the loop depends on this
                // step to advance it.
                unwrapped {
                    cachedMethod(-452156091) {
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        (ReflectionCache.loadClass((1 - threadTime.compareTo(-1L)).toChar(),
                                Color.alpha(0) + 35,
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 2275) as Class<*>)
                                .getMethod(decodeKeyedMethodName(0, 0, 1), Any::class.java, Any::class.java)
                    }.invoke(null, cursor, cursor)
                }
            }
            // Drops the four key characters from the returned text.
            return String(result, 4, result.size - 4)
        }

        // Rebuilds a method name from the keyed name bytes.
        private fun decodeKeyedMethodName(first: Int, second: Int, seed: Int): String {
            // With first 0, one byte is produced, seed * 2 + 112 when keyedNameBytes is non-null;
            // the two calls pass seeds 0 and 1, which gives two different one-character names.
            var value = seed * 2 + 112
            val source = keyedNameBytes
            val count = first * 2
            var position = 3 - second * 3
            val out = ByteArray(1 - count)
            val last = 0 - count
            var index = 0
            if (source == null) {
                value += position
            }
            while (true) {
                out[index] = value.toByte()
                position++
                if (index == last) {
                    return asciiString(out)
                }
                index++
                value += source!![position]
            }
        }
    }
}
