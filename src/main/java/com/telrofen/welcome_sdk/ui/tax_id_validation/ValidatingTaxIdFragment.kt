/*
 * Shows a spinning icon while a tax ID check runs, then replaces it with a success or failure icon
 * and title when the caller reports the outcome. The spinner starts in onCreateView. updateUiState
 * reads the binding, so it must be called only after the view is created. Its listener type is
 * Unit, so it sends no callbacks.
 */
package com.telrofen.welcome_sdk.ui.tax_id_validation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import com.telrofen.welcome_sdk.commons.ui.FragmentWithListener
import com.telrofen.welcome_sdk.databinding.OnboardSdkFragmentValidatingTaxIdBinding
import com.bravirex.metamap_sdk.R

internal class ValidatingTaxIdFragment : FragmentWithListener<Unit>() {

    private lateinit var binding: OnboardSdkFragmentValidatingTaxIdBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = OnboardSdkFragmentValidatingTaxIdBinding.inflate(inflater, container)
        startSpinner()
        return binding.root
    }

    private fun startSpinner() {
        val anim: Animation =
            AnimationUtils.loadAnimation(context, R.anim.onboard_sdk_rotate)
        // Keeps the rotation's final transform applied once the animation ends.
        anim.fillAfter = true
        // Gives a constant rotation speed with no easing at the start or end of each turn.
        anim.interpolator = LinearInterpolator()
        binding.ivIcon.startAnimation(anim)
    }

    /**
     * Passing true selects the success icon and verified title, and false selects the failure
     * pair.
     */
    fun updateUiState(success: Boolean) {
        // Clearing first stops the spin and drops the transform kept by fillAfter, so the result
        // icon is drawn upright.
        binding.ivIcon.clearAnimation()
        binding.ivIcon.setImageResource(
                  if (success) R.drawable.onboard_sdk_ic_success
                  else R.drawable.onboard_sdk_ic_failure
        )
        binding.tvTitle.setText(
                  if (success) R.string.onboard_sdk_tax_id_verified
                  else R.string.onboard_sdk_tax_id_not_verified
        )
    }

    companion object {
        fun newInstance() = ValidatingTaxIdFragment()
    }
}
