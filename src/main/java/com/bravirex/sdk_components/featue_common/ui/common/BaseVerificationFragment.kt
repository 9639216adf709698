/*
 * Provides the shared base for verification screens, which must be hosted by VerificationActivity,
 * since navigation and the view model are taken from that activity by cast. Subclasses supply a
 * layout and screenName. Creation first restores the shared VerificationVm, records the screen
 * name and logs a navigation event. When the view is created, the back handler is bound to the
 * view lifecycle, appearance is applied, and the Incode SDK is built once the view model reports
 * it ready. Helper extensions turn failed PDF or bitmap transformations into error messages on the
 * main thread and report whether the caller should stop.
 */
package com.bravirex.sdk_components.featue_common.ui.common

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.SdkMode
import com.bravirex.metamap_sdk.R
import com.bravirex.sdk_components.analytics.events.navigation.NavigationEvent
import com.bravirex.sdk_components.analytics.events.navigation.NavigationState
import com.bravirex.sdk_components.analytics.events.track
import com.bravirex.sdk_components.analytics.events.userAction.Clicked
import com.bravirex.sdk_components.analytics.events.userAction.UserActionEvent
import com.bravirex.sdk_components.common.logger.LoggerFactory
import com.bravirex.sdk_components.common.managers.appearance.AppearanceManager
import com.bravirex.sdk_components.common.managers.prefetch.PrefetchDataHolder
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.common.models.clean.verification.VerificationFlow
import com.bravirex.sdk_components.core.utils.BitmapTransformation
import com.bravirex.sdk_components.core.utils.PdfToImageTransformation
import com.bravirex.sdk_components.featue_common.navigation.MetamapNavigation
import com.bravirex.sdk_components.featue_common.ui.verification.ActivityViewReceiver
import com.bravirex.sdk_components.featue_common.ui.verification.VerificationActivity
import com.bravirex.sdk_components.featue_common.ui.verification.VerificationVm
import com.bravirex.sdk_components.widget.toolbar.MetamapToolbar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.take

internal abstract class BaseVerificationFragment(@LayoutRes layout: Int) : Fragment(layout),
    ActivityViewReceiver {

    private val prefetchDataHolder: PrefetchDataHolder by lazy { createPrefetchDataHolder() }
    /**
     * Resolved on first access, so it must not be read before the fragment is attached; the cast
     * fails if the host is not VerificationActivity.
     */
    val navigation: MetamapNavigation by lazy {
        (requireActivity() as VerificationActivity).navigation
    }
    protected val appearanceManager: AppearanceManager by lazy { createAppearanceManager() }

    /**
     * A getter rather than a lazy value, so every access reads the activity's current view model.
     */
    protected val verificationVm: VerificationVm
        get() = (requireActivity() as VerificationActivity).verificationVm

    protected val verificationFlow: VerificationFlow get() = verificationVm.verificationFlow

    /**
     * Falls back to false when there are no arguments or the key is missing, and is read only
     * once.
     */
    private val newStepStarted by lazy { arguments?.getBoolean(ARG_NEW_STEP_STARTED, false) ?: false }

    abstract val screenName: String

    /**
     * On the first screen of a new step, back leads to the exit screen instead of returning to the
     * previous step.
     */
    protected val blockBackToPreviousStep = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (newStepStarted) {
                navigation.navigateTo(ExitFragment.destination())
            } else {
                navigation.back()
            }
        }
    }

    /**
     * Open so subclasses can change it; the back icon is hidden under the same condition that
     * makes the system back button open the exit screen.
     */
    open fun configureToolbar(toolbar: MetamapToolbar) {
        toolbar.run {
            changeTheme(MetamapToolbar.Theme.LIGHT)
            setBackImageVisible(!newStepStarted)
            setCloseImageVisible(true)
            setChooseLanguageVisible(false)
            onBackClick {
                track(UserActionEvent(Clicked(), screenName, "backButton"))
                navigation.back()
            }
        }
    }

    override fun initPoweredByView(poweredBy: View, isDarkMode: Boolean) {
        // Shown only when the appearance flag allows it and the flow has a logo URL; if either
        // fails it is GONE, not INVISIBLE.
        poweredBy.visibility =
            if (appearanceManager.appearanceData.shouldDisplayedPoweredByMetamap && verificationFlow.logoUrl != null) View.VISIBLE else View.GONE
        val tvPoweredBy = poweredBy.findViewById<TextView>(R.id.tvPoweredBy)
        val ivBrandLogo = poweredBy.findViewById<ImageView>(R.id.ivBrandLogo)

        // Dark mode pairs the secondary text colour with the dark-text logo, and light mode pairs
        // white with the light-text logo.
        val (textColor, logoResId) = if (isDarkMode) {
            ContextCompat.getColor(
                requireContext(),
                R.color.metamap_secondary_text
            ) to R.drawable.metamap_logo_dark_text_vector
        } else {
            ContextCompat.getColor(
                requireContext(),
                R.color.metamap_white
            ) to R.drawable.metamap_logo_light_text_vector
        }

        tvPoweredBy.setTextColor(textColor)
        ivBrandLogo.setImageResource(logoResId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        verificationVm.restoreIfNeeded()
        // A null bundle means a first creation, giving OPENED; creation from saved state gives
        // REOPENED.
        val state = if (savedInstanceState == null) NavigationState.OPENED else NavigationState.REOPENED
        verificationVm.holdCurrentScreenName(screenName)
        track(NavigationEvent(screenName, state))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LoggerFactory.logInfo("$screenName screen opened")
        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed and
        // is not added twice when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            blockBackToPreviousStep
        )
        // Assumes the layout root is a ViewGroup; any other root would fail the cast.
        appearanceManager.setUpAppearance(view as ViewGroup)

        verificationVm.isDocumentOrSelfieVerificationStepIncludedInFlow()
        // Initialize the Incode SDK once it reports being ready
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            // launchWhenResumed pauses collection while the screen is not resumed, and take(1)
            // ends it after the first ready state. The isInitialized check keeps a second screen
            // from rebuilding the SDK, so the state changes to IncodeSdkInitialized only when this
            // fragment did the build.
            verificationVm.incodeSdkInitializationState
                .filterIsInstance<VerificationVm.IncodeSdkInitializationState.IncodeSdkInitReady>()
                .take(1)
                .collect {
                    if (!IncodeWelcome.isInitialized()) {
                        IncodeWelcome.Builder(requireActivity().application)
                            .setSdkMode(SdkMode.CAPTURE_ONLY)
                            .setLoggingEnabled(false)
                            .build()
                        verificationVm.setIncodeSdkInitialized(VerificationVm.IncodeSdkInitializationState.IncodeSdkInitialized)
                    }
                }
        }
    }

    override fun initToolbar(metamapToolbar: MetamapToolbar) {
        configureToolbar(metamapToolbar)
    }

    /**
     * Returns true after showing the PDF error so the caller can stop; the message is posted on
     * the main thread because callers may run on a background dispatcher.
     */
    suspend fun PdfToImageTransformation.showErrorIfFailure(): Boolean {
        return when (this) {
            is PdfToImageTransformation.PdfTransformationError -> {
                withContext(Dispatchers.Main) {
                    showErrorMessage(MediaVerificationError.DOCUMENT_PDF_TRANSFORMATION_FAILURE)
                }
                true
            }
            else -> false
        }
    }

    /**
     * Decoding failures and images that are too small each map to their own error and return true;
     * any other result returns false.
     */
    suspend fun BitmapTransformation.showErrorIfFailure(): Boolean {
        return when (this) {
            is BitmapTransformation.BitmapDecodingError -> {
                withContext(Dispatchers.Main) {
                    showErrorMessage(MediaVerificationError.BITMAP_DECODING_ERROR)
                }
                true
            }
            is BitmapTransformation.SmallImageError -> {
                withContext(Dispatchers.Main) {
                    showErrorMessage(MediaVerificationError.DOCUMENT_SMALL_IMAGE_SIZE)
                }
                true
            }
            else -> false
        }
    }

    /**
     * The flag applies to the whole window, so every touch is ignored until enableViews runs;
     * nothing happens if the fragment is detached.
     */
    fun disableViews() {
        activity?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        );
    }

    fun enableViews() {
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    companion object {
        /**
         * Argument key read by newStepStarted to mark the first screen of a new step.
         */
        const val ARG_NEW_STEP_STARTED = "ARG_NEW_STEP_STARTED"
    }
}
