package com.bravirex.sdk_components.featue_common.ui.permission_denial

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentPermissionDenialInfoBinding
import com.bravirex.sdk_components.analytics.events.track
import com.bravirex.sdk_components.analytics.events.userAction.Clicked
import com.bravirex.sdk_components.analytics.events.userAction.UserActionEvent
import com.bravirex.sdk_components.core.utils.LocationExtensions
import com.bravirex.sdk_components.core.utils.hasPermission
import com.bravirex.sdk_components.core.utils.setSingleClickListener
import com.bravirex.sdk_components.core.utils.view_binding.viewBinding
import com.bravirex.sdk_components.featue_common.navigation.MetamapDestination
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment

/**
 * Shown once the system no longer asks for a permission a step needs: the button opens the app's
 * settings, and once the permission is granted there the screen returns to the step.
 */
internal class PermissionDenialInfoFragment :
    BaseVerificationFragment(R.layout.metamap_fragment_permission_denial_info) {

    override val screenName: String = "permissionDenialInfo"

    private val binding by viewBinding(MetamapFragmentPermissionDenialInfoBinding::bind)

    /**
     * Read lazily because arguments are not ready at construction. A missing argument gives an
     * empty string, which turns off the return in onResume.
     */
    private val permission: String by lazy { requireArguments().getString(ARG_PERMISSION).orEmpty() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            ivMain.setImageResource(
                if (permission == Manifest.permission.ACCESS_FINE_LOCATION) {
                    R.drawable.metamap_ic_location_disabled
                } else {
                    R.drawable.metamap_ic_error_other
                }
            )
            tvTitle.setText(R.string.metamap_label_permission_title)
            tvSubtitle.setText(R.string.metamap_label_permission_subtitle)
            btnActionPrimary.setText(R.string.metamap_label_open_settings)
            btnActionPrimary.setSingleClickListener {
                track(UserActionEvent(Clicked(), screenName, "openSettingsButton"))
                with(LocationExtensions) {
                    // with brings the LocationExtensions member extension into scope, and the
                    // qualified this makes the fragment its receiver.
                    this@PermissionDenialInfoFragment.openDeviceSettingForThisApplication()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Back from the app settings with the permission granted: the step can go on.
        if (permission.isNotEmpty() && requireContext().hasPermission(permission)) {
            // This also runs on the first resume, so a permission already held when the screen
            // opens goes back at once.
            navigation.back()
        }
    }

    companion object {
        private const val ARG_PERMISSION = "ARG_PERMISSION"

        fun destination(permission: String) = MetamapDestination(
            R.id.toPermissionDenialInfo,
            bundleOf(ARG_PERMISSION to permission)
        )
    }
}
