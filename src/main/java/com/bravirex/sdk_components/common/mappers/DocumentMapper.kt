/*
 * Turns the flow's verificationSteps into a list of steps, each step a list of Document objects.
 * Known ids map to the built-in document types. Ids starting with "custom-" are decoded from
 * customDocumentConfig into a CustomDocumentResponse, and toCustomDoc converts that into a
 * CustomDoc.
 */
package com.bravirex.sdk_components.common.mappers

import com.bravirex.sdk_components.common.models.clean.CustomDoc
import com.bravirex.sdk_components.common.models.clean.Document
import com.bravirex.sdk_components.common.models.clean.DrivingLicense
import com.bravirex.sdk_components.common.models.clean.NationalId
import com.bravirex.sdk_components.common.models.clean.Passport
import com.bravirex.sdk_components.common.models.clean.ProofOfResidency
import com.bravirex.sdk_components.common.models.socket.response.join_room.CustomDocumentResponse
import com.bravirex.sdk_components.common.models.socket.response.join_room.VerificationFlowResponse
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromJsonElement

/**
 * A null verificationSteps yields an empty list. The order of steps, and of ids within each step,
 * is kept.
 */
internal fun VerificationFlowResponse.toDocuments(json: Json): List<List<Document>> = buildList {
    verificationSteps?.forEach { step ->
        val transformedStep = step.map {
            when (it) {
                "passport" -> Passport()
                "driving-license" -> DrivingLicense()
                "national-id" -> NationalId()
                "proof-of-residency" -> ProofOfResidency()
                else -> {
                    if (it.startsWith("custom-") && customDocumentConfig != null) {
                        // The config entry is turned back into JSON text and parsed again before
                        // it is decoded into the response type.
                        val rawData = customDocumentConfig[it].toString()
                        val doc =
                            json.decodeFromJsonElement<CustomDocumentResponse>(json.parseToJsonElement(rawData))
                        return@map doc.toCustomDoc()
                    }
                    else throw IllegalArgumentException("Unhandled document id")
                }
            }
        }
        add(transformedStep)
    }
}

internal fun CustomDocumentResponse.toCustomDoc(): CustomDoc {
    val isOptional = skippable
    // The front hint image always comes first, and the back image is added only when present, so
    // the list holds one or two URLs.
    val images = buildList {
        add(hintImages.front.publicUrl)
        hintImages.back?.let { add(it.publicUrl) }
    }
    return CustomDoc(
        id = id,
        name = name,
        description = description,
        skippable = isOptional,
        hintImageUrls = images,
        pages = pages,
        singleFile = singleFile
    )
}
