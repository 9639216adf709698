/*
 * Builds the clean VerificationFlow from a join-room flow response, including the ordered list of
 * steps the user goes through. toVerificationFlow fills defaults for missing fields and delegates
 * step building to transformFlowDataToSteps. That function appends steps in a fixed order:
 * location, one document step per group, biometrics, SMS, email, e-signature, consent and video
 * KYC. Each step is added only when the flags in verificationPatternsResponse, and where needed
 * its own data, call for it.
 */
package com.bravirex.sdk_components.common.mappers

import com.bravirex.sdk_components.common.models.clean.CustomDoc
import com.bravirex.sdk_components.common.models.clean.appearance_data.AppearanceData
import com.bravirex.sdk_components.common.models.clean.verification.BiometryType
import com.bravirex.sdk_components.common.models.clean.verification.BiometryUpload
import com.bravirex.sdk_components.common.models.clean.verification.ConsentVerificationStep
import com.bravirex.sdk_components.common.models.clean.verification.DocumentVerificationStep
import com.bravirex.sdk_components.common.models.clean.verification.EmailVerification
import com.bravirex.sdk_components.common.models.clean.verification.InputIdType
import com.bravirex.sdk_components.common.models.clean.verification.SmsUpload
import com.bravirex.sdk_components.common.models.clean.verification.VerificationFlow
import com.bravirex.sdk_components.common.models.clean.verification.VerificationPatterns
import com.bravirex.sdk_components.common.models.clean.verification.VerificationStep
import com.bravirex.sdk_components.common.models.socket.response.join_room.VerificationFlowResponse

import kotlinx.serialization.json.Json

/**
 * Values matched against the biometrics, phone-ownership and email fields; an unmatched biometrics
 * or phone value adds no step for that field.
 */
private const val VALUE_BIOMETRICS_VOICE_LIVENESS = "voice+liveness"
private const val VALUE_BIOMETRICS_LIVENESS = "liveness"
private const val VALUE_BIOMETRICS_SELFIE = "selfie"
private const val SMS_NOT_NEEDED_OPTIONAL = "sms_not_needed+optional"
private const val SMS_NOT_NEEDED = "sms_not_needed"
private const val SMS_OPTIONAL = "sms+optional"
private const val SMS = "sms"
private const val NONE = "none"

/**
 * Missing id or name becomes the literal "NONE"; missing supportedCountries becomes empty while
 * pinnedCountries passes through as is, and missing booleans read as false.
 */
internal fun VerificationFlowResponse.toVerificationFlow(
    json: Json,
    appearanceData: AppearanceData
): VerificationFlow {
    val mappedSteps = transformFlowDataToSteps(json)
    return VerificationFlow(
        verificationId = id ?: "NONE",
        flowId = name ?: "NONE",
        verificationSteps = mappedSteps,
        denyUploadsFromMobileGallery = denyUploadsFromMobileGallery ?: false,
        pinnedCountries = pinnedCountries,
        supportedCountries = supportedCountries ?: listOf(),
        logoUrl = logoUrl,
        ipValidation = ipValidationResponse?.toIpValidation(),
        verificationPatterns = VerificationPatterns(
            brazilCreditCheck = verificationPatternsResponse?.brazilCreditCheck ?: false,
            colombianCreditCheck = verificationPatternsResponse?.colombianCreditCheck ?: false
        ),
        appearanceData = appearanceData
    )
}

private fun VerificationFlowResponse.transformFlowDataToSteps(json: Json): List<VerificationStep> {
    val mappedSteps = mutableListOf<VerificationStep>()

    // The location step needs both the high-accuracy flag and its metadata, and when present it is
    // always the first step.
    val isValidLocationFlowMetadata =
        verificationPatternsResponse?.isHighAccuracyLocationValidation == true &&
                locationIntelligenceFlowMetadata != null
    if (isValidLocationFlowMetadata) {
        mappedSteps.add(toLocationIntelligenceFlowDataMapper(locationIntelligenceFlowMetadata))
    }

    // One document step per document group, numbered by the group's index.
    toDocuments(json).forEachIndexed { index, documents ->
        val inputIdType: InputIdType =
            if (documents.any { it !is CustomDoc }) InputIdType.DOCUMENT_PHOTO
            else InputIdType.CUSTOM_DOCUMENT_PHOTO

        val canSkipVerification: Boolean =
            tags?.contains("can-skip-document-verification") ?: false

        // isMeritBlockOmitable is true only for a group with at least one non-custom document when
        // the tags contain the skip tag, and a null tag list means false. A group whose documents
        // are all CustomDoc, or an empty group since any is false on empty, uses
        // CUSTOM_DOCUMENT_PHOTO.
        mappedSteps.add(
            DocumentVerificationStep(
                acceptableDocuments = documents,
                group = index,
                isMeritBlockOmitable = inputIdType != InputIdType.CUSTOM_DOCUMENT_PHOTO && canSkipVerification,
                inputId = inputIdType.inputId
            )
        )
    }

    when (verificationPatternsResponse?.biometrics) {
        VALUE_BIOMETRICS_SELFIE -> {
            mappedSteps.add(
                BiometryUpload(
                    BiometryType.SELFIE,
                    InputIdType.SELFIE_PHOTO.inputId
                )
            )
        }

        VALUE_BIOMETRICS_LIVENESS -> {
            mappedSteps.add(
                BiometryUpload(
                    BiometryType.SELFIE_VIDEO,
                    InputIdType.SELFIE_VIDEO.inputId
                )
            )
        }

        // Voice liveness adds two steps, the voice video first and then the selfie video.
        VALUE_BIOMETRICS_VOICE_LIVENESS -> {
            mappedSteps += listOf(
                BiometryUpload(
                    BiometryType.VOICE_LIVENESS,
                    InputIdType.VOICE_VIDEO.inputId
                ),
                BiometryUpload(BiometryType.SELFIE_VIDEO, InputIdType.SELFIE_VIDEO.inputId)
            )
        }
    }

    // Each phone value fixes both flags: "sms_not_needed" sets skipOTPSMS and a "+optional" suffix
    // makes the step optional.
    when (verificationPatternsResponse?.phoneOwnershipValidation) {
        SMS -> {
            mappedSteps.add(SmsUpload(optional = false, skipOTPSMS = false))
        }

        SMS_NOT_NEEDED -> {
            mappedSteps.add(SmsUpload(optional = false, skipOTPSMS = true))
        }

        SMS_OPTIONAL -> {
            mappedSteps.add(SmsUpload(optional = true, skipOTPSMS = false))
        }

        SMS_NOT_NEEDED_OPTIONAL -> {
            mappedSteps.add(SmsUpload(optional = true, skipOTPSMS = true))
        }
    }

    // Only "none" suppresses the email step; any other value, null included, adds one, optional
    // only when the value is exactly "optional". The attempt limit and cooldown are the same for
    // every flow.
    when (verificationPatternsResponse?.emailOwnershipValidation) {
        NONE -> {} //do nothing
        else -> {
            val isOptional =
                verificationPatternsResponse?.emailOwnershipValidation == "optional"
            mappedSteps.add(
                EmailVerification(
                    optional = isOptional,
                    attemptLimit = 5,
                    coolDown = 30000
                )
            )
        }
    }

    // The e-signature step needs the flag to be true and the signature response to be present;
    // otherwise nothing is added.
    val shouldAddESignInput =
        verificationPatternsResponse?.electronicSignatureDocumentValidation == true
    val eSignInput =
        if (shouldAddESignInput && electronicSignatureResponse != null) {
            electronicSignatureResponse.toESignVerificationStep()
        } else {
            null
        }
    eSignInput?.let { mappedSteps.add(it) }

    // One consent step covers both credit checks; its argument is true for Brazil, so with only
    // the Colombian check it is built with false.
    val isBrasilCreditCheck = verificationPatternsResponse?.brazilCreditCheck ?: false
    if (isBrasilCreditCheck || verificationPatternsResponse?.colombianCreditCheck == true)
        mappedSteps.add(ConsentVerificationStep(isBrasilCreditCheck))

    // Video KYC needs both its flag and the agreement data, and is always the last step added.
    if (verificationPatternsResponse?.isVideoKYCPresent == true && videoAgreement != null) {
        mappedSteps.add(videoAgreement.toVideoKYCStep())
    }

    return mappedSteps
}
