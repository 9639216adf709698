/*
 * Moves a list of allowed region strings through an Android Parcel: writeToParcel writes it, and
 * the Creator behind the CREATOR field rebuilds it.
 */
package com.bravirex.sdk_components.common.models.clean.ip_validation

import android.os.Parcel
import android.os.Parcelable

data class IpValidation(
    val allowedRegions: List<String>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(allowedRegions)
    }


    class Creator : Parcelable.Creator<IpValidation> {
        override fun createFromParcel(parcel: Parcel): IpValidation {
            // writeToParcel never writes a null list, so the assertion holds for parcels made by
            // this class.
            return IpValidation(parcel.createStringArrayList()!!)
        }

        override fun newArray(size: Int): Array<IpValidation?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IpValidation> = Creator()
    }
}
