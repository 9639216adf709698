package com.telrofen.welcome_sdk.ui.camera.video_selfie

import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import com.bravirex.metamap_sdk.R
import com.telrofen.recogkitandroid.IdCaptureKitAndroid
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.modules.IdDetectorModule
import com.telrofen.welcome_sdk.commons.modules.IdDetectorModule_ProvidesIdCaptureKitFactory
import com.telrofen.welcome_sdk.commons.modules.IdDetectorModule_ProvidesIdCaptureKitObservableFactory
import com.telrofen.welcome_sdk.commons.modules.LocalModule
import com.telrofen.welcome_sdk.commons.modules.LocalModule_ProvidesUserSharedPreferencesFactory
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityVideoSelfieBinding
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.modules.VideoSelfie
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.results.VideoSelfieResult
import com.telrofen.welcome_sdk.ui.BaseActivity
import com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording.PermissionActivity
import com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording.VideoRecordingFragment
import com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording.VideoRecordingFragment_MembersInjector
import com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording.VideoRecordingPresenter_Factory
import com.telrofen.welcome_sdk.ui.camera.video_selfie.video_selfie_checks.VideoSelfieChecksActivity
import com.telrofen.welcome_sdk.ui.camera.video_selfie.video_upload.VideoUploadFragment
import com.telrofen.welcome_sdk.commons.exceptions.video_selfie.PermissionsDeniedException
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * Screen of the video selfie module. It shows the checks of the video selfie first (when the
 * module shows tutorials), then records the video ([VideoRecordingFragment]) and uploads it
 * ([VideoUploadFragment]); the result goes to the module's bus through the presenter.
 */
class VideoSelfieActivity : BaseActivity(), VideoSelfieContract.View, PermissionActivity {

    /** Set by the members injector. */
    internal lateinit var presenter: VideoSelfiePresenter

    private lateinit var binding: OnboardSdkActivityVideoSelfieBinding
    private lateinit var videoSelfie: VideoSelfie
    /**
     * Disposed in safeOnDestroy, so a late answer from the checks cannot reach a destroyed screen.
     */
    private var checksDisposable: Disposable? = null
    /**
     * Holds the error of the last step that failed; a later error replaces an earlier one, and it
     * goes into the result.
     */
    private var scanError: Throwable? = null
    /**
     * The callback of the one permission request in flight; a new request replaces it.
     */
    private var pendingPermissionResult: ((Map<String, Boolean>) -> Unit)? = null

    /**
     * A launcher must be registered while the activity is being constructed, hence the property
     * initializer. The callback is cleared before it runs, so each result reaches it only once.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        val callback = pendingPermissionResult
        pendingPermissionResult = null
        callback?.invoke(it)
    }

    override val screenName: ScreenName = ScreenName.VIDEO_SELFIE

    override val module: Modules = Modules.VIDEO_ONBOARDING

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        binding = OnboardSdkActivityVideoSelfieBinding.inflateVideoSelfie(layoutInflater)
        setContentView(binding.root)
        // Injection comes first: the back callback below calls publishResult, which uses the
        // presenter.
        DaggerVideoSelfieComponent.builder()
            .videoSelfiePresenterModule(VideoSelfiePresenterModule(this))
            .incodeWelcomeRepositoryComponent(IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent)
            .build()
            .inject(this)
        // The recording screen handles the back button itself while it is shown.
        onBackPressedDispatcher.addCallback(this) {
            handleExit { _, _ -> publishResult(ResultCode.USER_CANCELLED) }
        }
        // A missing extra, or one of another type, falls back to the default VideoSelfie options.
        videoSelfie = intent.getSerializableExtra(Modules.VIDEO_ONBOARDING.name) as? VideoSelfie
            ?: VideoSelfie.Builder().build()
        if (savedInstanceState != null) {
            // Brought back: the recording screen gets a new presenter; the upload screen makes its own.
            val current = supportFragmentManager.findFragmentById(R.id.fragmentContainer)
            (current as? VideoRecordingFragment)
                ?.let { injectRecordingPresenter(it) }
            // No screen yet: the checks answered before this screen came back, so they are shown again.
            if (current == null && videoSelfie.showTutorials) showChecks()
            // Returning keeps the fragments the system brought back instead of adding new ones on
            // top.
            return
        }
        if (videoSelfie.showTutorials) {
            showChecks()
        } else {
            showVideoRecording()
        }
    }

    /** Shows the checks and waits for their answer: the recording goes on, or the module is cancelled. */
    private fun showChecks() {
        // The subscription is made before the checks screen starts, so its answer cannot be
        // missed; take(1) keeps only the first answer.
        checksDisposable = IncodeWelcome.getInstance().videoSelfiePermissionChecksBus
            .take(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { accepted ->
                if (accepted) showVideoRecording() else publishResult(ResultCode.USER_CANCELLED)
            }
        VideoSelfieChecksActivity.start(
            this, videoSelfie.isIdScanEnabled, true, videoSelfie.isRandomQuestionsEnabled,
            videoSelfie.isVoiceConsentEnabled, false
        )
    }

    /** Shows the recording screen with its presenter, set up for this module's steps. */
    private fun showVideoRecording() {
        val fragment = VideoRecordingFragment()
        injectRecordingPresenter(fragment)
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, fragment)
            .commit()
    }

    /**
     * The presenter is built by hand here, both for a new recording screen and for one the system
     * brought back.
     */
    private fun injectRecordingPresenter(fragment: VideoRecordingFragment) {
        val component = IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent
        val presenter = VideoRecordingPresenter_Factory.newInstance(
            component.incodeRepository, idCaptureKitObservable(), component.selfieFaceDetector, fragment,
            component.recogManager
        )
        // The presenter is configured before the fragment gets it, so the fragment only ever sees
        // it set up for this module.
        presenter.configure(videoSelfie)
        VideoRecordingFragment_MembersInjector.injectPresenter(fragment, presenter)
    }

    /**
     * The ID capture kit, built when a step first asks for it (the module's provider loads the
     * kit's model).
     */
    private fun idCaptureKitObservable(): Observable<IdCaptureKitAndroid> = Observable.defer {
        // Nothing is built until a subscription is made, and every subscription builds new modules
        // and a new provider chain.
        val idDetectorModule = IdDetectorModule()
        val localModule = LocalModule()
        IdDetectorModule_ProvidesIdCaptureKitObservableFactory.create(
            idDetectorModule,
            IdDetectorModule_ProvidesIdCaptureKitFactory.create(
                idDetectorModule,
                { application },
                { LocalModule_ProvidesUserSharedPreferencesFactory.providesUserSharedPreferences(localModule, application) }
            )
        ).get()
    }

    /** The video is recorded: it is uploaded next, or the module ends when nothing was recorded. */
    fun onVideoRecorded(hasVideo: Boolean) {
        // With nothing recorded there is no upload, and the module ends with ERROR.
        if (!hasVideo) {
            publishResult(ResultCode.ERROR)
            return
        }
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, VideoUploadFragment())
            .commit()
    }

    /**
     * A step ended with an error. A refused permission ends the module; any other error is kept
     * for the result and the video selfie goes on.
     */
    fun onScanError(throwable: Throwable) {
        scanError = throwable
        // Only a refused permission ends the module here; any other error is just stored for the
        // result.
        if (throwable is PermissionsDeniedException) {
            publishResult(ResultCode.ERROR)
        }
    }

    /** The module's result once the upload is over ([success]: the video reached the server). */
    fun uploadResult(success: Boolean): VideoSelfieResult =
        VideoSelfieResult(if (success) ResultCode.SUCCESS else ResultCode.ERROR, scanError)

    private fun publishResult(resultCode: ResultCode) {
        // A cancel result never carries an error, even if a step failed earlier.
        presenter.publishResult(VideoSelfieResult(resultCode, if (resultCode == ResultCode.USER_CANCELLED) null else scanError))
    }

    /**
     * Only the missing permissions are requested; onResult receives a map from each permission to
     * whether it was granted.
     */
    override fun checkPermissions(permissions: Array<String>): PermissionActivity.PermissionCheck =
        PermissionActivity.PermissionCheck(this, permissions) { missing, onResult ->
            pendingPermissionResult = onResult
            permissionLauncher.launch(missing)
        }

    override fun safeOnDestroy() {
        // The checks subscription is dropped first, so a late answer cannot start the recording
        // while the screen is torn down.
        checksDisposable?.dispose()
        presenter.onDestroy()
        super.safeOnDestroy()
    }
}
