/*
 * Pairs an input ID with a manifest permission name and makes the pair parcelable.
 * WebVerificationStep nests it by calling writeToParcel and createFromParcel directly after its
 * own presence flag.
 */
package com.bravirex.sdk_components.common.models.clean.web_config

import android.os.Parcel
import android.os.Parcelable

data class Permission(
    val inputID: String,
    val manifestPermission: String
) : Parcelable {

    /**
     * Both strings are read in write order, and neither may be null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(inputID)
        parcel.writeString(manifestPermission)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Permission> {
        override fun createFromParcel(parcel: Parcel): Permission {
            return Permission(parcel)
        }

        override fun newArray(size: Int): Array<Permission?> {
            return arrayOfNulls(size)
        }
    }
}
