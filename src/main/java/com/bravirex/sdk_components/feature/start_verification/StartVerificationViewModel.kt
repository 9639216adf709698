/*
 * Drives the start-verification screen through two independent state flows.
 * fillWebContainerStepsTranslations fetches a translation for every web step in a flow and writes
 * it onto the step object itself, moving translationState from Initial through Fetching to
 * Received. userConsent reads prefetched verification and consent data, records consent through
 * the repository only when all the inputs it needs are present, and reports the outcome in state.
 */
package com.bravirex.sdk_components.feature.start_verification

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bravirex.sdk_components.common.managers.LocaleManager
import com.bravirex.sdk_components.common.models.clean.Language
import com.bravirex.sdk_components.common.models.clean.verification.VerificationFlow
import com.bravirex.sdk_components.common.models.clean.verification.WebVerificationStep
import com.bravirex.sdk_components.core.DependencyProvider
import com.bravirex.sdk_components.featue_common.consent.ConsentRepo
import com.bravirex.sdk_components.featue_common.translations.TranslationsRepo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

internal class StartVerificationViewModel(
    private val consentRepo: ConsentRepo,
    private val translationsRepo: TranslationsRepo
) : ViewModel() {

    private val _translationState = MutableStateFlow<TranslationState>(TranslationState.Initial)
    val translationState: StateFlow<TranslationState> = _translationState

    private val _state = MutableStateFlow<State>(State.Initial)
    val state: StateFlow<State> = _state

    fun fillWebContainerStepsTranslations(verificationFlow: VerificationFlow) {
        val defaultLangeCode = Language.ENGLISH.id
        // Runs on the IO dispatcher and fetches the web steps one after another, not in parallel,
        // so Fetching lasts for the sum of all requests.
        viewModelScope.launch(Dispatchers.IO) {
            _translationState.value = TranslationState.Fetching

            verificationFlow.verificationSteps.filterIsInstance<WebVerificationStep>().forEach {
                val stepTranslations =
                    translationsRepo.fetchTranslationsForMerlin(it.translationURI)
                // Prefers the entry for the current locale and falls back to the English id. For
                // example, a map that lacks the current language id but holds the English id
                // yields the English text. If the fetch returns null, or neither key exists, the
                // step's translation becomes null.
                it.translation = stepTranslations?.get(LocaleManager.languageId)
                    ?: stepTranslations?.get(defaultLangeCode)
            }
            // Received is set after the loop however many steps actually got a translation,
            // because this flow has no failure state.
            _translationState.value = TranslationState.Received
        }
    }

    fun userConsent() {
        viewModelScope.launch {
            val prefetchDataHolder = DependencyProvider.toolsModule.prefetchDataHolder
            val verificationId = prefetchDataHolder.verificationId
            val consentDetails = prefetchDataHolder.consentDetails
            val consentPrivacyPolicyId = consentDetails?.consentPrivacyPolicyId
            val consentTextId = consentDetails?.consentTextId
            val hasUserConsentInput = prefetchDataHolder.initialInputs.any {
                it.id == "user-consent"
            }

            // Missing consent ids, or no initial input with id user-consent, means there is
            // nothing to record. The screen then moves straight to Success without calling the
            // repository.
            if (consentPrivacyPolicyId.isNullOrEmpty() ||
                consentTextId.isNullOrEmpty() || !hasUserConsentInput
            ) {
                _state.value = State.Success
                return@launch
            }

            _state.value = State.Loading
            val consented =
                consentRepo.userConsent(verificationId, consentPrivacyPolicyId, consentTextId)
            // Loading covers only the repository call, and its boolean result maps directly to
            // Success or Error.
            _state.value = if (consented) State.Success else State.Error
        }
    }

    sealed class TranslationState {
        object Initial : TranslationState()
        object Fetching : TranslationState()
        object Received : TranslationState()
    }

    sealed class State {
        object Initial : State()
        object Loading : State()
        object Success : State()
        object Error : State()
    }
}
