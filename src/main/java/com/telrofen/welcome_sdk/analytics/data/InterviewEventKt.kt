/*
 * Passes all five InterviewEvent fields to InterviewEventResult by position, so a field reordered
 * in either class must be reordered here.
 */
@file:JvmName("InterviewEventKt")

package com.telrofen.welcome_sdk.analytics.data

import com.telrofen.welcome_sdk.results.InterviewEventResult

internal fun toInterviewEventResult(interviewEvent: InterviewEvent) = InterviewEventResult(
    interviewEvent.eventName,
    interviewEvent.moduleName,
    interviewEvent.screenName,
    interviewEvent.payload,
    interviewEvent.eventTimeStamp
)
