/*
 * Describes a driving-license document with an optional country and region, a fixed id and
 * analytics id, and both sides required. It writes itself to a Parcel as a presence flag, the
 * country if present, then the region, and CREATOR reads that same sequence.
 */
package com.bravirex.sdk_components.common.models.clean

import android.os.Parcel
import android.os.Parcelable

data class DrivingLicense(
    override var country: Country? = null,
    override var region: String? = null
) : Document, Parcelable {

    override val id: String
        get() = DOC_ID_DRIVING_LICENSE

    override val analyticsId: String
        get() = ANALYTICS_ID

    override val bothSidesNeeded: Boolean
        get() = true

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            // A 0/1 flag marks whether a country follows, so the reader knows whether to parse a
            // Country or go straight to the region.
            if (country == null) writeInt(0) else {
                writeInt(1)
                country!!.writeToParcel(this, flags)
            }
            writeString(region)
        }
    }

    companion object {
        val ANALYTICS_ID = "drivingLicense"
        const val DOC_ID_DRIVING_LICENSE = "driving-license"

        @JvmField
        val CREATOR: Parcelable.Creator<DrivingLicense> = object : Parcelable.Creator<DrivingLicense> {
            override fun createFromParcel(source: Parcel) = with(source) {
                DrivingLicense(
                    if (readInt() == 0) null else Country.CREATOR.createFromParcel(this),
                    readString()
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<DrivingLicense>(size)
        }
    }

}
