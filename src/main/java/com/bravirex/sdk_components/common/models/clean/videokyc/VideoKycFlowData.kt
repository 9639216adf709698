/*
 * Wraps a single consent text so it can be passed through a Parcel as one string.
 */
package com.bravirex.sdk_components.common.models.clean.videokyc

import android.os.Parcel
import android.os.Parcelable

data class VideoKycFlowData(
    val consentText: String,
) : Parcelable {

    /**
     * Throws NullPointerException if the parcel holds a null string at this position.
     */
    constructor(parcel: Parcel) : this (parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(consentText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VideoKycFlowData> {
        override fun createFromParcel(parcel: Parcel): VideoKycFlowData {
            return VideoKycFlowData(parcel)
        }

        override fun newArray(size: Int): Array<VideoKycFlowData?> {
            return arrayOfNulls(size)
        }
    }

}
