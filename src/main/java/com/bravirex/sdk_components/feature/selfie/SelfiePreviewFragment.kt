/*
 * Shows a captured selfie from the file path in its arguments and lets the user upload it or
 * discard it. Upload logs a click, opens the upload screen with the path and the current retry
 * count, then increments the count. Retake and the system back button both delete the file and go
 * back. The path is read lazily from the arguments on first use.
 */
package com.bravirex.sdk_components.feature.selfie

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentSelfiePreviewBinding
import com.bravirex.sdk_components.analytics.events.track
import com.bravirex.sdk_components.analytics.events.userAction.Clicked
import com.bravirex.sdk_components.analytics.events.userAction.UserActionEvent
import com.bravirex.sdk_components.core.utils.AppFileManager
import com.bravirex.sdk_components.core.utils.view_binding.viewBinding
import com.bravirex.sdk_components.featue_common.navigation.MetamapDestination
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import com.bravirex.sdk_components.widget.toolbar.MetamapToolbar
import java.io.File

internal class SelfiePreviewFragment : BaseVerificationFragment(R.layout.metamap_fragment_selfie_preview){

    private val binding by viewBinding(MetamapFragmentSelfiePreviewBinding::bind)

    private val path by lazy {
        // `!!` throws if ARG_PATH is missing, but destination() always sets it.
        requireArguments().getString(ARG_PATH)!!
    }

    /**
     * Per-instance and not saved, so it resets to 0 if the fragment is recreated.
     */
    private var retryCount = 0

    companion object {
        private const val ARG_PATH = "ARG_PATH"

        fun destination(
            pPath: String,
        ) : MetamapDestination {
            return MetamapDestination(
                R.id.toSelfiePreview,
                bundleOf(
                    ARG_PATH to pPath,
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //  add callback to override BackButtonPress
        val onBackPressedCallback =  object : OnBackPressedCallback(true){
                override fun handleOnBackPressed() {
                    AppFileManager.removeFile(path)
                    navigation.back()
                }
        }

        // Registered with the fragment as lifecycle owner, so it is active only while the fragment
        // is started and is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override val screenName: String = "selfiePreview"
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The image is reloaded from the file each time the view is created.
        binding.ivMain.setImageURI(Uri.fromFile(File(path)))

        binding.ivUploadCTA.setOnClickListener {
            track(
                UserActionEvent(
                    Clicked(),
                    screenName,
                    "uploadButton"
                )
            )
            // The count is passed before it is incremented: the first tap sends 0, a second tap
            // sends 1.
            navigation.navigateTo(SelfieUploadFragment.destination(path, retryCount))
            incrementRetryCount()
        }

        binding.ivRetryCTA.setOnClickListener {
            track(
                UserActionEvent(
                    Clicked(),
                    screenName,
                    "retakeButton"
                )
            )
            // Deleting before going back keeps a discarded capture from being left on disk.
            AppFileManager.removeFile(path)
            navigation.back()
        }
    }

    override fun configureToolbar(toolbar: MetamapToolbar) {
        // This screen shows no toolbar theme.
        toolbar.changeTheme(MetamapToolbar.Theme.NONE)
    }

    // always uses the light variant on this screen
    override fun initPoweredByView(poweredBy: View, isDarkMode: Boolean) {
        super.initPoweredByView(poweredBy, false)
    }

    private fun incrementRetryCount() {
        retryCount += 1
    }
}
