package com.telrofen.welcome_sdk.analytics.data

/**
 * The timestamp defaults to the creation time in epoch milliseconds unless a value, even null, is
 * passed.
 */
data class InterviewEvent(
    @get:JvmName("getSmileToOnboardService") val eventName: String,
    @get:JvmName("values") val moduleName: String? = null,
    @get:JvmName("BuildConfig") val screenName: String? = null,
    @get:JvmName("ApiManager") val payload: Map<String, Any>? = null,
    @get:JvmName("CameraFacing") val eventTimeStamp: Long? = System.currentTimeMillis()
)
