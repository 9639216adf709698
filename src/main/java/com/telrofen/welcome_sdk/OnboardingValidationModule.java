/*
 * Nineteen validation modules. The constants use camelCase spellings, which name() and valueOf()
 * return and accept exactly, so renaming one changes every string matched against it.
 */
package com.telrofen.welcome_sdk;

public enum OnboardingValidationModule {
    id,
    secondId,
    liveness,
    faceRecognition,
    faceRecognitionSecondId,
    addressFieldPoAValidation,
    dateFieldPoAValidation,
    governmentValidation,
    governmentFaceValidation,
    governmentOcrValidation,
    videoSelfie,
    faceMask,
    incodeWatchlist,
    videoSelfieLiveness,
    videoSelfieOcr,
    videoSelfieIdType,
    videoSelfieSpeech,
    videoSelfieBackIdType,
    videoSelfieBackIdOcr
}
