/*
 * Parcels one document to sign as two strings, id then url; ESignVerificationStep embeds it by
 * calling writeToParcel and CREATOR directly.
 */
package com.bravirex.sdk_components.common.models.clean.verification

import android.os.Parcel
import android.os.Parcelable

data class DocToSign(
    val id: String,
    val url: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(url)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DocToSign> {
        override fun createFromParcel(parcel: Parcel): DocToSign {
            return DocToSign(
                id = parcel.readString()!!,
                url = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DocToSign?> {
            return arrayOfNulls(size)
        }
    }
}
