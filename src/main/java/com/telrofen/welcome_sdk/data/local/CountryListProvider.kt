package com.telrofen.welcome_sdk.data.local

import android.content.Context
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import java.util.Locale

/**
 * Countries offered by the country and phone number inputs, built from the ISO 3166 regions the
 * platform knows, named in the default locale and sorted by name.
 */
object CountryListProvider {

    /**
     * Every country with its name, flag emoji and international dialling prefix (`+NN`, empty when
     * the region has none).
     */
    fun getCountries(context: Context): List<CountryIso2> {
        val phoneNumberUtil = PhoneNumberUtil.createInstance(context.applicationContext)
        return Locale.getISOCountries()
            .map { code ->
                val name = Locale("", code).getDisplayCountry(Locale.getDefault())
                val callingCode = phoneNumberUtil.getCountryCodeForRegion(code)
                // libphonenumber gives 0 for a region with no calling code, which leaves the
                // prefix empty.
                val prefix = if (callingCode > 0) "+$callingCode" else ""
                CountryIso2(code, name, flagOf(code), prefix)
            }
            .sortedBy { it.name }
    }

    /** Same as [getCountries]. */
    fun getCountryList(context: Context): List<CountryIso2> = getCountries(context)

    // Regional indicator symbols spell the flag of a two-letter region code.
    private fun flagOf(code: String): String {
        // For example, "BR" gives 'B' - 'A' + 0x1F1E6 = 0x1F1E7 and 'R' gives 0x1F1F7. The pair
        // renders as one flag. Only the first two letters are read.
        val first = Character.codePointAt(code.uppercase(Locale.ROOT), 0) - 'A'.code + 0x1F1E6
        val second = Character.codePointAt(code.uppercase(Locale.ROOT), 1) - 'A'.code + 0x1F1E6
        return String(Character.toChars(first)) + String(Character.toChars(second))
    }
}
