package com.telrofen.welcome_sdk.commons

import com.telrofen.recogkitandroid.FaceAttributesDetectorKitAndroid
import com.telrofen.recogkitandroid.FacePadKitAndroid
import com.telrofen.recogkitandroid.IdFaceDetectorKit
import com.telrofen.recogkitandroid.RecogKitAndroid
import com.telrofen.recogkitandroid.SelfieFaceDetectorKit

/**
 * Holds the recognition kits that could be loaded on this device. A kit whose model is missing
 * stays null, and the features that need it are skipped.
 */
class RecogManager {
    /** Face detector tuned for the face photo on an ID document. */
    var idFaceDetectorKit: IdFaceDetectorKit? = null

    /** Face detector for selfie frames. */
    var selfieFaceDetectorKit: SelfieFaceDetectorKit? = null

    /** Face recognition (templates and matching). */
    var recogKitAndroid: RecogKitAndroid? = null

    /** Presentation attack (spoof) detection. */
    var facePadKitAndroid: FacePadKitAndroid? = null

    /** Mask, lenses and closed eyes detection. */
    var faceAttributesDetectorKit: FaceAttributesDetectorKitAndroid? = null
}
