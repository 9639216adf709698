package com.bravirex.sdk_components.common.models.clean

import android.os.Parcelable

/**
 * A document the user can be asked to capture. The id is the one the flow names it by (for
 * example "passport" or a "custom-" id); country and region are chosen by the user during the flow.
 */
interface Document : Parcelable {
    val id: String
    val analyticsId: String
    val bothSidesNeeded: Boolean
    /**
     * Country and region are the only mutable members; they are set on the document itself once
     * the user picks them.
     */
    var country: Country?
    var region: String?

    /**
     * Extra form fields sent with the document upload; none by default.
     */
    val extraDataToAppend: Map<String, String>?
        get() = null

    /**
     * Document metadata as a JSON string sent with the upload; none by default.
     */
    fun exportMetaData(): String? = null
}
