/*
 * Maps error codes, mostly dotted strings, to the icon, title, subtitle and button label resources
 * that an error screen shows, plus the action its button takes and a screen type. Each constant is
 * a singleton and all of its properties are var, so a value written to one constant stays there
 * for every later reader in the process. The companion's byId is the lookup path: it scans the
 * constants in declaration order and returns the first whose id matches, or else returns OTHER
 * after copying the unknown id onto it. Several constants share an id, so declaration order
 * decides which of them a lookup can return.
 */
package com.bravirex.sdk_components.common.models.clean

import androidx.annotation.DrawableRes
import com.bravirex.metamap_sdk.R
import com.bravirex.sdk_components.common.models.socket.response.join_room.CreateVerificationErrorResponse

enum class MediaVerificationError(
    var id: String,
    @DrawableRes var iconId: Int,
    var title: Int,
    var subtitle: Int,
    var primaryButtonLabel: Int,
    var verificationErrorAction: VerificationErrorAction = VerificationErrorAction.RETRY,
    var responseCode: Int? = null,
    var verificationErrorType: VerificationErrorType = VerificationErrorType.ScreenName,
    var serverResponseErrorMessage: CreateVerificationErrorResponse? = null,
    var actualCode: String = id,
    var isApiRequest: Boolean = false
) {

    //Input Error codes
    INPUT_NOT_FOUND(
        "input.not.found",
        R.drawable.metamap_ic_error_other,
        R.string.metamap_label_something_went_wrong,
        R.string.metamap_please_try_again,
        R.string.metamap_label_retry
    ),

    /**
     * The input, media and validation entries around this one all use the generic
     * something-went-wrong title, the please-try-again subtitle and the retry button, so their
     * screens look the same and only the id tells them apart.
     */
    INPUT_SKIPPED(
        "input.skipped",
        R.drawable.metamap_ic_error_other,
        R.string.metamap_label_something_went_wrong,
        R.string.metamap_please_try_again,
        R.string.metamap_label_retry
    ),

    /**
     * Same resources as INPUT_SKIPPED; byId returns this constant only for the exact text
     * input.locked.
     */
    INPUT_LOCKED(
        "input.locked",
        R.drawable.metamap_ic_error_other,
        R.string.metamap_label_something_went_wrong,
        R.string.metamap_please_try_again,
        R.string.metamap_label_retry
    ),

    /**
     * The media lookup failure reuses the generic input screen.
     */
    MEDIA_NOT_FOUND(
        "media.not.found",
        R.drawable.metamap_ic_error_other,
        R.string.metamap_label_something_went_wrong,
        R.string.metamap_please_try_again,
        R.string.metamap_label_retry
    ),

    /**
     * A generic validation failure keeps the default RETRY action and ScreenName type, like every
     * entry that passes no named argument.
     */
    VALIDATION_ERROR(
        "validation.error",
        R.drawable.metamap_ic_error_other,
        R.string.metamap_label_something_went_wrong,
        R.string.metamap_please_try_again,
        R.string.metamap_label_retry
    ),

    /**
     * The id is the bare string "413", not a dotted code, so byId matches it only when the caller
     * passes exactly that text. Its icon is shared with the three file-problem entries that
     * follow.
     */
    DOCUMENT_LARGE_IMAGE(
        "413",
        R.drawable.metamap_ic_large_file_error,
        R.string.metamap_label_large_image_error,
        R.string.metamap_label_select_image_smaller_then,
        R.string.metamap_label_retry
    ),

    /**
     * Differs from DOCUMENT_LARGE_IMAGE only in title and subtitle; the icon and retry label are
     * the same.
     */
    DOCUMENT_SMALL_IMAGE_SIZE(
        "documentPhoto.smallImageSize",
        R.drawable.metamap_ic_large_file_error,
        R.string.metamap_error_too_small_image_title,
        R.string.metamap_label_select_image_larger_then,
        R.string.metamap_label_retry
    ),

    /**
     * Keeps the generic title but pairs it with a decoding-specific subtitle.
     */
    BITMAP_DECODING_ERROR(
        "bitmap.decodingError",
        R.drawable.metamap_ic_large_file_error,
        R.string.metamap_label_something_went_wrong,
        R.string.metamap_label_selected_image_decoding_error,
        R.string.metamap_label_retry
    ),

    /**
     * A PDF transformation failure gets its own title and subtitle under the shared large-file
     * icon.
     */
    DOCUMENT_PDF_TRANSFORMATION_FAILURE(
        "pdf.transformationError",
        R.drawable.metamap_ic_large_file_error,
        R.string.metamap_error_pdf_transformation,
        R.string.metamap_label_pdf_transformation_failed,
        R.string.metamap_label_retry
    ),

    /**
     * The id is documentPhoto.noDocument, and the icon is the one DOCUMENT_NO_FACE also uses.
     */
    DOCUMENT_UNREADABLE_DATA(
        "documentPhoto.noDocument",
        R.drawable.metamap_ic_noface_doc_error,
        R.string.metamap_label_nodocument_error_title,
        R.string.metamap_label_nodocument_error_description,
        R.string.metamap_label_retry
    ),
    /**
     * This entry and DOCUMENT_SIMILAR_IMAGES pass identical icon and string resources, so the user
     * sees the same screen for both.
     */
    DOCUMENT_IDENTICAL_IMAGES(
        "documentPhoto.identicalImages",
        R.drawable.metamap_ic_same_side,
        R.string.metamap_baseErrorScreen_fileMatchError_title,
        R.string.metamap_baseErrorScreen_fileMatchError_description,
        R.string.metamap_label_retry
    ),
    /**
     * Reached by byId only through the id documentPhoto.similarImages.
     */
    DOCUMENT_SIMILAR_IMAGES(
        "documentPhoto.similarImages",
        R.drawable.metamap_ic_same_side,
        R.string.metamap_baseErrorScreen_fileMatchError_title,
        R.string.metamap_baseErrorScreen_fileMatchError_description,
        R.string.metamap_label_retry
    ),
    /**
     * Screen photos and grayscale images share the physical-document icon, title and description.
     */
    DOCUMENT_SCREEN_PHOTO(
        "documentPhoto.screenPhoto",
        R.drawable.metamap_ic_physical_doc_error,
        R.string.metamap_label_physical_error_title,
        R.string.metamap_label_physical_error_description,
        R.string.metamap_label_retry
    ),
    /**
     * Same screen as DOCUMENT_SCREEN_PHOTO under a different id.
     */
    DOCUMENT_GRAYSCALE(
        "documentPhoto.grayscaleImage",
        R.drawable.metamap_ic_physical_doc_error,
        R.string.metamap_label_physical_error_title,
        R.string.metamap_label_physical_error_description,
        R.string.metamap_label_retry
    ),
    /**
     * Blurry text has its own icon and strings, separate from the bad-text group below.
     */
    DOCUMENT_BLURRY_TEXT(
        "documentPhoto.blurryText",
        R.drawable.metamap_ic_document_blurry_error,
        R.string.metamap_label_document_blurryText_error_title,
        R.string.metamap_label_document_blurryText_error_description,
        R.string.metamap_label_retry
    ),
    /**
     * Bad text, no text and missing fields all use the no-text icon with the badText title and
     * description.
     */
    DOCUMENT_BAD_TEXT(
        "documentPhoto.badText",
        R.drawable.metamap_ic_doc_no_text_error,
        R.string.metamap_label_document_badText_error_title,
        R.string.metamap_label_document_badText_error_description,
        R.string.metamap_label_retry
    ),
    /**
     * Same screen as DOCUMENT_BAD_TEXT.
     */
    DOCUMENT_NO_TEXT(
        "documentPhoto.noText",
        R.drawable.metamap_ic_doc_no_text_error,
        R.string.metamap_label_document_badText_error_title,
        R.string.metamap_label_document_badText_error_description,
        R.string.metamap_label_retry
    ),
    /**
     * Same screen as DOCUMENT_BAD_TEXT.
     */
    DOCUMENT_MISSING_FIELDS(
        "documentPhoto.missingFields",
        R.drawable.metamap_ic_doc_no_text_error,
        R.string.metamap_label_document_badText_error_title,
        R.string.metamap_label_document_badText_error_description,
        R.string.metamap_label_retry
    ),
    /**
     * The PDF417 entries pair the incorrect-document icon with the same badText strings.
     */
    DOCUMENT_NO_PDF_417(
        "documentPhoto.noPdf417",
        R.drawable.metamap_ic_incorrect_document,
        R.string.metamap_label_document_badText_error_title,
        R.string.metamap_label_document_badText_error_description,
        R.string.metamap_label_retry
    ),
    /**
     * Same resources as DOCUMENT_NO_PDF_417.
     */
    DOCUMENT_BAD_PDF_417(
        "documentPhoto.badPdf417",
        R.drawable.metamap_ic_incorrect_document,
        R.string.metamap_label_document_badText_error_title,
        R.string.metamap_label_document_badText_error_description,
        R.string.metamap_label_retry
    ),

    /**
     * The MRZ entries keep the badText title but use an MRZ-specific description and icon.
     */
    DOCUMENT_NO_MRZ(
        "documentPhoto.noMrz",
        R.drawable.metamap_ic_mrz_error,
        R.string.metamap_label_document_badText_error_title,
        R.string.metamap_label_document_mrz_error_description,
        R.string.metamap_label_retry
    ),

    /**
     * Same resources as DOCUMENT_NO_MRZ.
     */
    DOCUMENT_BAD_MRZ(
        "documentPhoto.badMrz",
        R.drawable.metamap_ic_mrz_error,
        R.string.metamap_label_document_badText_error_title,
        R.string.metamap_label_document_mrz_error_description,
        R.string.metamap_label_retry
    ),

    /**
     * Declared before DOCUMENT_REUSE_TYPE_MISMATCH, which has the same id, so
     * byId("documentPhoto.typeMismatch") returns this constant.
     */
    DOCUMENT_TYPE_MISMATCH(
        "documentPhoto.typeMismatch",
        R.drawable.metamap_ic_incorrect_document,
        R.string.metamap_label_document_typeMismatch_error_title,
        R.string.metamap_label_document_typeMismatch_error_description,
        R.string.metamap_label_retry
    ),
    /**
     * Declared before DOCUMENT_REUSE_COUNTRY_MISMATCH, which has the same id, so byId returns this
     * constant for documentPhoto.countryMismatch.
     */
    DOCUMENT_COUNTRY_MISMATCH(
        "documentPhoto.countryMismatch",
        R.drawable.metamap_ic_country_mismatch,
        R.string.metamap_label_document_countryMismatch_error_title,
        R.string.metamap_label_document_countryMismatch_error_description,
        R.string.metamap_label_retry
    ),
    /**
     * Document no-face has its own title and description under the icon shared with
     * DOCUMENT_UNREADABLE_DATA.
     */
    DOCUMENT_NO_FACE(
        "documentPhoto.noFace",
        R.drawable.metamap_ic_noface_doc_error,
        R.string.metamap_label_document_noFace_error_title,
        R.string.metamap_label_document_noFace_error_description,
        R.string.metamap_label_retry
    ),
    /**
     * Reuses the MRZ icon but has its own cropped-image title and description.
     */
    DOCUMENT_CROPPED(
        "documentPhoto.croppedDocument",
        R.drawable.metamap_ic_mrz_error,
        R.string.metamap_label_document_image_cropped_error_title,
        R.string.metamap_label_document_cropped_description,
        R.string.metamap_label_retry
    ),
    /**
     * With the ids as declared, byId never reaches this constant because DOCUMENT_TYPE_MISMATCH
     * matches first. Code that needs the document-revision icon has to name this constant
     * directly.
     */
    DOCUMENT_REUSE_TYPE_MISMATCH(
        "documentPhoto.typeMismatch",
        R.drawable.metamap_document_revision_incorrect_document,
        R.string.metamap_label_document_typeMismatch_error_title,
        R.string.metamap_label_document_typeMismatch_error_description,
        R.string.metamap_label_retry
    ),
    /**
     * Shadowed in byId by DOCUMENT_COUNTRY_MISMATCH in the same way. Against that entry it changes
     * the icon and the subtitle but keeps the title.
     */
    DOCUMENT_REUSE_COUNTRY_MISMATCH(
        "documentPhoto.countryMismatch",
        R.drawable.metamap_document_revision_incorrect_country,
        R.string.metamap_label_document_countryMismatch_error_title,
        R.string.metamap_reuse_document_incorrect_country_error_message,
        R.string.metamap_label_retry
    ),
    /**
     * documentPhoto.sideMismatch appears on no other constant, so byId can return this revision
     * entry.
     */
    DOCUMENT_REUSE_SIDE_MISMATCH(
        "documentPhoto.sideMismatch",
        R.drawable.metamap_document_revision_incorrect_documenttype,
        R.string.metamap_reuse_document_sidemismatch_error_heading,
        R.string.metamap_reuse_document_sidemismatch_error_message,
        R.string.metamap_label_retry
    ),
    /**
     * Has its own id, so byId reaches it. It uses the same icon and strings as
     * DOCUMENT_REUSE_TYPE_MISMATCH.
     */
    DOCUMENT_REUSE_SUBTYPE_MISMATCH(
        "documentPhoto.subTypeMismatch",
        R.drawable.metamap_document_revision_incorrect_document,
        R.string.metamap_label_document_typeMismatch_error_title,
        R.string.metamap_label_document_typeMismatch_error_description,
        R.string.metamap_label_retry
    ),
    /**
     * A duplicate input gets its own icon, heading and message.
     */
    DOCUMENT_PHOTO_DUPLICATE_INPUT(
        "documentPhoto.duplicateInput",
        R.drawable.metamap_duplicate_image_uploaded,
        R.string.metamap_error_heading_duplicate_document_upload_detected,
        R.string.metamap_document_error_message_duplicate_input,
        R.string.metamap_label_retry
    ),
    /**
     * The occluded document has its own icon, heading and message.
     */
    DOCUMENT_OCCLUDE(
        "documentPhoto.occludedDocument",
        R.drawable.metamap_document_occlude,
        R.string.metamap_error_heading_document_obstructed,
        R.string.metamap_error_message_document_obstructed,
        R.string.metamap_label_retry
    ),

    /**
     * A failed selfie video conversion shows the no-face selfie icon with the generic title and
     * subtitle.
     */
    SELFIE_VIDEO_CONVERSION_FAILED(
        "selfieVideo.conversionFailed",
        R.drawable.metamap_ic_noface_selfie_error,
        R.string.metamap_label_something_went_wrong,
        R.string.metamap_please_try_again,
        R.string.metamap_label_retry
    ),

    /**
     * The trailing comma after the last argument is legal Kotlin and changes nothing. The icon and
     * strings are shared with the selfie photo and voice video multiple-faces entries.
     */
    SELFIE_VIDEO_MULTIPLE_FACES(
        "selfieVideo.multipleFaces",
        R.drawable.metamap_ic_selfie_multiple_faces_error,
        R.string.metamap_multiple_faces_detected,
        R.string.metamap_multiple_face_description,
        R.string.metamap_label_retry,
    ),

    /**
     * The title comes from the voice-liveness no-face string, and the subtitle is the same one
     * SELFIE_PHOTO_NO_FACE uses.
     */
    SELFIE_VIDEO_NO_FACE(
        "selfieVideo.noFace",
        R.drawable.metamap_ic_noface_selfie_error,
        R.string.metamap_label_error_vl_noface,
        R.string.metamap_label_noface_descr_document_error,
        R.string.metamap_label_retry
    ),

    /**
     * Mask detection uses one icon, title and description across selfie video, selfie photo and
     * voice video.
     */
    SELFIE_VIDEO_MASK_DETECTED(
        "selfieVideo.maskDetected",
        R.drawable.metamap_ic_selfie_mask_error,
        R.string.metamap_error_title_biometric_mask_detected,
        R.string.metamap_error_desc_biometric_mask_detected,
        R.string.metamap_label_retry
    ),


    /**
     * Same screen as SELFIE_VIDEO_MASK_DETECTED, distinguished only by the selfiePhoto prefix of
     * its id.
     */
    SELFIE_PHOTO_MASK_DETECTED(
        "selfiePhoto.maskDetected",
        R.drawable.metamap_ic_selfie_mask_error,
        R.string.metamap_error_title_biometric_mask_detected,
        R.string.metamap_error_desc_biometric_mask_detected,
        R.string.metamap_label_retry
    ),

    /**
     * A selfie validation error gets a face-not-detected title and description under its own icon.
     */
    SELFIE_PHOTO_VALIDATION_ERROR(
        "selfiePhoto.validationError",
        R.drawable.metamap_ic_selfie_validation_error,
        R.string.metamap_face_not_detected_selfie_error,
        R.string.metamap_face_not_detected_selfie_description,
        R.string.metamap_label_retry
    ),

    /**
     * Shares its subtitle with SELFIE_VIDEO_NO_FACE but has a different title.
     */
    SELFIE_PHOTO_NO_FACE(
        "selfiePhoto.noFace",
        R.drawable.metamap_ic_noface_selfie_error,
        R.string.metamap_label_biometric_face_not_detected,
        R.string.metamap_label_noface_descr_document_error,
        R.string.metamap_label_retry
    ),

    /**
     * Same resources as SELFIE_VIDEO_MULTIPLE_FACES.
     */
    SELFIE_PHOTO_MULTIPLE_FACES(
        "selfiePhoto.multipleFaces",
        R.drawable.metamap_ic_selfie_multiple_faces_error,
        R.string.metamap_multiple_faces_detected,
        R.string.metamap_multiple_face_description,
        R.string.metamap_label_retry
    ),

    /**
     * The id VoiceLivenessTimeout is camel case with no dot. The == comparison in byId is
     * case-sensitive, so callers must pass it exactly. The title is shared with TIMEOUT, but this
     * entry keeps the ScreenName type.
     */
    VOICELIVENESS_TIMEOUT(
        "VoiceLivenessTimeout",
        R.drawable.metamap_ic_timeout_error,
        R.string.metamap_label_timeout,
        R.string.metamap_label_error_vl_timeout,
        R.string.metamap_label_retry
    ),


    /**
     * Voice video no-face has a voice-specific description, unlike the selfie no-face entries.
     */
    VOICELIVENESS_NOFACE(
        "voiceVideo.noFace",
        R.drawable.metamap_ic_noface_selfie_error,
        R.string.metamap_label_error_vl_noface,
        R.string.metamap_label_error_vl_noface_description,
        R.string.metamap_label_retry
    ),

    /**
     * Same screen as the two selfie mask entries.
     */
    VOICELIVENESS_MASK_DETECTED(
        "voiceVideo.maskDetected",
        R.drawable.metamap_ic_selfie_mask_error,
        R.string.metamap_error_title_biometric_mask_detected,
        R.string.metamap_error_desc_biometric_mask_detected,
        R.string.metamap_label_retry
    ),

    /**
     * Same screen as the selfie multiple-faces entries.
     */
    VOICELIVENESS_MULTIPLE_FACES(
        "voiceVideo.multipleFaces",
        R.drawable.metamap_ic_selfie_multiple_faces_error,
        R.string.metamap_multiple_faces_detected,
        R.string.metamap_multiple_face_description,
        R.string.metamap_label_retry
    ),


    /**
     * One of six constants that pass VerificationErrorType.Common() instead of the default. Each
     * of them calls Common(), so each holds its own instance.
     */
    SYSTEM_INTERNAL_ERROR(
        "system.internalError",
        R.drawable.metamap_ic_error_other,
        R.string.metamap_label_something_went_wrong,
        R.string.metamap_please_try_again,
        R.string.metamap_label_retry,
        verificationErrorType = VerificationErrorType.Common()
    ),


    /**
     * The fallback that byId returns. Its id and actualCode are overwritten with any unknown
     * non-null id: after byId("abc"), OTHER.id reads "abc", and a later byId("abc") finds OTHER
     * directly in the scan.
     */
    OTHER(
        "other",
        R.drawable.metamap_ic_error_other,
        R.string.metamap_label_something_went_wrong,
        R.string.metamap_please_try_again,
        R.string.metamap_label_retry
    ),
    /**
     * Shares the id "other" with OTHER and is declared after it, so byId("other") returns OTHER
     * while OTHER still holds its declared id. The RETRY passed here is the same as the default.
     */
    USER_CONSENT_BLOCKED(
        "other",
        R.drawable.metamap_ic_error_other,
        R.string.metamap_label_something_went_wrong,
        R.string.metamap_please_try_again,
        R.string.metamap_label_retry,
        verificationErrorAction = VerificationErrorAction.RETRY
    ),

    /**
     * A generic timeout that uses the Common type. The three network timeouts further down keep
     * ScreenName.
     */
    TIMEOUT(
        "timeout",
        R.drawable.metamap_ic_timeout_error,
        R.string.metamap_label_timeout,
        R.string.metamap_please_try_again,
        R.string.metamap_label_retry,
        verificationErrorType = VerificationErrorType.Common()
    ),
    /**
     * The email confirmation entries all share the email step icon; each has its own title and
     * description.
     */
    INVALID_EMAIL(
        "emailAddressWithConfirmationCode.invalidEmail",
        R.drawable.metamap_ic_email_verification_step,
        R.string.metamap_error_title_invalid_email,
        R.string.metamap_error_description_invalid_email,
        R.string.metamap_label_retry
    ),
    /**
     * The resend lock has its own title and description.
     */
    EMAIL_RESEND_LOCKED(
        "emailAddressWithConfirmationCode.resendLocked",
        R.drawable.metamap_ic_email_verification_step,
        R.string.metamap_error_title_email_resend_locked,
        R.string.metamap_error_description_email_resend_locked,
        R.string.metamap_label_retry
    ),
    /**
     * Too many resends has its own title and description.
     */
    EMAIL_TOO_MANY_RESENDS(
        "emailAddressWithConfirmationCode.tooManyResends",
        R.drawable.metamap_ic_email_verification_step,
        R.string.metamap_error_title_too_many_resends,
        R.string.metamap_error_description_too_many_resends,
        R.string.metamap_label_retry
    ),
    /**
     * A wrong code has its own title and description.
     */
    EMAIL_WRONG_CONFIRMATION_CODE(
        "emailAddressWithConfirmationCode.wrongConfirmationCode",
        R.drawable.metamap_ic_email_verification_step,
        R.string.metamap_error_title_wrong_email_confirmation_code,
        R.string.metamap_error_description_wrong_email_confirmation_code,
        R.string.metamap_label_retry
    ),
    /**
     * Too many attempts has its own title and description.
     */
    EMAIL_CONFIRMATION_CODE_TOO_MANY_ATTEMPTS(
        "emailAddressWithConfirmationCode.tooManyAttempts",
        R.drawable.metamap_ic_email_verification_step,
        R.string.metamap_error_title_email_confirmation_code_too_many_attempts,
        R.string.metamap_error_description_email_confirmation_code_too_many_attempts,
        R.string.metamap_label_retry
    ),
    /**
     * The only phone entry with a title distinct from its subtitle.
     */
    PHONE_WRONG_CONFIRMATION_CODE(
        "phoneNumberWithConfirmationCode.wrongConfirmationCode",
        R.drawable.metamap_ic_phone,
        R.string.metamap_lable_wrong_code,
        R.string.metamap_label_sms_check_code_incorrect,
        R.string.metamap_label_retry
    ),
    /**
     * From here through PHONE_RISK, the phone entries pass one string resource as both title and
     * subtitle and share the phone icon, so their screens match and only the id separates them.
     */
    PHONE_RESEND_LOCKED(
        "phoneNumberWithConfirmationCode.resendLocked",
        R.drawable.metamap_ic_phone,
        R.string.metamap_label_sms_check_code_incorrect,
        R.string.metamap_label_sms_check_code_incorrect,
        R.string.metamap_label_retry
    ),
    /**
     * Same resources as PHONE_RESEND_LOCKED.
     */
    PHONE_TOO_MANY_ATTEMPTS(
        "phoneNumberWithConfirmationCode.tooManyAttempts",
        R.drawable.metamap_ic_phone,
        R.string.metamap_label_sms_check_code_incorrect,
        R.string.metamap_label_sms_check_code_incorrect,
        R.string.metamap_label_retry
    ),
    /**
     * Same resources as PHONE_RESEND_LOCKED.
     */
    PHONE_TOO_MANY_RESENDS(
        "phoneNumberWithConfirmationCode.tooManyResends",
        R.drawable.metamap_ic_phone,
        R.string.metamap_label_sms_check_code_incorrect,
        R.string.metamap_label_sms_check_code_incorrect,
        R.string.metamap_label_retry
    ),
    /**
     * Same resources as PHONE_RESEND_LOCKED.
     */
    PHONE_NOT_ENOUGH_PARAMS(
        "phoneNumberWithConfirmationCode.notEnoughParams",
        R.drawable.metamap_ic_phone,
        R.string.metamap_label_sms_check_code_incorrect,
        R.string.metamap_label_sms_check_code_incorrect,
        R.string.metamap_label_retry
    ),
    /**
     * Same resources as PHONE_RESEND_LOCKED.
     */
    PHONE_INVALID_PHONE_NUMBER(
        "phoneNumberWithConfirmationCode.invalidPhoneNumber",
        R.drawable.metamap_ic_phone,
        R.string.metamap_label_sms_check_code_incorrect,
        R.string.metamap_label_sms_check_code_incorrect,
        R.string.metamap_label_retry
    ),
    /**
     * Its id uses a phone prefix rather than phoneNumberWithConfirmationCode, yet it shows the
     * same screen as the entries above.
     */
    PHONE_RISK(
        "phone.risk",
        R.drawable.metamap_ic_phone,
        R.string.metamap_label_sms_check_code_incorrect,
        R.string.metamap_label_sms_check_code_incorrect,
        R.string.metamap_label_retry
    ),
    /**
     * A restricted connection has its own icon and strings and keeps RETRY.
     */
    CONNECTION_DATA_RESTRICTED(
        "connectionData.restricted",
        R.drawable.metamap_ic_country_restricted,
        R.string.metamap_label_ip_title,
        R.string.metamap_label_ip_description,
        R.string.metamap_label_retry
    ),
    /**
     * A detected VPN has its own icon and strings and keeps RETRY.
     */
    CONNECTION_DATA_VPN_DETECTED(
        "connectionData.vpnDetected",
        R.drawable.metamap_ic_vpn_detected,
        R.string.metamap_label_vpn_title,
        R.string.metamap_label_vpn_description,
        R.string.metamap_label_retry
    ),
    /**
     * Uses the Common type with a retry button.
     */
    NO_INTERNET_CONNECTION(
        "no.internet.connection",
        R.drawable.metamap_bg_no_connection,
        R.string.metamap_label_no_internet_connection_title,
        R.string.metamap_label_check_your_internet,
        R.string.metamap_label_retry,
        verificationErrorType = VerificationErrorType.Common()
    ),
    /**
     * One of four constants whose action is CLOSE; it pairs that action with a close label. All
     * other constants keep RETRY.
     */
    SERVER_ERROR(
        "server.error",
        R.drawable.metamap_bg_server_error,
        R.string.metamap_something_wrong_socket_title,
        R.string.metamap_label_server_error_description,
        R.string.metamap_label_close,
        verificationErrorAction = VerificationErrorAction.CLOSE,
        verificationErrorType = VerificationErrorType.Common()
    ),
    /**
     * Shares the icon and title with SERVER_ERROR but has its own message, keeps RETRY, and shows
     * the retry label.
     */
    SOCKET_ERROR(
        "socket.error",
        R.drawable.metamap_bg_server_error,
        R.string.metamap_something_wrong_socket_title,
        R.string.metamap_something_wrong_socket_message,
        R.string.metamap_label_retry,
        verificationErrorType = VerificationErrorType.Common()
    ),
    /**
     * The three HTTP timeout ids map to the generic screen with the default ScreenName type and
     * RETRY action.
     */
    NETWORK_TIMEOUT(
        "http.request.timeout",
        R.drawable.metamap_ic_error_other,
        R.string.metamap_label_something_went_wrong,
        R.string.metamap_please_try_again,
        R.string.metamap_label_retry
    ),
    /**
     * Same resources as NETWORK_TIMEOUT.
     */
    NETWORK_CONNECT_TIMEOUT(
        "http.connect.timeout",
        R.drawable.metamap_ic_error_other,
        R.string.metamap_label_something_went_wrong,
        R.string.metamap_please_try_again,
        R.string.metamap_label_retry
    ),
    /**
     * Same resources as NETWORK_TIMEOUT.
     */
    NETWORK_SOCKET_TIMEOUT(
        "http.socket.timeout",
        R.drawable.metamap_ic_error_other,
        R.string.metamap_label_something_went_wrong,
        R.string.metamap_please_try_again,
        R.string.metamap_label_retry
    ),
    /**
     * Uses the same icon and strings as SOCKET_ERROR but switches to CLOSE and the close label.
     */
    JSON_PARSE_EXCEPTION(
        "json.parseException",
        R.drawable.metamap_bg_server_error,
        R.string.metamap_something_wrong_socket_title,
        R.string.metamap_something_wrong_socket_message,
        R.string.metamap_label_close,
        verificationErrorAction = VerificationErrorAction.CLOSE,
        verificationErrorType = VerificationErrorType.Common()
    ),
    /**
     * Uses CLOSE with the metamap_btn_close label rather than the metamap_label_close resource
     * that SERVER_ERROR and JSON_PARSE_EXCEPTION use.
     */
    BLOCK(
        "block",
        R.drawable.metamap_tryagain_few_hour,
        R.string.metamap_error_message_sdk_cooldown_user_block,
        R.string.metamap_error_heading_sdk_cooldown_user_block,
        R.string.metamap_btn_close,
        verificationErrorAction = VerificationErrorAction.CLOSE
    ),
    /**
     * Shares its subtitle resource, button label and CLOSE action with BLOCK, and differs in icon
     * and title. Its id contains a hyphen, so it must be matched exactly.
     */
    BLOCK_CUSTOM(
        "block-custom",
        R.drawable.metamap_tryagain_couple_of_min,
        R.string.metamap_error_message_sdk_cooldown_user_block_custom,
        R.string.metamap_error_heading_sdk_cooldown_user_block,
        R.string.metamap_btn_close,
        verificationErrorAction = VerificationErrorAction.CLOSE
    );

    /**
     * Holds byId, the only lookup from a code string to a constant.
     */
    companion object {
        // Unknown ids fall back to OTHER, which then carries the received id
        fun byId(id: String?): MediaVerificationError {
            // values() returns a new array on each call and the scan is linear, so the first
            // constant in declaration order wins. No declared id is null, so byId(null) skips the
            // scan's match and returns OTHER with its id unchanged.
            return MediaVerificationError.values().firstOrNull { it.id == id }
                ?: OTHER.apply {
                    // Only a non-null unknown id is copied. A null id leaves OTHER with whatever
                    // it currently holds, which may be an id written by an earlier call.
                    id?.let {
                        // Writing the id onto the singleton changes what every holder of OTHER
                        // sees, including results returned by earlier byId calls.
                        this.id = it
                        // Written alongside id so that OTHER's actualCode reports the same
                        // received code as its id.
                        actualCode = it
                    }
                }
        }
    }
}
