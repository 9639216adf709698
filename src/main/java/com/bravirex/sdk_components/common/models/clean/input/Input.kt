package com.bravirex.sdk_components.common.models.clean.input

import android.os.Parcel
import android.os.Parcelable

/**
 * One input of the verification as the server reports it: its id (such as "document-photo"), its
 * status, the document group it belongs to, the data extracted so far and the error it ended with.
 */
data class Input(
    val id: String,
    val status: InputStatus,
    val group: Int?,
    val inputData: InputData?,
    val error: InputError?
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Field order is id, status name, group, data and error, each nullable one behind a 0/1 flag;
     * createFromParcel reads them in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            // The status is written by its name, so renaming an InputStatus constant makes valueOf
            // fail on a parcel written under the old name.
            writeString(status.name)
            // Parcel has no nullable int, so a 0/1 flag tells null from a value.
            if (group == null) writeInt(0) else {
                writeInt(1)
                writeInt(group)
            }
            if (inputData == null) writeInt(0) else {
                writeInt(1)
                inputData.writeToParcel(this, flags)
            }
            if (error == null) writeInt(0) else {
                writeInt(1)
                error.writeToParcel(this, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<Input> {
        override fun createFromParcel(source: Parcel): Input = with(source) {
            // The reads follow writeToParcel's order exactly; the !! holds because id and status
            // are non-null when written.
            Input(
                id = readString()!!,
                status = InputStatus.valueOf(readString()!!),
                group = if (readInt() == 0) null else readInt(),
                inputData = if (readInt() == 0) null else InputData.createFromParcel(this),
                error = if (readInt() == 0) null else InputError.createFromParcel(this)
            )
        }

        override fun newArray(size: Int): Array<Input?> = arrayOfNulls(size)
    }
}
