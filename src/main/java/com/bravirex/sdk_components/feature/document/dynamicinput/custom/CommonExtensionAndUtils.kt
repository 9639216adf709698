package com.bravirex.sdk_components.feature.document.dynamicinput.custom

import android.content.Context
import com.bravirex.metamap_sdk.R
import com.bravirex.sdk_components.common.models.clean.DrivingLicense
import com.bravirex.sdk_components.common.models.clean.NationalId
import com.bravirex.sdk_components.common.models.clean.Passport
import com.bravirex.sdk_components.common.models.clean.ProofOfResidency

/**
 * Names of documents by the id the flow gives them.
 */
object CommonExtensionAndUtils {

    /**
     * The localised name of the document type [docId]; an id of no known type (a custom
     * document's) is returned as it is.
     */
    fun getDocNameFromDocId(docId: String, context: Context): String = when (docId) {
        // Ids are compared as exact strings; only these four map to a resource, proof of residency
        // to its title label.
        Passport.DOC_ID_PASSPORT -> context.getString(R.string.metamap_label_passport)
        NationalId.DOC_ID_NATIONAL_ID -> context.getString(R.string.metamap_label_national_id)
        DrivingLicense.DOC_ID_DRIVING_LICENSE -> context.getString(R.string.metamap_label_driving_license)
        ProofOfResidency.DOC_ID_PROOF_OF_RESIDENCY -> context.getString(R.string.metamap_label_por_title)
        else -> docId
    }

    /**
     * The receiver form has its own JVM name, as it has the same JVM signature as the other.
     */
    @JvmName("docNameFromDocId")
    fun String.getDocNameFromDocId(context: Context): String = getDocNameFromDocId(this, context)
}
