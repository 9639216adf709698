/*
 * Lets a web-based verification step travel between Android components by writing its fields to a
 * Parcel and reading them back in the same order. Its optional Permission is nested in the same
 * parcel, behind an int flag that tells the reader whether one follows.
 */
package com.bravirex.sdk_components.common.models.clean.verification

import android.os.Parcel
import android.os.Parcelable
import com.bravirex.sdk_components.common.models.clean.web_config.Permission

data class WebVerificationStep(
    val type: String,
    val retrievingUrl: String,
    val iconURI: String,
    val translationURI: String,
    var translation: String? = null,
    var permission: Permission? = null
) : VerificationStep(type), Parcelable {

    /**
     * Reads the fields in the order writeToParcel writes them. The four leading strings must be
     * non-null, or !! throws NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else Permission.createFromParcel(parcel) }
    )


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(retrievingUrl)
        parcel.writeString(iconURI)
        parcel.writeString(translationURI)
        parcel.writeString(translation)
        val permission = this.permission
        if (permission == null) {
            // A 0 here means no Permission follows. The parcel constructor reads this flag first
            // and skips Permission parsing when it sees 0.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            permission.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WebVerificationStep> {
        override fun createFromParcel(parcel: Parcel): WebVerificationStep {
            return WebVerificationStep(parcel)
        }

        override fun newArray(size: Int): Array<WebVerificationStep?> {
            return arrayOfNulls(size)
        }
    }

}
