/*
 * Pairs a document with a page number and carries both through an Android Parcel, writing the
 * document before the page and reading them back in that same order. A page of 1 counts as the
 * front side.
 */
package com.bravirex.sdk_components.common.models.clean

import android.os.Parcel
import android.os.Parcelable

data class DocPage<out T>(val document: T, val page: Int) : Parcelable where T : Document, T : Parcelable {

    fun isFrontSide() = page == FRONT_SIDE_PAGE

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeParcelable(document, flags)
            writeInt(page)
        }
    }

    companion object {
        private const val FRONT_SIDE_PAGE = 1

        @JvmField
        val CREATOR: Parcelable.Creator<DocPage<*>> = object : Parcelable.Creator<DocPage<*>> {
            override fun createFromParcel(source: Parcel) = with(source) {
                // The !! throws if the parcel held a null document.
                DocPage(readParcelable<Document>(DocPage::class.java.classLoader)!!, readInt())
            }

            override fun newArray(size: Int) = arrayOfNulls<DocPage<*>>(size)
        }
    }
}
