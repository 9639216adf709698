/*
 * Lists the languages the SDK can be fixed to, each paired with a short code. A language is
 * parcelled by its constant name. Incoming codes are mapped back through languageFromId, which
 * falls back to English.
 */
package com.bravirex.metamap_sdk.metadata

import android.os.Parcel
import android.os.Parcelable

enum class MetamapLanguage(internal val id: String) : Parcelable {
    GERMAN("de"),
    ENGLISH("en"),
    SPANISH("es"),
    FRENCH("fr"),
    ITALIAN("it"),
    PORTUGUESE("pt"),
    RUSSIAN("ru"),
    TURKISH("tr"),
    POLISH("pl"),
    THAI("th");

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MetamapLanguage> =
            object : Parcelable.Creator<MetamapLanguage> {
                override fun createFromParcel(parcel: Parcel): MetamapLanguage {
                    // Reads the constant name, not the short id; valueOf throws on an unknown name
                    // and !! throws on null.
                    return valueOf(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<MetamapLanguage?> {
                    return arrayOfNulls(size)
                }
            }

        internal fun languageFromId(languageId: String): MetamapLanguage {
            // Unknown codes fall back instead of failing, e.g. "pt" gives PORTUGUESE but "xx"
            // gives ENGLISH.
            return values().find { it.id == languageId } ?: ENGLISH
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }
}
