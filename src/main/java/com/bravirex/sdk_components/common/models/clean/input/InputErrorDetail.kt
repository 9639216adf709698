package com.bravirex.sdk_components.common.models.clean.input

import android.os.Parcel
import android.os.Parcelable

/**
 * The server's text for an input error and how many attempts are left, either of which may be
 * missing.
 */
data class InputErrorDetail(
    val text: String?,
    val attemptsLeft: Int?
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * A 0/1 flag precedes attemptsLeft so that a null count comes back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // text may be null; writeString handles that itself, so it needs no flag.
        dest.writeString(text)
        if (attemptsLeft == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(attemptsLeft)
        }
    }

    companion object CREATOR : Parcelable.Creator<InputErrorDetail> {
        override fun createFromParcel(source: Parcel): InputErrorDetail = with(source) {
            // Arguments are read left to right: text, then the flag, then the count only when the
            // flag is non-zero.
            InputErrorDetail(readString(), if (readInt() == 0) null else readInt())
        }

        override fun newArray(size: Int): Array<InputErrorDetail?> = arrayOfNulls(size)
    }
}
