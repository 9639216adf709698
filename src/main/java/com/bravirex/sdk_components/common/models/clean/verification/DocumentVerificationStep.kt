/*
 * Parcels a document step as a count-prefixed list of Document parcelables, then group, then the
 * omit flag as 1 or 0, then inputId, and reads them back in that exact order.
 */
package com.bravirex.sdk_components.common.models.clean.verification

import android.os.Parcel
import android.os.Parcelable

import com.bravirex.sdk_components.common.models.clean.Document

data class DocumentVerificationStep(
    val acceptableDocuments: List<Document>,
    val group: Int,
    val isMeritBlockOmitable: Boolean,
    override val inputId: String,
) : VerificationStep(inputId), Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(acceptableDocuments.size)
            // writeParcelable also stores each item's class name, so the reader must supply a
            // class loader.
            acceptableDocuments.forEach { writeParcelable(it, flags) }
            writeInt(group)
            writeInt(if (isMeritBlockOmitable) 1 else 0)
            writeString(inputId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DocumentVerificationStep> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): DocumentVerificationStep {
            return with(parcel) {
                DocumentVerificationStep(
                    IntArray(readInt()).map {
                        readParcelable<Document>(DocumentVerificationStep::class.java.classLoader)
                    } as List<Document>,
                    readInt(),
                    readInt() != 0,
                    readString()!!,
                )
            }
        }

        override fun newArray(size: Int): Array<DocumentVerificationStep?> {
            return arrayOfNulls(size)
        }
    }
}
