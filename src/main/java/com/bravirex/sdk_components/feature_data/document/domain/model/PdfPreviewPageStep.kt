/*
 * Like DocPageStep, but carries lists of preview and file paths for a PDF page, again moved
 * through Android Parcels.
 */
package com.bravirex.sdk_components.feature_data.document.domain.model

import android.os.Parcel
import android.os.Parcelable

import com.bravirex.sdk_components.common.models.clean.DocPage
import com.bravirex.sdk_components.common.models.clean.Document

internal data class PdfPreviewPageStep<T : Document>(
    val docPage: DocPage<T>,
    val group: Int,
    val previewPaths: List<String>,
    val filePaths: List<String>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is page, group, preview list, file list, and createFromParcel below
     * must read in exactly that order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        docPage.writeToParcel(out, flags)
        out.writeInt(group)
        out.writeStringList(previewPaths)
        out.writeStringList(filePaths)
    }

    companion object CREATOR : Parcelable.Creator<PdfPreviewPageStep<*>> {
        override fun newArray(size: Int): Array<PdfPreviewPageStep<*>?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(source: Parcel): PdfPreviewPageStep<*> {
            return PdfPreviewPageStep(
                docPage = DocPage.CREATOR.createFromParcel(source),
                group = source.readInt(),
                previewPaths = source.createStringArrayList()!!,
                filePaths = source.createStringArrayList()!!
            )
        }
    }
}
