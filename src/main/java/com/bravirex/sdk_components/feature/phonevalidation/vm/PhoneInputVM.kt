/*
 * Holds a phone-number entry screen as a sealed State posted through LiveData, plus a countdown
 * text in liveTimer. Country changes from the repo's flow and typed text both go through
 * formatPhoneDigits, which reformats the digits for the country and moves the cursor. verifyPhone
 * checks validity and the resend count, then sendSms calls the repo and lands in SmsSent, Error or
 * SkipSuccess, starting a 60-second countdown. saveState and restoreStateIfNeeded carry the state
 * and the timer text through SavedStateHandle, and restoring a non-empty timer restarts the
 * countdown from the parsed remaining time.
 */
package com.bravirex.sdk_components.feature.phonevalidation.vm

import android.os.Parcelable
import android.telephony.PhoneNumberUtils
import android.util.Log
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bravirex.metamap_sdk.R
import com.bravirex.sdk_components.analytics.events.phone.PhoneObtained
import com.bravirex.sdk_components.analytics.events.phone.PhoneVerificationEvent
import com.bravirex.sdk_components.analytics.events.track
import com.bravirex.sdk_components.common.managers.prefetch.PrefetchDataHolder
import com.bravirex.sdk_components.common.models.clean.Country
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.common.models.clean.verification.VerificationError
import com.bravirex.sdk_components.feature_data.phonevalidation.data.repo.PhoneVerificationRepo
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

internal class PhoneInputVM(
    private val phoneVerificationRepo: PhoneVerificationRepo,
    private val prefetchDataHolder: PrefetchDataHolder,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Dialing code followed by digits only, set after a send that did not fail; isSamePhoneNumber
     * builds the same string to compare against.
     */
    private var lastSmsSentToPhone: String = ""

    /**
     * The getter asks the repo on every read, so the value turns true once three or more resends
     * are counted.
     */
    var resendLimitExhausted = false
        get() = phoneVerificationRepo.getResendCount() >= 3

    private val mutableLiveState = MutableLiveData<State>()
    /**
     * Returns the same MutableLiveData instance as mutableLiveState.
     */
    val liveState: MutableLiveData<State>
        get() = mutableLiveState

    private val mutableLiveTimer = MutableLiveData<String>()
    val liveTimer: LiveData<String>
        get() = mutableLiveTimer

    /**
     * Formats a remaining duration in milliseconds as minutes and seconds; with the UTC zone set
     * in init, Date(59000) prints "00:59" with no local offset added.
     */
    private val formatter = SimpleDateFormat("mm:ss")
    /**
     * Channel of the current countdown, null until the first countdown starts; each startCountdown
     * replaces it.
     */
    var ticker: ReceiveChannel<Unit>? = null

    private val ATTEMPT_DELAY_MS = 60000

    /**
     * Starts in None, and each non-null country from the repo's flow reformats the current digits
     * with the cursor at 0.
     */
    init {
        this.mutableLiveState.postValue(State.None)
        formatter.timeZone = TimeZone.getTimeZone("UTC")
        viewModelScope.launch {
            phoneVerificationRepo.countrySelectionFlow.collect {
                if (it != null) setCountryCode(it, 0)
            }
        }
    }

    /**
     * PhoneInput and SmsSent keep their digits and reformat them for the new country, and any
     * other state starts from empty digits; the result is always a PhoneInput, so a country change
     * after sending returns the screen to input.
     */
    fun setCountryCode(givenCountry: Country, selection: Int = 0) {
        when (val currentState = liveState.value) {
            is State.PhoneInput -> updateIfNeeded(
                formatPhoneDigits(
                    givenCountry,
                    currentState.phoneDigits,
                    selection
                )
            )

            is State.SmsSent -> updateIfNeeded(
                formatPhoneDigits(
                    givenCountry,
                    currentState.phoneDigits,
                    selection
                )
            )

            else -> updateIfNeeded(formatPhoneDigits(givenCountry, "", selection))
        }
    }

    /**
     * From Error any new text returns to PhoneInput; in PhoneInput nothing is posted when the text
     * equals the stored formatted text; other states only log.
     */
    fun setPhoneDigits(givenPhoneDigits: String, selection: Int) {
        when (val currentState = liveState.value) {
            is State.Error -> mutableLiveState.postValue(
                formatPhoneDigits(
                    currentState.selectedCountry,
                    givenPhoneDigits,
                    selection
                )
            )

            is State.PhoneInput -> if (currentState.phoneDigits != givenPhoneDigits) {
                mutableLiveState.postValue(
                    formatPhoneDigits(
                        currentState.selectedCountry,
                        givenPhoneDigits,
                        selection
                    )
                )
            }

            else -> {
                Log.d("DefaultLogger", "PhoneVm State: $currentState")
            }
        }
    }

    /**
     * Outside PhoneInput the screen falls back to None; an invalid number becomes Error with the
     * same country and digits.
     */
    fun verifyPhone() {
        when (val currentState = liveState.value) {
            !is State.PhoneInput -> updateIfNeeded(State.None)
            else -> when {
                currentState.isValid -> {
                    // Checked before sending, so at three counted resends no request is made.
                    if (resendLimitExhausted) {
                        updateIfNeeded(State.AttemptsExhausted)
                        return
                    }
                    sendSms(currentState.selectedCountry, currentState.phoneDigits)
                }

                else -> updateIfNeeded(
                    State.Error(
                        currentState.selectedCountry,
                        currentState.phoneDigits,
                        R.string.metamap_error_invalid_phone_number
                    )
                )
            }
        }
    }

    /**
     * Stores the current state and timer text; restoreStateIfNeeded reads them back under the same
     * keys.
     */
    fun saveState() {
        savedStateHandle[SAVED_STATE] = mutableLiveState.value
        savedStateHandle[SAVED_TIMER_STATE] = mutableLiveTimer.value
    }

    fun restoreStateIfNeeded(): Boolean {
        // remove takes the value out, so a second call finds nothing and returns false; the result
        // reports only whether a State came back, not the timer.
        val restored = savedStateHandle.remove<State?>(SAVED_STATE)?.let { safeState ->
            mutableLiveState.postValue(safeState)
            true
        } ?: false
        val safeTimer: String? = savedStateHandle.remove(SAVED_TIMER_STATE)
        if (safeTimer != null) mutableLiveTimer.postValue(safeTimer)
        // Restarted only in a new view model (as after process death); a countdown that ran here stays.
        if (!safeTimer.isNullOrEmpty() && ticker == null) formatter.parse(safeTimer)?.let { startCountdown(it.time) }
        return restored
    }

    /**
     * A PHONE_RISK error ends in SkipSuccess and any other error except INPUT_LOCKED ends in
     * Error. No error or INPUT_LOCKED records the number, moves to SmsSent and restarts the
     * countdown. The analytics event is tracked right after the coroutine is launched, before the
     * result is known.
     */
    private fun sendSms(selectedCountry: Country, phoneDigits: String) {
        viewModelScope.launch {
            updateIfNeeded(State.Loading)
            val verificationId = prefetchDataHolder.verificationId
            val sendSmsResult = phoneVerificationRepo.sendSms(
                verificationId,
                selectedCountry,
                phoneDigits
            )
            if (sendSmsResult.error?.type == MediaVerificationError.PHONE_RISK) {
                mutableLiveState.postValue(State.SkipSuccess)
            } else if (sendSmsResult.error != null && sendSmsResult.error.type != MediaVerificationError.INPUT_LOCKED) {
                updateIfNeeded(
                    State.Error(
                        selectedCountry,
                        phoneDigits,
                        R.string.metamap_error_invalid_phone_number
                    )
                )
            } else {
                val cleanPhoneDigits = phoneDigits.filter { it.isDigit() }
                lastSmsSentToPhone = selectedCountry.dialingCode.toString() + cleanPhoneDigits
                updateIfNeeded(State.SmsSent(selectedCountry, cleanPhoneDigits))
                resetCounter()
            }
        }

        PhoneVerificationEvent(PhoneObtained(selectedCountry.code)).track()
    }

    /**
     * On any exception, such as formatNumber returning null for a number it cannot format, the raw
     * text and cursor are kept and the number is marked invalid.
     */
    private fun formatPhoneDigits(
        selectedCountry: Country,
        phoneDigits: String,
        selection: Int
    ): State =
        try {
            val cleanPhoneDigits = phoneDigits.filter { it.isDigit() }
            val formattedPhoneDigits =
                PhoneNumberUtils.formatNumber(
                    cleanPhoneDigits,
                    selectedCountry.code
                ).removePrefix("+${selectedCountry.dialingCode}")

            // The cursor is recomputed against the formatted text because separators inserted
            // before the cursor shift its position.
            val formattedSelection = getCursorAfterFormattingDigits(
                currentPhoneDigits = phoneDigits,
                formattedDigits = formattedPhoneDigits,
                cursorBeforeFormatting = selection
            )

            // Valid only when, after the "+code" prefix is removed, nothing but digits, spaces,
            // parentheses and hyphens is left. The end-of-text flag is taken from the cursor and
            // text before formatting.
            State.PhoneInput(
                selectedCountry,
                formattedPhoneDigits,
                formattedSelection,
                formattedPhoneDigits.all { it.isDigit() || it in " ()-" },
                selection == phoneDigits.length
            )
        } catch (e: Exception) {
            State.PhoneInput(
                selectedCountry,
                phoneDigits,
                selection,
                false,
                selection == phoneDigits.length
            )
        }

    /**
     * Returns the position in formattedDigits just after the digits that stood left of the cursor.
     * Example: text "5551" with cursor 4 and formatted text "(555) 1" match 5, 5, 5 and 1 at
     * positions 1, 2, 3 and 6, so the result is 7.
     */
    private fun getCursorAfterFormattingDigits(
        currentPhoneDigits: String,
        formattedDigits: String,
        cursorBeforeFormatting: Int
    ): Int {
        // Digits left of the cursor, in order, with separators skipped; the length check tolerates
        // a cursor past the end of the text.
        var digitsAlreadyIn = ""
        for (i in 0 until cursorBeforeFormatting) {
            if (currentPhoneDigits.length > i && currentPhoneDigits[i].isDigit()) {
                digitsAlreadyIn += currentPhoneDigits[i]
            }
        }

        var symbolsCount = 0
        var i = 0
        // Counts characters until every collected digit has been matched in order; if a digit
        // never matches, the whole formatted length is returned.
        while (i < formattedDigits.length) {
            if (digitsAlreadyIn.isEmpty()) {
                break
            }
            if (digitsAlreadyIn.first() == formattedDigits[i]) {
                digitsAlreadyIn = digitsAlreadyIn.drop(1)
            }
            i++
            symbolsCount++
        }

        return symbolsCount
    }

    /**
     * Data-class equality stops a repeat post; the comparison is with the current value, which
     * does not yet include a postValue still pending.
     */
    private fun updateIfNeeded(newState: State) {
        if (newState != mutableLiveState.value) {
            mutableLiveState.postValue(newState)
        }
    }

    fun resetCounter() {
        startCountdown(ATTEMPT_DELAY_MS.toLong())
    }

    /**
     * The end time is fixed once, so ticks measure real elapsed time. ticker(1000, 0) fires at
     * once and then every second: for 60000 ms the first tick shows "01:00", then "00:59" and so
     * on. At or after the end the channel is cancelled and "" is posted, which stops consumeEach.
     * Cancelling the previous ticker first ends an older countdown.
     */
    private fun startCountdown(remainingMs: Long) {
        val start = System.currentTimeMillis()
        val end = start + remainingMs

        viewModelScope.launch {
            ticker?.cancel()
            ticker = ticker(1000L, 0L)
            ticker?.consumeEach {
                val res = end - System.currentTimeMillis()
                if (res > 0) {
                    mutableLiveTimer.postValue(formatter.format(Date(res)))
                } else {
                    ticker?.cancel()
                    mutableLiveTimer.postValue("")
                }
            }
        }
    }

    /**
     * True only in PhoneInput or SmsSent when dialing code plus digits equals the last number a
     * send went through for.
     */
    fun isSamePhoneNumber(): Boolean =
        when (val currentState = liveState.value) {
            is State.PhoneInput -> {
                val cleanPhoneDigits = currentState.phoneDigits.filter { it.isDigit() }
                lastSmsSentToPhone == currentState.selectedCountry.dialingCode.toString() + cleanPhoneDigits
            }

            is State.SmsSent -> {
                val cleanPhoneDigits = currentState.phoneDigits.filter { it.isDigit() }
                lastSmsSentToPhone == currentState.selectedCountry.dialingCode.toString() + cleanPhoneDigits
            }

            else -> {
                false
            }
        }

    /**
     * Loading is set directly with value, which needs the main thread. The repo call then runs on
     * the IO dispatcher; no error or an INPUT_SKIPPED error counts as success.
     */
    fun skip() {
        mutableLiveState.value = State.Loading
        viewModelScope.launch(Dispatchers.IO) {
            mutableLiveState.postValue(
                phoneVerificationRepo.skip(
                    prefetchDataHolder.verificationId
                ).error.let {
                    if (it == null || it.type == MediaVerificationError.INPUT_SKIPPED) {
                        State.SkipSuccess
                    } else {
                        State.SkipError(it)
                    }
                }
            )
        }
    }

    fun dropState() {
        mutableLiveState.value = State.None
    }


    /**
     * Parcelable so each state can be stored in SavedStateHandle by saveState.
     */
    sealed class State : Parcelable {
        @Parcelize
        object None : State()

        @Parcelize
        object Loading : State()

        @Parcelize
        data class SkipError(
            val error: VerificationError
        ) : State()

        @Parcelize
        object SkipSuccess : State()

        @Parcelize
        object AttemptsExhausted : State()

        /**
         * selection is the cursor index in phoneDigits, which holds the formatted text.
         */
        @Parcelize
        data class PhoneInput(
            val selectedCountry: Country,
            val phoneDigits: String,
            val selection: Int,
            val isValid: Boolean,
            val isSelectionInTheEnd: Boolean,
        ) : State()

        @Parcelize
        data class SmsSent(
            val selectedCountry: Country,
            val phoneDigits: String
        ) : State()

        /**
         * errorMessage is a string resource id, not text.
         */
        @Parcelize
        data class Error(
            val selectedCountry: Country,
            val phoneDigits: String,
            @StringRes val errorMessage: Int
        ) : State()
    }

    /**
     * Keys shared by saveState and restoreStateIfNeeded.
     */
    companion object {
        private const val SAVED_STATE = "saved_state_key"
        private const val SAVED_TIMER_STATE = "saved_counter_key"
    }
}
