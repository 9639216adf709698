/*
 * Holds a web container's input ID, icon URI, optional retrieving and translation URIs, and Order,
 * and makes them parcelable. Order is parceled by its enum name, not its id, so parceling does not
 * go through fromId.
 */
package com.bravirex.sdk_components.common.models.clean.web_config

import android.os.Parcel
import android.os.Parcelable

data class WebContainerConfig(
    val inputID: String,
    val iconURI: String,
    val retrievingURI: String?,
    val translationURI: String?,
    val order: Order = Order.AFTER
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        Order.valueOf(parcel.readString()!!)
    )


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(inputID)
        parcel.writeString(iconURI)
        parcel.writeString(retrievingURI)
        parcel.writeString(translationURI)
        parcel.writeString(order.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    enum class Order(val id: String) {
        BEFORE("before"),
        AFTER("after");

        companion object {
            /**
             * Searches the constants by id, so "before" gives BEFORE. An unknown or null id gives
             * null, not the AFTER constructor default.
             */
            fun fromId(pId: String?): Order? {
                values().forEach {
                    if (it.id == pId) return it
                }
                return null
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<WebContainerConfig> {
        override fun createFromParcel(parcel: Parcel): WebContainerConfig {
            return WebContainerConfig(parcel)
        }

        override fun newArray(size: Int): Array<WebContainerConfig?> {
            return arrayOfNulls(size)
        }
    }
}
