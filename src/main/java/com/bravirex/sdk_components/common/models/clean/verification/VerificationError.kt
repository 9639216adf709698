/*
 * Parcels a verification error as its enum constant name followed by optional details.
 */
package com.bravirex.sdk_components.common.models.clean.verification

import android.os.Parcel
import android.os.Parcelable
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError

data class VerificationError(val type: MediaVerificationError, val details: ErrorDetails? = null): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VerificationError> =
            object : Parcelable.Creator<VerificationError> {
                // valueOf throws if the stored name is not a current MediaVerificationError
                // constant, and the !! throws on a null string. Details are read back with this
                // class's loader and may be null.
                override fun createFromParcel(source: Parcel): VerificationError {
                    return VerificationError(
                        MediaVerificationError.valueOf(source.readString()!!),
                        source.readParcelable(VerificationError::class.java.classLoader)
                    )
                }

                override fun newArray(size: Int): Array<VerificationError?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)
        // writeParcelable records the concrete ErrorDetails class name, which lets readParcelable
        // pick the right CREATOR. Null details are written as null.
        dest.writeParcelable(details, flags)
    }
}
