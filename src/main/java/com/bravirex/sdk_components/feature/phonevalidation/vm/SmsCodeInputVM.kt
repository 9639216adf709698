/*
 * Drives the SMS-code step of phone verification: sendSms requests a code, and verify checks a
 * 4-character code through the repository, both using the verification id held by
 * prefetchDataHolder. Both request Loading, then map the repository's error type to a State on
 * mutableLiveState. liveState mirrors that state through a mediator that, once ATTEMPT_LIMIT
 * verify calls have completed, replaces any state other than SmsVerified with
 * TryAnotherPhoneNumber. A successful send zeroes the attempt count, starting a new round of
 * verify calls.
 */
package com.bravirex.sdk_components.feature.phonevalidation.vm

import androidx.annotation.StringRes
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bravirex.metamap_sdk.R
import com.bravirex.sdk_components.analytics.events.phone.PhoneCodeDenied
import com.bravirex.sdk_components.analytics.events.phone.PhoneCodeObtained
import com.bravirex.sdk_components.analytics.events.phone.PhoneVerificationEvent
import com.bravirex.sdk_components.analytics.events.track
import com.bravirex.sdk_components.common.managers.prefetch.PrefetchDataHolder
import com.bravirex.sdk_components.common.models.clean.Country
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.feature_data.phonevalidation.data.repo.PhoneVerificationRepo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SmsCodeInputVM internal constructor(
    private val phoneVerificationRepo: PhoneVerificationRepo,
    private val prefetchDataHolder: PrefetchDataHolder
) : ViewModel() {

    internal var attemptsCount = 0
    /**
     * Shared by the liveState filter and getRemainingAttempts.
     */
    val ATTEMPT_LIMIT = 5

    /**
     * Raw state written by this class; observers should read liveState, which applies the
     * attempt-limit filter.
     */
    private val mutableLiveState = MutableLiveData<State>()
    val liveState = MediatorLiveData<State>()

    init {
        mutableLiveState.postValue(State.None)
        // Once the attempt limit is reached, every state except SmsVerified is replaced by
        // TryAnotherPhoneNumber
        liveState.addSource(mutableLiveState) {
            // attemptsCount is read when the source value is dispatched, not when it was posted;
            // for example, with 5 completed attempts a posted Error reaches observers as
            // TryAnotherPhoneNumber.
            liveState.postValue(
                if (attemptsCount >= ATTEMPT_LIMIT && it != State.SmsVerified)
                    State.TryAnotherPhoneNumber
                else
                    it
            )
        }
    }

    fun resetAttemptsCount() {
        mutableLiveState.postValue(State.None)
        // The None posted above reaches the mediator later on the main thread, by which time the
        // count is already 0, so None is not replaced.
        attemptsCount = 0
    }

    private fun updateStateIfNeeded(newState: State) {
        // value is the last delivered value, not a pending post, so a state posted but not yet
        // dispatched is not seen here and can be posted again.
        if (newState != mutableLiveState.value) {
            mutableLiveState.postValue(newState)
        }
    }

    fun verify(code: String, phoneDigits: String, selectedCountry: Country) {
        // Any other length, such as "123", is ignored with no event tracked and no state change.
        if (code.length != 4) return

        track(PhoneVerificationEvent(PhoneCodeObtained()))
        updateStateIfNeeded(State.Loading)

        viewModelScope.launch(Dispatchers.IO) {
            val verificationId = prefetchDataHolder.verificationId

            val result = phoneVerificationRepo.verifyPhoneNumber(
                verificationId = verificationId,
                phoneDigits = phoneDigits,
                country = selectedCountry,
                code = code
            )

            // Counted before the result is mapped, so the limit check in the liveState source
            // already sees this attempt; the fifth completed call turns any resulting state other
            // than SmsVerified into TryAnotherPhoneNumber.
            attemptsCount++
            when (result.error?.type) {
                MediaVerificationError.PHONE_NOT_ENOUGH_PARAMS,
                MediaVerificationError.PHONE_TOO_MANY_ATTEMPTS,
                MediaVerificationError.PHONE_TOO_MANY_RESENDS,
                MediaVerificationError.PHONE_INVALID_PHONE_NUMBER -> {
                    // The count is already incremented, so the first denied attempt reports 1.
                    track(PhoneVerificationEvent(PhoneCodeDenied(attemptsCount)))
                    updateStateIfNeeded(State.TryAnotherPhoneNumber)
                }
                // Same resulting state as a denial, but no denial event is tracked.
                MediaVerificationError.SERVER_ERROR -> {
                    updateStateIfNeeded(State.TryAnotherPhoneNumber)
                }
                // A null error means success, and INPUT_LOCKED is treated the same way.
                null,
                MediaVerificationError.INPUT_LOCKED -> {
                    updateStateIfNeeded(State.SmsVerified)
                }

                else -> {
                    // The error is non-null here because null is matched above; the type's title
                    // is used as the string resource.
                    updateStateIfNeeded(State.Error(result.error!!.type.title))
                }
            }
        }
    }

    fun sendSms(selectedCountry: Country, phoneDigits: String) {
        // Unlike verify, this runs on viewModelScope's default main dispatcher.
        viewModelScope.launch {
            updateStateIfNeeded(State.Loading)

            val verificationId = prefetchDataHolder.verificationId

            val result = phoneVerificationRepo.sendSms(
                verificationId = verificationId,
                selectedCountry = selectedCountry,
                phoneDigits = phoneDigits
            )
            when (result.error?.type) {
                null,
                MediaVerificationError.INPUT_LOCKED -> {
                    // A successful send starts a fresh round of attempts; resetAttemptsCount also
                    // posts None, so it runs first and SmsSent, posted after, is the state kept.
                    resetAttemptsCount()
                    updateStateIfNeeded(State.SmsSent)
                }
                else -> updateStateIfNeeded(State.Error(R.string.metamap_label_something_went_wrong))
            }
        }
    }

    fun getRemainingAttempts(): Int {
        // For example, after 3 completed verify calls this returns 2, and after a successful send
        // it returns 5 again.
        return ATTEMPT_LIMIT - attemptsCount
    }

    /**
     * Error carries a string resource id for the message to display.
     */
    sealed class State {
        object None : State()
        object Loading : State()
        object SmsSent : State()
        object SmsVerified : State()
        object TryAnotherPhoneNumber : State()
        object AttemptsExhausted : State()
        data class Error(@StringRes val errorId: Int) : State()
    }
}
