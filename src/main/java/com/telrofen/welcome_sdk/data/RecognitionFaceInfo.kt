package com.telrofen.welcome_sdk.data

/**
 * A detected face as recognition input, and the result of matching it against the locally trained faces.
 *
 * @param templateId id of the best matching template, or of the face's own template before a match
 * @param template the face's template
 * @param predictionConfidence confidence of the best match, from 0 to 1; -1 before a match
 */
class RecognitionFaceInfo(val templateId: String?, val template: String?, val predictionConfidence: Float)
