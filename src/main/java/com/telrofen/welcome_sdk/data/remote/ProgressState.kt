package com.telrofen.welcome_sdk.data.remote

/**
 * Progress of a download.
 *
 * @param requestId id the request was tagged with
 * @param progress percentage received, from 0 to 100
 */
data class ProgressState(val requestId: Int, val progress: Int)
