/*
 * Wraps a raw string in a successful SelfieScanResult whose face-login part carries that string.
 * fromString simply delegates to buildResult.
 */
package com.telrofen.welcome_sdk.commons.utils

import com.telrofen.welcome_sdk.results.FaceLoginResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.results.SelfieScanResult
import kotlin.jvm.JvmStatic

class SelfieScanResultUtils {
	companion object {
		@JvmStatic
		fun fromString(data: String): SelfieScanResult = buildResult(data)

		/**
		 * Every score is -1.0 and most fields are null. Only the nested FaceLoginResult holds the
		 * input, with its first flag set to true.
		 */
		@JvmStatic
		fun buildResult(data: String): SelfieScanResult =
			SelfieScanResult(
				ResultCode.SUCCESS, null, -1.0, null, -1.0, null, -1.0, null,
				null, null, 9, null, null, null, null,
				FaceLoginResult(true, null, null, null, null, data)
			)
	}
}
