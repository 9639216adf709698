package com.telrofen.welcome_sdk.data

/**
 * Result of matching a detected face against the locally trained faces.
 *
 * @param predictionConfidence confidence of the best match, from 0 to 1
 */
class RecognitionFaceInfo(val predictionConfidence: Float)
