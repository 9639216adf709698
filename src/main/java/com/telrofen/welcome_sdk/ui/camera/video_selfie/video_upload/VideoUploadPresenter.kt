/*
 * Drives the three-step upload of a recorded video selfie: joining the recorded clips into one
 * file, asking the repository for an upload URL, then uploading the file to that URL, with
 * progress and failures reported to the view. uploadVideo dispatches on the stored step, and each
 * step calls the next one directly on success, so one call runs the whole chain, while a later
 * call after an error starts again at the step that failed. The file and URL from earlier steps
 * are kept in fields for the later ones. Each subscription runs on the io scheduler, delivers on
 * the main thread and is held in a CompositeDisposable that onDestroy clears. A companion object
 * rebuilds strings and method names at runtime through reflectively loaded methods, which are
 * cached in DecoderSupport.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_upload

import android.graphics.Color
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.core.util.Pair
import com.telrofen.welcome_sdk.DecoderSupport
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.IndexHolder
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException
import com.telrofen.welcome_sdk.commons.utils.EventUtils
import com.telrofen.welcome_sdk.data.Event
import com.telrofen.welcome_sdk.data.EventValues
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.VideoSelfieResult
import com.telrofen.welcome_sdk.ui.camera.video_selfie.AudioVideoUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.lang.reflect.Method
import javax.inject.Inject
import timber.log.Timber

internal class VideoUploadPresenter @Inject constructor(
    private val incodeWelcomeRepository: IncodeWelcomeRepository,
    private val view: VideoUploadContract.View
) : VideoUploadContract.Presenter {

    /**
     * Set only when concatenation succeeds, then read both by the metadata events and by the
     * upload; null until then.
     */
    private var videoFile: File? = null
    private var generatedVideoUrl: String? = null
    /**
     * Counts only non-connectivity failures of URL generation and is not reset here, so the limit
     * covers every retry of that step together.
     */
    private var retryCounter: Int = 0
    private val RETRY_COUNT = 3
    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Set at the start of steps 2 and 3 rather than on their success, so it always names the step
     * that is running or last failed.
     */
    private var step: VideoUploadStep = VideoUploadStep.CONCAT_VIDEOS
    /**
     * Read when the metadata events are sent; its negation is passed on as the audio flag.
     */
    var isAudioDisabled: Boolean = false

    private companion object {
        /** Character table the encoded strings are built from. */
        private val encodedChars: CharArray = charArrayOf()

        /** Key bytes used to rebuild the names of the reflectively called methods. */
        private val keyBytes: ByteArray? = byteArrayOf()

        /** Runs a reflective call and rethrows the underlying cause of a failure. */
        private inline fun <T> unwrapping(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // Method.invoke wraps anything the target throws in an InvocationTargetException,
                // so rethrowing the cause lets callers see the original exception; a throwable
                // with no cause is rethrown unchanged.
                throw e.cause ?: e
            }

        /**
         * Decodes an encoded string: maps the character table, picks the requested slice,
         * applies the per character transformation, rotation, reversal and shift.
         */
        private fun decodeString(pattern: String?, reverse: Boolean, params: IntArray): String {
            // One byte per output character; a byte equal to 1 selects the first per-character
            // transform. A null pattern skips the per-character stage entirely.
            val flags = pattern?.toByteArray(Charsets.ISO_8859_1)
            val cursor = IndexHolder()
            // The params layout is start index into the table, length, shift and rotation, so at
            // least four entries are needed.
            val start = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]

            val table = CharArray(encodedChars.size)
            for (i in encodedChars.indices) {
                val source = encodedChars[i]
                table[i] = unwrapping {
                    // The method is looked up once and cached in DecoderSupport.methodCache under
                    // a fixed key, so later calls skip loadClass and getMethod.
                    var method = DecoderSupport.methodCache[551259601]
                    if (method == null) {
                        method = (DecoderSupport.loadClass(
                            KeyEvent.normalizeMetaState(0).toChar(),
                            TextUtils.indexOf("", '0', 0, 0) + 73,
                            (KeyEvent.getMaxKeyCode() shr 16) + 121
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                        DecoderSupport.methodCache[551259601] = method
                    }
                    (method as Method).invoke(null, source.code) as Char
                }
            }

            var chars = CharArray(length)
            // Takes the slice from start to start plus length of the mapped table; arraycopy
            // throws IndexOutOfBoundsException if that range runs past the table.
            System.arraycopy(table, start, chars, 0, length)

            if (flags != null) {
                val decoded = CharArray(length)
                cursor.index = 0
                var previous = '\u0000'
                // Each output character depends on the current sliced character and the previously
                // decoded one, starting from code 0, so the characters must be produced strictly
                // in order.
                while (cursor.index < length) {
                    val position = cursor.index
                    val current = chars[cursor.index]
                    decoded[position] = if (flags[cursor.index] == 1.toByte()) {
                        unwrapping {
                            var method = DecoderSupport.methodCache[-630908367]
                            if (method == null) {
                                method = (DecoderSupport.loadClass(
                                    ExpandableListView.getPackedPositionType(0L).toChar(),
                                    ExpandableListView.getPackedPositionType(0L) + 75,
                                    267 - View.resolveSizeAndState(0, 0, 0)
                                ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                DecoderSupport.methodCache[-630908367] = method
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        }
                    } else {
                        unwrapping {
                            var method = DecoderSupport.methodCache[-1193249630]
                            if (method == null) {
                                val decoderClass = DecoderSupport.loadClass(
                                    (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                                    Color.green(0) + 90,
                                    View.MeasureSpec.getMode(0) + 1608
                                ) as Class<*>
                                method = decoderClass.getMethod(
                                    decodeMethodName(0, 0, 0),
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                DecoderSupport.methodCache[-1193249630] = method
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        }
                    }
                    // The chaining value is the decoded output, not the input character.
                    previous = decoded[cursor.index]
                    // Moves the cursor on to the next character
                    unwrapping {
                        var method = DecoderSupport.methodCache[61910177]
                        if (method == null) {
                            val decoderClass = DecoderSupport.loadClass(
                                (7808 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar(),
                                84 - TextUtils.getOffsetAfter("", 0),
                                (android.os.Process.myTid() shr 22) + 1086
                            ) as Class<*>
                            method = decoderClass.getMethod(decodeMethodName(1, 0, 0), Any::class.java, Any::class.java)
                            DecoderSupport.methodCache[61910177] = method
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    }
                }
                chars = decoded
            }

            // Moves the first rotation characters to the end: for length 5 and rotation 2, "abcde"
            // becomes "cdeab", since copy[0..2) lands at index 3 and copy[2..5) at index 0.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }

            // Reversal is applied after rotation, so the order of these two stages matters.
            if (reverse) {
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    reversed[cursor.index] = chars[length - cursor.index - 1]
                    cursor.index = cursor.index + 1
                }
                chars = reversed
            }

            // Lowers each character code by shift, for example shift 2 turns 'c' into 'a'; zero or
            // negative shifts are skipped.
            if (shift > 0) {
                cursor.index = 0
                while (cursor.index < length) {
                    chars[cursor.index] = chars[cursor.index] - shift
                    cursor.index = cursor.index + 1
                }
            }

            return String(chars)
        }

        /** Rebuilds the name of a reflectively called method from [keyBytes]. */
        private fun decodeMethodName(seed: Int, offset: Int, length: Int): String {
            // The first byte is seed plus 67; each following byte subtracts the next key byte from
            // the running value, reading the key from offset times 3 plus 4.
            var value = seed + 67
            val key = keyBytes
            val count = length * 3
            var keyIndex = offset * 3 + 4
            // The output holds 1 - 3 * length bytes and the loop ends when i reaches -3 * length,
            // so with length 0 one byte is written and the key is never read.
            val out = ByteArray(1 - count)
            val last = 0 - count
            var i = 0
            if (key == null) {
                value += -keyIndex
                keyIndex++
            }
            while (true) {
                out[i] = value.toByte()
                val next = i + 1
                if (i == last) {
                    // Bytes are masked to 0–255 before conversion, so each one maps to a single
                    // unsigned Latin-1 character.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                value += -key!![keyIndex]
                keyIndex++
                i = next
            }
        }
    }

    override fun uploadVideo() {
        // Logs the current step before dispatching, which shows where a resumed upload starts.
        Timber.d(decodeString("", false, intArrayOf()).intern() + step.name)

        when (step) {
            VideoUploadStep.CONCAT_VIDEOS -> concatVideos()
            VideoUploadStep.GENERATE_URL -> generateVideoSelfieUrl()
            VideoUploadStep.UPLOAD_VIDEO -> uploadVideoToUrl()
        }
    }

    /////////// HELPER METHODS ///////////


    /**
     * Step 1: Concat videos
     */
    private fun concatVideos() {
        // On success the file is stored and URL generation starts immediately; on failure the flow
        // ends without a retry offer.
        val disposable = AudioVideoUtils.concatVideos(incodeWelcomeRepository)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { file ->
                    videoFile = file
                    generateVideoSelfieUrl()
                },
                { error ->
                    sendVideoUploadErrorEvent(error)
                    // step stays CONCAT_VIDEOS here, so any later uploadVideo call would
                    // concatenate again.
                    view.startNextStep(success = false)
                    view.showError(isRetry = false)
                }
            )
        disposables.add(disposable)
    }

    /**
     * Step 2: Generate url
     */
    private fun generateVideoSelfieUrl() {
        // Setting step before the request means a retry through uploadVideo repeats only URL
        // generation and reuses the stored file.
        step = VideoUploadStep.GENERATE_URL
        val disposable = incodeWelcomeRepository.generateVideoSelfieUrl()
            .doOnNext { response ->
                EventUtils.sendVideoUploadMetadataEvents(incodeWelcomeRepository, Pair(videoFile, response), !isAudioDisabled)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    generatedVideoUrl = response.value
                    uploadVideoToUrl()
                },
                { error ->
                    if (error is NoConnectivityException) {
                        // Connectivity errors neither count toward the retry limit nor send an
                        // upload error event.
                        showNoNetworkMessage()
                    } else {
                        sendVideoUploadErrorEvent(error)
                        // Example: failures 1 and 2 show a retryable error; the third makes the
                        // counter equal 3, so startNextStep(false) is called and the error is
                        // shown with isRetry false.
                        retryCounter++
                        if (retryCounter == RETRY_COUNT) {
                            /* retry limit reached, move on to the next step */
                            view.startNextStep(success = false)
                        }
                        view.showError(isRetry = retryCounter < RETRY_COUNT)
                    }
                }
            )
        disposables.add(disposable)
    }

    /**
     * Step 3: Upload video
     */
    private fun uploadVideoToUrl() {
        // Setting step first lets a retry repeat only the upload, with the URL and file stored by
        // the earlier steps.
        step = VideoUploadStep.UPLOAD_VIDEO
        val disposable = incodeWelcomeRepository.uploadVideo(generatedVideoUrl, videoFile)
            .toObservable()
            .doOnNext {
                // The uploaded event is sent for each item the upload emits, before the
                // main-thread success handler.
                EventUtils.sendEvent(
                    repository = incodeWelcomeRepository,
                    eventType = Event.VIDEO_SELFIE_VIDEO_UPLOADED,
                    module = Modules.VIDEO_ONBOARDING,
                    screenName = incodeWelcomeRepository.currentScreenName
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Only this path reports a successful step to the view.
                    view.startNextStep(success = true)
                },
                { error ->
                    if (error is NoConnectivityException) {
                        showNoNetworkMessage()
                    } else {
                        sendVideoUploadErrorEvent(error)
                        // Upload failures are not counted, so the view always gets its default
                        // error display here.
                        view.showError()
                    }
                }
            )
        disposables.add(disposable)
    }


    /**
     * Logs the error and sends [Event.VIDEO_SELFIE_VIDEO_UPLOAD_ERROR] event in case of any error during video upload step
     */
    private fun sendVideoUploadErrorEvent(error: Throwable) {
        Timber.e(error)
        // The details carry the current screen name and the error's full stack trace as text.
        EventUtils.sendEvent(
            repository = incodeWelcomeRepository,
            eventType = Event.VIDEO_SELFIE_VIDEO_UPLOAD_ERROR,
            module = Modules.VIDEO_ONBOARDING,
            details = hashMapOf(
                EventValues.SCREEN_NAME.value to incodeWelcomeRepository.currentScreenName.name,
                EventValues.ERROR_MESSAGE.value to error.stackTraceToString()
            )
        )
    }

    /**
     * Shows the no network connectivity error
     */
    private fun showNoNetworkMessage() {
        view.showNetworkError()
    }

    override fun onDestroy() {
        // clear disposes every pending subscription, so no callback reaches the view after
        // destruction, and the composite stays usable afterwards.
        disposables.clear()
    }

    override fun publishResult(videoSelfieResult: VideoSelfieResult) {
        // The screen-closed event is sent before the result is pushed onto the videoSelfieBus, so
        // it is recorded first.
        EventUtils.sendScreenClosed(incodeWelcomeRepository, ScreenName.VIDEO_SELFIE_VIDEO_UPLOAD, Modules.VIDEO_ONBOARDING)
        IncodeWelcome.getInstance().videoSelfieBus.onNext(videoSelfieResult)
    }
}
