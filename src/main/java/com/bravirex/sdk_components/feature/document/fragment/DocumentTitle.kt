package com.bravirex.sdk_components.feature.document.fragment

import android.content.Context
import com.bravirex.metamap_sdk.R
import com.bravirex.sdk_components.common.isBrazilianDrivingLicence
import com.bravirex.sdk_components.common.models.clean.CustomDoc
import com.bravirex.sdk_components.common.models.clean.DocPage
import com.bravirex.sdk_components.common.models.clean.Document
import com.bravirex.sdk_components.common.models.clean.NationalId
import com.bravirex.sdk_components.feature.document.dynamicinput.custom.CommonExtensionAndUtils

/**
 * The name a screen shows for [document]: a custom document's own name, a national ID's subtype
 * title when it has one, else the name of the document type.
 */
internal fun getDocTitle(context: Context, document: Document): String = when {
    document is CustomDoc -> document.name
    // A null or blank subtype title falls through to the type's name, so a blank title is never
    // shown for a national ID.
    document is NationalId && !document.documentSubtypeTitle.isNullOrBlank() ->
        document.documentSubtypeTitle
    else -> CommonExtensionAndUtils.getDocNameFromDocId(document.id, context)
}

/**
 * The receiver form has its own JVM name, as it has the same JVM signature as the other.
 */
@JvmName("docTitle")
internal fun Context.getDocTitle(document: Document): String = getDocTitle(this, document)

/**
 * The document's name, led by the side ("Front side : ...") when both sides are captured.
 */
internal fun documentPageTitle(context: Context, docPage: DocPage<*>): String {
    val document = docPage.document
    val title = getDocTitle(context, document)
    // Brazilian driving licences get no side prefix even when both sides are needed. This is the
    // same test that sets the page count in DocumentUploadFragment, so titles and page counts
    // agree.
    return if (document.bothSidesNeeded && !document.isBrazilianDrivingLicence()) {
        context.getString(
            if (docPage.isFrontSide()) R.string.metamap_label_front_side else R.string.metamap_label_back_side
        ) + " : " + title
    } else {
        title
    }
}
