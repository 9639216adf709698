/*
 * Base for analytics events pairing a name, payload type and serializer.
 */
package com.bravirex.sdk_components.analytics.events

import kotlinx.serialization.KSerializer

abstract class AnalyticEvent<T>(
    val name: String,
    val serializer: KSerializer<T>
) {
    abstract val analyticsData: T
}
