/*
 * Shows one document's dynamic inputs as a list, lets the user edit them, and then submit or skip.
 * The companion's destination packs the document details into the argument Bundle, and the lazy
 * properties read them back. Each row delegate reports an edit through inputUpdateHandler to
 * viewModel.updateData. The view model's modifiedInputs then redraws the list and sets the skip
 * and submit controls. Its state flow shows progress and moves to the next step on Success, while
 * back presses go to the exit destination instead of popping.
 */
package com.bravirex.sdk_components.feature.document.dynamicinput

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentDynamicInputBinding
import com.bravirex.sdk_components.analytics.events.uploadState.SimpleUploadState
import com.bravirex.sdk_components.common.managers.LocaleManager
import com.bravirex.sdk_components.core.utils.setSingleClickListener
import com.bravirex.sdk_components.core.utils.view_binding.viewBinding
import com.bravirex.sdk_components.featue_common.navigation.MetamapDestination
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import com.bravirex.sdk_components.featue_common.ui.common.ExitFragment
import com.bravirex.sdk_components.feature.document.dynamicinput.delegate.DynamicInputDateAdapterDelegate
import com.bravirex.sdk_components.feature.document.dynamicinput.delegate.DynamicInputDropdownAdapterDelegate
import com.bravirex.sdk_components.feature.document.dynamicinput.delegate.DynamicInputEditTextAdapterDelegate
import com.bravirex.sdk_components.feature.document.dynamicinput.delegate.DynamicInputImageAdapterDelegate
import com.bravirex.sdk_components.feature.document.dynamicinput.dto.BaseDynamicInputDto
import com.bravirex.sdk_components.widget.toolbar.MetamapToolbar

internal class DynamicInputFragment : BaseVerificationFragment(R.layout.metamap_fragment_dynamic_input) {

    private val viewBinding: MetamapFragmentDynamicInputBinding by viewBinding(MetamapFragmentDynamicInputBinding::bind)

    override val screenName = ANALYTICS_SCREEN_NAME

    /**
     * The view model is scoped to this fragment and built by an initializer factory that calls
     * createDynamicInputViewModel.
     */
    private val viewModel: DynamicInputViewModel by viewModels {
        InitializerViewModelFactoryBuilder().apply {
            addInitializer(DynamicInputViewModel::class) { createDynamicInputViewModel() }
        }.build()
    }

    /**
     * requireArguments throws if the fragment has no Bundle; a missing key falls back to an empty
     * string.
     */
    private val documentName: String by lazy {
        requireArguments().getString(DOCUMENT_NAME, "")
    }

    private val docType: String by lazy {
        requireArguments().getString(DOCUMENT_TYPE, "")
    }

    /**
     * A missing group id becomes -1, which is passed unchanged to sendDynamicInputData on submit
     * or skip.
     */
    private val groupId: Int by lazy {
        requireArguments().getInt(DOCUMENT_GROUP_ID, -1)
    }

    private val countryName: String by lazy {
        requireArguments().getString(DOCUMENT_BELONGS_TO_COUNTRY, "")
    }

    /**
     * Built on first access in setView. The date, edit-text and dropdown delegates share
     * inputUpdateHandler, while the image delegate only opens a preview.
     */
    private val adapter by lazy {
        DynamicInputRecyclerAdapter().apply {
            addDelegate(DynamicInputDateAdapterDelegate(appearanceManager, ::inputUpdateHandler))
            addDelegate(DynamicInputEditTextAdapterDelegate(appearanceManager, ::inputUpdateHandler))
            addDelegate(DynamicInputImageAdapterDelegate(appearanceManager, ::onImageClickHandler))
            addDelegate(DynamicInputDropdownAdapterDelegate(appearanceManager, ::inputUpdateHandler))
        }
    }

    companion object {
        const val ARG_ORIGINAL_DYNAMIC_INPUT_DATA = "ARG_ORIGINAL_DYNAMIC_INPUT_DATA"
        const val ARG_LOCALIZED_ORIGINAL_DYNAMIC_INPUT_DATA = "ARG_LOCALIZED_ORIGINAL_DYNAMIC_INPUT_DATA"
        const val DOCUMENT_NAME = "DocumentName"
        const val DOCUMENT_BELONGS_TO_COUNTRY = "DocumentBelongsToCountry"
        const val DOCUMENT_TYPE = "documentType"
        const val DOCUMENT_GROUP_ID = "documentGroupId"
        const val ARG_LANGUAGE = "ARG_LANGUAGE"
        const val ANALYTICS_SCREEN_NAME = "dynamicInputFragment"
        const val ANALYTICS_CTA_NAME_SUBMIT = "submitButton"
        const val ANALYTICS_CTA_NAME_SKIP = "skipButton"

        /**
         * Each subclass fixes the status string handed to SimpleUploadState.
         */
        class API_UPLOAD_STATE_COMPLETED : SimpleUploadState("completed")
        class API_UPLOAD_STATE_SKIPPED : SimpleUploadState("skipped")
        class API_UPLOAD_STATE_SUBMITTING : SimpleUploadState("submitting")

        /**
         * The language is captured from LocaleManager when the destination is built, not when the
         * fragment opens.
         */
        fun destination(
            dynamicInputs: Array<BaseDynamicInputDto>,
            documentCountry: String,
            documentName: String,
            documentGroupId: Int,
            documentType: String
        ): MetamapDestination {
            return MetamapDestination(
                R.id.toDynamicInputFragment,
                Bundle().apply {
                    putParcelableArray(ARG_ORIGINAL_DYNAMIC_INPUT_DATA, dynamicInputs)
                    putString(ARG_LANGUAGE, LocaleManager.languageId)
                    putString(DOCUMENT_NAME, documentName)
                    putString(DOCUMENT_BELONGS_TO_COUNTRY, documentCountry)
                    putString(DOCUMENT_TYPE, documentType)
                    putInt(DOCUMENT_GROUP_ID, documentGroupId)
                },
            )
        }
    }

    /**
     * The delegate's (value, position) order is swapped to match updateData(position, value).
     */
    private fun inputUpdateHandler(changedValue: BaseDynamicInputDto, position: Int) {
        viewModel.updateData(position, changedValue)
    }

    private fun onImageClickHandler(uri: String, heading: String) {
        // Any exception from building or navigating to the preview is printed and swallowed, so
        // tapping an image cannot crash the screen.
        try {
            navigation.navigateTo(
                FullImagePreviewFragment.destination(
                    uri,
                    resources.getString(R.string.metamap_title_custominput_preview_fullImage, heading)
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setView()
        setObservable()

        // Tied to viewLifecycleOwner, so the callback goes away with the view. It replaces the
        // default pop with the exit destination.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                navigation.navigateTo(ExitFragment.destination())
            }
        })
    }

    override fun configureToolbar(toolbar: MetamapToolbar) {
        super.configureToolbar(toolbar)
        // Only the close icon is shown, matching the back handler that leads to exit rather than
        // to the previous step.
        toolbar.setBackImageVisible(false)
        toolbar.setCloseImageVisible(true)
    }

    private fun setView() {
        viewBinding.apply {
            rvDynamicInput.adapter = adapter
            // For example, documentName "Passport" and countryName "Chile" give "Passport
            // (Chile)".
            tvTitleCustomInputOfDocument.text = "$documentName (${countryName})"
            // On submit, the data is sent first, then the click analytics, then the submitting API
            // event.
            btnActionPrimary.setSingleClickListener {
                viewModel.sendDynamicInputData(groupId = groupId, docType = docType)
                viewModel.sendSubmitClickEvent(screenName = screenName)
                viewModel.sendSubmitAPIEvent()
            }
            utvSkip.setSingleClickListener {
                // Positional arguments map to skip = true, then groupId, then docType.
                viewModel.sendDynamicInputData(skip = true, groupId, docType)
                viewModel.sendSkipClickEvent(screenName = screenName)
                viewModel.sendSkipAPIEvent()
            }
        }
    }

    private fun setObservable() {
        viewModel.modifiedInputs.observe(viewLifecycleOwner) {
            // A null or empty emission is ignored, so the list, skip link and button keep their
            // previous state.
            if (!it.isNullOrEmpty()) {
                adapter.submitList(it)
                // Skipping is only offered when none of the inputs is required
                viewBinding.utvSkip.isVisible = (it.none { item -> item.input.dynamicInputRequired == true })
                // Submit is enabled only when every item is valid. With three items and one
                // invalid, the button stays disabled.
                viewBinding.btnActionPrimary.isEnabled = (it.all { item -> item.isValid })
            }
        }
        // launchWhenResumed pauses collection while the fragment is not resumed, so openNextStep
        // is not called in the background.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.state.collect { state ->
                updateProgressStatus(state is DynamicInputViewModel.State.Loading)
                if (state is DynamicInputViewModel.State.Success) navigation.openNextStep()
            }
        }
    }

    /**
     * The base class's disableViews and enableViews lock and unlock the screen together with the
     * progress indicator.
     */
    private fun updateProgressStatus(showProgress: Boolean) {
        if (showProgress) {
            disableViews()
            viewBinding.progress.isVisible = true
        } else {
            enableViews()
            viewBinding.progress.isVisible = false
        }
    }
}
