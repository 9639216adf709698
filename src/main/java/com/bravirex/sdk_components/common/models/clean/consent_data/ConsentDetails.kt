package com.bravirex.sdk_components.common.models.clean.consent_data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The consent shown on the start screen: its text and link, the privacy policy file, the ids sent
 * back when the user accepts, whether a checkbox must be ticked, and the button label.
 */
@Parcelize
data class ConsentDetails(
    val consentText: String,
    val link: String,
    val consentPrivacyPolicyFileUrl: String,
    val consentPrivacyPolicyId: String,
    val consentTextId: String,
    val showCheckBox: Boolean,
    val buttonText: String
) : Parcelable
