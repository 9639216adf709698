package com.bravirex.sdk_components.feature.location

import android.location.Location

/**
 * The platform reported with every location.
 */
const val LOCATION_PLATFORM = "android"

/**
 * A fix from the device's location provider, with its accuracy in meters.
 */
fun Location.toMetamapLocation(device: String, osVersion: String, time: Long): MetaMapLocationData =
    MetaMapLocationData(
        lat = latitude,
        long = longitude,
        accuracyInMeter = accuracy,
        device = device,
        locationUpdateTime = time,
        platform = LOCATION_PLATFORM,
        version = osVersion
    )

/**
 * A location without coordinates, sent when the user skips the location step.
 */
fun getEmptyMetaMapLocation(device: String, osVersion: String, time: Long): MetaMapLocationData =
    MetaMapLocationData(
        device = device,
        locationUpdateTime = time,
        platform = LOCATION_PLATFORM,
        version = osVersion
    )
