package com.bravirex.sdk_components.feature.email

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bravirex.sdk_components.common.managers.prefetch.PrefetchDataHolder
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.common.models.clean.verification.EmailVerification
import com.bravirex.sdk_components.common.models.clean.verification.VerificationError
import com.bravirex.sdk_components.feature_data.email.data.repo.DefaultEmailVerificationRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The e-mail step: the address is sent (the backend mails a code to it), then the code the user
 * types. A wrong address or code can be corrected on the screen; the step's attempt limit ends the
 * step, and a new code can be asked for once the step's cool-down has passed.
 */
internal class EmailVerificationVm(
    private val step: EmailVerification,
    private val repository: DefaultEmailVerificationRepository,
    private val prefetchDataHolder: PrefetchDataHolder,
    private val clock: () -> Long = System::currentTimeMillis
) : ViewModel() {

    sealed class State {
        object EmailInput : State()
        object Loading : State()

        /**
         * The code was mailed to [email]; [error] is a wrong code to correct, if any.
         */
        data class CodeSent(val email: String, val error: MediaVerificationError? = null) : State()

        /**
         * The address was refused; the user corrects it.
         */
        data class EmailError(val error: MediaVerificationError) : State()
        object Verified : State()
        object Skipped : State()
        object AttemptsExhausted : State()

        /**
         * A failure the screen cannot correct, shown on the error screen.
         */
        data class Error(val error: VerificationError) : State()
    }

    private val _state = MutableStateFlow<State>(State.EmailInput)
    val state: StateFlow<State> = _state

    private var email: String = ""
    private var attempts = 0
    private var lastCodeSentAt = 0L

    val isOptional: Boolean
        get() = step.optional

    fun sendEmail(emailAddress: String) {
        email = emailAddress.trim()
        _state.value = State.Loading
        viewModelScope.launch {
            val error = repository.sendEmail(prefetchDataHolder.verificationId, email).error
            _state.value = when (error?.type) {
                // INPUT_LOCKED is handled like success: the screen moves on to typing the code.
                null, MediaVerificationError.INPUT_LOCKED -> {
                    // Set only when a code counts as sent, so a refused address does not start the
                    // cool-down.
                    lastCodeSentAt = clock()
                    State.CodeSent(email)
                }
                MediaVerificationError.INVALID_EMAIL -> State.EmailError(error.type)
                else -> State.Error(error)
            }
        }
    }

    /**
     * A new code to the same address, once the cool-down (in seconds) has passed since the last.
     */
    fun resendCode() {
        // coolDown is in seconds and the clock in milliseconds: with coolDown 30, a resend is
        // allowed 30000 ms after the last send. Before any send lastCodeSentAt is 0, so this check
        // passes.
        if (clock() - lastCodeSentAt < step.coolDown * 1000L) {
            _state.value = State.CodeSent(email, MediaVerificationError.EMAIL_RESEND_LOCKED)
            return
        }
        // Goes through sendEmail, so a successful resend restarts the cool-down.
        sendEmail(email)
    }

    fun verifyCode(code: String) {
        _state.value = State.Loading
        viewModelScope.launch {
            val error = repository.verifyCode(prefetchDataHolder.verificationId, email, code).error
            // Counts every answer, not only wrong codes.
            attempts++
            _state.value = when (error?.type) {
                // INPUT_LOCKED is handled like a correct code.
                null, MediaVerificationError.INPUT_LOCKED -> State.Verified
                MediaVerificationError.EMAIL_CONFIRMATION_CODE_TOO_MANY_ATTEMPTS -> State.AttemptsExhausted
                // An attemptLimit of 0 or less never ends the step here; with a limit of 3 the
                // third wrong code does.
                MediaVerificationError.EMAIL_WRONG_CONFIRMATION_CODE ->
                    if (step.attemptLimit in 1..attempts) State.AttemptsExhausted
                    else State.CodeSent(email, error.type)
                else -> State.Error(error)
            }
        }
    }

    fun skip() {
        _state.value = State.Loading
        viewModelScope.launch {
            val error = repository.skip(prefetchDataHolder.verificationId).error
            // INPUT_SKIPPED is handled like a successful skip.
            _state.value = if (error == null || error.type == MediaVerificationError.INPUT_SKIPPED) {
                State.Skipped
            } else {
                State.Error(error)
            }
        }
    }

    /**
     * Back to typing the address, e.g. after an error screen.
     */
    fun editEmail() {
        _state.value = State.EmailInput
    }
}
