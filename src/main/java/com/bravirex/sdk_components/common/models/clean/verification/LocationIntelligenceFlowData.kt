/*
 * Carries location settings across a Parcel as an Int for the mandatory flag, a Float for accuracy
 * and an Int for the time-out, in that order.
 */
package com.bravirex.sdk_components.common.models.clean.verification

import android.os.Parcel
import android.os.Parcelable

data class LocationIntelligenceFlowData(
    val isMandatory: Boolean,
    val accuracy: Float,
    val locationTimeOut: Int
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationIntelligenceFlowData> =
            object : Parcelable.Creator<LocationIntelligenceFlowData> {
                // Fields are read in the order writeToParcel writes them. Reordering either side
                // shifts every later value, for example reading the accuracy Float's bits as the
                // time-out.
                override fun createFromParcel(source: Parcel): LocationIntelligenceFlowData =
                    LocationIntelligenceFlowData(
                        source.readInt() != 0,
                        source.readFloat(),
                        source.readInt()
                    )

                override fun newArray(size: Int): Array<LocationIntelligenceFlowData?> =
                    arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int  = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isMandatory) 1 else 0) // Converting Boolean to Int
        dest.writeFloat(accuracy)
        dest.writeInt(locationTimeOut)
    }
}
