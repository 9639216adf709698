package com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel

import com.telrofen.welcome_sdk.data.local.CountryIso2
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.ActionEvent
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsPhoneInputUiState
import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import java.util.Locale

/**
 * A question answered with a phone number: the number is read in the country of [defaultIsoCode]
 * unless it starts with its own country code, shows the flag of its country, and is handed on
 * only when it is a valid number of that country.
 */
internal class FormsPhoneInputViewModel(
    uiState: FormsPhoneInputUiState,
    private val allSupportedCountries: List<CountryIso2>,
    private val phoneNumberUtil: PhoneNumberUtil,
    private val defaultIsoCode: String
) : BaseFormsViewModel<FormsPhoneInputUiState>(uiState) {

    fun onTextChanged(text: String) {
        // A '+' is kept only as the very first character of the raw text. For example, "+1 (555)
        // 123-4567" becomes "+15551234567", but a leading space drops the '+'.
        val number = text.filterIndexed { index, c -> c.isDigit() || (c == '+' && index == 0) }
        // The region is null when parsing fails or the number has no region. The flag is then null
        // too.
        val region = parse(number)?.let { phoneNumberUtil.getRegionCodeForNumber(it) }
        // Any edit clears the error and any pending SUBMIT, so the next valid click fires again.
        _state.value = _state.value.copy(
            answer = number,
            flagEmoji = allSupportedCountries.firstOrNull { it.code == region }?.flag,
            showErrorMessage = false,
            actionEvent = null
        )
    }

    fun onButtonClicked() {
        val current = _state.value
        val parsed = parse(current.answer)
        // A valid number is handed on in E.164 form, for example "+15551234567", whatever the user
        // typed.
        _state.value = if (parsed != null && phoneNumberUtil.isValidNumber(parsed)) {
            current.copy(
                answer = phoneNumberUtil.format(parsed, PhoneNumberUtil.PhoneNumberFormat.E164),
                showErrorMessage = false,
                actionEvent = ActionEvent.SUBMIT
            )
        } else {
            current.copy(showErrorMessage = true, actionEvent = null)
        }
    }

    private fun parse(number: String) = try {
        // Locale.ROOT keeps the uppercase region code independent of the device's locale. Text
        // without a leading '+' is read as a number of this region.
        phoneNumberUtil.parse(number, defaultIsoCode.uppercase(Locale.ROOT))
    } catch (e: NumberParseException) {
        null
    }
}
