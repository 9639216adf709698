package com.bravirex.sdk_components.featue_common.ui.verification

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.bravirex.metamap_sdk.MetamapSdk
import com.bravirex.metamap_sdk.databinding.MetamapActivityVerificationBinding
import com.bravirex.sdk_components.analytics.AnalyticsRegistry
import com.bravirex.sdk_components.common.managers.LocaleManager
import com.bravirex.sdk_components.common.managers.prefetch.PrefetchDataHolder
import com.bravirex.sdk_components.common.managers.prefetch.PrefetchDataSaveStateHandler
import com.bravirex.sdk_components.common.mappers.toErrorScreenData
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.common.models.clean.MetadataProxy
import com.bravirex.sdk_components.common.models.clean.VerificationErrorAction
import com.bravirex.sdk_components.common.models.clean.input.Input
import com.bravirex.sdk_components.common.models.clean.input.InputStatus
import com.bravirex.sdk_components.common.models.clean.verification.VerificationStep
import com.bravirex.sdk_components.core.DependencyProvider
import com.bravirex.sdk_components.core.utils.loadImageResource
import com.bravirex.sdk_components.featue_common.navigation.MetamapDestination
import com.bravirex.sdk_components.featue_common.navigation.MetamapNavigation
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import com.bravirex.sdk_components.featue_common.ui.common.ExitFragment
import com.bravirex.sdk_components.featue_common.ui.common.VerificationSuccessFragment
import com.bravirex.sdk_components.featue_common.ui.country_picker.CountryPickFragment
import com.bravirex.sdk_components.feature.prefetch.DataPrefetchVm
import com.bravirex.sdk_components.feature.prefetch.dataPrefetchVmFactory
import com.bravirex.sdk_components.feature.start_verification.LanguageSelectFragment
import com.bravirex.sdk_components.feature.start_verification.StartVerificationFragment
import com.bravirex.sdk_components.feature_data.prefetch.domain.model.DataPrefetchState
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * The screen a host starts through [MetamapSdk]: it prepares the verification (token,
 * verification, socket room) from the start extras, then hosts the flow's screens one over the
 * other under its toolbar and "powered by" badge, and walks the flow's steps. When the user
 * finishes or cancels, the host gets the result (RESULT_OK or RESULT_CANCELED, with the
 * verification's and identity's ids when they exist) and the sockets are closed.
 */
internal class VerificationActivity : AppCompatActivity(), MetamapNavigation {

    private lateinit var binding: MetamapActivityVerificationBinding

    /**
     * The navigation the hosted screens use: this activity.
     */
    val navigation: MetamapNavigation
        get() = this

    private val dataPrefetchVm: DataPrefetchVm by viewModels { dataPrefetchVmFactory(application) }

    /**
     * The view model of the verification under way; created on first use, which must come after
     * the prefetch succeeded (it saves and restores the prefetched data).
     */
    val verificationVm: VerificationVm by viewModels { verificationVmFactory() }

    private val prefetchDataHolder: PrefetchDataHolder
        get() = DependencyProvider.toolsModule.prefetchDataHolder

    /**
     * Index in the flow's steps of the step on screen; -1 before the first one.
     */
    private var currentStepIndex = NO_STEP

    /**
     * Hands the toolbar and the badge to every screen whose view is created (again, too, when it
     * comes back from the back stack).
     */
    private val activityViewsCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentViewCreated(
            fm: FragmentManager,
            f: Fragment,
            v: View,
            savedInstanceState: Bundle?
        ) {
            if (f !is ActivityViewReceiver) return
            f.initToolbar(binding.toolbar)
            val appearanceManager = DependencyProvider.appModule.appearanceManager
            val isDarkMode = !appearanceManager.isDarkColor(appearanceManager.appearanceData.backgroundColor)
            f.initPoweredByView(binding.poweredBy.root, isDarkMode)
        }
    }

    /**
     * Runs before onCreate, so this activity's resources take the language LocaleManager holds at
     * that moment.
     */
    override fun attachBaseContext(newBase: Context) {
        val configuration = Configuration(newBase.resources.configuration)
        configuration.setLocale(Locale(LocaleManager.languageId))
        super.attachBaseContext(newBase.createConfigurationContext(configuration))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored so that openNextStep after a recreation continues from the step on screen
        // instead of from the first one.
        currentStepIndex = savedInstanceState?.getInt(STATE_CURRENT_STEP, NO_STEP) ?: NO_STEP
        // May be null; the fixed language and the prefetch both accept its absence.
        val metadataProxy = intent.getParcelableExtra<MetadataProxy>(ARG_METADATA)
        // A language the host fixes wins over the user's choice and the device's.
        metadataProxy?.config?.fixedLanguage?.let { language ->
            if (language.id != LocaleManager.languageId) LocaleManager.setNewLocale(this, language.id)
        }

        binding = MetamapActivityVerificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Not recursive: only screens placed directly in this activity's container get the toolbar
        // and badge, not their child fragments.
        supportFragmentManager.registerFragmentLifecycleCallbacks(activityViewsCallbacks, false)
        // Added before any screen's own callback, so it only runs when no screen handles back.
        onBackPressedDispatcher.addCallback(this) { back() }

        // Hidden until a screen that receives the toolbar shows what it needs.
        binding.toolbar.setBackImageVisible(false)
        binding.toolbar.setChooseLanguageVisible(false)
        binding.toolbar.onCloseClick {
            // Before the flow is loaded there is nothing to come back to: close cancels at once.
            if (dataPrefetchVm.state.value is DataPrefetchState.Success) {
                navigateTo(ExitFragment.destination())
            } else {
                cancelVerification()
            }
        }
        binding.toolbar.onLanguageClick { navigateTo(LanguageSelectFragment.destination()) }

        // Collected only while started; the latest state is drawn again each time the activity
        // comes back to the foreground.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                dataPrefetchVm.state.collect { showPrefetchState(it) }
            }
        }
        // Runs on every creation, recreation included; restored screens stay, because the first
        // screen opens only when the container is empty.
        dataPrefetchVm.prefetch(
            intent.getStringExtra(ARG_CLIENT_ID),
            intent.getStringExtra(ARG_FLOW_ID),
            metadataProxy,
            intent.getStringExtra(ARG_CONFIGURATION_ID),
            intent.getStringExtra(ARG_ENCRYPTION_CONFIGURATION_ID)
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(STATE_CURRENT_STEP, currentStepIndex)
    }

    private fun showPrefetchState(state: DataPrefetchState) {
        when (state) {
            is DataPrefetchState.Loading,
            is DataPrefetchState.VerificationCreateSuccess -> {
                // A created verification is not yet a finished prefetch, so the progress stays.
                binding.pbProgress.isVisible = true
                binding.errorComponent.root.isVisible = false
            }
            is DataPrefetchState.ErrorState -> {
                binding.pbProgress.isVisible = false
                showPrefetchError(state.mediaVerificationError)
            }
            is DataPrefetchState.Success -> {
                binding.pbProgress.isVisible = false
                binding.errorComponent.root.isVisible = false
                // The verification's view model starts once the data it saves is held (after a
                // recreation it restores that data); screens come back by themselves, so only a
                // fresh start opens the first screen.
                verificationVm.restoreIfNeeded()
                if (supportFragmentManager.findFragmentById(binding.fragmentContainer.id) == null) {
                    openFirstScreen()
                }
            }
        }
    }

    /**
     * The prefetch error in place of the screens: its button closes the verification when the
     * error says so, else tries the prefetch again.
     */
    private fun showPrefetchError(error: MediaVerificationError) {
        val screenData = error.toErrorScreenData(this)
        with(binding.errorComponent) {
            root.isVisible = true
            ivErrorImage.loadImageResource(screenData.drawableResource)
            // With a response code the title is prefixed, e.g. 500 and "Error" give "(500) Error";
            // without one it is the heading alone.
            tvErrorTitle.text = error.responseCode?.let { "($it) ${screenData.heading}" } ?: screenData.heading
            tvErrorMessage.text = screenData.subHeading
            btnActionPrimary.text = screenData.primaryButtonName
            btnActionPrimary.setOnClickListener {
                if (error.verificationErrorAction == VerificationErrorAction.CLOSE) {
                    cancelVerification()
                } else {
                    dataPrefetchVm.retry()
                }
            }
        }
    }

    /**
     * The start screen, as the bottom of the back stack; a verification the backend reuses from
     * an earlier one greets the user back.
     */
    private fun openFirstScreen() {
        // No reuse data counts as not found.
        val reusage = prefetchDataHolder.reusageData?.found == true
        // Left off the back stack, so once the stack is empty back reaches cancelVerification.
        showScreen(StartVerificationFragment.destination(reusage), addToBackStack = false)
    }

    override fun navigateTo(destination: MetamapDestination) {
        showScreen(destination, addToBackStack = true)
    }

    /**
     * Reached only when no enabled screen callback takes back; with nothing left on the back
     * stack, back cancels the verification.
     */
    override fun back() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            cancelVerification()
        }
    }

    override fun startVerification() {
        openStepFrom(0)
    }

    override fun openNextStep() {
        // Before any step the index is -1, so this starts from 0, like startVerification.
        openStepFrom(currentStepIndex + 1)
    }

    override fun cancelVerification() {
        closeVerification(RESULT_CANCELED)
    }

    override fun finishVerification() {
        closeVerification(RESULT_OK)
    }

    override fun openCountryPickFragment(title: String) {
        navigateTo(CountryPickFragment.destination(title))
    }

    /**
     * Opens the first step from [startIndex] on that the user still has to do: not reused from an
     * earlier verification, not done already (its inputs uploaded), with a screen. A step opens
     * right over the start screen and as a new step, so back from it asks to leave instead of
     * reopening the step before. With no step left, the verification is done.
     */
    private fun openStepFrom(startIndex: Int) {
        val steps = verificationVm.verificationFlow.verificationSteps
        val inputs = verificationVm.inputsFlow.value
        for (index in startIndex until steps.size) {
            val step = steps[index]
            // A step with no inputs counts as done (all over an empty list is true) and is passed
            // over.
            if (step.shouldSkip || step.isDone(inputs)) continue
            // A step kind with no screen is passed over without being marked done.
            val destination = step.firstScreen() ?: continue
            currentStepIndex = index
            // Writes into this destination's own args before they are handed to the screen.
            destination.args.putBoolean(BaseVerificationFragment.ARG_NEW_STEP_STARTED, true)
            // Pops every earlier screen before the step is pushed, leaving only the start screen
            // under it.
            clearBackStack()
            navigateTo(destination)
            return
        }
        // Past the end, e.g. 3 for three steps, so a later openNextStep finds no step and shows
        // success again.
        currentStepIndex = steps.size
        clearBackStack()
        // True for an empty step list too, since all over no steps is true.
        navigateTo(VerificationSuccessFragment.destination(allStepsSkipped = steps.all { it.shouldSkip }))
    }

    /**
     * A step is done when each of its inputs is among the verification's inputs, processed (an
     * input still pending or being processed is not done).
     */
    private fun VerificationStep.isDone(inputs: List<Input>): Boolean =
        this.inputs.all { stepInput ->
            inputs.any { it.id == stepInput.inputId && it.status == InputStatus.SUCCESS }
        }

    private fun clearBackStack() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            // A null name with INCLUSIVE pops every entry; the pop is queued, and the commit that
            // follows runs after it.
            supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    private fun showScreen(destination: MetamapDestination, addToBackStack: Boolean) {
        // Every destination id must have an entry in verificationScreens, or this throws.
        val screen = verificationScreens[destination.destinationId]
            ?: throw IllegalArgumentException(
                "No screen for ${resources.getResourceEntryName(destination.destinationId)}"
            )
        supportFragmentManager.commit {
            // Lets the queued pop and this replace run as one change, so screens popped on the way
            // are not started again.
            setReorderingAllowed(true)
            // Added by class with its args, so the FragmentManager can rebuild the screen from
            // these after a recreation.
            replace(binding.fragmentContainer.id, screen, destination.args)
            if (addToBackStack) addToBackStack(null)
        }
    }

    /**
     * Tells the host how the verification ended, with the ids the backend gave it, and closes the
     * sockets.
     */
    private fun closeVerification(resultCode: Int) {
        // A second close, e.g. a double tap, neither changes the result nor disconnects again.
        if (isFinishing) return
        // Null before the prefetch has succeeded, so both ids are sent as null.
        val prefetchedData = prefetchDataHolder.prefetchedDataOrNull
        setResult(
            resultCode,
            Intent()
                .putExtra(MetamapSdk.ARG_VERIFICATION_ID, prefetchedData?.verificationId)
                .putExtra(MetamapSdk.ARG_IDENTITY_ID, prefetchedData?.identityId)
        )
        // The sockets close before finish, on cancel and on success alike.
        DependencyProvider.appModule.socketManager.disconnect()
        finish()
    }

    /**
     * The verification's view model over the graph of [DependencyProvider], with its own saved
     * state.
     */
    private fun verificationVmFactory(): ViewModelProvider.Factory = viewModelFactory {
        // Only runs on the first access to verificationVm, which the Success branch of
        // showPrefetchState triggers.
        initializer {
            val tools = DependencyProvider.toolsModule
            val socketManager = DependencyProvider.appModule.socketManager
            // The analytics registry and the view model share one prefetch data holder and one
            // socket manager.
            VerificationVm(
                AnalyticsRegistry(socketManager, tools.prefetchDataHolder, tools.parser),
                createSavedStateHandle(),
                PrefetchDataSaveStateHandler(),
                tools.prefetchDataHolder,
                socketManager
            )
        }
    }

    private companion object {
        /**
         * The extras [MetamapSdk] writes; only the client id is always there.
         */
        const val ARG_CLIENT_ID = "ARG_CLIENT_ID"
        const val ARG_FLOW_ID = "ARG_FLOW_ID"
        const val ARG_CONFIGURATION_ID = "ARG_CONFIGURATION_ID"
        const val ARG_ENCRYPTION_CONFIGURATION_ID = "ARG_ENCRYPTION_CONFIGURATION_ID"
        const val ARG_METADATA = "ARG_METADATA"

        const val STATE_CURRENT_STEP = "STATE_CURRENT_STEP"
        const val NO_STEP = -1
    }
}
