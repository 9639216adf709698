/*
 * Wraps a Config so it can be parcelled. Writing delegates entirely to Config's writeToParcel, and
 * reading rebuilds it through Config.CREATOR, so the parcel layout is exactly Config's.
 */
package com.bravirex.sdk_components.common.models.clean

import android.os.Parcel
import android.os.Parcelable

import com.bravirex.sdk_components.common.models.clean.prefetch.Config

class MetadataProxy(
    val config: Config
) : Parcelable {
    /**
     * Read from config on first access and then kept, so later changes to that value are not seen
     * here.
     */
    val additionalDataJson by lazy {
        config.additionalDataJson
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        config.writeToParcel(out, flags)
    }

    companion object CREATOR : Parcelable.Creator<MetadataProxy> {
        override fun createFromParcel(parcel: Parcel): MetadataProxy? {
            return MetadataProxy(Config.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<MetadataProxy?> {
            return arrayOfNulls(size)
        }
    }
}
