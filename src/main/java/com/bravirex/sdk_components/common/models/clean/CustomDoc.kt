/*
 * Describes a custom document as a Document with a page count and hint images, and moves it
 * through an Android Parcel. writeToParcel writes the fields in constructor order, and CREATOR
 * reads them back in that same order. The optional country is nested through Country's own parcel
 * methods behind a presence flag. analyticsId is the same companion value for every instance.
 */
package com.bravirex.sdk_components.common.models.clean

import android.os.Parcel
import android.os.Parcelable

data class CustomDoc(
    override val id: String,
    val name: String,
    val description: String,
    val skippable: Boolean,
    val hintImageUrls: List<String>,
    val pages: Int,
    val singleFile: Boolean,
    override var country: Country? = null,
    override var region: String? = null,
) : Document, Parcelable {

    /**
     * True only when pages is exactly 2, so 1 or 3 pages both give false.
     */
    override val bothSidesNeeded: Boolean
        get() = pages == 2

    override val analyticsId: String
        get() = Companion.analyticsId

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(name)
            writeString(description)
            writeInt(if (skippable) 1 else 0)
            writeStringList(hintImageUrls)
            writeInt(pages)
            writeInt(if (singleFile) 1 else 0)
            // Writes 1 followed by the country's fields, or just 0 for null. The reader uses this
            // flag to decide whether to call Country.CREATOR.
            country?.let {
                writeInt(1) //has country
                it.writeToParcel(this, flags)
            } ?: writeInt(0)  //has not country
            // Region is written last and may be null, because writeString and readString keep
            // null.
            writeString(region)
        }
    }

    companion object {
        const val PREFIX_CUSTOM_DOCUMENT = "custom-"
        val analyticsId: String
            get() = "customDoc"

        @JvmField
        val CREATOR = object : Parcelable.Creator<CustomDoc> {
            override fun createFromParcel(source: Parcel): CustomDoc = with(source) {
                CustomDoc(
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readInt() != 0,
                    createStringArrayList()!!,
                    readInt(),
                    readInt() != 0,
                    if (readInt()==0) null else Country.CREATOR.createFromParcel(source),
                    readString()
                )
            }

            override fun newArray(size: Int): Array<CustomDoc?> = arrayOfNulls(size)
        }
    }
}
