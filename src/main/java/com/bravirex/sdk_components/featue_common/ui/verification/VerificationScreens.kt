package com.bravirex.sdk_components.featue_common.ui.verification

import androidx.fragment.app.Fragment
import com.bravirex.metamap_sdk.R
import com.bravirex.sdk_components.common.models.clean.verification.BiometryType
import com.bravirex.sdk_components.common.models.clean.verification.BiometryUpload
import com.bravirex.sdk_components.common.models.clean.verification.ConsentVerificationStep
import com.bravirex.sdk_components.common.models.clean.verification.DocumentVerificationStep
import com.bravirex.sdk_components.common.models.clean.verification.ESignVerificationStep
import com.bravirex.sdk_components.common.models.clean.verification.EmailVerification
import com.bravirex.sdk_components.common.models.clean.verification.LocationIntelligenceStep
import com.bravirex.sdk_components.common.models.clean.verification.SmsUpload
import com.bravirex.sdk_components.common.models.clean.verification.VerificationStep
import com.bravirex.sdk_components.common.models.clean.verification.VideoKYCStep
import com.bravirex.sdk_components.common.models.clean.verification.WebVerificationStep
import com.bravirex.sdk_components.featue_common.navigation.MetamapDestination
import com.bravirex.sdk_components.featue_common.ui.common.AttemptsExhaustedFragment
import com.bravirex.sdk_components.featue_common.ui.common.ExitFragment
import com.bravirex.sdk_components.featue_common.ui.common.VerificationSuccessFragment
import com.bravirex.sdk_components.featue_common.ui.country_picker.CountryPickFragment
import com.bravirex.sdk_components.featue_common.ui.error.BaseErrorFragment
import com.bravirex.sdk_components.featue_common.ui.liveness.LivenessVideoUploadFragment
import com.bravirex.sdk_components.featue_common.ui.permission_denial.PermissionDenialInfoFragment
import com.bravirex.sdk_components.feature.document.doc_hint.DocumentHintFragment
import com.bravirex.sdk_components.feature.document.dynamicinput.DynamicInputFragment
import com.bravirex.sdk_components.feature.document.dynamicinput.FullImagePreviewFragment
import com.bravirex.sdk_components.feature.document.fragment.DocumentCameraFragment
import com.bravirex.sdk_components.feature.document.fragment.DocumentConsentFragment
import com.bravirex.sdk_components.feature.document.fragment.DocumentPreviewFragment
import com.bravirex.sdk_components.feature.document.fragment.DocumentUploadFragment
import com.bravirex.sdk_components.feature.document.fragment.PdfPreviewFragment
import com.bravirex.sdk_components.feature.document.fragment.ProofOfResidenceHintFragment
import com.bravirex.sdk_components.feature.document.fragment.SelectCountryFragment
import com.bravirex.sdk_components.feature.document.fragment.SelectDocumentFragment
import com.bravirex.sdk_components.feature.document.fragment.SelectPorTypeFragment
import com.bravirex.sdk_components.feature.email.EmailVerificationFragment
import com.bravirex.sdk_components.feature.esign.ESignFragment
import com.bravirex.sdk_components.feature.liveness.VideoLivenessFragment
import com.bravirex.sdk_components.feature.liveness.VideoLivenessHintFragment
import com.bravirex.sdk_components.feature.liveness.VideoLivenessPreviewFragment
import com.bravirex.sdk_components.feature.liveness.VoiceLivenessFragment
import com.bravirex.sdk_components.feature.location.fragment.VerifyLocationFragment
import com.bravirex.sdk_components.feature.phonevalidation.fragment.PhoneInputFragment
import com.bravirex.sdk_components.feature.phonevalidation.fragment.SelectPhoneCodeFragment
import com.bravirex.sdk_components.feature.phonevalidation.fragment.SmsInputFragment
import com.bravirex.sdk_components.feature.selfie.SelfieCameraFragment
import com.bravirex.sdk_components.feature.selfie.SelfieHintFragment
import com.bravirex.sdk_components.feature.selfie.SelfiePreviewFragment
import com.bravirex.sdk_components.feature.selfie.SelfieUploadFragment
import com.bravirex.sdk_components.feature.start_verification.LanguageSelectFragment
import com.bravirex.sdk_components.feature.start_verification.StartVerificationFragment
import com.bravirex.sdk_components.feature.videokyc.VideoKycFragment
import com.bravirex.sdk_components.feature.videokyc.VideoKycPreviewFragment
import com.bravirex.sdk_components.feature.webcontainer.WebVerificationFragment

/**
 * The screen each navigation id of `res/values/metamap_navigation.xml` opens.
 */
internal val verificationScreens: Map<Int, Class<out Fragment>> = buildMap {
    // showScreen looks a destination up here by its id, so each new destination needs an entry or
    // opening it throws. Screens are added by class, which the FragmentManager must be able to
    // instantiate on its own. The start screen is the only one opened without a back stack entry.
    put(R.id.startVerificationFragment, StartVerificationFragment::class.java)
    // Opened from the toolbar's language button.
    put(R.id.toLanguageSelect, LanguageSelectFragment::class.java)
    // Opened from the toolbar's close button, only after the prefetch succeeded; before that,
    // close cancels at once.
    put(R.id.toExit, ExitFragment::class.java)
    put(R.id.toBaseError, BaseErrorFragment::class.java)
    put(R.id.toAttemptExhausted, AttemptsExhaustedFragment::class.java)
    // Shown once openStepFrom finds no step left to open.
    put(R.id.toVerificationSuccess, VerificationSuccessFragment::class.java)
    put(R.id.toPermissionDenialInfo, PermissionDenialInfoFragment::class.java)
    // Opened through openCountryPickFragment with the title it is given.
    put(R.id.toCountryPick, CountryPickFragment::class.java)
    put(R.id.toSelectDocument, SelectDocumentFragment::class.java)
    put(R.id.toSelectCountry, SelectCountryFragment::class.java)
    put(R.id.toDocumentHint, DocumentHintFragment::class.java)
    put(R.id.toDocumentCamera, DocumentCameraFragment::class.java)
    put(R.id.toDocumentPreview, DocumentPreviewFragment::class.java)
    put(R.id.toDocumentUpload, DocumentUploadFragment::class.java)
    put(R.id.toDocumentConsent, DocumentConsentFragment::class.java)
    put(R.id.toProofOfResidencyHint, ProofOfResidenceHintFragment::class.java)
    put(R.id.toSelectPorType, SelectPorTypeFragment::class.java)
    put(R.id.toPdfPreview, PdfPreviewFragment::class.java)
    put(R.id.toDynamicInputFragment, DynamicInputFragment::class.java)
    put(R.id.toFullImagePreviewFragment, FullImagePreviewFragment::class.java)
    put(R.id.toSelfieHint, SelfieHintFragment::class.java)
    put(R.id.toSelfieCamera, SelfieCameraFragment::class.java)
    put(R.id.toSelfiePreview, SelfiePreviewFragment::class.java)
    put(R.id.toSelfieUpload, SelfieUploadFragment::class.java)
    put(R.id.toVideoLivenessHint, VideoLivenessHintFragment::class.java)
    put(R.id.toVideoLiveness, VideoLivenessFragment::class.java)
    put(R.id.toLivenessPreview, VideoLivenessPreviewFragment::class.java)
    put(R.id.toLivenessVideouploadFragment, LivenessVideoUploadFragment::class.java)
    put(R.id.toVoiceLiveness, VoiceLivenessFragment::class.java)
    put(R.id.toPhoneInput, PhoneInputFragment::class.java)
    put(R.id.toSelectPhoneCode, SelectPhoneCodeFragment::class.java)
    put(R.id.toSmsInput, SmsInputFragment::class.java)
    put(R.id.toEmailVerification, EmailVerificationFragment::class.java)
    put(R.id.toVerifyLocation, VerifyLocationFragment::class.java)
    put(R.id.toESign, ESignFragment::class.java)
    put(R.id.toVideoKyc, VideoKycFragment::class.java)
    put(R.id.toVideoKycPreview, VideoKycPreviewFragment::class.java)
    put(R.id.toWebVerification, WebVerificationFragment::class.java)
}

/**
 * The first screen of this step, or null for a kind of step the SDK has no screen for.
 */
internal fun VerificationStep.firstScreen(): MetamapDestination? = when (this) {
    is DocumentVerificationStep -> SelectDocumentFragment.destination(this)
    is BiometryUpload -> when (biometryType) {
        // This when has no else branch, so adding a BiometryType value does not compile until it
        // gets a screen here.
        BiometryType.SELFIE -> SelfieHintFragment.destination()
        BiometryType.SELFIE_VIDEO -> VideoLivenessHintFragment.destination()
        // Voice liveness opens its capture screen directly, with no hint screen first.
        BiometryType.VOICE_LIVENESS -> VoiceLivenessFragment.destination()
    }
    is SmsUpload -> PhoneInputFragment.destination(optional, skipOTPSMS)
    is EmailVerification -> EmailVerificationFragment.destination(this)
    is ConsentVerificationStep -> DocumentConsentFragment.destination(isBrazilianCreditCheck)
    is LocationIntelligenceStep -> VerifyLocationFragment.destination(verificationFDLocationIntelligence)
    is ESignVerificationStep -> ESignFragment.destination(this)
    is VideoKYCStep -> VideoKycFragment.destination(this)
    is WebVerificationStep -> WebVerificationFragment.destination(this)
    else -> null
}
