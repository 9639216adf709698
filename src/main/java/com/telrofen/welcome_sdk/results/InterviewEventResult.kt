package com.telrofen.welcome_sdk.results

/**
 * An interview event the SDK reported, as published on the interview event bus.
 */
data class InterviewEventResult(
    val eventName: String,
    val moduleName: String?,
    val screenName: String?,
    val payload: Map<String, Any>?,
    val eventTimeStamp: Long?
)
