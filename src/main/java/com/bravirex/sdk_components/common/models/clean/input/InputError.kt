package com.bravirex.sdk_components.common.models.clean.input

import android.os.Parcel
import android.os.Parcelable

/**
 * The error an input ended with: its code (such as "connectionData.restricted"), whether the flow
 * may go on without the input, and the server's details.
 */
data class InputError(
    val code: String,
    val isOptional: Boolean,
    val details: InputErrorDetail?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(code)
            // isOptional is written as 1 or 0; reading treats any non-zero value as true.
            writeInt(if (isOptional) 1 else 0)
            // 0/1 marks whether details follow.
            if (details == null) writeInt(0) else {
                writeInt(1)
                details.writeToParcel(this, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<InputError> {
        override fun createFromParcel(source: Parcel): InputError = with(source) {
            // Positional arguments follow the write order: code, optional flag, then the details
            // flag and details; code is non-null when written, so !! holds.
            InputError(
                readString()!!,
                readInt() != 0,
                if (readInt() == 0) null else InputErrorDetail.createFromParcel(this)
            )
        }

        override fun newArray(size: Int): Array<InputError?> = arrayOfNulls(size)
    }
}
