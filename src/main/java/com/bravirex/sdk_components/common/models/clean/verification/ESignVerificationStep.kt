/*
 * Parcels an e-sign step as a DocToSign count, with each entry written inline, followed by the
 * touch-sign flag as 1 or 0. The inputId is not written because the constructor always supplies
 * it.
 */
package com.bravirex.sdk_components.common.models.clean.verification

import android.os.Parcel
import android.os.Parcelable

class ESignVerificationStep(
    val docsToSign: List<DocToSign>,
    val isTouchSignRequired: Boolean
) : VerificationStep(InputIdType.ELECTRONIC_SIGNATURE_WITH_FULL_NAME.inputId), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(docsToSign.size)
            // Entries carry no class name, so the reader calls DocToSign.createFromParcel once for
            // each counted entry; a count of 3 means three id/url pairs.
            docsToSign.forEach { it.writeToParcel(parcel, flags) }
            writeInt(if (isTouchSignRequired) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ESignVerificationStep> {
        override fun createFromParcel(parcel: Parcel): ESignVerificationStep {
            return with(parcel) {
                ESignVerificationStep(
                    IntArray(readInt()).map { DocToSign.createFromParcel(parcel) },
                    readInt() != 0
                )
            }
        }

        override fun newArray(size: Int): Array<ESignVerificationStep?> {
            return arrayOfNulls(size)
        }
    }
}
