package com.bravirex.sdk_components.common.models.clean

import androidx.annotation.StringRes
import com.bravirex.metamap_sdk.R

/**
 * The kind of proof of residency the user uploads, with the title shown for it.
 */
enum class PorType(@StringRes val titleRes: Int) {
    /**
     * A new type needs its own title string resource.
     */
    UTILITY_BILL(R.string.metamap_label_utility_bill),
    BANK_STATEMENT(R.string.metamap_label_bank_statement)
}
