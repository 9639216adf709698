/*
 * Shows a full-screen dialog saying audio permission is mandatory, with one button that notifies
 * an externally assigned listener and then closes the dialog. Callers build it with newInstance
 * and must set listener before that button is tapped.
 */
package com.telrofen.welcome_sdk.ui.permissions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.telrofen.welcome_sdk.databinding.OnboardSdkAudioPermissionsMandatoryBinding
import com.bravirex.metamap_sdk.R

class AudioPermissionMandatoryDialog : DialogFragment() {

    companion object {
        fun newInstance(): AudioPermissionMandatoryDialog {
            return AudioPermissionMandatoryDialog()
        }

        private fun handleOpenSettings(
            dialog: AudioPermissionMandatoryDialog,
            view: View
        ) {
            // The listener is called before dismiss, and an unassigned listener throws
            // UninitializedPropertyAccessException here.
            dialog.listener.onBtnOpenSettingsClicked()
            dialog.dismiss()
        }
    }

    private lateinit var binding: OnboardSdkAudioPermissionsMandatoryBinding

    /**
     * Nothing here restores this if the system recreates the fragment.
     */
    lateinit var listener: PermissionsMandatoryContract.View

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = OnboardSdkAudioPermissionsMandatoryBinding.inflate(layoutInflater)
        binding.btnOpenSettings.setOnClickListener { handleOpenSettings(this, it) }
        return binding.root
    }

    /**
     * DialogFragment reads this style when it builds the dialog.
     */
    override fun getTheme() = R.style.onboard_sdk_FullScreenDialog
}
