package com.bravirex.sdk_components.analytics.events.phone

import com.bravirex.sdk_components.analytics.events.uploadState.SimpleUploadState

/**
 * The user entered a phone number of the country with the given code.
 */
class PhoneObtained(val countryCode: String) : SimpleUploadState("phoneObtained")

/**
 * The user entered the code received by SMS.
 */
class PhoneCodeObtained : SimpleUploadState("phoneCodeObtained")

/**
 * The entered code was wrong; attemptsCount is the number of tries so far.
 */
class PhoneCodeDenied(val attemptsCount: Int) : SimpleUploadState("phoneCodeDenied")

/**
 * The user asked for the SMS again.
 */
class PhoneResent : SimpleUploadState("phoneResent")
