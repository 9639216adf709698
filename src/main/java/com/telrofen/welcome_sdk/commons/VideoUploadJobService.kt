/*
 * Runs deferred screen-recording work through the platform JobScheduler. The companion's
 * scheduleUpload and scheduleCleanup put a recording type, an action id and a job-type marker into
 * a PersistableBundle, then schedule a job that waits for any network connection. onStartJob later
 * reads the marker back and either uploads a recording or deletes recordings, in each case through
 * an Rx chain on the io scheduler that calls jobFinished when it ends. The chain's Disposable is
 * kept in uploadDisposable so onStopJob can cancel it and choose whether to retry. Bundle keys,
 * marker values and the system service name come at run time from the private decoders, which find
 * their helper methods by reflection and cache them in ReflectionCache.methodCache.
 */
package com.telrofen.welcome_sdk.commons

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.content.ComponentName
import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.PersistableBundle
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.work.Configuration
import com.telrofen.welcome_sdk.ByteCursor
import com.telrofen.welcome_sdk.CharCursor
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.TextState
import com.telrofen.welcome_sdk.commons.utils.EventUtils
import com.telrofen.welcome_sdk.commons.utils.RxHelpers
import com.telrofen.welcome_sdk.data.Event
import com.telrofen.welcome_sdk.data.EventValues
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.modules.ScreenRecordModule
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Method
import kotlin.jvm.JvmStatic

/**
 * A JobService, so the system creates it and calls onStartJob and onStopJob on the main thread;
 * the slow work is handed to Rx chains that run on Schedulers.io().
 */
class VideoUploadJobService : JobService() {

    /**
     * Set once at construction from the IncodeWelcome singleton, before any job callback runs;
     * every URL request, upload, deletion and event of this service goes through this repository.
     */
    private val incodeRepository: IncodeWelcomeRepository

    init {
        val customConfig = Configuration.Builder()
            .setJobSchedulerJobIdRange(1000, 50000)
            .build()

        // Reads the repository through the singleton's component, so the instance returned by
        // IncodeWelcome.getInstance() has to be set up by the time the system creates this
        // service.
        incodeRepository = IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent.incodeRepository
    }

    /**
     * Holds the chain started by the latest onStartJob. A later job on the same service instance
     * overwrites it, so onStopJob can only see and cancel the most recent chain.
     */
    private var uploadDisposable: Disposable? = null

    /**
     * Chooses the work from the job-type string in the extras: one decoded value starts an upload,
     * a second starts a cleanup, and any other value throws. Returning true tells the scheduler
     * that the job keeps running after this method returns, and the Rx chains end it later with
     * jobFinished.
     */
    override fun onStartJob(params: JobParameters): Boolean {
        val extras = params.extras
        val typeKey = arrayOfNulls<Any>(1)
        // The decoders return their text through a one-slot array instead of a return value, so
        // each call is followed by a cast of slot 0 to String; intern() then yields the pooled
        // instance of that text.
        decodeJobString(
            -86 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
            1388399299 - TextUtils.getTrimmedLength(""),
            (1 - SystemClock.currentThreadTimeMillis().compareTo(-1L)).toShort(),
            1484571614 - View.MeasureSpec.makeMeasureSpec(0, 0),
            (-57 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)).toByte(),
            typeKey
        )
        // This is null when the extras lack the key, and null matches neither decoded type, so it
        // ends in the exception below.
        val jobType = extras.getString((typeKey[0] as String).intern())
        val uploadType = arrayOfNulls<Any>(1)
        // Decodes the job-type value that selects the upload branch.
        decodeTea("", 7 - Math.signum(AudioTrack.getMaxVolume()).toInt(), uploadType)

        // Only the upload and cleanup branches produce a Disposable. The unknown-type case leaves
        // by throwing, so uploadDisposable keeps whatever it held before.
        uploadDisposable = if (jobType == (uploadType[0] as String).intern()) {
            uploadRecording(params)
        } else {
            val cleanupType = arrayOfNulls<Any>(1)
            // Decodes the job-type value that selects the cleanup branch.
            decodeTea("", TextUtils.getOffsetBefore("", 0) + 7, cleanupType)
            if (jobType != (cleanupType[0] as String).intern()) {
                val suffix = arrayOfNulls<Any>(1)
                // Decodes the text appended to the job type in the exception message.
                decodeJobString(
                    -4 - KeyEvent.getModifierMetaStateMask().toByte(),
                    1388399305 - Math.signum(PointF.length(0.0f, 0.0f)).toInt(),
                    (ViewConfiguration.getTouchSlop() shr 8).toShort(),
                    1484571540 - (KeyEvent.getMaxKeyCode() shr 16),
                    (Color.red(0) + 73).toByte(),
                    suffix
                )
                // The message is the received job type, or the text null when the key was missing,
                // followed by the decoded suffix. The exception leaves onStartJob, and no
                // jobFinished call is made for this job.
                throw IllegalStateException("$jobType${(suffix[0] as String).intern()}")
            }
            // Cleanup reads its own type extra, and when that extra is missing every recording is
            // deleted.
            cleanup(params)
        }

        return true
    }

    /**
     * Called by the system when the job must stop before jobFinished. The return value asks for a
     * reschedule: it is true unless the stored chain is already disposed, and an unset field also
     * gives true because null?.isDisposed == true is false.
     */
    override fun onStopJob(params: JobParameters): Boolean {
        var needRetry = true

        // This check must come before the dispose call below, because disposing makes isDisposed
        // true and would turn every stop into a no-retry. An observer created by subscribe reports
        // itself disposed after its terminal event, so a chain that has already completed or
        // failed is not retried.
        if (uploadDisposable?.isDisposed == true) {
            needRetry = false
        }

        // Cancels the running chain so that no further request, upload or deletion step of this
        // job starts; takeIf skips a chain that is already disposed.
        uploadDisposable?.takeIf { !it.isDisposed }?.dispose()

        return needRetry
    }

    /**
     * Deletes recordings on the io scheduler and, through doFinally, finishes the job without a
     * reschedule after completion, error or disposal. The empty error callback means a failed
     * deletion only ends the job.
     */
    private fun cleanup(params: JobParameters): Disposable =
        Completable.create { emitter ->
            val typeKey = arrayOfNulls<Any>(1)
            // Decodes the extras key under which scheduleCleanup stored the type name.
            decodeTea("", (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 11, typeKey)
            // valueOf turns the stored name back into the enum constant and throws for a name that
            // matches no constant. Because it runs inside Completable.create, that exception
            // reaches the empty error callback instead of the caller.
            val type = params.extras.getString((typeKey[0] as String).intern())?.let { ScreenRecordModule.valueOf(it) }
            // scheduleCleanup(context, null) stores a null name, so this is the branch that
            // startRecording leads to.
            if (type == null) {
                ScreenRecordModule.deleteAllRecordings(incodeRepository)
            } else {
                type.deleteRecording(incodeRepository)
            }
            // Completing the emitter triggers doFinally and with it jobFinished(params, false).
            emitter.onComplete()
        }
            .subscribeOn(Schedulers.io())
            .doFinally { jobFinished(params, false) }
            .subscribe(RxHelpers.completeAction) { }

    /**
     * Requests an upload URL for the action, reports that it arrived, sends the recording file to
     * it, reports completion and then deletes the local file. A missing or unknown type or action
     * id throws before any network work starts, and that exception leaves onStartJob.
     */
    private fun uploadRecording(params: JobParameters): Disposable {
        val typeKey = arrayOfNulls<Any>(1)
        decodeTea("", 11 - (ViewConfiguration.getScrollDefaultDelay() shr 16), typeKey)
        // The !! makes a missing type extra fail with NullPointerException, and valueOf rejects a
        // name that is not a ScreenRecordModule constant with IllegalArgumentException.
        val type = ScreenRecordModule.valueOf(params.extras.getString((typeKey[0] as String).intern())!!)
        val actionKey = arrayOfNulls<Any>(1)
        // Decodes the key of the action id, which is used both for the URL request and for every
        // event this upload sends.
        decodeTea("", 11 - TextUtils.indexOf("", '0', 0), actionKey)
        val actionId = params.extras.getString((actionKey[0] as String).intern())!!
        // The lambdas below capture this flag; only the error callback of subscribe sets it, and
        // the last doFinally passes it to jobFinished. Single.doFinally runs its action after the
        // terminal signal has gone downstream, so the error callback has already run when
        // jobFinished reads the flag. A failed upload therefore ends with jobFinished(params,
        // true) and a reschedule, and a successful one deletes the file and ends with false.
        var needsReschedule = false
        val attemptsKey = arrayOfNulls<Any>(1)
        // Decodes the key of an integer extra that is read with 0 as its default when absent.
        decodeJobString(
            -84 - MotionEvent.axisFromString(""),
            1388399394 + (ViewConfiguration.getLongPressTimeout() shr 16),
            (-1 - TextUtils.indexOf("", '0', 0)).toShort(),
            1484571622 - (ViewConfiguration.getWindowTouchSlop() shr 8),
            (ImageFormat.getBitsPerPixel(0) - 45).toByte(),
            attemptsKey
        )
        val maxAttempts = params.extras.getInt((attemptsKey[0] as String).intern(), 0)

        // The first doFinally is attached to the URL request, so VideoRecordingUploadStarted is
        // posted once that request ends, whether it succeeded, failed or was disposed. On success
        // this happens after flatMap has already subscribed to the upload. Each doOnSuccess sends
        // its event only on success, so a failed request produces the status post and no events.
        return incodeRepository.generateSessionRecordingUploadUrl(actionId, type.uploadType())
            .doFinally { VideoRecordingStatus.post(VideoRecordingEvent.VideoRecordingUploadStarted(type)) }
            .doOnSuccess { sendEvent(actionId, ScreenRecordModule.urlReceivedEvent(type)) }
            .flatMap { url -> incodeRepository.uploadVideo(url.uploadUrl(), type.recordingFile(incodeRepository)) }
            .doOnSuccess { sendEvent(actionId, ScreenRecordModule.uploadFinishedEvent(type)) }
            .subscribeOn(Schedulers.io())
            .doFinally { jobFinished(params, needsReschedule) } // Finish regardless of result.
            .subscribe({ type.deleteRecording(incodeRepository) }, { needsReschedule = true })
    }

    /**
     * Sends the event with the action id through EventUtils and adds the current screen's name as
     * a parameter when the repository knows one.
     */
    private fun sendEvent(actionId: String, event: Event) {
        val currentScreenName = incodeRepository.currentScreenName?.name

        // params stays null when there is no current screen, and that null is passed on unchanged.
        val params = if (currentScreenName != null) {
            hashMapOf(EventValues.SCREEN_NAME.value to currentScreenName)
        } else null

        EventUtils.sendEventUsingCustomToken(actionId, incodeRepository, event, null, params)
    }

    /**
     * Holds the scheduling entry points and the string decoders; all state here is static and
     * shared by every caller and every service instance.
     */
    companion object {

        /**
         * Each decoded table entry and several keys are XORed with this value as a Long and then
         * narrowed to Int, Byte or Short, so only its low bits reach any result.
         */
        private const val SHIFT_MASK = -0x31bfa15d8c06fb83L
        /**
         * Applied to teaKeyA and teaKeyC in the same XOR-and-narrow way before each round uses
         * them, while teaKeyB and teaKeyD go to the helper unchanged.
         */
        private const val TEA_MASK = 0x2c3d7ae1ad7749dL

        // Key material of the string decoders used by the service itself
        private val jobNameTable: ByteArray = byteArrayOf()
        /**
         * After the SHIFT_MASK XOR this value is added to indexes into jobShorts and to the
         * starting cursor position, and it is also the second argument of the index lookup in
         * decodeJobString.
         */
        private val jobOffsetKey = -557338304
        /**
         * The second argument of the reflective count call, and after masking it is added to a
         * count read from the tables.
         */
        private val jobBaseKey = 1945699360
        /**
         * Passed together with step to the helper that produces the first character of each
         * decoded string.
         */
        private val jobStepKey = -730187535
        /**
         * Read only when jobBytes is null; each entry is XORed with SHIFT_MASK and narrowed to
         * Short before use.
         */
        private val jobShorts: ShortArray? = null
        /**
         * The byte table takes precedence over jobShorts whenever it is non-null.
         */
        private val jobBytes: ByteArray? = byteArrayOf()
        /**
         * The four key characters work in pairs: A and B serve the half-step that rewrites
         * block[1], and C and D serve the half-step that rewrites block[0].
         */
        private val teaKeyC = '\ueb26'
        private val teaKeyD = '\u54ab'
        private val teaKeyA = '\u0ff9'
        private val teaKeyB = '\u854f'

        // Key material of the string decoders used by the scheduling functions
        private val scheduleNameTable: ByteArray = byteArrayOf()
        /**
         * scheduleShorts, scheduleOffsetKey, scheduleBaseKey, scheduleStepKey and scheduleBytes
         * play the same roles in decodeScheduleString as the job fields play in decodeJobString.
         */
        private val scheduleShorts: ShortArray? = null
        private val scheduleOffsetKey = 1721250220
        private val scheduleBaseKey = 1945699376
        private val scheduleStepKey = 1370287405
        private val scheduleBytes: ByteArray? = byteArrayOf()
        /**
         * The second argument of the per-character helper in decodeRotated.
         */
        private val scheduleCharKey = -1981027823

        /**
         * Schedules one upload job per recording type. Its job id is the type's ordinal, and
         * JobScheduler.schedule replaces a pending job that has the same id, so scheduling a type
         * again replaces its earlier upload.
         */
        @JvmStatic
        fun scheduleUpload(context: Context, type: ScreenRecordModule, actionId: String) {
            // Points the job at this service, which the platform only accepts when the service is
            // declared in the manifest with the job-service bind permission.
            val serviceComponent = ComponentName(context, VideoUploadJobService::class.java)
            val bundle = PersistableBundle()

            val typeKey = arrayOfNulls<Any>(1)
            decodeScheduleString(
                -66 - (Process.myTid() shr 22),
                Color.blue(0) - 358692305,
                TextUtils.getOffsetBefore("", 0).toShort(),
                -576055518 - TextUtils.lastIndexOf("", '0'),
                ((ViewConfiguration.getKeyRepeatDelay() shr 16) - 11).toByte(),
                typeKey
            )
            // The type is stored by name and not by ordinal, and the service rebuilds the constant
            // from it with valueOf.
            bundle.putString((typeKey[0] as String).intern(), type.name)

            val actionKey = arrayOfNulls<Any>(1)
            decodeScheduleString(
                -65 - View.MeasureSpec.getMode(0),
                -358692295 - TextUtils.indexOf("", ""),
                Color.argb(0, 0, 0, 0).toShort(),
                -576055517 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                (View.getDefaultSize(0, 0) + 74).toByte(),
                actionKey
            )
            // Stores the action id, which uploadRecording requires through !!.
            bundle.putString((actionKey[0] as String).intern(), actionId)

            val jobTypeKey = arrayOfNulls<Any>(1)
            // Builds the job-type key name and its value with decodeRotated, both with reversal
            // switched on.
            decodeRotated(
                "",
                SystemClock.elapsedRealtimeNanos().compareTo(0L) + 5,
                7 - TextUtils.indexOf("", "", 0),
                ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 210,
                true,
                jobTypeKey
            )
            val jobTypeKeyName = (jobTypeKey[0] as String).intern()
            val jobType = arrayOfNulls<Any>(1)
            decodeRotated(
                "",
                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 1,
                Color.green(0) + 6,
                Color.green(0) + 214,
                true,
                jobType
            )
            bundle.putString(jobTypeKeyName, (jobType[0] as String).intern())

            // NETWORK_TYPE_ANY holds the job until some network connection exists, and no delay,
            // deadline or backoff policy is set.
            val jobInfo = JobInfo.Builder(type.ordinal, serviceComponent)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setExtras(bundle).build()

            val serviceName = arrayOfNulls<Any>(1)
            decodeScheduleString(
                -65 - (KeyEvent.getMaxKeyCode() shr 16),
                TextUtils.indexOf("", "", 0, 0) - 358692284,
                (ViewConfiguration.getKeyRepeatDelay() shr 16).toShort(),
                SystemClock.elapsedRealtimeNanos().compareTo(0L) - 576055527,
                ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 72).toByte(),
                serviceName
            )
            // The system service looked up by the decoded name is cast to JobScheduler, and a name
            // for any other service would make the cast throw ClassCastException.
            val tm = context.getSystemService((serviceName[0] as String).intern()) as JobScheduler
            tm.schedule(jobInfo)
        }

        /**
         * Called when a recording starts. It schedules a typeless cleanup, which makes the service
         * delete all stored recordings once the scheduler runs the job.
         */
        @JvmStatic
        fun startRecording(context: Context) {
            init(context)
        }

        private fun init(context: Context) {
            // Passing null makes the cleanup delete every recording instead of only one type's.
            scheduleCleanup(context, null)
        }

        /**
         * The cleanup job id is values().size + 1, which lies above every upload id. With three
         * types, for example, the upload ids are 0, 1 and 2 and cleanup uses 4, so a cleanup never
         * replaces an upload job, while a new cleanup does replace a pending one.
         */
        @JvmStatic
        fun scheduleCleanup(context: Context, type: ScreenRecordModule?) {
            val serviceComponent = ComponentName(context, VideoUploadJobService::class.java)
            val bundle = PersistableBundle()

            val jobTypeKey = arrayOfNulls<Any>(1)
            // Builds the job-type key name with decodeRotated, while the value under it comes from
            // decodeScheduleString.
            decodeRotated(
                "",
                (ViewConfiguration.getFadingEdgeLength() shr 16) + 6,
                6 - TextUtils.indexOf("", '0'),
                ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 211,
                true,
                jobTypeKey
            )
            val jobTypeKeyName = (jobTypeKey[0] as String).intern()
            val jobType = arrayOfNulls<Any>(1)
            decodeScheduleString(
                -70 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                (KeyEvent.getMaxKeyCode() shr 16) - 358692273,
                (1 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)).toShort(),
                ExpandableListView.getPackedPositionGroup(0L) - 576055533,
                (-22 - TextUtils.getOffsetBefore("", 0)).toByte(),
                jobType
            )
            bundle.putString(jobTypeKeyName, (jobType[0] as String).intern())

            val typeKey = arrayOfNulls<Any>(1)
            decodeScheduleString(
                TextUtils.indexOf("", "") - 66,
                -358692305 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                (ViewConfiguration.getMinimumFlingVelocity() shr 16).toShort(),
                -576055517 - ExpandableListView.getPackedPositionGroup(0L),
                (-11 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toByte(),
                typeKey
            )
            // type?.name stores null when no type is given; the service's getString then returns
            // null and cleanup deletes all recordings.
            bundle.putString((typeKey[0] as String).intern(), type?.name)

            // Every cleanup uses this same id, whatever type it carries.
            val jobInfo = JobInfo.Builder(ScreenRecordModule.values().size + 1, serviceComponent)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setExtras(bundle).build()

            val serviceName = arrayOfNulls<Any>(1)
            decodeScheduleString(
                -64 - SystemClock.uptimeMillis().compareTo(0L),
                -358692284 - TextUtils.indexOf("", ""),
                (1 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)).toShort(),
                -576055527 - TextUtils.lastIndexOf("", '0', 0),
                ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 72).toByte(),
                serviceName
            )
            val tm = context.getSystemService((serviceName[0] as String).intern()) as JobScheduler
            tm.schedule(jobInfo)
        }

        /** Decodes a block-enciphered string literal of the given length into out[0]. */
        private fun decodeTea(encoded: String, length: Int, out: Array<Any?>) {
            // Works on pairs of characters and reads chars[index + 1] for each pair. result has
            // the encoded length, and the final string keeps only its first length characters.
            val chars = encoded.toCharArray()
            val cursor = CharCursor()
            val result = CharArray(chars.size)
            cursor.index = 0
            val block = CharArray(2)
            while (cursor.index < chars.size) {
                block[0] = chars[cursor.index]
                block[1] = chars[cursor.index + 1]
                // Each pair goes through 16 rounds. sum starts at 58224 and falls by 40503 after
                // every round, so the last round uses 58224 - 15 * 40503 = -549321.
                var sum = 58224
                for (round in 0 until 16) {
                    val right = block[1]
                    val left = block[0]
                    // leftMix combines the left half with the round sum and with the left half
                    // shifted left by 4 plus the masked teaKeyA. The helper then combines it with
                    // the right half, the left half shifted right by 5 and teaKeyB to give the new
                    // right half.
                    val leftMix = (left.code + sum) xor
                        ((left.code shl 4) + (teaKeyA.code.toLong() xor TEA_MASK).toInt().toChar().code)
                    val newRight = try {
                        // The helper Method is looked up once and stored in
                        // ReflectionCache.methodCache under a fixed integer key, and later rounds
                        // and calls reuse the cached entry. Both half-steps use the same key, so
                        // whichever of them runs first fills the cache.
                        var method = ReflectionCache.methodCache[1571858007]
                        if (method == null) {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val holder = ReflectionCache.loadClass(
                                Math.signum(degrees).toInt().toChar(),
                                36 - TextUtils.indexOf("", '0'),
                                3422 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeJobName(-1, 0, 0x14, name)
                            method = holder.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methodCache[1571858007] = method
                        }
                        (method as Method).invoke(null, right.code, leftMix, left.code ushr 5, teaKeyB.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps the helper's exceptions in InvocationTargetException,
                        // and rethrowing the cause lets callers see the helper's own exception; a
                        // throwable with no cause is rethrown as it is.
                        throw e.cause ?: e
                    }
                    // The new right half is written back before the left half is computed, because
                    // the second half-step reads it.
                    block[1] = newRight
                    // rightMix mirrors leftMix, using the new right half and the masked teaKeyC.
                    val rightMix = (newRight.code + sum) xor
                        ((newRight.code shl 4) + (teaKeyC.code.toLong() xor TEA_MASK).toInt().toChar().code)
                    val newLeft = try {
                        var method = ReflectionCache.methodCache[1571858007]
                        if (method == null) {
                            val holder = ReflectionCache.loadClass(
                                (SystemClock.elapsedRealtime().compareTo(0L) - 1).toChar(),
                                37 - (Process.myTid() shr 22),
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 3422
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeJobName(-1, 0, 0x14, name)
                            method = holder.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methodCache[1571858007] = method
                        }
                        (method as Method).invoke(null, block[0].code, rightMix, newRight.code ushr 5, teaKeyD.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newLeft
                    // sum changes only after both halves of the round have been updated.
                    sum -= 40503
                }
                result[cursor.index] = block[0]
                result[cursor.index + 1] = block[1]
                // This call on the cursor is the only step that moves cursor.index forward, so the
                // while loop depends on it to reach the next pair and to end.
                try {
                    var method = ReflectionCache.methodCache[-1973798904]
                    if (method == null) {
                        val holder = ReflectionCache.loadClass(
                            TextUtils.getTrimmedLength("").toChar(),
                            TextUtils.getCapsMode("", 0, 0) + 46,
                            Color.green(0) + 2072
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeJobName(-1, 0, 0x12, name)
                        method = holder.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache[-1973798904] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(result, 0, length)
        }

        /** Decodes a shifted string literal of the service into out[0]. */
        private fun decodeJobString(seed: Int, offset: Int, shift: Short, step: Int, mask: Byte, out: Array<Any?>) {
            // cursor carries the table position, the previous and current characters and the loop
            // index between this function and the reflective helpers.
            val cursor = ByteCursor()
            val builder = StringBuilder()
            val baseKey = jobBaseKey
            // The helper turns seed and jobBaseKey into the number of characters to produce. A
            // result of -1 means that number has to be read from the tables instead, and zero or
            // below gives an empty string.
            var count = try {
                var method = ReflectionCache.methodCache[518462785]
                if (method == null) {
                    val complex = TypedValue.complexToFloat(0)
                    val maxVolume = AudioTrack.getMaxVolume()
                    val holder = ReflectionCache.loadClass(
                        Math.signum(complex).toInt().toChar(),
                        Math.signum(maxVolume).toInt() + 44,
                        TextUtils.lastIndexOf("", '0', 0, 0) + 1871
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeJobName(-1, 0, jobNameTable.size.toByte().toShort(), name)
                    method = holder.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache[518462785] = method
                }
                (method as Method).invoke(null, seed, baseKey) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // fromTable records the -1 case and is also added to the starting cursor position
            // further down.
            val fromTable = if (count == -1) 1 else 0
            if (fromTable != 0) {
                // The byte table is used whenever jobBytes is non-null, and the short table only
                // when it is null.
                var bytes = jobBytes
                if (bytes != null) {
                    val decoded = ByteArray(bytes.size)
                    for (i in bytes.indices) {
                        decoded[i] = try {
                            var method = ReflectionCache.methodCache[-532552691]
                            if (method == null) {
                                val holder = ReflectionCache.loadClass(
                                    (6323 - TextUtils.getCapsMode("", 0, 0)).toChar(),
                                    Color.blue(0) + 77,
                                    1531 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L)
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeJobName(-1, 0, 3, name)
                                method = holder.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.methodCache[-532552691] = method
                            }
                            (method as Method).invoke(null, bytes[i].toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    bytes = decoded
                }
                count = if (bytes != null) {
                    val source = jobBytes
                    val offsetKey = jobOffsetKey
                    // The helper maps offset and jobOffsetKey to the index of the count entry.
                    // That entry is XORed with SHIFT_MASK and narrowed to Byte, then the masked
                    // jobBaseKey is added and the sum is narrowed to Byte again, so a count from
                    // the byte table lies between -128 and 127.
                    val index = try {
                        var method = ReflectionCache.methodCache[518462785]
                        if (method == null) {
                            val holder = ReflectionCache.loadClass(
                                Math.signum(CdmaCellLocation.convertQuartSecToDecDegrees(0)).toInt().toChar(),
                                46 - Math.signum(AudioTrack.getMaxVolume()).toInt(),
                                Math.signum(CdmaCellLocation.convertQuartSecToDecDegrees(0)).toInt() + 1870
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeJobName(-1, 0, jobNameTable.size.toByte().toShort(), name)
                            method = holder.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache[518462785] = method
                        }
                        (method as Method).invoke(null, offset, offsetKey) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    ((source!![index].toLong() xor SHIFT_MASK).toInt().toByte() +
                        (jobBaseKey.toLong() xor SHIFT_MASK).toInt()).toByte().toInt()
                } else {
                    ((jobShorts!![offset + (jobOffsetKey.toLong() xor SHIFT_MASK).toInt()].toLong() xor SHIFT_MASK)
                        .toInt().toShort() + (jobBaseKey.toLong() xor SHIFT_MASK).toInt()).toShort().toInt()
                }
            }
            if (count > 0) {
                // The cursor starts at offset + count - 2 plus the masked offset key and
                // fromTable, and it moves down one entry per character, so the text is read from
                // the table backwards.
                cursor.position = offset + count - 2 + (jobOffsetKey.toLong() xor SHIFT_MASK).toInt() + fromTable
                val stepKey = jobStepKey
                // The four-argument helper receives the cursor, step, jobStepKey and the builder,
                // and it returns that builder; the character appended right after is whatever the
                // helper left in cursor.current.
                val target = try {
                    var method = ReflectionCache.methodCache[-566690819]
                    if (method == null) {
                        val holder = ReflectionCache.loadClass(
                            (44414 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar(),
                            Math.signum(PointF.length(0.0f, 0.0f)).toInt() + 47,
                            1789 - (Process.myTid() shr 22)
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeJobName(-1, 0, 0, name)
                        method = holder.getMethod(
                            name[0] as String,
                            Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java
                        )
                        ReflectionCache.methodCache[-566690819] = method
                    }
                    (method as Method).invoke(null, cursor, step, stepKey, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (target as StringBuilder).append(cursor.current)
                cursor.previous = cursor.current
                var bytes = jobBytes
                if (bytes != null) {
                    val decoded = ByteArray(bytes.size)
                    for (i in bytes.indices) {
                        decoded[i] = (bytes[i].toLong() xor SHIFT_MASK).toInt().toByte()
                    }
                    bytes = decoded
                }
                // fromBytes is 1 exactly when jobBytes is non-null, which picks the byte branch of
                // the loop.
                val fromBytes = if (bytes != null) 1 else 0
                cursor.index = 1
                // Characters 1 to count - 1 are each the previous character plus ((entry + shift),
                // narrowed, XOR mask). For example, previous code 100, entry + shift = 3 and mask
                // 1 give 100 + (3 xor 1) = 102. The byte branch narrows to Byte and the short
                // branch to Short, and the post-decrement steps the position down.
                while (cursor.index < count) {
                    if (fromBytes != 1) {
                        val value = (jobShorts!![cursor.position--].toLong() xor SHIFT_MASK).toInt().toShort()
                        cursor.current = (cursor.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (jobBytes!![cursor.position--].toLong() xor SHIFT_MASK).toInt().toByte()
                        cursor.current = (cursor.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(cursor.current)
                    cursor.previous = cursor.current
                    cursor.index++
                }
            }
            // When count is zero or below, nothing is appended and the result is an empty string.
            out[0] = builder.toString()
        }

        /** Builds a reflective method name for the service's decoders into out[0]. */
        private fun decodeJobName(start: Int, count: Byte, seed: Short, out: Array<Any?>) {
            // Writes last + 1 bytes, where last = count * 3, starting from 106 - 2 * seed and
            // subtracting table[position] at each step, with position first read at start + 5.
            // Each byte is turned into a character through and 0xff. With count 0, as in every
            // call shown, only the starting value is written and the table is never read.
            var value = 106 - seed * 2
            val table = jobNameTable
            var position = start + 4
            val last = count * 3
            val bytes = ByteArray(last + 1)
            var index = -1
            while (true) {
                index++
                position++
                bytes[index] = value.toByte()
                if (index == last) {
                    out[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                    return
                }
                value += -table[position]
            }
        }

        /** Decodes a rotated (and optionally reversed) string literal into out[0]. */
        private fun decodeRotated(encoded: String, rotation: Int, length: Int, offset: Int, reverse: Boolean, out: Array<Any?>) {
            // Reads length characters of encoded, so encoded must hold at least that many. Each
            // character is shifted by offset and then passed with scheduleCharKey through a
            // reflective helper.
            val chars = encoded.toCharArray()
            val state = TextState()
            var result = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = chars[state.index]
                result[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                val shifted = result[position]
                val charKey = scheduleCharKey
                result[position] = try {
                    var method = ReflectionCache.methodCache[680585460]
                    if (method == null) {
                        val holder = ReflectionCache.loadClass(
                            (1 - Process.getElapsedCpuTime().compareTo(0L)).toChar(),
                            81 - Gravity.getAbsoluteGravity(0, 0),
                            TextUtils.lastIndexOf("", '0', 0) + 2682
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeScheduleName(-1, 0, 3, name)
                        method = holder.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache[680585460] = method
                    }
                    (method as Method).invoke(null, shifted.code, charKey) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // This call on state is the only step that advances state.index, so the loop
                // relies on it to end.
                try {
                    var method = ReflectionCache.methodCache[836327731]
                    if (method == null) {
                        val holder = ReflectionCache.loadClass(
                            Color.green(0).toChar(),
                            Process.getElapsedCpuTime().compareTo(0L) + 39,
                            ExpandableListView.getPackedPositionGroup(0L) + 1987
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeScheduleName(-1, 0, 0, name)
                        method = holder.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache[836327731] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // A positive rotation moves the first rotation characters to the end. For example,
            // "abcde" with rotation 2 copies "cde" to the front and "ab" after it, giving "cdeab".
            // rotation must not exceed length, or arraycopy throws.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, result, 0, length - state.rotation)
            }
            // Reversal runs after rotation, so "cdeab" from the example above becomes "baedc". The
            // reflective call again is what advances state.index.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = result[length - state.index - 1]
                    try {
                        var method = ReflectionCache.methodCache[836327731]
                        if (method == null) {
                            val holder = ReflectionCache.loadClass(
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                                40 - Drawable.resolveOpacity(0, 0),
                                1987 - View.MeasureSpec.makeMeasureSpec(0, 0)
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeScheduleName(-1, 0, 0, name)
                            method = holder.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache[836327731] = method
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = reversed
            }
            out[0] = String(result)
        }

        /** Decodes a shifted string literal of the scheduling functions into out[0]. */
        private fun decodeScheduleString(seed: Int, offset: Int, shift: Short, step: Int, mask: Byte, out: Array<Any?>) {
            // Mirrors decodeJobString, using the schedule tables and keys and different name seeds
            // for the reflective lookups. The loop's branch test is written the other way round
            // but chooses the same branch.
            val cursor = ByteCursor()
            val builder = StringBuilder()
            val baseKey = scheduleBaseKey
            var count = try {
                // These methodCache keys are the same ones decodeJobString uses, so whichever
                // decoder runs first stores the Method, and the other decoder reuses it without
                // doing its own lookup.
                var method = ReflectionCache.methodCache[518462785]
                if (method == null) {
                    val holder = ReflectionCache.loadClass(
                        Gravity.getAbsoluteGravity(0, 0).toChar(),
                        ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 44,
                        TextUtils.getOffsetBefore("", 0) + 1870
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeScheduleName(-1, 0, 0x12, name)
                    method = holder.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache[518462785] = method
                }
                (method as Method).invoke(null, seed, baseKey) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val fromTable = if (count == -1) 1 else 0
            if (fromTable != 0) {
                var bytes = scheduleBytes
                if (bytes != null) {
                    val decoded = ByteArray(bytes.size)
                    for (i in bytes.indices) {
                        decoded[i] = try {
                            var method = ReflectionCache.methodCache[-532552691]
                            if (method == null) {
                                val holder = ReflectionCache.loadClass(
                                    (ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 6323).toChar(),
                                    78 - Math.signum(ViewConfiguration.getScrollFriction()).toInt(),
                                    TextUtils.indexOf("", '0', 0, 0) + 1532
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeScheduleName(-1, 0, 0x10, name)
                                method = holder.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.methodCache[-532552691] = method
                            }
                            (method as Method).invoke(null, bytes[i].toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    bytes = decoded
                }
                count = if (bytes != null) {
                    val source = scheduleBytes
                    val offsetKey = scheduleOffsetKey
                    val index = try {
                        var method = ReflectionCache.methodCache[518462785]
                        if (method == null) {
                            val holder = ReflectionCache.loadClass(
                                Color.alpha(0).toChar(),
                                45 - View.resolveSizeAndState(0, 0, 0),
                                1870 - TextUtils.getCapsMode("", 0, 0)
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeScheduleName(-1, 0, 0x12, name)
                            method = holder.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache[518462785] = method
                        }
                        (method as Method).invoke(null, offset, offsetKey) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    ((source!![index].toLong() xor SHIFT_MASK).toInt().toByte() +
                        (scheduleBaseKey.toLong() xor SHIFT_MASK).toInt()).toByte().toInt()
                } else {
                    ((scheduleShorts!![offset + (scheduleOffsetKey.toLong() xor SHIFT_MASK).toInt()].toLong() xor SHIFT_MASK)
                        .toInt().toShort() + (scheduleBaseKey.toLong() xor SHIFT_MASK).toInt()).toShort().toInt()
                }
            }
            // As in decodeJobString, a count from the byte table lies between -128 and 127, and
            // the position counts down through the table.
            if (count > 0) {
                cursor.position = offset + count - 2 + (scheduleOffsetKey.toLong() xor SHIFT_MASK).toInt() + fromTable
                val stepKey = scheduleStepKey
                val target = try {
                    var method = ReflectionCache.methodCache[-566690819]
                    if (method == null) {
                        val holder = ReflectionCache.loadClass(
                            (44414 - KeyEvent.getDeadChar(0, 0)).toChar(),
                            (ViewConfiguration.getJumpTapTimeout() shr 16) + 47,
                            1789 - TextUtils.getOffsetBefore("", 0)
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeScheduleName(-1, 0, 0xa, name)
                        method = holder.getMethod(
                            name[0] as String,
                            Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java
                        )
                        ReflectionCache.methodCache[-566690819] = method
                    }
                    (method as Method).invoke(null, cursor, step, stepKey, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (target as StringBuilder).append(cursor.current)
                cursor.previous = cursor.current
                var bytes = scheduleBytes
                if (bytes != null) {
                    val decoded = ByteArray(bytes.size)
                    for (i in bytes.indices) {
                        decoded[i] = (bytes[i].toLong() xor SHIFT_MASK).toInt().toByte()
                    }
                    bytes = decoded
                }
                val fromBytes = if (bytes != null) 1 else 0
                cursor.index = 1
                // Each further character is the previous one plus ((entry + shift), narrowed, XOR
                // mask), read from scheduleBytes when it is non-null and from scheduleShorts
                // otherwise.
                while (cursor.index < count) {
                    if (fromBytes != 0) {
                        val value = (scheduleBytes!![cursor.position--].toLong() xor SHIFT_MASK).toInt().toByte()
                        cursor.current = (cursor.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (scheduleShorts!![cursor.position--].toLong() xor SHIFT_MASK).toInt().toShort()
                        cursor.current = (cursor.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(cursor.current)
                    cursor.previous = cursor.current
                    cursor.index++
                }
            }
            out[0] = builder.toString()
        }

        /** Builds a reflective method name for the scheduling decoders into out[0]. */
        private fun decodeScheduleName(start: Int, count: Byte, seed: Int, out: Array<Any?>) {
            // Uses the same scheme as decodeJobName, with last = count * 2, a start value of 116 -
            // seed, and scheduleNameTable entries added instead of subtracted. Every call shown
            // passes count 0, so the result is a single character and the table is never read.
            val last = count * 2
            var value = 116 - seed
            var position = start + 4
            val table = scheduleNameTable
            val bytes = ByteArray(last + 1)
            var index = -1
            while (true) {
                index++
                bytes[index] = value.toByte()
                position++
                if (index == last) {
                    out[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                    return
                }
                value = table[position] + value
            }
        }
    }
}
