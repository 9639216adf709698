/*
 * Builds an InterviewEvent from an ExternalEvent, taking screen name and timestamp from its data
 * map.
 */
@file:JvmName("ExternalEventKt")

package com.telrofen.welcome_sdk.analytics.data

import com.telrofen.welcome_sdk.data.EventValues

/**
 * Missing data gives a null timestamp instead of the current time, and a value of another type
 * throws ClassCastException.
 */
internal fun toInterviewEvent(event: ExternalEvent) = InterviewEvent(
    event.event.value,
    screenName = event.data?.get(EventValues.SCREEN_NAME.value) as String?,
    payload = event.data,
    eventTimeStamp = event.data?.get(EventValues.TIMESTAMP.value) as Long?
)
