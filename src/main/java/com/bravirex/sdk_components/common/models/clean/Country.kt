/*
 * Holds a country's code, name, dialing code, support flag and optional document subtypes, and
 * moves them through an Android Parcel. writeToParcel and CREATOR must handle the same fields in
 * the same order, so a change to one needs the same change in the other. Subtypes are written and
 * read through DocumentSubtype's own parcel methods.
 */
package com.bravirex.sdk_components.common.models.clean

import android.os.Parcel
import android.os.Parcelable

data class Country(
    val code: String,
    val name: String,
    val dialingCode: Int,
    private val unSupported: Boolean,
    val documentSubtypes: List<DocumentSubtype>? = null
) : Parcelable {
    /**
     * Inverts the private unSupported flag, so callers never see the negated field.
     */
    val isSupported: Boolean
        get() = !unSupported

    /**
     * Returns only the name instead of the data-class default that lists every property.
     */
    override fun toString(): String = name

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(code)
            writeString(name)
            writeInt(dialingCode)
            writeInt(if (unSupported) 1 else 0)
            // A list of two subtypes writes 1, 2, then each subtype. A null list writes only 0,
            // and createFromParcel turns that back into null rather than an empty list.
            documentSubtypes?.let {
                writeInt(1) //has list
                writeInt(it.size)
                it.forEach { subtype -> subtype.writeToParcel(dest, flags) }
            } ?: writeInt(0)  //has not list
        }
    }

    companion object CREATOR : Parcelable.Creator<Country> {
        override fun newArray(size: Int): Array<Country?> = arrayOfNulls(size)
        override fun createFromParcel(source: Parcel): Country = with(source) {
            Country(
                readString()!!,
                readString()!!,
                readInt(),
                readInt() != 0,
                if (readInt()==0) null
                else readInt().let { size ->
                    ArrayList<DocumentSubtype>(size).apply {
                        repeat(size) {
                            add(
                                DocumentSubtype.CREATOR.createFromParcel(source)
                            )
                        }
                    }
                })
        }
    }
}
