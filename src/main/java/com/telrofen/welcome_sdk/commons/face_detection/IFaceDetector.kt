/*
 * Detects faces in a possibly null frame and reports detector availability.
 */
package com.telrofen.welcome_sdk.commons.face_detection

import android.graphics.Bitmap
import com.telrofen.recogkitandroid.Face

interface IFaceDetector {
    fun detect(frame: Bitmap?): ArrayList<Face>?
    fun isOperational(): Boolean

}
