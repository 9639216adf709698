/*
 * Manages the phone verification step: it holds the selected country in a state flow, and it sends
 * the SMS, checks the code or skips the step. All three network calls go through
 * netManager.processVerification with the PHONE_VERIFICATION type and a new
 * PhoneVerificationMapper, and each returns a StepVerificationResult. sendSms also updates the
 * resend state, which getResendCount reads back.
 */
package com.bravirex.sdk_components.feature_data.phonevalidation.data.repo

import com.bravirex.sdk_components.common.api.SkipApi
import com.bravirex.sdk_components.common.managers.network.NetManager
import com.bravirex.sdk_components.common.models.clean.Country
import com.bravirex.sdk_components.common.models.clean.verification.StepVerificationResult
import com.bravirex.sdk_components.common.models.clean.verification.VerificationType
import com.bravirex.sdk_components.common.repo.CountriesRepo
import com.bravirex.sdk_components.feature_data.phonevalidation.data.mapper.PhoneVerificationMapper
import com.bravirex.sdk_components.feature_data.phonevalidation.data.remote.PhoneInputApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class PhoneVerificationRepo(
    private val netManager: NetManager,
    private val countriesRepo: CountriesRepo,
    private val phoneInputApi: PhoneInputApi,
    private val skipApi: SkipApi,
) {
    /**
     * Dialing code plus phone text from the latest counted send. Empty means no send has been
     * counted yet in this instance.
     */
    private var lastSmsSentPhone: String = ""
    private var mutableResendCount: Int = 0
    /**
     * Starts at countriesRepo's default first country. Only setCountryCode changes it afterwards.
     */
    private val _countrySelectionFlow: MutableStateFlow<Country> = MutableStateFlow(countriesRepo.getDefaultFirstCountry())

    val countrySelectionFlow: StateFlow<Country>
        get() = _countrySelectionFlow.asStateFlow()

    fun setCountryCode(givenCountry: Country) {
        _countrySelectionFlow.value = givenCountry
    }

    suspend fun verifyPhoneNumber(
        verificationId: String,
        phoneDigits: String,
        country: Country,
        code: String
    ): StepVerificationResult<*> {
        // The code is passed to the API unchanged, together with the verification id, the phone
        // digits and the country.
        return netManager.processVerification(
            VerificationType.PHONE_VERIFICATION,
            mapper = PhoneVerificationMapper(),
            request = {
                phoneInputApi.processVerification(
                    verificationId,
                    phoneDigits,
                    country,
                    code
                )
            }
        )
    }

    suspend fun skip(verificationId: String): StepVerificationResult<*> {
        // isSkipStep = true tells netManager that this request skips the step rather than
        // verifying it.
        return netManager.processVerification(
            VerificationType.PHONE_VERIFICATION,
            mapper = PhoneVerificationMapper(),
            isSkipStep = true,
            request = {
                skipApi.skip(verificationId, VerificationType.PHONE_VERIFICATION.id)
            }
        )
    }

    suspend fun sendSms(
        verificationId: String,
        selectedCountry: Country,
        phoneDigits: String
    ): StepVerificationResult<*> {
        return netManager.processVerification(
            VerificationType.PHONE_VERIFICATION,
            mapper = PhoneVerificationMapper(),
            request = {
                val rawPhoneNumber = phoneDigits.filter { it.isDigit() }
                updateResendCounter(selectedCountry, phoneDigits)
                phoneInputApi.sendSms(
                    verificationId,
                    rawPhoneNumber,
                    selectedCountry
                )
            }
        )
    }

    /**
     * With dialing code "+1" and phone "555", the first call stores "+1555" and sets the count to
     * 1. Repeating the same number raises it to 2. A different number stores the new key and
     * resets the count to 0.
     */
    internal fun updateResendCounter(selectedCountry: Country, phone: String) {
        val rawPhoneNumber = "${selectedCountry.dialingCode}$phone"
        if (lastSmsSentPhone.isEmpty()) {
            lastSmsSentPhone = rawPhoneNumber
            mutableResendCount += 1
        } else if (rawPhoneNumber == lastSmsSentPhone)
            mutableResendCount += 1
        else {
            mutableResendCount = 0
            lastSmsSentPhone = rawPhoneNumber
        }
    }

    fun getResendCount() = mutableResendCount


}
