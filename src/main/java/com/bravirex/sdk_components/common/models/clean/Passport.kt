/*
 * Passport is a parcelable Document with an optional country and region. Its id and analytics id
 * are both "passport", and bothSidesNeeded reports false.
 */
package com.bravirex.sdk_components.common.models.clean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Passport constructor(
    override var country: Country? = null,
    override var region: String? = null
) : Document, Parcelable {
    companion object {
        const val DOC_ID_PASSPORT = "passport"

        /**
         * Not const, unlike DOC_ID_PASSPORT, though the value is equal.
         */
        val ANALYTICS_ID = "passport"
    }
    override val id: String get() = DOC_ID_PASSPORT

    override val analyticsId: String get() = ANALYTICS_ID

    override val bothSidesNeeded: Boolean get() = false
}
