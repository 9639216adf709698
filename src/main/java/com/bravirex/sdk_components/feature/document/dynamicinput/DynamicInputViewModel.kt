package com.bravirex.sdk_components.feature.document.dynamicinput

import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.bravirex.sdk_components.analytics.events.AnalyticEvent
import com.bravirex.sdk_components.analytics.events.dynamicinputcapture.DynamicInputEventData
import com.bravirex.sdk_components.analytics.events.dynamicinputcapture.DynamicInputUpdateRequestBody
import com.bravirex.sdk_components.analytics.events.track
import com.bravirex.sdk_components.analytics.events.uploadState.UploadState
import com.bravirex.sdk_components.analytics.events.userAction.Clicked
import com.bravirex.sdk_components.analytics.events.userAction.UserActionEvent
import com.bravirex.sdk_components.common.managers.LocaleManager
import com.bravirex.sdk_components.common.managers.prefetch.PrefetchDataHolder
import com.bravirex.sdk_components.common.models.clean.verification.VerificationError
import com.bravirex.sdk_components.core.DependencyProvider
import com.bravirex.sdk_components.feature.document.dynamicinput.domain.usecase.GetLocalizedLabelsUseCase
import com.bravirex.sdk_components.feature.document.dynamicinput.dto.BaseDynamicInputDto
import com.bravirex.sdk_components.feature.document.dynamicinput.dto.DynamicInputEditTextDto
import com.bravirex.sdk_components.feature.document.dynamicinput.dto.DynamicInputImageDto
import com.bravirex.sdk_components.feature.document.dynamicinput.request.DynamicInputExtractedData
import com.bravirex.sdk_components.feature.document.dynamicinput.request.DynamicInputUpdateRequest
import com.bravirex.sdk_components.feature_data.document.data.repo.documentVerificationType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.serializer

/**
 * The form of the fields read from a document: the inputs come from the screen's arguments, their
 * labels are put in the language of the screen, edits replace one row each, and submit or skip
 * sends the form as the document input's fields.
 */
internal class DynamicInputViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val dynamicInputRepository: DynamicInputRepository,
    private val getLocalizedLabelsUseCase: GetLocalizedLabelsUseCase,
    private val prefetchDataHolder: PrefetchDataHolder
) : ViewModel() {

    /**
     * One row of the form. [showError] is set once the user has edited the row, so an untouched
     * row shows no error.
     */
    data class UiModel(val input: BaseDynamicInputDto, val showError: Boolean = false) {

        /**
         * An empty value is valid only when the input is not required; a text input with a
         * format must match it as a pattern. Image rows are always valid.
         */
        val isValid: Boolean
            get() {
                // Image rows have no value to check.
                if (input is DynamicInputImageDto) return true
                val value = input.value
                // Blank counts as empty, e.g. "  " fails a required input.
                if (value.isNullOrBlank()) return !input.required
                val format = input.format
                // Only text inputs are checked against their format; date and dropdown rows pass
                // once non-blank.
                if (input !is DynamicInputEditTextDto || format.isNullOrBlank()) return true
                // The whole value must match, e.g. format "\d{4}" accepts "1234" but not "12345";
                // a format that is not a valid pattern counts as valid.
                return runCatching { Regex(format).matches(value) }.getOrDefault(true)
            }
    }

    /**
     * Loading lasts from a send until its result; while it holds, further sends are ignored.
     */
    sealed class State {
        object Initial : State()
        object Loading : State()
        object Success : State()
        data class Error(val error: VerificationError) : State()
    }

    private val _state = MutableStateFlow<State>(State.Initial)
    val state: StateFlow<State> = _state

    private val _modifiedInputs = MutableLiveData<List<UiModel>>()
    val modifiedInputs: LiveData<List<UiModel>> = _modifiedInputs

    /**
     * Kept for the submit and skip analytics events; null until the first send, so those events
     * are dropped before it.
     */
    private var lastRequest: DynamicInputUpdateRequest? = null

    init {
        // Labels already localised (kept across process death) are used as they are.
        val localized = savedStateHandle.get<Array<Parcelable>>(DynamicInputFragment.ARG_LOCALIZED_ORIGINAL_DYNAMIC_INPUT_DATA)
        // The labels were loaded once already, so the form is shown without loading them again.
        if (localized != null) {
            _modifiedInputs.value = localized.filterIsInstance<BaseDynamicInputDto>().map { UiModel(it) }
        } else {
            // A missing argument gives an empty form; non-input parcelables are dropped.
            val original = savedStateHandle.get<Array<Parcelable>>(DynamicInputFragment.ARG_ORIGINAL_DYNAMIC_INPUT_DATA)
                ?.filterIsInstance<BaseDynamicInputDto>()
                .orEmpty()
            _modifiedInputs.value = original.map { UiModel(it) }
            // Without a language argument the app's current language is used.
            val language = savedStateHandle.get<String>(DynamicInputFragment.ARG_LANGUAGE) ?: LocaleManager.languageId
            viewModelScope.launch {
                val inputs = getLocalizedLabelsUseCase(original, language)
                // Saved before updating the form, so a recreated view model takes the branch
                // above.
                savedStateHandle[DynamicInputFragment.ARG_LOCALIZED_ORIGINAL_DYNAMIC_INPUT_DATA] =
                    inputs.toTypedArray<Parcelable>()
                // Edits made while the labels were loading are kept.
                val current = _modifiedInputs.value.orEmpty()
                // Rows are matched by id and only edited rows (showError) are kept; every other
                // row takes the localized input, and rows whose id is not in the result are
                // dropped.
                _modifiedInputs.value = inputs.map { input ->
                    current.firstOrNull { it.showError && it.input.id == input.id } ?: UiModel(input)
                }
            }
        }
    }

    /**
     * Replaces the row at [position] with [input] as the user edited it.
     */
    fun updateData(position: Int, input: BaseDynamicInputDto) {
        val rows = _modifiedInputs.value.orEmpty().toMutableList()
        // A position outside the current rows is ignored, e.g. one bound before the list was
        // replaced.
        if (position !in rows.indices) return
        // Marking the row edited turns on its error display.
        rows[position] = UiModel(input, showError = true)
        _modifiedInputs.value = rows
    }

    /**
     * Sends the form's fields (none when [skip]) as the fields of the document [docType] of group
     * [groupId].
     */
    fun sendDynamicInputData(skip: Boolean = false, groupId: Int, docType: String) {
        // A second tap while an upload runs sends nothing.
        if (_state.value is State.Loading) return
        val fields = if (skip) {
            emptyMap()
        } else {
            // Image rows are not fields; with duplicate ids the later row's value wins.
            _modifiedInputs.value.orEmpty()
                .map { it.input }
                .filterNot { it is DynamicInputImageDto }
                .associate { it.id to DynamicInputExtractedData(it.value) }
        }
        // A skip sends no fields, only the flag.
        val request = DynamicInputUpdateRequest(isDynamicInputRequired = skip, data = fields, type = docType)
        // Set before the upload starts, so the submit and skip events sent after the click see
        // this request.
        lastRequest = request
        _state.value = State.Loading
        viewModelScope.launch {
            val result = dynamicInputRepository.uploadDynamicInput(
                DynamicInputUploadRequestBody(
                    inputId = documentVerificationType(docType).id,
                    verificationId = prefetchDataHolder.verificationId,
                    data = request,
                    group = groupId
                )
            )
            // A result without an error is a success.
            val error = result.error
            if (error == null) {
                // The completed event is tracked only on success.
                track(DynamicInputEvent(DynamicInputFragment.Companion.API_UPLOAD_STATE_COMPLETED(), request))
                _state.value = State.Success
            } else {
                _state.value = State.Error(error)
            }
        }
    }

    fun sendSubmitClickEvent(screenName: String) {
        track(UserActionEvent(Clicked(), screenName, DynamicInputFragment.ANALYTICS_CTA_NAME_SUBMIT))
    }

    fun sendSkipClickEvent(screenName: String) {
        track(UserActionEvent(Clicked(), screenName, DynamicInputFragment.ANALYTICS_CTA_NAME_SKIP))
    }

    fun sendSubmitAPIEvent() {
        // Tracks nothing until a request has been built.
        lastRequest?.let { track(DynamicInputEvent(DynamicInputFragment.Companion.API_UPLOAD_STATE_SUBMITTING(), it)) }
    }

    fun sendSkipAPIEvent() {
        lastRequest?.let { track(DynamicInputEvent(DynamicInputFragment.Companion.API_UPLOAD_STATE_SKIPPED(), it)) }
    }

    /**
     * The dynamic input upload, with the fields it sends.
     */
    private class DynamicInputEvent(
        private val uploadState: UploadState,
        private val request: DynamicInputUpdateRequest
    ) : AnalyticEvent<DynamicInputEventData>(
        name = "dynamicInputCapture",
        serializer = serializer<DynamicInputEventData>()
    ) {
        override val analyticsData: DynamicInputEventData
            get() = DynamicInputEventData(
                uploadState.state,
                DynamicInputUpdateRequestBody(request.isDynamicInputRequired, request.data, request.type)
            )
    }
}

/**
 * Builds the screen's view model; the saved state holds the screen's arguments.
 */
internal fun CreationExtras.createDynamicInputViewModel(): DynamicInputViewModel =
    DynamicInputViewModel(
        createSavedStateHandle(),
        DependencyProvider.repoModule.dynamicInputRepo,
        DependencyProvider.repoModule.getLocalizedLabelsUseCase,
        DependencyProvider.toolsModule.prefetchDataHolder
    )
