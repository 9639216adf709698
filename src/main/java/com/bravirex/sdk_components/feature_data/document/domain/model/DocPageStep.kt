/*
 * Pairs a document page with a group number, a preview path and a file path, and lets the whole
 * step travel through Android Parcels. writeToParcel and createFromParcel must handle the fields
 * in the same order.
 */
package com.bravirex.sdk_components.feature_data.document.domain.model

import android.os.Parcel
import android.os.Parcelable

import com.bravirex.sdk_components.common.models.clean.DocPage
import com.bravirex.sdk_components.common.models.clean.Document

internal data class DocPageStep<T : Document>(
    val docPage: DocPage<T>,
    val group: Int,
    val previewPath: String,
    val filePath: String
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<DocPageStep<*>> {

        override fun newArray(size: Int): Array<DocPageStep<*>?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(source: Parcel): DocPageStep<*> {
            // Fields are read in the order writeToParcel writes them: page, group, preview path,
            // file path. Changing one side alone misaligns every later field.
            val docPage = DocPage.CREATOR.createFromParcel(source)
            return DocPageStep(
                docPage = docPage,
                group = source.readInt(),
                previewPath = source.readString()!!,
                filePath = source.readString()!!
            )
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        docPage.writeToParcel(out, flags)
        out.writeInt(group)
        out.writeString(previewPath)
        out.writeString(filePath)
    }

}
