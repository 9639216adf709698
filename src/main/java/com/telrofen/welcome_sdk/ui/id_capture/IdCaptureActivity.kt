package com.telrofen.welcome_sdk.ui.id_capture

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.ScreenNameHolder
import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer
import com.telrofen.welcome_sdk.commons.utils.EventUtils
import com.telrofen.welcome_sdk.di.IncodeKoinComponent
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.IdResults
import com.telrofen.welcome_sdk.results.IdScanResult
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ui.BaseActivity
import com.telrofen.welcome_sdk.ui.id_capture.event.AudioPermissionState
import com.telrofen.welcome_sdk.ui.id_capture.viewmodel.IdCaptureViewModel
import com.telrofen.welcome_sdk.ui.id_capture.viewmodel.InitIdCaptureViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The ID capture screen built with Compose: it leads through the choice of the document, the
 * tutorial and the camera permission to the capture of the document's sides
 * ([com.telrofen.welcome_sdk.ui.id_capture.view.IdCaptureModuleScreen]).
 *
 * It is the capture's handler of the activity's actions (close, quit) and of the audio
 * permission, and it names each step's screen for the events sent to the server.
 */
class IdCaptureActivity : BaseActivity(), IncodeKoinComponent, ActivityActionsHandler, AudioPermissionHandler {

    override val screenName: ScreenName = ScreenName.BEGIN_CAPTURE

    override val module: Modules = Modules.ID

    /** The name of the step shown, for the events sent to the server. */
    val screenNameHolder: ScreenNameHolder by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        IdCaptureActivitySpecialInjectDefault1(this, null, null) as () -> ScreenNameHolder
    )

    /** Leads through the steps before the capture. */
    val initViewModel: InitIdCaptureViewModel by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        IdCaptureActivitySpecialInjectDefault2(this, null, null) as () -> InitIdCaptureViewModel
    )

    /** Whether the screen recording was answered; the capture waits for it. */
    val screenRecordingInitializer = ScreenRecordingInitializer()

    /** The capture's view model, once the capture step created it. */
    lateinit var captureViewModel: IdCaptureViewModel

    /** Holds the screens of the capture shown as fragments. */
    lateinit var fragmentContainer: FrameLayout
        private set

    /** The status bar of the capture, hidden while the camera is shown. */
    lateinit var status: View
        private set

    override val closeScreenAction: () -> Unit = { closeScreen() }

    /**
     * Once the user confirms leaving, the front ID bus gets RESULT_USER_CANCELLED before the
     * screen closes.
     */
    override val moduleQuitAttempt: () -> Unit = {
        handleExit { _, _ ->
            IncodeWelcome.getInstance().frontIdScanBus.onNext(IdScanResult(IdResults.RESULT_USER_CANCELLED))
            closeScreen()
        }
    }

    /**
     * NOT_DETERMINED until the permission is found granted at creation or the user answers the
     * request.
     */
    private val mutableAudioPermissionState = MutableStateFlow(AudioPermissionState.NOT_DETERMINED)

    override val state: StateFlow<AudioPermissionState> = mutableAudioPermissionState.asStateFlow()

    /**
     * Registered as a field, since registerForActivityResult has to be called before the activity
     * is started. Each answer replaces the state.
     */
    private val audioPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        mutableAudioPermissionState.value = if (granted) AudioPermissionState.GRANTED else AudioPermissionState.DENIED
    }

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        // A permission granted earlier is taken without asking. Otherwise the state stays
        // NOT_DETERMINED until requestPermission() is answered.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            mutableAudioPermissionState.value = AudioPermissionState.GRANTED
        }
        val root = FrameLayout(this)
        val composeView = ComposeView(this)
        @Suppress("UNCHECKED_CAST")
        composeView.setContent(
            composableLambdaInstance(CONTENT_KEY, true, IdCaptureActivitySafeOnCreateLambda(this))
                as @androidx.compose.runtime.Composable () -> Unit
        )
        // A generated id, since fragment transactions place a fragment by its container's id.
        fragmentContainer = FrameLayout(this).apply { id = View.generateViewId() }
        status = View(this)
        // Later children draw over earlier ones: the Compose steps at the bottom, the fragments
        // above them, and the status bar on top with its own height.
        root.addView(composeView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        root.addView(fragmentContainer, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        root.addView(status, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        setContentView(root)
        // Runs while the activity's lifecycle scope lives and is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch { ScreenChangesCollector(this@IdCaptureActivity).collect() }
        // The steps start only on the first creation, not again after a recreation. Missing extras
        // fall back to tutorials shown, the first ID, both sides, 0 for the timeout and the
        // attempts, and no frame streaming. The ID type may be null.
        if (savedInstanceState == null) {
            initViewModel.start(
                idType = intent.getSerializableExtra(EXTRA_ID_TYPE) as IdScan.IdType?,
                showTutorials = intent.getBooleanExtra(EXTRA_SHOW_TUTORIALS, true),
                idCategory = intent.getSerializableExtra(EXTRA_ID_CATEGORY) as IdCategory? ?: IdCategory.FIRST,
                scanStep = intent.getSerializableExtra(EXTRA_SCAN_STEP) as IdScan.ScanStep? ?: IdScan.ScanStep.BOTH,
                autoCaptureTimeout = intent.getIntExtra(EXTRA_AUTO_CAPTURE_TIMEOUT, 0),
                captureAttempts = intent.getIntExtra(EXTRA_CAPTURE_ATTEMPTS, 0),
                isStreamFramesEnabled = intent.getBooleanExtra(EXTRA_STREAM_FRAMES, false)
            )
        }
    }

    /**
     * The answer arrives in the launcher's callback, which updates state.
     */
    override fun requestPermission() {
        audioPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
    }

    /** Names each step's screen for the events sent to the server, while the screen is shown. */
    internal suspend fun observeScreenChanges() {
        val screenNames: Flow<ScreenName> = ScreenNameFilterFlow(screenNameHolder.screenName(), this)
        // The repository's current screen is set before the screen-opened event is sent for it.
        screenNames.collect { name ->
            repo.currentScreenName = name
            EventUtils.sendScreenOpened(repo, name, module)
        }
    }

    /** The fragment that shows [this] screen of the capture; the Compose steps need none. */
    fun ScreenName.getFragmentForScreenWithAnalytics(): Fragment? {
        // Sends the screen-opened event on every call, whether a fragment is found or not.
        EventUtils.sendScreenOpened(repo, this, module)
        // The fragment tagged with the screen's enum name, or null when none is added.
        return supportFragmentManager.findFragmentByTag(name)
    }

    /** Shows [fragment] in the fragment container. */
    fun launchFragment(fragment: Fragment) {
        // Replaces whatever the container shows. With commitAllowingStateLoss this may run after
        // the state was saved, and then the change can be lost when the activity is restored.
        supportFragmentManager.beginTransaction()
            .replace(fragmentContainer.id, fragment, fragment.tag)
            .commitAllowingStateLoss()
    }

    /** Removes [fragment] when it is shown. */
    fun removeFragmentIfExists(fragment: Fragment) {
        // A fragment that isn't added is left alone.
        if (fragment.isAdded) {
            supportFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
        }
    }

    companion object {
        private const val CONTENT_KEY = -979158469
        /**
         * The keys written by intent() and read in safeOnCreate; both places have to use the same
         * ones.
         */
        private const val EXTRA_ID_TYPE = "idCaptureIdType"
        private const val EXTRA_SHOW_TUTORIALS = "idCaptureShowTutorials"
        private const val EXTRA_ID_CATEGORY = "idCaptureIdCategory"
        private const val EXTRA_SCAN_STEP = "idCaptureScanStep"
        private const val EXTRA_AUTO_CAPTURE_TIMEOUT = "idCaptureAutoCaptureTimeout"
        private const val EXTRA_CAPTURE_ATTEMPTS = "idCaptureCaptureAttempts"
        private const val EXTRA_STREAM_FRAMES = "idCaptureStreamFrames"

        /** The intent that starts the capture of the ID the [idScan] module asks for. */
        @JvmStatic
        fun intent(context: Context, idScan: IdScan): Intent =
            Intent(context, IdCaptureActivity::class.java)
                .putExtra(EXTRA_ID_TYPE, idScan.idType)
                .putExtra(EXTRA_SHOW_TUTORIALS, idScan.showIdTutorials)
                .putExtra(EXTRA_ID_CATEGORY, idScan.idCategory)
                .putExtra(EXTRA_SCAN_STEP, idScan.scanStep)
                .putExtra(EXTRA_AUTO_CAPTURE_TIMEOUT, idScan.autoCaptureTimeout)
                .putExtra(EXTRA_CAPTURE_ATTEMPTS, idScan.captureAttempts)
                .putExtra(EXTRA_STREAM_FRAMES, idScan.isStreamFramesEnabled)
    }
}
