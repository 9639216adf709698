package com.bravirex.sdk_components.common.models.clean.input

import android.os.Parcel
import android.os.Parcelable

/**
 * Which pages of a document input were received; front is true once the front page is in.
 */
data class InputDataPages(val front: Boolean) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Written as an int: 1 for true, 0 for false.
        dest.writeInt(if (front) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<InputDataPages> {
        /**
         * Any non-zero int reads back as true.
         */
        override fun createFromParcel(source: Parcel): InputDataPages = InputDataPages(source.readInt() != 0)

        override fun newArray(size: Int): Array<InputDataPages?> = arrayOfNulls(size)
    }
}
