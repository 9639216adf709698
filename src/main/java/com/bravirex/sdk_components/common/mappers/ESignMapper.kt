package com.bravirex.sdk_components.common.mappers

import com.bravirex.sdk_components.common.models.clean.verification.DocToSign
import com.bravirex.sdk_components.common.models.clean.verification.ESignVerificationStep
import com.bravirex.sdk_components.common.models.socket.response.join_room.ElectronicSignatureResponse

/**
 * The documents to sign in the templates' "order"; an id in the order without a document in the
 * list is left out.
 */
internal fun ElectronicSignatureResponse.toESignVerificationStep(): ESignVerificationStep {
    // Indexing by id avoids a search per ordered id. With duplicate ids, the last document wins.
    val documentsById = templates.documents.associateBy { it.id }
    return ESignVerificationStep(
        docsToSign = templates.order.mapNotNull { id ->
            documentsById[id]?.let { DocToSign(id = it.id, url = it.originalDocument.publicUrl) }
        },
        isTouchSignRequired = isTouchSignRequired ?: false
    )
}
