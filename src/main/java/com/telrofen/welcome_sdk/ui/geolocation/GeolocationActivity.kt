package com.telrofen.welcome_sdk.ui.geolocation

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.extensions.preventDoubleClick
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityGeolocationBinding
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.GeolocationResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseActivity
import com.bravirex.metamap_sdk.R
import timber.log.Timber
import javax.inject.Inject

/**
 * The geolocation module's screen: asks for the location permission, shows the address found for
 * the device's location and continues with it; the presenter publishes a [GeolocationResult].
 */
internal class GeolocationActivity : BaseActivity(), GeolocationContract.View {

    @Inject
    lateinit var mPresenter: GeolocationPresenter

    private lateinit var binding: OnboardSdkActivityGeolocationBinding

    override val screenName: ScreenName = ScreenName.GEOLOCATION
    override val module: Modules = Modules.GEOLOCATION

    /**
     * Registered as a field so the launcher exists before the activity starts, as the Activity
     * Result API requires.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { grants ->
        if (grants.values.any { it }) {
            mPresenter.onPermissionsGranted()
        } else {
            showLocationDisabled()
        }
    }

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        // The presenter is built by hand with this activity as its view. The injection has to come
        // before any use of mPresenter below.
        GeolocationActivity_MembersInjector.create(
            GeolocationPresenter_Factory.create(
                { repo },
                GeolocationPresenterModule_ProvideGeolocationViewFactory.create(GeolocationPresenterModule(this))
            )
        ).injectMembers(this)

        binding = OnboardSdkActivityGeolocationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnContinue.setOnClickListener {
            it.preventDoubleClick()
            mPresenter.onContinue()
        }
        // The view starts in the waiting state before the presenter acts, so the progress bar
        // shows first.
        showWaitingForLocation()
        mPresenter.onCreate()
    }

    override fun onStart() {
        super.onStart()
        mPresenter.onStart()
    }

    /**
     * Holding either permission counts, matching the check on the permission result.
     */
    override fun checkLocationPermissions(): Boolean =
        LOCATION_PERMISSIONS.any { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }

    override fun requestPermissions() {
        permissionLauncher.launch(LOCATION_PERMISSIONS)
    }

    override fun showLocationDisabled() {
        binding.progressBar.visibility = View.GONE
        binding.locationEnabledGroup.visibility = View.GONE
        binding.locationDisabledGroup.visibility = View.VISIBLE
        binding.tvLocationDisabledLabel.setText(R.string.onboard_sdk_geolocation_disabled)
    }

    override fun showWaitingForLocation() {
        binding.locationDisabledGroup.visibility = View.GONE
        binding.locationEnabledGroup.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun showCurrentLocation(currentLocation: String) {
        binding.progressBar.visibility = View.GONE
        binding.locationDisabledGroup.visibility = View.GONE
        binding.locationEnabledGroup.visibility = View.VISIBLE
        binding.tvLocationValue.text = currentLocation
    }

    override fun showLocationUnavailable() {
        binding.progressBar.visibility = View.GONE
        binding.locationEnabledGroup.visibility = View.GONE
        binding.locationDisabledGroup.visibility = View.VISIBLE
        binding.tvLocationDisabledLabel.setText(R.string.onboard_sdk_geolocation_unavailable)
    }

    /**
     * The server's response is only logged and never shown.
     */
    override fun onServerResponse(response: String) {
        Timber.d(response)
    }

    override fun closeScreen() {
        finish()
    }

    override fun onBackPressed() {
        // Backing out publishes a cancellation through the presenter.
        handleExit { _, _ -> mPresenter.publishResult(GeolocationResult(ResultCode.USER_CANCELLED)) }
    }

    /**
     * The presenter is released before the base class tears the activity down.
     */
    override fun safeOnDestroy() {
        mPresenter.onDestroy()
        super.safeOnDestroy()
    }

    private companion object {
        val LOCATION_PERMISSIONS = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }
}
