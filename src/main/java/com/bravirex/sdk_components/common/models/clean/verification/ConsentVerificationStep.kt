/*
 * Parcels a consent step as a single int flag. The inputId is not written because the constructor
 * always passes the ADDITIONAL_CONSENTS input id to VerificationStep, so reading the flag back
 * restores it.
 */
package com.bravirex.sdk_components.common.models.clean.verification

import android.os.Parcel
import android.os.Parcelable

/**
 * This is not a data class, so two instances holding the same flag are compared by identity, not
 * by value.
 */
class ConsentVerificationStep(
    val isBrazilianCreditCheck: Boolean
) : VerificationStep(InputIdType.ADDITIONAL_CONSENTS.inputId), Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(if (isBrazilianCreditCheck) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConsentVerificationStep> {
        override fun createFromParcel(parcel: Parcel): ConsentVerificationStep {
            return with(parcel) {
                ConsentVerificationStep(
                    isBrazilianCreditCheck = readInt() != 0
                )
            }
        }

        override fun newArray(size: Int): Array<ConsentVerificationStep?> {
            return arrayOfNulls(size)
        }
    }
}
