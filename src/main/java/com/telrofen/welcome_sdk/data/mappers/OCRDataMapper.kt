/*
 * Wraps an OCR response as IncodeWelcome.OCRData by passing the whole response to its constructor.
 */
package com.telrofen.welcome_sdk.data.mappers

import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOCRData

fun ResponseOCRData.toOCRData(): IncodeWelcome.OCRData = IncodeWelcome.OCRData(this)
