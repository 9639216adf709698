/*
 * Holds a subtype id and title and moves them through a Parcel, writing id before title and
 * reading them back in that same order.
 */
package com.bravirex.sdk_components.common.models.clean

import android.os.Parcel
import android.os.Parcelable

data class DocumentSubtype(
    val id: String,
    val title: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(id)
            writeString(title)
        }
    }

    companion object CREATOR : Parcelable.Creator<DocumentSubtype> {
        /**
         * Both strings must be non-null here; a null read throws through !!.
         */
        override fun createFromParcel(parcel: Parcel) = with(parcel) { DocumentSubtype(readString()!!, readString()!!) }

        override fun newArray(size: Int) = arrayOfNulls<DocumentSubtype>(size)
    }
}
