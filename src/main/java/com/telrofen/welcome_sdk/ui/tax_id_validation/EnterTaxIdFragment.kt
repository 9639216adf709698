/*
 * Collects a tax ID in a text field and hands it to the host's listener when the continue button
 * is tapped. Each text change enables the button only while the field holds non-blank text. On
 * resume the field takes focus and showKeyboard is called, and on stop hideKeyboard is called. The
 * binding is set in onCreateView, so setupViews and the lifecycle hooks depend on that having run
 * first.
 */
package com.telrofen.welcome_sdk.ui.tax_id_validation

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telrofen.welcome_sdk.commons.ui.FragmentWithListener
import com.telrofen.welcome_sdk.databinding.OnboardSdkFragmentEnterTaxIdBinding

class EnterTaxIdFragment : FragmentWithListener<EnterTaxIdFragment.Listener>() {

    /**
     * Assigned in onCreateView; reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: OnboardSdkFragmentEnterTaxIdBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = OnboardSdkFragmentEnterTaxIdBinding.inflate(inflater, container)
        // Must follow the binding assignment, because setupViews reads the binding through
        // with(binding).
        setupViews()
        return binding.root
    }

    private fun setupViews() = with(binding) {
        taxIdInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // For example, typing "12" enables continue, while text of only spaces such as "  "
            // counts as blank and disables it.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.continueButton.isEnabled = !s.isNullOrBlank()
            }
        })
        // Sends the field's raw text as typed, including any surrounding spaces.
        continueButton.setOnClickListener {
            listener.onEnterTaxIdContinueClicked(
                taxIdInput.text.toString()
            )
        }
    }

    /**
     * Runs on every resume, so coming back to this screen puts focus back in the tax ID field.
     */
    override fun onResume() {
        super.onResume()
        binding.taxIdInput.run {
            requestFocus()
            showKeyboard()
        }
    }

    override fun onStop() {
        super.onStop()
        hideKeyboard()
    }

    companion object {
        fun newInstance() = EnterTaxIdFragment()
    }

    interface Listener {
        fun onEnterTaxIdContinueClicked(taxId: String)
    }
}
