/*
 * Carries the result of a reusage lookup across Android Parcel boundaries. Fields are written in a
 * fixed order, and CREATOR reads them back in that same order: the found flag, the input count
 * followed by each Input inline, the phone list, and then the profile id.
 */
package com.bravirex.sdk_components.common.models.clean.reusage

import android.os.Parcel
import android.os.Parcelable

import com.bravirex.sdk_components.common.models.clean.input.Input

data class ReusageData(
    val found: Boolean,
    val inputs: List<Input>,
    val phoneNumber: List<String>?,
    val profileId: String?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(if (found) 1 else 0)
            writeInt(inputs.size)
            // Each Input is written without a class name, so the reader must call Input.CREATOR
            // once for each counted entry.
            inputs.forEach { it.writeToParcel(dest, flags) }
            writeStringList(phoneNumber)
            writeString(profileId)
        }
    }

    companion object CREATOR : Parcelable.Creator<ReusageData> {
        override fun createFromParcel(parcel: Parcel): ReusageData {
            return with(parcel) {
                ReusageData(
                    found = readInt() != 0,
                    inputs = List(readInt()) { Input.CREATOR.createFromParcel(parcel) },
                    phoneNumber = createStringArrayList(),
                    profileId = readString(),
                )
            }
        }

        override fun newArray(size: Int): Array<ReusageData?> {
            return arrayOfNulls(size)
        }
    }
}
