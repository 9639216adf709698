/*
 * Parcels a biometry upload step as two strings, the enum constant name of biometryType and then
 * inputId, and reads them back in that order.
 */
package com.bravirex.sdk_components.common.models.clean.verification

import android.os.Parcel
import android.os.Parcelable

data class BiometryUpload(
    val biometryType: BiometryType,
    override val inputId: String
) : VerificationStep(inputId), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(biometryType.name)
            writeString(inputId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BiometryUpload> {
        override fun createFromParcel(parcel: Parcel): BiometryUpload {
            return BiometryUpload(
                biometryType = BiometryType.valueOf(parcel.readString()!!),
                inputId = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<BiometryUpload?> {
            return arrayOfNulls(size)
        }
    }
}
