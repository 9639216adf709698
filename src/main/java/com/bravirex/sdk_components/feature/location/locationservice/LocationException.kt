package com.bravirex.sdk_components.feature.location.locationservice

/**
 * No location can be had: the location provider is turned off.
 */
class LocationException(message: String = "The location provider is disabled") : Exception(message)
