/*
 * Shows one e-sign document as a scrollable list of rendered PDF pages and, on the last document,
 * collects a typed full name to sign it. On view creation the fragment builds the UI, starts
 * collecting two state flows from the activity-scoped ESignVM, then asks the VM to download the
 * document at docIndex. A Success state opens the downloaded file with PdfRenderer and hands it to
 * a PdfAdapter. Scrolling to the bottom sets isScrolledToBottom, which gates both the Next and
 * Sign buttons. Sign also needs a non-empty name that matches fullNameRegex.
 */
package com.bravirex.sdk_components.feature.esign

import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentESignBinding
import com.bravirex.sdk_components.analytics.events.eSign.ESignScrolledToEnd
import com.bravirex.sdk_components.analytics.events.eSign.ESignVerificationEvent
import com.bravirex.sdk_components.analytics.events.track
import com.bravirex.sdk_components.analytics.events.uploadState.Processed
import com.bravirex.sdk_components.analytics.events.userAction.Clicked
import com.bravirex.sdk_components.analytics.events.userAction.UserActionEvent
import com.bravirex.sdk_components.core.utils.Util
import com.bravirex.sdk_components.core.utils.view_binding.viewBinding
import com.bravirex.sdk_components.featue_common.ui.common.createAppearanceManager
import com.bravirex.sdk_components.widget.RecyclerViewBottomScrollListener
import java.io.File

internal class SignDocFragment : Fragment(R.layout.metamap_fragment_e_sign) {

    companion object {
        private const val ARG_INDEX = "ARG_INDEX"

        @JvmStatic
        fun newInstance(docIndex: Int) = SignDocFragment().apply {
            arguments = bundleOf(
                ARG_INDEX to docIndex,
            )
        }

        private const val TEXT_SIZE_EMPTY = 20f
        private const val TEXT_SIZE_FILLED = 28f
    }

    private val screenName = "esign"
    private val docIndex by lazy { requireArguments().getInt(ARG_INDEX, 0) }
    /**
     * activityViewModels gives every document fragment in the host activity the same ESignVM
     * instance, so download and verification state belong to the activity rather than to this
     * fragment.
     */
    private val eSignVM: ESignVM by activityViewModels { createESignVMFactory() }
    private val binding by viewBinding(MetamapFragmentESignBinding::bind)
    /**
     * Accepts ASCII letters, spaces and characters in U+00C0 to U+00FF; an empty string also
     * matches because of the star, so emptiness is checked separately by the callers.
     */
    private val fullNameRegex = Regex("^[a-zA-Z\\u00C0-\\u00FF ]*$")
    /**
     * Only the bottom-scroll listener sets this, and nothing resets it, so once true it stays true
     * for this fragment instance.
     */
    private var isScrolledToBottom = false
    private val appearanceManager by lazy { createAppearanceManager() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        collectStates()
        eSignVM.startDownload(docIndex)
        appearanceManager.setUpAppearance(view)
    }

    private fun setupUI() {
        val title = StringBuilder(getString(R.string.metamap_label_signature_title))
        if (eSignVM.stepCount > 1) {
            // Example: with stepCount 3 and docIndex 1 the title gains " (2/3)"; with a single
            // document no counter is added.
            title.append(" (${docIndex + 1}/${eSignVM.stepCount})")
        }
        binding.tvTitle.text = title.toString()

        // Open pdf
        binding.tvOpenPDF.paint.isUnderlineText = true
        binding.tvOpenPDF.setOnClickListener {
            eSignVM.getDocumentPathByIndex(docIndex)?.let { path -> Util.openPdf(requireContext(), path) }
        }

        // Only the last document shows the name field and Sign button; every earlier one shows the
        // Next button instead.
        val isLastPage = eSignVM.isLastPage(docIndex)
        binding.clSignatureContainer.isVisible = isLastPage
        binding.clMoveToNextContainer.isVisible = !isLastPage

        // Set up edit text field textChangeListener
        with(binding.etName) {
            textSize = TEXT_SIZE_EMPTY
            val caveatTypeface =
                ResourcesCompat.getFont(requireContext(), R.font.caveat_regular)

            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                // An empty field uses the default typeface at 20sp, and any text switches to the
                // Caveat font at 28sp. Every edit re-evaluates the Sign button, which may also
                // refresh the error label through validate.
                override fun afterTextChanged(s: Editable?) {
                    if (s.toString().isEmpty()) {
                        typeface = null
                        textSize = TEXT_SIZE_EMPTY
                    } else {
                        typeface = caveatTypeface
                        textSize = TEXT_SIZE_FILLED
                    }
                    binding.btnSign.isEnabled = shouldEnableSignBtn()
                }
            })

            binding.btnNext.setOnClickListener {
                track(UserActionEvent(Clicked(), screenName, "nextButton"))
                eSignVM.next(docIndex)
            }
            binding.btnSign.setOnClickListener {
                track(UserActionEvent(Clicked(), screenName, "signButton"))
                // Sends the raw field text; this click is only reachable after
                // shouldEnableSignBtn, or the scroll listener's equivalent check, has enabled the
                // button.
                eSignVM.accept(text.toString(), docIndex)
            }
        }
    }

    private fun collectStates() {
        // launchWhenResumed suspends collection while the view is below RESUMED, and the view
        // lifecycle scope cancels it when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            eSignVM.screenStateFlow.collect { screenState ->
                when (screenState) {
                    is ESignVM.State.Loading -> {
                        binding.btnSign.isEnabled = false
                        binding.pbPdfLoading.isVisible = true
                    }

                    is ESignVM.State.Success -> {
                        // Re-applies the full gate instead of enabling outright, because Loading
                        // disabled the button.
                        binding.btnSign.isEnabled = shouldEnableSignBtn()
                        with(binding) {
                            pbPdfLoading.isVisible = false
                        }
                        setUpRecyclerView(screenState.pdfPath)
                    }

                    is ESignVM.State.ErrorDownloadPdf -> {
                        binding.btnSign.isEnabled = shouldEnableSignBtn()
                        binding.pbPdfLoading.isVisible = false
                    }

                    else -> {
                        Log.d("DefaultLogger", "ESignVm Screen State: $screenState")
                    }
                }
            }
        }

        // Runs as a separate coroutine so the sign request's progress bar is driven independently
        // of the PDF download state.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            eSignVM.verificationStateFlow.collect { state ->
                with(binding) {
                    when (state) {
                        is ESignVM.State.Loading -> pbProgress.isVisible = true
                        is ESignVM.State.SignSuccess -> {
                            pbProgress.isVisible = false
                            track(ESignVerificationEvent(Processed(), eSignVM.stepCount))
                        }

                        is ESignVM.State.Error -> pbProgress.isVisible = false
                        else -> Log.d("DefaultLogger", "ESignVm Verification State: $state")
                    }
                }
            }
        }
    }

    private fun setUpRecyclerView(pdfPath: String) {
        val file = File(pdfPath)
        val fileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        val pdfRenderer = PdfRenderer(fileDescriptor)
        // Posting defers adapter creation until after layout, so rvPdf.width holds the measured
        // width rather than 0.
        binding.rvPdf.post {
            val adapter = PdfAdapter(
                pdfRenderer = pdfRenderer,
                viewWidth = binding.rvPdf.width,
            )
            binding.rvPdf.adapter = adapter
        }

        binding.rvPdf.addOnScrollListener(
            RecyclerViewBottomScrollListener {
                isScrolledToBottom = true
                binding.btnNext.isEnabled = true
                // Equivalent to shouldEnableSignBtn, with isScrolledToBottom omitted because it
                // was just set to true.
                binding.btnSign.isEnabled = binding.etName.text.toString().isNotEmpty() && validate()
                track(ESignVerificationEvent(ESignScrolledToEnd(), eSignVM.stepCount))
            },
        )
    }

    private fun shouldEnableSignBtn(): Boolean {
        // && short-circuits, so validate and its error-label update run only when the text is
        // non-empty and the list has reached the bottom.
        return binding.etName.text.toString().isNotEmpty() && isScrolledToBottom && validate()
    }

    private fun validate(): Boolean {
        val text = binding.etName.text.toString()
        val isValid = text.matches(fullNameRegex)
        // isInvisible keeps the error label's layout space when hidden, so showing it does not
        // shift the surrounding views; calling validate therefore changes the UI as well as
        // returning a result.
        binding.tvError.isInvisible = isValid
        return isValid
    }
}
