package com.bravirex.sdk_components.common.models.clean.input

import android.os.Parcel
import android.os.Parcelable

/**
 * What the server extracted from an input so far: the received pages and, for documents and
 * phones, the country code.
 */
data class InputData(
    val inputDataPages: InputDataPages,
    val countryCode: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Pages first, then the country code; createFromParcel reads them in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        inputDataPages.writeToParcel(dest, flags)
        // writeString accepts null, so a missing country code comes back as null.
        dest.writeString(countryCode)
    }

    companion object CREATOR : Parcelable.Creator<InputData> {
        /**
         * Arguments are evaluated left to right, so the pages are read before the country string,
         * as written.
         */
        override fun createFromParcel(source: Parcel): InputData =
            InputData(InputDataPages.createFromParcel(source), source.readString())

        override fun newArray(size: Int): Array<InputData?> = arrayOfNulls(size)
    }
}
