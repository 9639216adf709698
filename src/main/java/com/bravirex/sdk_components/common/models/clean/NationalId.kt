/*
 * Describes a national-id document with an optional country, region, subtype title, subtype id and
 * metadata, plus a fixed id and analytics id, with both sides required. The subtype id feeds
 * extraDataToAppend, and the metadata is exported as JSON. Parcelling writes the fields in
 * constructor order, with a 0/1 presence flag before country and before metadata, and CREATOR must
 * read them in that exact order.
 */
package com.bravirex.sdk_components.common.models.clean

import android.os.Parcel
import android.os.Parcelable

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

data class NationalId(override var country: Country? = null,
                      override var region: String? = null,
                      val documentSubtypeTitle: String? = null,
                      val documentSubtypeId: String? = null,
                      val metadata: DocMetadata? = null) : Document, Parcelable {

    override val id: String
        get() = DOC_ID_NATIONAL_ID

    override val analyticsId: String
        get() = ANALYTICS_ID

    override val bothSidesNeeded: Boolean
        get() = true

    override fun describeContents() = 0

    /**
     * Yields a single documentSubtype entry only when an id is set, and null rather than an empty
     * map otherwise.
     */
    override val extraDataToAppend get() = documentSubtypeId?.let { mapOf("documentSubtype" to it) }

    /**
     * Converts metadata to its DTO and encodes it with kotlinx Json; the result is null when no
     * metadata is held.
     */
    override fun exportMetaData() = metadata?.let { Json.encodeToString(it.toDocMetadataDto()) }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            if (country == null) writeInt(0) else {
                writeInt(1)
                country!!.writeToParcel(this, flags)
            }
            writeString(region)
            writeString(documentSubtypeTitle)
            writeString(documentSubtypeId)
            if (metadata == null) writeInt(0) else {
                writeInt(1)
                metadata!!.writeToParcel(this, flags)
            }
        }
    }

    companion object {
        const val ANALYTICS_ID = "nationalId"
        const val DOC_ID_NATIONAL_ID = "national-id"

        @JvmField
        val CREATOR: Parcelable.Creator<NationalId> = object : Parcelable.Creator<NationalId> {
            override fun createFromParcel(source: Parcel) = with(source) {
                NationalId(
                    if (readInt() == 0) null else Country.CREATOR.createFromParcel(this),
                    readString(),
                    readString(),
                    readString(),
                    if (readInt() == 0) null else DocMetadata.CREATOR.createFromParcel(this)
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<NationalId>(size)
        }
    }

}
