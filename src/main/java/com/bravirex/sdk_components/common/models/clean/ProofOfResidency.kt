/*
 * Proof-of-residency is a parcelable Document that carries an optional PorType besides country and
 * region. Its id "proof-of-residency" differs from its camel-case analytics id, and it reports
 * that one side is enough.
 */
package com.bravirex.sdk_components.common.models.clean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProofOfResidency constructor(
    val porType: PorType? = null,
    override var country: Country? = null,
    override var region: String? = null
) : Document, Parcelable {
    companion object {
        const val DOC_ID_PROOF_OF_RESIDENCY = "proof-of-residency"
        val ANALYTICS_ID = "proofOfResidency"
    }

    override val id: String get() = DOC_ID_PROOF_OF_RESIDENCY

    override val analyticsId: String get() = ANALYTICS_ID

    override val bothSidesNeeded: Boolean get() = false
}
