/*
 * Wraps an optional taxpayer number as a Parcelable, and it travels as a single parcel string.
 */
package com.bravirex.sdk_components.common.models.clean

import android.os.Parcel
import android.os.Parcelable

data class DocMetadata(
    val taxpayerNumber: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(taxpayerNumber)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DocMetadata> {
            override fun createFromParcel(parcel: Parcel): DocMetadata {
                // Reads the one string back in the same place it was written. If null was written,
                // the field stays null.
                return DocMetadata(parcel.readString())
            }

            override fun newArray(size: Int): Array<DocMetadata?> {
                return arrayOfNulls(size)
            }
        }
    }
}
