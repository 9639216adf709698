/*
 * Wraps location settings as a verification step keyed by the geolocation input id. Parceling is
 * delegated to LocationIntelligenceFlowData, so the step adds no bytes of its own.
 */
package com.bravirex.sdk_components.common.models.clean.verification

import android.os.Parcel
import android.os.Parcelable

class LocationIntelligenceStep(
    val verificationFDLocationIntelligence: LocationIntelligenceFlowData
) : VerificationStep(inputId = InputIdType.GEOLOCATION_DATA.inputId), Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationIntelligenceStep> =
            object : Parcelable.Creator<LocationIntelligenceStep> {
                // The nested data is read straight from the same Parcel, matching writeToParcel,
                // which writes it inline with no length or class name.
                override fun createFromParcel(source: Parcel): LocationIntelligenceStep =
                    LocationIntelligenceStep(
                        LocationIntelligenceFlowData.CREATOR.createFromParcel(source)
                    )

                override fun newArray(size: Int): Array<LocationIntelligenceStep?> =
                    arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int  = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        verificationFDLocationIntelligence.writeToParcel(dest, flags) // Write nested parcelable
    }
}
