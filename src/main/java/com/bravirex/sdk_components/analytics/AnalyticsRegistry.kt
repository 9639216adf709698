package com.bravirex.sdk_components.analytics

import android.content.res.Resources
import android.os.Build
import com.bravirex.sdk_components.analytics.events.AnalyticEvent
import com.bravirex.sdk_components.analytics.events.wrappedEvent.DeviceAnalyticsData
import com.bravirex.sdk_components.analytics.events.wrappedEvent.OSAnalyticsData
import com.bravirex.sdk_components.analytics.events.wrappedEvent.ScreenAnalyticsData
import com.bravirex.sdk_components.analytics.events.wrappedEvent.SdkAnalyticsData
import com.bravirex.sdk_components.analytics.events.wrappedEvent.WrappedAnalyticsEvent
import com.bravirex.sdk_components.common.Constants
import com.bravirex.sdk_components.common.managers.prefetch.PrefetchDataHolder
import com.bravirex.sdk_components.common.managers.socket.SocketManager
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import org.json.JSONObject

/**
 * Collects the events of one verification and queues them on the socket's analytics channel
 * ("/sdk-stats"), each wrapped with the verification, session and device it came from. The
 * top-level track functions reach the registry that called [initAnalytics] last.
 */
internal class AnalyticsRegistry(
    private val socketManager: SocketManager,
    private val prefetchDataHolder: PrefetchDataHolder,
    private val json: Json
) {

    /**
     * The session the server gave the joined room; sent with every event from then on.
     */
    @Volatile
    var sessionId: String? = null

    /**
     * Makes this registry the one tracked events go to.
     */
    fun initAnalytics() {
        // Replaces any earlier registry, so events from an older verification go to this one from
        // now on.
        current = this
    }

    /**
     * Builds and queues the event on the calling thread; sending is left to the socket manager.
     */
    fun track(event: AnalyticEvent<*>) {
        // The unchecked casts let the event's own serializer encode its data; they hold only while
        // each event's serializer matches its analyticsData type.
        @Suppress("UNCHECKED_CAST")
        val typedEvent = event as AnalyticEvent<Any?>
        val eventData = json.encodeToJsonElement(
            typedEvent.serializer as KSerializer<Any?>,
            typedEvent.analyticsData
        )
        // System resources give the whole display's size in pixels, regardless of the app's
        // configuration.
        val displayMetrics = Resources.getSystem().displayMetrics
        // verificationId is null until prefetched data is there, and sessionId until a room is
        // joined; the SDK type falls back to "android" when the config lacks it.
        val wrapped = WrappedAnalyticsEvent(
            eventName = event.name,
            eventData = eventData,
            verificationId = prefetchDataHolder.prefetchedDataOrNull?.verificationId,
            sessionId = sessionId,
            timestamp = System.currentTimeMillis(),
            device = DeviceAnalyticsData(name = Build.MANUFACTURER, model = Build.MODEL),
            os = OSAnalyticsData(name = OS_NAME, version = Build.VERSION.RELEASE ?: ""),
            screen = ScreenAnalyticsData(
                width = displayMetrics.widthPixels,
                height = displayMetrics.heightPixels
            ),
            sdk = SdkAnalyticsData(
                type = prefetchDataHolder.prefetchedDataOrNull?.config?.sdkType ?: SDK_TYPE,
                version = Constants.VERSION_NAME
            )
        )
        // Encoded to a string and parsed again because enqueueAnalytics takes an org.json
        // JSONObject.
        val payload = json.encodeToString(WrappedAnalyticsEvent.serializer(), wrapped)
        socketManager.enqueueAnalytics(TRACK_EVENT, JSONObject(payload))
    }

    companion object {
        /**
         * The socket event every analytics event is sent as.
         */
        const val TRACK_EVENT = "trackActivity"
        private const val OS_NAME = "Android"
        private const val SDK_TYPE = "android"

        /**
         * Volatile so a registry set on one thread is seen by track calls on others; only
         * initAnalytics sets it.
         */
        @Volatile
        internal var current: AnalyticsRegistry? = null
            private set
    }
}
