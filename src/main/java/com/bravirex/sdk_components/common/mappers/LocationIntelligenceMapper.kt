package com.bravirex.sdk_components.common.mappers

import com.bravirex.sdk_components.common.models.clean.verification.LocationIntelligenceFlowData
import com.bravirex.sdk_components.common.models.clean.verification.LocationIntelligenceStep
import com.bravirex.sdk_components.common.models.socket.response.join_room.LocationAccuracyParams

/**
 * The location step with the flow's accuracy, whether it is mandatory, and its timeout in seconds.
 */
internal fun toLocationIntelligenceFlowDataMapper(params: LocationAccuracyParams): LocationIntelligenceStep =
    LocationIntelligenceStep(
        LocationIntelligenceFlowData(
            isMandatory = params.isLocationFlowMandatory,
            accuracy = params.locationAccuracy,
            locationTimeOut = params.timeOutInSeconds
        )
    )
