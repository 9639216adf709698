/*
 * Runs the location step of a verification flow. It asks for fine location permission, then
 * fetches the device location through LocationViewModel while showing a progress dialog and
 * running a timer. Depending on the outcome, it opens the next step, an error screen or a GPS
 * settings prompt. Permission results never drive the UI directly: the launcher callbacks write a
 * PermissionState into the view model, and a collector started in onViewCreated redraws the screen
 * from that state while the fragment is resumed. Two more collectors read the view model's API
 * state and one-shot events to end a fetch. All of this state lives in the view model rather than
 * in the fragment.
 */
package com.bravirex.sdk_components.feature.location.fragment

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentVerifyLocationBinding
import com.bravirex.sdk_components.common.CoroutineDispatcherProvider
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.common.models.clean.verification.LocationIntelligenceFlowData
import com.bravirex.sdk_components.core.DependencyProvider
import com.bravirex.sdk_components.core.utils.LocationExtensions
import com.bravirex.sdk_components.core.utils.LocationExtensions.askForLocation
import com.bravirex.sdk_components.core.utils.LocationExtensions.handleDialogState
import com.bravirex.sdk_components.core.utils.LocationExtensions.hasLocationPermission
import com.bravirex.sdk_components.core.utils.LocationExtensions.openDeviceSettingForThisApplication
import com.bravirex.sdk_components.core.utils.view_binding.viewBinding
import com.bravirex.sdk_components.featue_common.navigation.MetamapDestination
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import com.bravirex.sdk_components.featue_common.ui.error.BaseErrorFragment
import com.bravirex.sdk_components.featue_common.ui.error.prepareBaseErrorScreenData
import com.bravirex.sdk_components.featue_common.ui.error.prepareMediaErrorScreenData
import com.bravirex.sdk_components.feature.location.getEmptyMetaMapLocation
import com.bravirex.sdk_components.feature.location.locationservice.MetaMapLocationProvider
import com.bravirex.sdk_components.feature.location.viewmodel.LocationViewModel
import com.bravirex.sdk_components.widget.MetamapIconButton
import com.bravirex.sdk_components.widget.toolbar.MetamapToolbar
import kotlinx.coroutines.flow.receiveAsFlow

internal class VerifyLocationFragment :
    BaseVerificationFragment(R.layout.metamap_fragment_verify_location) {

    companion object {
        const val ARG_LOC_INT_KEY = "argLocationIntelligenceKey"
        /**
         * Packs the flow data as a Parcelable under ARG_LOC_INT_KEY. Because the view model is
         * built with createSavedStateHandle from this fragment, those arguments become the
         * handle's defaults and can be read there.
         */
        fun destination(FDLocationIntelligenceIntelligence: LocationIntelligenceFlowData) = MetamapDestination(
            destinationId = R.id.toVerifyLocation,
            args = Bundle().apply { putParcelable(ARG_LOC_INT_KEY, FDLocationIntelligenceIntelligence) }
        )

        /**
         * The same permission string is both requested and reported as Granted in onStart, so the
         * state the collector sees always names this permission.
         */
        const val locationPermission = android.Manifest.permission.ACCESS_FINE_LOCATION
    }

    /**
     * Holds the progress dialog between show and hide calls; it is null until the first
     * showLoadingState call.
     */
    private var locationFetchingDialog: Dialog? = null
    override val screenName: String = "LocationFragment"

    private val binding by viewBinding(MetamapFragmentVerifyLocationBinding::bind)
    /**
     * The factory runs lazily on first access and calls requireActivity, so the first use must
     * come after attach; onCreate is the earliest use here.
     */
    private val locationUploadViewModel by viewModels<LocationViewModel> {
        viewModelFactory {
            initializer {
                LocationViewModel(
                    createSavedStateHandle(),
                    DependencyProvider.repoModule.locationUploadRepository,
                    CoroutineDispatcherProvider(),
                    DependencyProvider.repoModule.locationUpdateRuntimeRepo,
                    MetaMapLocationProvider(requireActivity().application)
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the view model reports the upload status as true, the whole screen is bypassed and
        // the flow moves straight to the next step.
        if (locationUploadViewModel.getPermissionUploadStatus())
            navigation.openNextStep()
    }

    override fun configureToolbar(toolbar: MetamapToolbar) {
        super.configureToolbar(toolbar)
        toolbar.setBackImageVisible(false)
    }

    override fun onStart() {
        super.onStart()
        // Without permission, the request is relaunched only once the view model has left its
        // initial state. On a first visit the user instead sees initView and taps to ask. With
        // permission already held, Granted is pushed so the collector can continue the flow once
        // resumed.
        if (!requireContext().hasLocationPermission()) {
            if (!locationUploadViewModel.isInitial()) {
                permissionManager.launch(locationPermission)
            }
        } else {
            locationUploadViewModel.updatePermissionState(
                LocationViewModel.PermissionState.Granted(locationPermission)
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both collectors use launchWhenResumed, so states and events are handled only while the
        // screen is resumed. Any Granted state set in onStart is handled after resume.
        updatePreviousPermissionState()
        onApiStateChanged()
    }

    private fun isStepMandatory() = locationUploadViewModel.isMandatory

    /**
     * A mandatory step starts fetching at once. An optional step first shows the available view so
     * the user can choose Continue or Skip.
     */
    private fun handleLocationPermissionGranted() {
        if (isStepMandatory()) {
            handleContinueClick()
        } else {
            updateLocationAvailableView()
        }
    }

    /**
     * Any running location updates are stopped before the screen switches to the denied view.
     */
    private fun handleLocationPermissionDenied() {
        stopLocationUpdate()
        updateLocationUnavailableView()
    }

    private fun handleLocationPermissionNeverAskAgainSelected() {
        stopLocationUpdate()
        updateLocationPermissionNeverAskAgainSelectedView()
    }

    private fun updateLocationUnavailableView() {
        with(binding) {
            ivMain.setImageResource(R.drawable.metamap_ic_location_disabled)
            // Skip is offered only when the step is optional; the same rule is repeated in each
            // state view.
            utvSkip.isVisible = !isStepMandatory()
            btnPrimaryAction.text = getString(R.string.metamap_grant_location_access)
            tvSubtitle.text = getString(R.string.metamap_location_disabled_desc)
            // The button re-requests permission only if it is still missing; if it was granted
            // meanwhile, the tap does nothing.
            btnPrimaryAction.setOnClickListener { checkLocationPermissionStatus() }
            setSkipBtnClickListener(this)
        }
    }

    private fun setSkipBtnClickListener(binding: MetamapFragmentVerifyLocationBinding) {
        binding.utvSkip.setOnClickListener {
            with(LocationExtensions) {
                // Skipping uploads a placeholder location built from the device name, OS version
                // and current time from LocationExtensions, flagged with isSkipStep = true.
                locationUploadViewModel.skipUploadLocation(
                    getEmptyMetaMapLocation(
                        deviceNameWithModel,
                        deviceOSVersion,
                        timeInMillis
                    ),
                    isSkipStep = true
                )
            }
        }
    }

    private fun updateLocationPermissionNeverAskAgainSelectedView() {
        with(binding) {
            ivMain.setImageResource(R.drawable.metamap_ic_location_disabled)
            utvSkip.isVisible = !isStepMandatory()
            btnPrimaryAction.text = getString(R.string.metamap_could_not_access_location)
            tvSubtitle.text = getString(R.string.metamap_location_disabled_desc_never_ask_again)
            btnPrimaryAction.text = getString(R.string.metamap_open_location_settings)
            // Opens this app's system settings page, since the permission can no longer be
            // requested from a dialog.
            btnPrimaryAction.setOnClickListener { this@VerifyLocationFragment.openDeviceSettingForThisApplication() }
            setSkipBtnClickListener(this)
        }
    }

    private fun updateLocationAvailableView() {
        with(binding) {
            ivMain.setImageResource(R.drawable.metamap_ic_location_verification_step)
            utvSkip.isVisible = !isStepMandatory()
            tvTitle.text = getString(R.string.metamap_thankyou_providing_location)
            tvSubtitle.text = getString(R.string.metamap_can_proceed_verification)
            btnPrimaryAction.text = getString(R.string.metamap_label_continue)
            btnPrimaryAction.setOnClickListener { handleContinueClick() }
            setSkipBtnClickListener(this)
        }
    }

    /**
     * The button is disabled before the dialog and timer start, so repeated taps cannot start a
     * second fetch. It is re-enabled only in the error and timeout paths; success leaves the
     * screen.
     */
    private fun handleContinueClick() {
        startLocationUpdate()
        binding.btnPrimaryAction.isEnabled = false
        showLoadingState(true)
        startTimerWith1SecTick()
    }

    private fun startLocationUpdate() {
        locationUploadViewModel.startLocationUpdate()
    }

    private fun stopLocationUpdate() {
        locationUploadViewModel.stopLocationUpdate()
    }

    private fun startTimerWith1SecTick() {
        locationUploadViewModel.createAndStartTimer()
    }

    private fun checkLocationPermissionStatus() {
        if (!requireContext().hasLocationPermission()) {
            permissionManager.launch(locationPermission)
        }
    }

    /**
     * This callback and the two below are handed to askForLocation. Each only records the result
     * in the view model, and the permissionState collector turns that into UI.
     */
    private fun updatePermissionGranted(permission: String) {
        locationUploadViewModel.updatePermissionState(
            LocationViewModel.PermissionState.Granted(
                permission
            )
        )
    }

    private fun updatePermissionDeny(permission: String) {
        locationUploadViewModel.updatePermissionState(
            LocationViewModel.PermissionState.Deny(
                permission
            )
        )
    }

    private fun updateNeverAskAgain(permission: String) {
        locationUploadViewModel.updatePermissionState(
            LocationViewModel.PermissionState.NeverAskAgain(
                permission
            )
        )
    }

    /**
     * Created as a field initializer, so it exists before the fragment starts and before onStart
     * or any click can launch it.
     */
    private val permissionManager = askForLocation(
        locationPermission,
        ::updatePermissionDeny,
        ::updatePermissionGranted,
        ::updateNeverAskAgain
    )

    private fun updatePreviousPermissionState() {
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            locationUploadViewModel.permissionState.collect { state ->
                when (state) {
                    is LocationViewModel.PermissionState.Granted -> handleLocationPermissionGranted()
                    is LocationViewModel.PermissionState.Deny -> handleLocationPermissionDenied()
                    is LocationViewModel.PermissionState.NeverAskAgain -> handleLocationPermissionNeverAskAgainSelected()
                    else -> initView()
                }
            }
        }
    }

    private fun onApiStateChanged() {
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            locationUploadViewModel.locationAPIState.collect { state ->
                when (state) {
                    is LocationViewModel.State.Success -> handleApiSuccess()
                    is LocationViewModel.State.Error -> handleApiError(state.error.type)
                    is LocationViewModel.State.FetchLocationTimeOut -> handleFetchLocationTimeout()
                    else -> Unit
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            // The events channel is received as a flow, so each event is handled once by a single
            // collector; state from locationAPIState, by contrast, is re-read on each collection.
            locationUploadViewModel.events.receiveAsFlow().collect { event ->
                when (event) {
                    is LocationViewModel.Event.OnFetchFail -> showGPSSettingAlert()
                    else -> Unit
                }
            }
        }
    }

    private fun handleFetchLocationTimeout() {
        // The dialog is hidden and the timer released before navigating, so neither outlives this
        // screen.
        showLoadingState(false)
        locationUploadViewModel.cancelAndReleaseTimer()
        navigation.navigateTo(BaseErrorFragment.destination(
            prepareMediaErrorScreenData(
                iconResId = R.drawable.metamap_ic_location_disabled,
                errorTitle = getString(R.string.metamap_location_fetch_timeout_error_screen_heading),
                errorMessage = getString(R.string.metamap_lable_stable_GP_signal),
                buttonTitle = getString(R.string.metamap_label_retry)
            )))
        // Resetting to initial keeps the timeout from being handled again when this screen resumes
        // after the error screen closes.
        locationUploadViewModel.clearLocationApiStatetoInitial()
        binding.btnPrimaryAction.isEnabled = true
    }

    /**
     * Leaves the Skip button's visibility and the primary button's enabled state as they were.
     */
    private fun initView() {
        with(binding) {
            ivMain.setImageResource(R.drawable.metamap_ic_location_verification_step)
            tvTitle.text = getString(R.string.metamap_please_allow_location_access)
            tvSubtitle.text = getString(R.string.metamap_enable_location_desc)
            btnPrimaryAction.text = getString(R.string.metamap_allow_locaiton_access)
            btnPrimaryAction.setOnClickListener { permissionManager.launch(locationPermission) }
        }
    }

    /**
     * Registered as a property because AndroidX requires registerForActivityResult before the
     * fragment is started. The result code is ignored: returning from settings always retries the
     * fetch through handleContinueClick.
     */
    private val resolutionForGPSSettingResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { handleContinueClick() }

    private fun showLoadingState(shouldShowProgress: Boolean) {
        // handleDialogState receives the current dialog and returns the one to keep, so storing
        // the result lets the next call hide that same dialog.
        locationFetchingDialog = handleDialogState(
            locationFetchingDialog,
            shouldShowProgress,
            appearanceManager
        )
    }

    /**
     * As in the timeout path, the API state is reset to initial after navigating, so the Error
     * state is not replayed when the screen resumes.
     */
    fun handleApiError(error: MediaVerificationError) {
        showLoadingState(false)
        locationUploadViewModel.cancelAndReleaseTimer()
        // The error screen's icon, texts and button label all come from resource IDs carried by
        // the error itself, and the error is forwarded as baseVerificationError.
        navigation.navigateTo(BaseErrorFragment.destination(
            prepareBaseErrorScreenData(
                iconResId = error.iconId,
                title = getString(error.title),
                subtitle = getString(error.subtitle),
                primaryButtonLabel = getString(error.primaryButtonLabel),
                baseVerificationError = error
            )))
        locationUploadViewModel.clearLocationApiStatetoInitial()
        binding.btnPrimaryAction.isEnabled = true
    }

    fun handleApiSuccess() {
        // Unlike the error paths, the API state is not reset and the button is not re-enabled,
        // because the flow moves on to the next step.
        showLoadingState(false)
        locationUploadViewModel.cancelAndReleaseTimer()
        navigation.openNextStep()
    }

    private fun showGPSSettingAlert() {
        // The dialog cannot be cancelled by back press or an outside tap; leaving it requires the
        // primary button.
        val dialogBuilder = AlertDialog.Builder(requireContext()).setCancelable(false)

        // Inflated with a null parent because AlertDialog supplies its own container;
        // appearanceManager then styles the view before it is attached.
        val dialogView = layoutInflater.inflate(R.layout.metamap_alert_dialog_gps_needed, null)
        appearanceManager.setUpAppearance(dialogView)

        dialogBuilder.setView(dialogView)
        val alertDialog = dialogBuilder.create()
        with(dialogView) {
            findViewById<MetamapIconButton>(R.id.btnActionPrimary).setOnClickListener {
                // The alert is dismissed before the system location settings open, and the return
                // from there is handled by resolutionForGPSSettingResult.
                alertDialog.cancel()
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                resolutionForGPSSettingResult.launch(intent)
            }
        }
        alertDialog.show()
    }
}
