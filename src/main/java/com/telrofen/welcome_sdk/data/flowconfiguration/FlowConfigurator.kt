/*
 * Turns a list of server-supplied module beans into an onboarding flow by feeding steps into one
 * shared FlowConfig.Builder. configure runs a fixed chain of private steps. Each step either finds
 * the first bean whose configuration has a given type or checks a module name through hasModule,
 * then adds a matching step with settings copied from that bean; a step with nothing to match
 * leaves the builder untouched. Every step returns this, so the chain order in configure is the
 * order in which steps reach the builder, and build must follow configure. A companion holds a
 * selector-driven dispatcher over several steps and a reflective string decoder used to choose the
 * document type.
 */
package com.telrofen.welcome_sdk.data.flowconfiguration

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CameraFacing
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.FlowConfig
import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.data.remote.beans.ModuleConfiguration
import com.telrofen.welcome_sdk.modules.AES
import com.telrofen.welcome_sdk.modules.DocumentScan
import com.telrofen.welcome_sdk.modules.EKYB
import com.telrofen.welcome_sdk.modules.EKYC
import com.telrofen.welcome_sdk.modules.Email
import com.telrofen.welcome_sdk.modules.FaceMatch
import com.telrofen.welcome_sdk.modules.GovernmentValidation
import com.telrofen.welcome_sdk.modules.IdInfo
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.modules.MachineLearningConsent
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.modules.NfcScan
import com.telrofen.welcome_sdk.modules.Phone
import com.telrofen.welcome_sdk.modules.ProcessId
import com.telrofen.welcome_sdk.modules.SelfieScan
import com.telrofen.welcome_sdk.modules.Signature
import com.telrofen.welcome_sdk.modules.UserConsent
import com.telrofen.welcome_sdk.modules.VideoSelfie
import com.telrofen.welcome_sdk.modules.exceptions.ModuleConfigurationException
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import java.lang.reflect.Method
import com.telrofen.welcome_sdk.data.remote.beans.Module as ModuleBean

/**
 * Has no state beyond the two constructor values: modules is only read, while flowConfigBuilder is
 * changed in place by every step. Calling configure a second time on the same instance runs every
 * add call on the same builder again.
 */
class FlowConfigurator(
    private val modules: List<ModuleBean>,
    private val flowConfigBuilder: FlowConfig.Builder
) {

    /**
     * Delegates to the shared builder, so the result holds whatever steps configure has already
     * added; the annotation declares that the builder may reject the setup with
     * ModuleConfigurationException.
     */
    @Throws(ModuleConfigurationException::class)
    fun build(): FlowConfig = flowConfigBuilder.build()

    /**
     * Runs the steps in a fixed order on this instance and returns it so build can follow. The
     * order matters: screen recording is set first, the first ID scan and ID info come before the
     * second-ID steps, the OTP captcha step runs before the conference step that checks for OTP,
     * and antifraud runs before the custom watchlist step that calls it again. config supplies
     * only the liveness mode and brightness threshold for the selfie step; every other setting
     * comes from the module beans.
     */
    fun configure(config: IncodeWelcome.InternalConfig): FlowConfigurator = disableScreenRecording()
        .addMachineLearningConsentIfPresent()
        .addPhoneIfPresent()
        .addEmailIfPresent()
        .addNameIfPresent()
        .addIdScanIfPresent()
        .addIdInfoIfPresent()
        .addSecondIdScanIfPresent()
        .addSecondIdInfoIfPresent()
        .addNfcScanIfPresent()
        .addQrScanIfPresent()
        .addCurpValidationIfPresent()
        .addAddressStatementIfPresent()
        .addDocumentScanIfPresent()
        .addGeolocationIfPresent()
        .getSelfieScanConfig(config.livenessDetectionMode, config.brightnessThreshold)
        .addFaceMatchIfPresent()
        .addSecondIdFaceMatchIfPresent()
        .addGovernmentValidationIfPresent()
        .addUserConsentIfPresent()
        .addEkybIfPresent()
        .addEkycIfPresent()
        .addSignatureIfPresent()
        .addVideoSelfieIfPresent()
        .addCaptchaIfOtpPresent()
        .addAesIfPresent()
        .addConferenceIfPresent()
        .passThrough()
        .addAntifraudIfPresent()
        .addCustomWatchlistIfPresent()
        .addGlobalWatchlistIfPresent()
        .addResultsIfPresent()

    /**
     * Like the other lookups below, it finds the first bean whose getConfiguration() has the
     * wanted type, calls getConfiguration() again on that bean and safe-casts it; with no such
     * bean the chain is null and let skips the add. Only the first match counts, so duplicate
     * beans add one step. The AddressConfiguration fields are never read here.
     */
    private fun addAddressStatementIfPresent(): FlowConfigurator {
        (modules
            .firstOrNull { it.getConfiguration() is ModuleConfiguration.AddressConfiguration }
            ?.getConfiguration() as? ModuleConfiguration.AddressConfiguration)
            ?.let {
                val document = DocumentScan.Builder()
                    .setShowTutorials(true)
                    .setDocumentType(DocumentType.ADDRESS_STATEMENT)
                    .build()
                // If a DocumentCaptureConfiguration is also present, addDocumentScanIfPresent
                // later adds a second document-scan step to the same builder.
                flowConfigBuilder.addDocumentScan(document)
            }
        return this
    }

    /**
     * Copies the upload and download document flags from the first AESConfiguration into an AES
     * step; with no such bean the builder is left as it is.
     */
    private fun addAesIfPresent(): FlowConfigurator {
        (modules
            .firstOrNull { it.getConfiguration() is ModuleConfiguration.AESConfiguration }
            ?.getConfiguration() as? ModuleConfiguration.AESConfiguration)
            ?.let { value ->
                flowConfigBuilder.addAES(
                    AES.Builder()
                        .setUploadDocument(value.getUploadDocument())
                        .setDownloadDocument(value.getDownloadDocument())
                        .build()
                )
            }

        return this
    }

    // Leaves the flow unchanged.
    private fun passThrough(): FlowConfigurator {
        return this
    }

    /**
     * Requires both the ANTIFRAUD module name among the beans and no antifraud step in the builder
     * yet. The contains check stops a second antifraud step when addCustomWatchlistIfPresent calls
     * this method again after configure has already run it.
     */
    private fun addAntifraudIfPresent(): FlowConfigurator {
        if (hasModule(Modules.ANTIFRAUD) && !flowConfigBuilder.contains(Modules.ANTIFRAUD)) {
            flowConfigBuilder.addAntifraud()
        }
        return this
    }

    /**
     * Adds a conference step only when the CONFERENCE module name is present; a
     * VideoConferenceConfiguration, if one exists, is read just for its captcha flag. Example:
     * captcha required and no OTP module adds captcha, then conference. Captcha required with OTP
     * adds only conference here, because addCaptchaIfOtpPresent has already added the captcha
     * earlier in configure.
     */
    private fun addConferenceIfPresent(): FlowConfigurator {
        if (!hasModule(Modules.CONFERENCE)) return this
        (modules.firstOrNull { it.getConfiguration() is ModuleConfiguration.VideoConferenceConfiguration }
            ?.getConfiguration() as? ModuleConfiguration.VideoConferenceConfiguration)
            ?.let { value ->
                if (value.isCaptchaRequired()) {
                    if (!hasModule(Modules.OTP)) {
                        flowConfigBuilder.addCaptcha()
                    }
                }
            }
        // Reached whenever the module name check passed, whether or not a
        // VideoConferenceConfiguration bean exists.
        flowConfigBuilder.addConference()

        return this
    }

    /**
     * This step and the name, QR, geolocation, watchlist and results steps take no settings; each
     * adds its step only when hasModule finds the matching module name.
     */
    private fun addCurpValidationIfPresent(): FlowConfigurator {
        if (hasModule(Modules.CURP_VALIDATION)) {
            flowConfigBuilder.addCurpValidation()
        }
        return this
    }

    /**
     * Runs the antifraud step before adding the custom watchlist. That call still needs the
     * ANTIFRAUD module name, so a custom watchlist alone does not bring in antifraud.
     */
    private fun addCustomWatchlistIfPresent(): FlowConfigurator {
        if (hasModule(Modules.INCODE_WATCHLIST)) {
            addAntifraudIfPresent()
            flowConfigBuilder.addCustomWatchlist()
        }
        return this
    }

    private fun addGlobalWatchlistIfPresent(): FlowConfigurator {
        if (hasModule(Modules.WATCHLIST)) {
            flowConfigBuilder.addGlobalWatchlist()
        }
        return this
    }

    /**
     * Copies the OTP verification flag from the first EmailConfiguration into an email step.
     */
    private fun addEmailIfPresent(): FlowConfigurator {
        (modules
            .firstOrNull { it.getConfiguration() is ModuleConfiguration.EmailConfiguration }
            ?.getConfiguration() as? ModuleConfiguration.EmailConfiguration)
            ?.let { emailConfig ->
                flowConfigBuilder.addEmail(
                    Email.Builder()
                        .setOtpVerificationEnabled(emailConfig.isOtpVerificationEnabled())
                        .build()
                )
            }
        return this
    }

    /**
     * Copies the business-name, address and tax-ID display flags from the first EKYBConfiguration.
     */
    private fun addEkybIfPresent(): FlowConfigurator {
        (modules
            .firstOrNull { it.getConfiguration() is ModuleConfiguration.EKYBConfiguration }
            ?.getConfiguration() as? ModuleConfiguration.EKYBConfiguration)
            ?.let { value ->
                flowConfigBuilder.addEKYB(
                    EKYB.Builder()
                        .setShowBusinessName(value.isShowBusinessName())
                        .setShowAddress(value.isShowAddress())
                        .setShowTaxId(value.isShowTaxId())
                        .build()
                )
            }
        return this
    }

    /**
     * Builds an EKYC step from the first EKYCConfiguration. The verify flags and the name and
     * date-of-birth sources come from getters, while the address source and the nationality flag
     * come from the configuration class's static dispatch, which takes the bean in a one-element
     * array, two selector ints and the bean's identity hash; its result is cast to the type each
     * setter needs, so a wrong result type throws ClassCastException.
     */
    private fun addEkycIfPresent(): FlowConfigurator {
        (modules
            .firstOrNull { it.getConfiguration() is ModuleConfiguration.EKYCConfiguration }
            ?.getConfiguration() as? ModuleConfiguration.EKYCConfiguration)
            ?.let { value ->
                flowConfigBuilder.addEKYC(
                    EKYC.Builder()
                        .setVerifyName(value.isVerifyName())
                        .setNameSource(value.getNameSource())
                        .setVerifyEmail(value.isVerifyEmail())
                        .setVerifyAddress(value.isVerifyAddress())
                        .setAddressSource(
                            ModuleConfiguration.EKYCConfiguration.dispatch(
                                arrayOf<Any?>(value), -162592832, 162592832, System.identityHashCode(value)
                            ) as EKYC.DataInputSource
                        )
                        .setVerifyPhone(value.isVerifyPhone())
                        .setVerifyTaxId(value.isVerifyTaxId())
                        .setVerifyDateOfBirth(value.isVerifyDateOfBirth())
                        .setDateOfBirthSource(value.getDateOfBirthSource())
                        .setVerifyNationality(
                            ModuleConfiguration.EKYCConfiguration.dispatch(
                                arrayOf<Any?>(value), 623432585, -623432584, System.identityHashCode(value)
                            ) as Boolean
                        )
                        .build()
                )
            }
        return this
    }

    /**
     * Builds the main face-match step from the first FaceMatchConfiguration: match type and
     * animation flag come from the bean, user-exists display is forced on and the category starts
     * as FIRST. When an IdCaptureConfiguration enables a second ID, the SECOND category is also
     * applied; without an IdCaptureConfiguration only FIRST is set.
     */
    private fun addFaceMatchIfPresent(): FlowConfigurator {
        (modules
            .firstOrNull { it.getConfiguration() is ModuleConfiguration.FaceMatchConfiguration }
            ?.getConfiguration() as? ModuleConfiguration.FaceMatchConfiguration)
            ?.let { value ->
                val faceMatchBuilder = FaceMatch.Builder()
                    .setShowUserExists(true)
                    .setMatchType(value.getMatchType())
                    .setFaceMatchAnimationEnabled(value.isFaceMatchAnimationEnabled())
                    .setIdCategory(IdCategory.FIRST)

                (modules.firstOrNull { it.getConfiguration() is ModuleConfiguration.IdCaptureConfiguration }
                    ?.getConfiguration() as? ModuleConfiguration.IdCaptureConfiguration)
                    ?.let { idCapture ->
                        if (idCapture.isSecondIdEnabled()) {
                            // Called after setIdCategory(FIRST) on the same builder, and only when
                            // the second ID is enabled.
                            faceMatchBuilder.addIdCategory(IdCategory.SECOND)
                        }
                    }

                // Built only here, after the optional second-ID category has been applied.
                flowConfigBuilder.addFaceMatch(faceMatchBuilder.build())
            }
        return this
    }

    /**
     * Adds the first-ID scan followed by a FIRST-category ProcessId step, chained on what addID
     * returns. Only this scan passes the auto-capture timeout and the capture-attempt count; the
     * count is read through IdCaptureConfiguration.dispatch and cast to Int.
     */
    private fun addIdScanIfPresent(): FlowConfigurator {
        (modules
            .firstOrNull { it.getConfiguration() is ModuleConfiguration.IdCaptureConfiguration }
            ?.getConfiguration() as? ModuleConfiguration.IdCaptureConfiguration)
            ?.let { value ->
                flowConfigBuilder.addID(
                    IdScan.Builder()
                        .setShowIdTutorials(value.isShowIdTutorials())
                        .setStreamFramesEnabled(value.isStreamFramesEnabled())
                        .setIdType(value.getIdType())
                        .setIdCategory(IdCategory.FIRST)
                        .setAutoCaptureTimeout(value.getAutoCaptureTimeout())
                        .setCaptureAttempts(
                            ModuleConfiguration.IdCaptureConfiguration.dispatch(
                                arrayOf<Any?>(value), -1601307124, 1601307124, System.identityHashCode(value)
                            ) as Int
                        )
                        .build()
                ).addProcessId(
                    ProcessId.Builder().setIdCategory(IdCategory.FIRST).build()
                )
            }
        return this
    }

    /**
     * Repeats the ID scan for the SECOND category only when isSecondIdEnabled() is true. It shares
     * the tutorial, frame-streaming and ID-type settings of the first scan but sets no timeout or
     * attempt count, so those stay at whatever IdScan.Builder holds by default.
     */
    private fun addSecondIdScanIfPresent(): FlowConfigurator {
        (modules
            .firstOrNull { it.getConfiguration() is ModuleConfiguration.IdCaptureConfiguration }
            ?.getConfiguration() as? ModuleConfiguration.IdCaptureConfiguration)
            ?.let { value ->
                if (value.isSecondIdEnabled()) {
                    flowConfigBuilder.addID(
                        IdScan.Builder()
                            .setShowIdTutorials(value.isShowIdTutorials())
                            .setStreamFramesEnabled(value.isStreamFramesEnabled())
                            .setIdType(value.getIdType())
                            .setIdCategory(IdCategory.SECOND)
                            .build()
                    ).addProcessId(
                        ProcessId.Builder().setIdCategory(IdCategory.SECOND).build()
                    )
                }
            }
        return this
    }

    /**
     * Adds ID info for the FIRST category with the editable-OCR flag of the first
     * IdInfoConfiguration.
     */
    private fun addIdInfoIfPresent(): FlowConfigurator {
        (modules
            .firstOrNull { it.getConfiguration() is ModuleConfiguration.IdInfoConfiguration }
            ?.getConfiguration() as? ModuleConfiguration.IdInfoConfiguration)
            ?.let { value ->
                flowConfigBuilder.addIdInfo(
                    IdInfo.Builder()
                        .setEditableOcr(value.isEditableOcr())
                        .setIdCategory(IdCategory.FIRST)
                        .build()
                )
            }
        return this
    }

    /**
     * Adds SECOND-category ID info only when both an IdInfoConfiguration and an
     * IdCaptureConfiguration with the second ID enabled exist; it reuses the same editable-OCR
     * flag as the first ID.
     */
    private fun addSecondIdInfoIfPresent(): FlowConfigurator {
        (modules
            .firstOrNull { it.getConfiguration() is ModuleConfiguration.IdInfoConfiguration }
            ?.getConfiguration() as? ModuleConfiguration.IdInfoConfiguration)
            ?.let { secondIdInfo ->

                (modules.firstOrNull { it.getConfiguration() is ModuleConfiguration.IdCaptureConfiguration }
                    ?.getConfiguration() as? ModuleConfiguration.IdCaptureConfiguration)
                    ?.let { secondIdCapture ->

                        if (secondIdCapture.isSecondIdEnabled()) {
                            flowConfigBuilder.addIdInfo(
                                IdInfo.Builder()
                                    .setEditableOcr(secondIdInfo.isEditableOcr())
                                    .setIdCategory(IdCategory.SECOND)
                                    .build()
                            )
                        }
                    }
            }
        return this
    }

    /**
     * Copies the three NFC flags from the first NfcConfiguration into an NFC scan step.
     */
    private fun addNfcScanIfPresent(): FlowConfigurator {
        (modules.firstOrNull { it.getConfiguration() is ModuleConfiguration.NfcConfiguration }
            ?.getConfiguration() as? ModuleConfiguration.NfcConfiguration)
            ?.let { value ->
                flowConfigBuilder.addNfcScan(
                    NfcScan.Builder()
                        .setShowNfcSymbolConfirmationScreen(value.isShowNfcSymbolConfirmationScreen())
                        .setProcessNfcData(value.isProcessNfcData())
                        .setShowInitialDataConfirmationScreen(value.isShowInitialDataConfirmationScreen())
                        .build()
                )
            }
        return this
    }

    /**
     * Adds a document scan with tutorials always on, whose type depends on the first
     * DocumentCaptureConfiguration.
     */
    private fun addDocumentScanIfPresent(): FlowConfigurator {
        (modules
            .firstOrNull { it.getConfiguration() is ModuleConfiguration.DocumentCaptureConfiguration }
            ?.getConfiguration() as? ModuleConfiguration.DocumentCaptureConfiguration)
            ?.let {
                // Compares getDocumentType() with a string produced at run time by decryptString:
                // an equal value selects ADDRESS_STATEMENT, and anything else, including a null
                // type, selects OTHER_DOCUMENT_1.
                val documentType = if (it.getDocumentType() == decryptString(
                        "",
                        "",
                        (12276 - Color.green(0)).toChar(),
                        "\u0000\u0000\u0000\u0000",
                        (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 1234213618
                    ).intern()
                ) {
                    DocumentType.ADDRESS_STATEMENT
                } else {
                    DocumentType.OTHER_DOCUMENT_1
                }
                val document = DocumentScan.Builder()
                    .setShowTutorials(true)
                    .setDocumentType(documentType)
                    .build()
                flowConfigBuilder.addDocumentScan(document)
            }
        return this
    }

    /**
     * Adds a captcha step when the OTP module name is present; it runs before
     * addConferenceIfPresent, which relies on this to skip its own captcha.
     */
    private fun addCaptchaIfOtpPresent(): FlowConfigurator {
        if (hasModule(Modules.OTP)) {
            flowConfigBuilder.addCaptcha()
        }
        return this
    }

    /**
     * Copies the OTP verification flag from the first PhoneConfiguration; the region prefix passed
     * does not depend on the bean.
     */
    private fun addPhoneIfPresent(): FlowConfigurator {
        (modules
            .firstOrNull { it.getConfiguration() is ModuleConfiguration.PhoneConfiguration }
            ?.getConfiguration() as? ModuleConfiguration.PhoneConfiguration)
            ?.let { value ->
                flowConfigBuilder.addPhone(
                    Phone.Builder()
                        .setOtpVerificationEnabled(value.isOtpVerificationEnabled())
                        .setDefaultRegionPrefix(-1)
                        .build()
                )
            }
        return this
    }

    private fun addQrScanIfPresent(): FlowConfigurator {
        if (hasModule(Modules.QR_SCAN)) {
            flowConfigBuilder.addQRScan()
        }
        return this
    }

    /**
     * Runs first in configure and always passes false for both the onboarding-abandoned and the
     * video-record flag, so no bean can turn screen recording on through this class.
     */
    private fun disableScreenRecording(): FlowConfigurator {
        val onboardingAbandonedEnabled = false
        val videoRecordEnabled = false

        flowConfigBuilder.configureScreenRecording(onboardingAbandonedEnabled, videoRecordEnabled)

        return this
    }

    private fun addResultsIfPresent(): FlowConfigurator {
        if (hasModule(Modules.SHOW_RESULTS)) {
            flowConfigBuilder.addResults()
        }
        return this
    }

    /**
     * Builds the enrollment selfie step from the first SelfieConfiguration, taking the liveness
     * mode and brightness threshold from the caller rather than from the bean.
     */
    private fun getSelfieScanConfig(livenessDetectionMode: SelfieScan.LivenessDetectionMode,
                                    brightnessThreshold: Float): FlowConfigurator {
        (modules
            .firstOrNull { it.getConfiguration() is ModuleConfiguration.SelfieConfiguration }
            ?.getConfiguration() as? ModuleConfiguration.SelfieConfiguration)
            ?.let { value ->
                val shouldShowTutorials = value.isShowTutorials()
                // Assisted onboarding selects the back camera; otherwise the front camera is used.
                val cameraFacing = when (value.isAssistedOnboardingEnabled()) {
                    true -> CameraFacing.BACK
                    false -> CameraFacing.FRONT
                }

                // Tutorials are awaited and the mode is fixed to ENROLL. The mask check is read
                // through SelfieConfiguration.dispatch with the same selector pair that
                // addVideoSelfieIfPresent uses, so both steps get the same mask setting.
                val selfie = SelfieScan.Builder()
                    .setCameraFacing(cameraFacing)
                    .setShowTutorials(shouldShowTutorials)
                    .setWaitForTutorials(true)
                    .setMode(SelfieScan.Mode.ENROLL)
                    .setLivenessDetectionMode(livenessDetectionMode)
                    .setBrightnessThreshold(brightnessThreshold)
                    .setEyesClosedCheckEnabled(value.isEyesClosedCheckEnabled())
                    .setLensesCheckEnabled(value.isLensesCheckEnabled())
                    .setMaskCheckEnabled(
                        ModuleConfiguration.SelfieConfiguration.dispatch(
                            arrayOf<Any?>(value), -1376323864, 1376323864, System.identityHashCode(value)
                        ) as Boolean
                    )
                    .setBrightnessCheckEnabled(value.isBrightnessCheckEnabled())
                    .setStreamFramesEnabled(value.isStreamFramesEnabled())
                    .setAutoCaptureTimeout(value.getAutoCaptureTimeout())
                    .setCaptureAttempts(value.getCaptureAttempts())
                    .build()
                flowConfigBuilder.addSelfieScan(selfie)
            }
        return this
    }

    /**
     * Adds a separate face-match step for the second ID, built by buildFaceMatch with ID_SELFIE as
     * the match type whatever the bean's own type is. It needs a FaceMatchConfiguration and an
     * IdCaptureConfiguration with the second ID enabled, and takes only the animation flag from
     * the bean.
     */
    private fun addSecondIdFaceMatchIfPresent(): FlowConfigurator {
        (modules.firstOrNull { it.getConfiguration() is ModuleConfiguration.FaceMatchConfiguration }
            ?.getConfiguration() as? ModuleConfiguration.FaceMatchConfiguration)
            ?.let { value ->
                (modules.firstOrNull { it.getConfiguration() is ModuleConfiguration.IdCaptureConfiguration }
                    ?.getConfiguration() as? ModuleConfiguration.IdCaptureConfiguration)
                    ?.let { secondIdCapture ->
                        if (secondIdCapture.isSecondIdEnabled()) {
                            flowConfigBuilder.addFaceMatch(
                                buildFaceMatch(
                                    true,
                                    FaceMatch.MatchType.ID_SELFIE,
                                    value.isFaceMatchAnimationEnabled()
                                )
                            )
                        }
                    }
            }
        return this
    }

    private fun addGeolocationIfPresent(): FlowConfigurator {
        if (hasModule(Modules.GEOLOCATION)) {
            flowConfigBuilder.addGeolocation()
        }
        return this
    }

    /**
     * Copies the skip-animation flag from the first GovtValidationConfiguration.
     */
    private fun addGovernmentValidationIfPresent(): FlowConfigurator {
        (modules
            .firstOrNull { it.getConfiguration() is ModuleConfiguration.GovtValidationConfiguration }
            ?.getConfiguration() as? ModuleConfiguration.GovtValidationConfiguration)
            ?.let {
                flowConfigBuilder.addGovernmentValidation(
                    GovernmentValidation.Builder()
                        .setSkipAnimation(it.isSkipAnimation())
                        .build()
                )
            }
        return this
    }

    /**
     * Copies the consent type from the first MachineLearningConsentConfiguration.
     */
    private fun addMachineLearningConsentIfPresent(): FlowConfigurator {
        (modules
            .firstOrNull { it.getConfiguration() is ModuleConfiguration.MachineLearningConsentConfiguration }
            ?.getConfiguration() as? ModuleConfiguration.MachineLearningConsentConfiguration)
            ?.let { config ->
                flowConfigBuilder.addMachineLearningConsent(
                    MachineLearningConsent.Builder()
                        .setConsentType(config.getConsentType())
                        .build()
                )
            }
        return this
    }

    private fun addNameIfPresent(): FlowConfigurator {
        if (hasModule(Modules.NAME_CAPTURE)) {
            flowConfigBuilder.addName()
        }
        return this
    }

    /**
     * Copies the title and content of the first UserConsentConfiguration into a user-consent step.
     */
    private fun addUserConsentIfPresent(): FlowConfigurator {
        (modules
            .firstOrNull { it.getConfiguration() is ModuleConfiguration.UserConsentConfiguration }
            ?.getConfiguration() as? ModuleConfiguration.UserConsentConfiguration)
            ?.let { config ->
                val userConsent = UserConsent.Builder()
                    .setTitle(config.getTitle())
                    .setContent(config.getContent())
                    .build()
                flowConfigBuilder.addUserConsent(userConsent)
            }
        return this
    }

    /**
     * Adds a signature step with builder defaults whenever the SIGNATURE module name is present.
     */
    private fun addSignatureIfPresent(): FlowConfigurator {
        if (hasModule(Modules.SIGNATURE)) {
            flowConfigBuilder.addSignature(
                Signature.Builder().build()
            )
        }
        return this
    }

    /**
     * Builds a video selfie step from the first VideoOnboardingConfiguration. Face match enabled
     * selects FACE_MATCH mode, otherwise SELFIE_MATCH, and liveness is read through the
     * configuration's dispatch. Random questions are enabled only when voice consent is on and the
     * count is above zero: voice consent on with a count of 0 gives false, yet that 0 is still
     * passed to setRandomQuestionsCount. If a SelfieConfiguration also exists, its face-check
     * flags are copied onto the same builder.
     */
    private fun addVideoSelfieIfPresent(): FlowConfigurator {
        (modules
            .firstOrNull { it.getConfiguration() is ModuleConfiguration.VideoOnboardingConfiguration }
            ?.getConfiguration() as? ModuleConfiguration.VideoOnboardingConfiguration)
            ?.let { config ->
                val videoSelfieBuilder = VideoSelfie.Builder()
                    .setShowTutorials(config.isShowTutorials())
                    .setSelfieMode(
                        if (config.isFaceMatchEnabled())
                            VideoSelfie.SelfieMode.FACE_MATCH
                        else
                            VideoSelfie.SelfieMode.SELFIE_MATCH
                    )
                    .setLivenessEnabled(
                        ModuleConfiguration.VideoOnboardingConfiguration.dispatch(
                            arrayOf<Any?>(config), 1572746156, -1572746156, System.identityHashCode(config)
                        ) as Boolean
                    )
                    .setIdScanEnabled(config.isIdScanEnabled())
                    .setDocumentScanEnabled(config.isDocumentScanEnabled())
                    .setRandomQuestionsEnabled(
                        config.isVoiceConsentEnabled() &&
                        config.getRandomQuestionsCount() > 0
                    )
                    .setRandomQuestionsCount(config.getRandomQuestionsCount())
                    .setVoiceConsentEnabled(config.isVoiceConsentEnabled())
                    .setMaxVideoLength(config.getMaxVideoLength())

                (modules.firstOrNull { it.getConfiguration() is ModuleConfiguration.SelfieConfiguration }
                    ?.getConfiguration() as? ModuleConfiguration.SelfieConfiguration)
                    ?.let { secondSelfieConfiguration ->
                        videoSelfieBuilder
                            .setEyesClosedCheckEnabled(secondSelfieConfiguration.isEyesClosedCheckEnabled())
                            .setLensesCheckEnabled(secondSelfieConfiguration.isLensesCheckEnabled())
                            .setMaskCheckEnabled(
                                ModuleConfiguration.SelfieConfiguration.dispatch(
                                    arrayOf<Any?>(secondSelfieConfiguration),
                                    -1376323864,
                                    1376323864,
                                    System.identityHashCode(secondSelfieConfiguration)
                                ) as Boolean
                            )
                            .setBrightnessCheckEnabled(secondSelfieConfiguration.isBrightnessCheckEnabled())
                        // setAssistedOnboardingEnabled takes no argument, so it is called only
                        // when the flag is set; otherwise the builder keeps its own value.
                        if (secondSelfieConfiguration.isAssistedOnboardingEnabled()) {
                            videoSelfieBuilder.setAssistedOnboardingEnabled()
                        }
                    }

                // Built after the optional selfie settings so that they are included.
                flowConfigBuilder.addVideoSelfie(videoSelfieBuilder.build())
            }
        return this
    }

    /**
     * Fixes the category to SECOND and user-exists display to true; only the match type and
     * animation flag vary with the arguments.
     */
    private fun buildFaceMatch(displayButtonsOnResults: Boolean,
                               matchType: FaceMatch.MatchType,
                               faceMatchAnimationEnabled: Boolean): FaceMatch =
        FaceMatch.Builder()
            .setShowUserExists(true)
            .setMatchType(matchType)
            .setIdCategory(IdCategory.SECOND)
            .setFaceMatchAnimationEnabled(faceMatchAnimationEnabled)
            .build()

    // Module names are read through the bean's dispatcher.
    private fun hasModule(modules: Modules): Boolean =
        this.modules.any {
            // The parameter shadows the modules field, hence this.modules. The dispatch result is
            // cast to String? and compared with the enum constant's name, so a null name never
            // matches and an empty module list gives false.
            ModuleBean.dispatch(arrayOf<Any?>(it), 146575768, -146575768, System.identityHashCode(it)) as String? ==
                modules.name
        }

    companion object {
        private const val LONG_KEY = 4676060209648423530L
        private const val INT_KEY = 1617875562
        private const val CHAR_KEY = '\u45ed'
        private val NAME_TABLE = byteArrayOf()

        // Runs one configuration step on args[0]; the step is chosen by the sum of the first two selectors.
        @JvmStatic
        fun dispatch(args: Array<Any?>, first: Int, second: Int, hash: Int): Any? {
            // Bitwise complements reused several times in the selector expression below.
            val notFirst = first.inv()
            val notHash = hash.inv()
            // args[0] must be a FlowConfigurator or the cast throws ClassCastException; the value
            // returned is the instance the chosen step returns.
            val configurator = args[0] as FlowConfigurator
            // The three ints feed a mixed bitwise and arithmetic expression; results 1 to 6 pick
            // the listed steps and any other result runs addAntifraudIfPresent.
            return when (first * 302 + second * 603 + ((notFirst or notHash).inv() or second) * -602 +
                    ((first or notHash or second).inv() or
                        ((hash or notFirst).inv() or (second.inv() or notFirst).inv())) * -301 +
                    (notHash or second).inv() * 301) {
                1 -> configurator.addSecondIdScanIfPresent()
                2 -> configurator.addEkycIfPresent()
                3 -> configurator.addFaceMatchIfPresent()
                4 -> configurator.addPhoneIfPresent()
                5 -> configurator.addAesIfPresent()
                6 -> configurator.addResultsIfPresent()
                else -> configurator.addAntifraudIfPresent()
            }
        }

        // Rethrows the underlying cause of a failed reflective call.
        private inline fun <T> unwrapReflection(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // Method.invoke wraps a thrown exception in InvocationTargetException, so its
                // cause is thrown instead; a throwable without a cause is rethrown as it is.
                throw e.cause ?: e
            }

        // Decodes an encoded string literal with the reflective cipher helpers.
        private fun decryptString(key: String, data: String, keyMask: Char, table: String, tableShift: Int): String {
            // Works on fresh char arrays, so the edits below never touch the callers' strings.
            val tableChars = table.toCharArray()
            val dataChars = data.toCharArray()
            val keyChars = key.toCharArray()
            // CipherState carries the loop index and the next key char across the reflective
            // helpers, each of which receives it as an argument or reads values taken from it.
            val state = CipherState()
            // Before the loop the first key char is xored with keyMask and the third table char is
            // shifted by tableShift.
            keyChars[0] = (keyChars[0].code xor keyMask.code).toChar()
            tableChars[2] = (tableChars[2].code + tableShift).toChar()
            val result = CharArray(dataChars.size)
            state.index = 0
            // One output char is produced per data char; state.index is both the loop counter and
            // the position the helpers work at.
            while (state.index < dataChars.size) {
                // Each of the four helper methods is looked up once by reflection and stored in
                // ReflectionCache.methods under a fixed int key; later iterations and later calls
                // reuse the cached Method.
                val firstIndex = unwrapReflection {
                    var method = ReflectionCache.methods.get(-1061146696)
                    if (method == null) {
                        val classKey = (-1 - ImageFormat.getBitsPerPixel(0)).toChar()
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val owner = ReflectionCache.loadClass(
                            classKey,
                            46 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                            2073 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
                        ) as Class<*>
                        // The method name comes from decodeName; invoke is called with a null
                        // receiver, so the looked-up method must be static.
                        method = owner.getMethod(decodeName(0, 0, 2), Any::class.java)
                        ReflectionCache.methods.put(-1061146696, method)
                    }
                    (method as Method).invoke(null, state) as Int
                }
                // The second helper gives another index, used below for both keyChars and
                // tableChars.
                val secondIndex = unwrapReflection {
                    var method = ReflectionCache.methods.get(-245091717)
                    if (method == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val owner = ReflectionCache.loadClass(
                            (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1).toChar(),
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 39,
                            ExpandableListView.getPackedPositionGroup(0L) + 2533
                        ) as Class<*>
                        method = owner.getMethod(decodeName(0, 0, 1), Any::class.java)
                        ReflectionCache.methods.put(-245091717, method)
                    }
                    (method as Method).invoke(null, state) as Int
                }
                // Uses state.index % 4, so the key array must hold at least four chars.
                val mixedKey = keyChars[state.index % 4].code * 32718
                val tableChar = tableChars[firstIndex]
                // This third helper is called only for its effect on state; its return value is
                // discarded.
                unwrapReflection {
                    var method = ReflectionCache.methods.get(-1807552047)
                    if (method == null) {
                        val classKey = (20213 - View.MeasureSpec.getSize(0)).toChar()
                        val classOffset = 73 - android.os.Process.getGidForName("")
                        val nanos = SystemClock.elapsedRealtimeNanos()
                        method = (ReflectionCache.loadClass(
                            classKey,
                            classOffset,
                            194 - (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1)
                        ) as Class<*>)
                            .getMethod("", Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(-1807552047, method)
                    }
                    (method as Method).invoke(null, state, mixedKey, tableChar.code)
                }
                // The fourth helper combines a scaled key char with the table char at firstIndex
                // and returns the char stored at secondIndex.
                val swapKey = keyChars[secondIndex].code * 32718
                val swapChar = tableChars[firstIndex]
                val mixedChar = unwrapReflection {
                    var method = ReflectionCache.methods.get(1613469844)
                    if (method == null) {
                        val classKey = (TextUtils.lastIndexOf("", '0', 0, 0) + 42106).toChar()
                        val length = PointF.length(0.0f, 0.0f)
                        val owner = ReflectionCache.loadClass(
                            classKey,
                            52 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1),
                            2845 - Drawable.resolveOpacity(0, 0)
                        ) as Class<*>
                        method = owner.getMethod(
                            decodeName(0, 0, 0),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methods.put(1613469844, method)
                    }
                    (method as Method).invoke(null, swapKey, swapChar.code) as Char
                }
                tableChars[secondIndex] = mixedChar
                // The key char at secondIndex takes the value left in state.nextKeyChar, and that
                // updated char is the one mixed into the output.
                keyChars[secondIndex] = state.nextKeyChar
                // Each output char is the xor of that key char, the data char and three fixed
                // values derived from the companion keys, cut to 16 bits by the final toChar().
                result[state.index] = (keyChars[secondIndex].code.toLong() xor
                    dataChars[state.index].code.toLong() xor
                    (LONG_KEY xor 0x40e4b3fc606ed26aL) xor
                    (INT_KEY.toLong() xor 0x40e4b3fc606ed26aL).toInt().toLong() xor
                    (CHAR_KEY.code.toLong() xor 0x40e4b3fc606ed26aL).toInt().toChar().code.toLong()).toInt().toChar()
                state.index++
            }
            // The result has exactly as many chars as data.
            return String(result)
        }

        // Builds a reflective method name from the name table.
        private fun decodeName(startShift: Byte, lengthShift: Short, firstCharShift: Byte): String {
            // The output length is 1 - 4 * lengthShift, so only zero or negative lengthShift
            // values give a valid array size. The first char code is 104 - firstCharShift, and
            // each later char adds the next NAME_TABLE byte, starting at position 4 - 2 *
            // startShift. Every call here passes lengthShift 0, so the array holds one byte, the
            // loop returns on its first pass and the table is never read.
            val negativeLength = lengthShift * 4
            var current = 104 - firstCharShift
            val table = NAME_TABLE
            var position = 4 - startShift * 2
            val bytes = ByteArray(1 - negativeLength)
            // lastIndex is the final array index, so the loop writes exactly bytes.size bytes
            // before returning.
            val lastIndex = 0 - negativeLength
            var index = -1
            while (true) {
                index++
                bytes[index] = current.toByte()
                if (index == lastIndex) {
                    // Bytes are read as unsigned values, so each char lies in 0..255.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                // The running sum is an Int, and only its low eight bits survive the toByte() in
                // the next pass.
                current += table[position]
                position++
            }
        }
    }
}
