/*
 * Turns a single verification step into what the start screen shows for it. Built-in step types
 * get a drawable and a string resource id. Web steps instead carry a remote icon URI and the
 * translated text already stored on the step, which leaves image and description null. Biometry
 * steps pick their assets by biometry type, and any step type not matched throws a generic
 * Exception.
 */
package com.bravirex.sdk_components.feature.start_verification

import com.bravirex.metamap_sdk.R
import com.bravirex.sdk_components.common.models.clean.verification.BiometryType
import com.bravirex.sdk_components.common.models.clean.verification.BiometryUpload
import com.bravirex.sdk_components.common.models.clean.verification.DocumentVerificationStep
import com.bravirex.sdk_components.common.models.clean.verification.ESignVerificationStep
import com.bravirex.sdk_components.common.models.clean.verification.EmailVerification
import com.bravirex.sdk_components.common.models.clean.verification.LocationIntelligenceStep
import com.bravirex.sdk_components.common.models.clean.verification.SmsUpload
import com.bravirex.sdk_components.common.models.clean.verification.VerificationStep
import com.bravirex.sdk_components.common.models.clean.verification.VideoKYCStep
import com.bravirex.sdk_components.common.models.clean.verification.WebVerificationStep

/**
 * Each instance fills either the resource pair (image, description) or the pair (imageURI,
 * translation), depending on the kind of step. The other pair stays at its null default, so
 * anything rendering this must check which pair is present.
 */
internal data class VerificationStepDescription(
    val verificationStep: VerificationStep,
    val image: Int? = null,
    val description: Int? = null,
    val imageURI: String? = null,
    val translation: String? = null,
) {
    companion object {
        /**
         * The web step's translation is copied when this runs. A description built before
         * fillWebContainerStepsTranslations reaches Received therefore keeps a null translation
         * even after the step is updated later. Step types with no branch here end in the final
         * throw, so every type a flow can contain needs a branch.
         */
        fun fromVerificationStep(verificationStep: VerificationStep) = when (verificationStep) {
            is DocumentVerificationStep -> VerificationStepDescription(
                verificationStep = verificationStep,
                image = R.drawable.metamap_ic_document_icon,
                description = R.string.metamap_label_upload_photos_proving_your_identity,
            )
            is BiometryUpload -> when (verificationStep.biometryType) {
                // SELFIE and SELFIE_VIDEO are the only biometry types with dedicated assets.
                BiometryType.SELFIE -> VerificationStepDescription(
                    verificationStep = verificationStep,
                    image = R.drawable.metamap_ic_biometric_selfie,
                    description = R.string.metamap_label_take_a_selfie,
                )
                // Every biometry type other than SELFIE and SELFIE_VIDEO falls through to the
                // voice-liveness icon and title. A newly added type would show those assets until
                // it gets its own branch.
                BiometryType.SELFIE_VIDEO -> VerificationStepDescription(
                    verificationStep = verificationStep,
                    image = R.drawable.metamap_ic_biometric_video,
                    description = R.string.metamap_label_record_a_short_selfie_video,
                )
                else -> VerificationStepDescription(
                    verificationStep = verificationStep,
                    image = R.drawable.metamap_ic_biometric_selfie_voice,
                    description = R.string.metamap_label_voiceliveness_title,
                )
            }
            is ESignVerificationStep -> VerificationStepDescription(
                verificationStep = verificationStep,
                image = R.drawable.metamap_ic_esign,
                description = R.string.metamap_label_signature_centerTitle,
            )
            is SmsUpload -> VerificationStepDescription(
                verificationStep = verificationStep,
                image = R.drawable.metamap_ic_phone,
                description = R.string.metamap_label_sms_check_action,
            )

            is EmailVerification -> VerificationStepDescription(
                verificationStep = verificationStep,
                image = R.drawable.metamap_ic_email_verification_step,
                description = R.string.metamap_label_email_validation_action,
            )

            is WebVerificationStep -> VerificationStepDescription(
                verificationStep = verificationStep,
                imageURI = verificationStep.iconURI,
                translation = verificationStep.translation,
            )

            is LocationIntelligenceStep -> VerificationStepDescription(
                verificationStep = verificationStep,
                image = R.drawable.metamap_ic_location_verification_step,
                description = R.string.metamap_label_location_validation_action,
            )

            is VideoKYCStep -> VerificationStepDescription(
                verificationStep = verificationStep,
                image = R.drawable.metamap_ic_action_video_kyc_verification_step,
                description = R.string.metamap_label_record_video,
            )

            else -> throw Exception("Unable to parse verification step")
        }
    }
}
