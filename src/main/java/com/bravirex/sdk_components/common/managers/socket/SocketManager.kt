/*
 * Maintains two Socket.IO connections for a verification session, both authenticated with the
 * prefetched access token: one namespace carries the verification flow and the other carries
 * analytics events. connect() must run first. It builds both sockets, registers handlers that
 * decode server payloads with the injected Json and publish them through StateFlows, and then
 * opens both connections. When the flow socket connects, the client emits joinRoom, and the
 * server's joinRoom.completed payload becomes a RoomJoined after the PRS, Merlin and reusage
 * managers rework its steps. Analytics events are queued and sent in order whenever the event
 * socket reports it is connected.
 */
package com.bravirex.sdk_components.common.managers.socket

import android.app.Application
import com.bravirex.metamap_sdk.metadata.Environment
import com.bravirex.sdk_components.analytics.events.track
import com.bravirex.sdk_components.analytics.events.process.ProcessEvent
import com.bravirex.sdk_components.analytics.events.process.Stopped
import com.bravirex.sdk_components.common.logger.LoggerFactory
import com.bravirex.sdk_components.common.managers.merlin.MerlinManager
import com.bravirex.sdk_components.common.managers.prefetch.PrefetchDataHolder
import com.bravirex.sdk_components.common.managers.prs.PrsManager
import com.bravirex.sdk_components.common.managers.reusage.ReUsageManager
import com.bravirex.sdk_components.common.managers.request_manager.UrlManager
import com.bravirex.sdk_components.common.mappers.toAppearanceData
import com.bravirex.sdk_components.common.mappers.toConsentDetails
import com.bravirex.sdk_components.common.mappers.toCountries
import com.bravirex.sdk_components.common.mappers.toInputList
import com.bravirex.sdk_components.common.mappers.totoPrsProductList
import com.bravirex.sdk_components.common.mappers.toReusageData
import com.bravirex.sdk_components.common.mappers.toSdkConfig
import com.bravirex.sdk_components.common.mappers.toVerificationFlow
import com.bravirex.sdk_components.common.mappers.toWebContainerConfigList
import com.bravirex.sdk_components.common.models.analytics.AnalyticsError
import com.bravirex.sdk_components.common.models.analytics.MetamapAnalyticsQueue
import com.bravirex.sdk_components.common.models.clean.Country
import com.bravirex.sdk_components.common.models.clean.RoomJoined
import com.bravirex.sdk_components.common.models.socket.response.countries.CountryResponse
import com.bravirex.sdk_components.common.models.socket.response.join_room.InputProcessedResponse
import com.bravirex.sdk_components.common.models.socket.response.join_room.JoinRoomResponse
import com.bravirex.sdk_components.common.models.socket.response.reusage.ReusageDataResponse
import com.bravirex.sdk_components.core.DependencyProvider
import com.bravirex.sdk_components.crash_reporter.reporter.CrashReporter
import com.bravirex.sdk_components.socket.ManagerWrapper
import com.bravirex.sdk_components.socket.SocketWrapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromJsonElement
import org.json.JSONException
import org.json.JSONObject
import java.net.URI

/**
 * All collaborators are injected; application is used only to resolve appearance data while
 * mapping the join-room payload.
 */
class SocketManager internal constructor(
    private val prefetchDataHolder: PrefetchDataHolder,
    private val merlinManager: MerlinManager,
    private val prsManager: PrsManager,
    private val reUsageManager: ReUsageManager,
    private val jsonBuilder: Json,
    private val application: Application
) {

    @Volatile
    private var eventSocket: SocketWrapper? = null
    @Volatile
    private var flowSocket: SocketWrapper? = null

    /**
     * Buffers analytics events while the event socket is not connected; an entry leaves only after
     * it has been emitted, in insertion order.
     */
    private val analyticsQueue = MetamapAnalyticsQueue<JSONObject>()

    /**
     * Runs when the join-room payload fails to decode. It starts as a no-op, is replaced by
     * onJsonParseException and is set to null by disconnect(), so it must be set again for a later
     * session.
     */
    private var jsonParseExceptionBody: (() -> Unit)? = {}

    private val mutableAnalyticsErrorFlow: MutableStateFlow<AnalyticsError?> = MutableStateFlow(null)
    val analyticsErrorFlow: StateFlow<AnalyticsError?>
        get() = mutableAnalyticsErrorFlow

    private val _verificationResult = MutableStateFlow<InputProcessedResponse?>(null)
    val verificationResult: StateFlow<InputProcessedResponse?> = _verificationResult

    private val _countries = MutableStateFlow<List<Country>?>(null)
    val countries: StateFlow<List<Country>?> = _countries

    private val _joinRoomData = MutableStateFlow<RoomJoined?>(null)
    val joinRoomData: StateFlow<RoomJoined?> = _joinRoomData


    /**
     * Looked up from the dependency provider on every access rather than cached.
     */
    private val reporter: CrashReporter
        get() = DependencyProvider.getAppModule().crashReporter

    fun connect() {
        synchronized(this) {
            // Repeated calls do nothing while a session exists; once disconnect() clears both
            // sockets, a new call builds fresh ones.
            if (flowSocket != null || eventSocket != null) {
                return
            }
            // Without prefetched data the method returns silently and leaves both sockets null, so
            // connected() stays false and onConnectionError attaches to nothing.
            val prefetchedData = prefetchDataHolder.prefetchedDataOrNull ?: return
            val jwt = prefetchedData.accessToken
            val env = prefetchedData.config?.environment
            // A null or unhandled environment throws IllegalArgumentException, which leaves the
            // method and releases the lock before any socket is created.
            val socketURL = constructSocketUrl(env)
            // The flow and event sockets use separate managers with identical options, each bound
            // to its own namespace; the token travels as a query parameter, and websocket is the
            // only transport allowed.
            flowSocket = ManagerWrapper(
                URI(socketURL),
                ManagerWrapper.OptionsWrapper().apply {
                    path = "/ws/socket.io"
                    secure = true
                    query = "token=$jwt"
                    policyPort = 843
                    transports = arrayOf("websocket")
                    reconnection = true
                },
            ).toSocket("/verification-flow")

            eventSocket = ManagerWrapper(
                URI(socketURL),
                ManagerWrapper.OptionsWrapper().apply {
                    path = "/ws/socket.io"
                    secure = true
                    query = "token=$jwt"
                    policyPort = 843
                    transports = arrayOf("websocket")
                    reconnection = true
                },
            ).toSocket("/sdk-stats")

            // Only the first callback argument is read, and an empty argument array is ignored; a
            // first argument that is not a JSONObject raises ClassCastException, which the catch
            // below does not handle.
            flowSocket?.on("joinRoom.completed") { o ->
                o.firstOrNull()?.let {
                    val payload = it as JSONObject
                    LoggerFactory.logInfo(
                        "${TAG} joinRoom.completed ${payload.toString(2)}"
                    )
                    try {
                        // A missing "data" object is raised as a SerializationException, which
                        // the catch below handles.
                        val data =
                            payload.optJSONObject("data")?.toString()
                                ?: throw SerializationException("Missing data object in joinRoom.completed")
                        val element = jsonBuilder.parseToJsonElement(data)
                        val joinRoomResponse =
                            jsonBuilder.decodeFromJsonElement<JoinRoomResponse>(element)

                        val inputs = joinRoomResponse.inputs?.run { toInputList() }
                        val sdkConfig =
                            joinRoomResponse.sdkConfigResponse?.run { toSdkConfig(this) }
                        val consentDetails =
                            joinRoomResponse.consentDetailsResponse?.run { toConsentDetails() }

                        val prsProducts = joinRoomResponse.products?.run { totoPrsProductList(this) }
                        val webContainerConfigs =
                            joinRoomResponse.webContainerConfigs.toWebContainerConfigList()

                        val appearanceData =
                            joinRoomResponse.verificationFlowResponse.toAppearanceData(application)
                        val verificationFlow =
                            joinRoomResponse.verificationFlowResponse.toVerificationFlow(
                                jsonBuilder,
                                appearanceData
                            )

                        // A mutable copy is needed because PRS inputs are removed from it below; a
                        // null inputs list becomes an empty list.
                        val rawInputs = inputs?.toMutableList() ?: mutableListOf()
                        val prsSteps = prsManager.getPrsSteps(prsProducts, rawInputs)
                        val prsInputIds = prsManager.getPrsInputIds(prsProducts)

                        // Steps covered by PRS products are replaced with the PRS steps
                        val verificationSteps = verificationFlow.verificationSteps.toMutableList()
                        // For example, with PRS input ids {a} and steps a, b and c, where only c
                        // has an input found in rawInputs, a is removed here, c by the next
                        // filter, and the PRS steps are appended after b.
                        verificationSteps.removeAll { it.id in prsInputIds }
                        // The lookup keeps only inputs found in rawInputs, so any step with at
                        // least one inputId matching an entry in rawInputs is removed.
                        verificationSteps.removeAll { step ->
                            val currentInputs =
                                step.inputs.mapNotNull { step -> rawInputs.firstOrNull { it.id == step.inputId } }
                            currentInputs.any { it in rawInputs }
                        }
                        verificationSteps.addAll(prsSteps)
                        // PRS inputs are dropped only after the step filtering, because the filter
                        // above still looks them up in rawInputs.
                        rawInputs.removeAll { input -> input.id in prsInputIds }

                        // Merlin handling receives the filtered steps, the remaining inputs and
                        // the web container configs; its result is reordered by the reusage
                        // manager before being copied into the flow.
                        val stepWithMerlinSteps =
                            merlinManager.getStepsIncludingMerlins(
                                verificationSteps,
                                rawInputs,
                                webContainerConfigs
                            ).toMutableList()
                        val reUsageSteps = reUsageManager.reorderSteps(stepWithMerlinSteps)

                        val flow = verificationFlow.copy(verificationSteps = reUsageSteps)
                        val roomJoined = RoomJoined(
                            verificationFlow = flow,
                            inputs = rawInputs,
                            webContainerConfig = webContainerConfigs,
                            sdkConfig = sdkConfig,
                            consentDetails = consentDetails,
                            sessionId = joinRoomResponse.sessionId

                        )
                        // Replaces any earlier RoomJoined, so collectors see only the latest
                        // joined room.
                        _joinRoomData.value = roomJoined
                    } catch (e: SerializationException) {
                        track(ProcessEvent(Stopped(), "SerializationException caught on Socket.JoinRoomCompleted"))
                        reporter.report(Thread.currentThread(), e)
                        // The callback is null after disconnect(), so a failure that arrives after
                        // teardown is only tracked and reported.
                        jsonParseExceptionBody?.invoke()
                    }
                }
            }

            flowSocket?.on("verification.input.processed") { o ->
                o.firstOrNull()?.let {
                    LoggerFactory.logInfo(
                        "${TAG} verification.input.processed}  ${
                            (it as JSONObject).toString(
                                2
                            )
                        }"
                    )
                    // Decoding failures in countries.list and reusage are not caught, unlike
                    // here and in joinRoom.completed.
                    try {
                        val decodeFromString =
                            jsonBuilder.decodeFromString<InputProcessedResponse?>(it.toString())
                        // Each processed-input message overwrites the previous result; on a decode
                        // failure the exception is only reported and the old value stays.
                        _verificationResult.value = decodeFromString
                    } catch (e: SerializationException) {
                        reporter.report(Thread.currentThread(), e)
                    }
                }
            }

            // Fires on every connect, including automatic reconnections, so joinRoom is emitted
            // again with the verification id and the server can answer again with
            // joinRoom.completed.
            flowSocket?.on("connect") {
                val jsonObject = JSONObject()
                val args = arrayOf<Any>(jsonObject)
                jsonObject.put("room", prefetchedData.verificationId)
                flowSocket?.emit("joinRoom", *args)
            }

            flowSocket?.on("countries.list") { o ->
                o.firstOrNull()?.let {
                    val payload = it as JSONObject
                    LoggerFactory.logInfo(
                        "${TAG} countries.list ${payload.toString(2)}"
                    )
                    // getJSONArray throws JSONException when data is missing or is not an array.
                    val dataArray = payload.getJSONArray("data").toString()
                    val element = jsonBuilder.parseToJsonElement(dataArray)
                    val countriesResponse =
                        jsonBuilder.decodeFromJsonElement<List<CountryResponse>>(element).toCountries()
                    _countries.value = countriesResponse
                }
            }

            flowSocket?.on("verification.reusage.profile") { o ->
                o.firstOrNull()?.let {

                    // Checked on each message; once the prefetched reusage data has found set to
                    // true, later profiles are ignored.
                    val dataReUsage = prefetchDataHolder.reusageData

                    // Reusage data already found, nothing to process
                    if (dataReUsage?.found == true) return@on

                    LoggerFactory.logInfo(
                        "${TAG} verification.reusage.profile}  ${
                            (it as JSONObject).toString(
                                2
                            )
                        }"
                    )

                    val jsonTree = jsonBuilder.parseToJsonElement(it.toString())
                    val dataReUsageResponse =
                        jsonBuilder.decodeFromJsonElement<ReusageDataResponse>(jsonTree)
                    val reUsage = dataReUsageResponse.toReusageData()
                    reUsageManager.processReusageData(reUsage)
                }

            }

            // Registered before connecting so the first connect event sends analytics that were
            // queued before the socket existed.
            onEventSocketConnected {
                tryToSendAnalyticEvents()
            }

            // Both sockets open only after every handler is attached, so no early event arrives
            // before its handler is in place.
            eventSocket?.connect()
            flowSocket?.connect()
        }
    }

    /**
     * Reads only the first argument; with an empty array nothing is logged and the error flow
     * keeps its value.
     */
    private fun trackActivityValidationError(o: Array<out Any?>) {
        o.firstOrNull()?.let {
            LoggerFactory.logError("$TAG trackActivity.validationError $it")
            mutableAnalyticsErrorFlow.value = AnalyticsError.AnalyticsValidationError()
        }
    }

    /**
     * JSONException comes from toString(2) during logging, and the event is then not sent. Events
     * go only to the flow socket and are dropped when it is null.
     */
    @Throws(JSONException::class)
    fun emit(event: String, args: JSONObject) {
        LoggerFactory.logInfo("${TAG}  $event ${args.toString(2)}")
        flowSocket?.emit(event, args)
    }

    /**
     * off() removes every handler, including those added by onConnectionError and
     * onEventSocketConnected, so they must be registered again after the next connect().
     */
    fun disconnect() {
        flowSocket?.disconnect()
        flowSocket?.off()
        flowSocket = null

        eventSocket?.disconnect()
        eventSocket?.off()
        eventSocket = null

        jsonParseExceptionBody = null
    }

    /**
     * The event is queued first and a send is then attempted; with the event socket down, it waits
     * until the next connect event sends the queue.
     */
    fun enqueueAnalytics(event: String, analyticsData: JSONObject) {
        analyticsQueue.enqueue(event, analyticsData)
        tryToSendAnalyticEvents()
    }

    /**
     * True only when both sockets exist and report connected; either one alone is not enough.
     */
    fun connected(): Boolean {
        return flowSocket?.connected() == true && eventSocket?.connected() == true
    }

    /**
     * Must be called after connect(), because it attaches to the current flow socket and does
     * nothing when that socket is null. Each of the three events runs body and then tears down
     * both sockets, so a joinRoom.failed ends the session.
     */
    fun onConnectionError(body: () -> Unit) {
        flowSocket?.apply {
            for (connectEventStatus in listOf(
                "error",
                "connect_timeout",
                "joinRoom.failed"
            )) {
                on(connectEventStatus) {
                    body()
                    this@SocketManager.disconnect()
                }
            }
        }

    }

    /**
     * Attaches only to the current event socket; connect() uses it to send the analytics queue on
     * every connect.
     */
    fun onEventSocketConnected(body: () -> Unit) {
        eventSocket?.on("connect") {
            body()
        }
    }

    private fun emitAnalytics(event: String, args: JSONObject) {
        // Logging stays off unless the prefetched config enables it, and a missing config counts
        // as false.
        val showAnalyticsLogs = prefetchDataHolder.config?.showAnalyticsLogs ?: false
        if (showAnalyticsLogs)
            LoggerFactory.logInfo("${TAG} $event ${args.toString(2)}")
        eventSocket?.emit(event, args)
    }

    /**
     * Peeks, emits and only then dequeues, so an event leaves the queue only after emit returns.
     * The connection is checked again before each event: with three queued events and the socket
     * dropping after the first send, two stay queued for the next connect.
     */
    private fun tryToSendAnalyticEvents() {

        while (!analyticsQueue.isEmpty()) {
            if (eventSocket?.connected() != true) return
            val firstEvent = analyticsQueue.first()
            emitAnalytics(firstEvent.eventName, firstEvent.data)
            analyticsQueue.dequeue()
        }
    }

    /**
     * A non-null local socket URL from UrlManager takes precedence over the environment mapping.
     * Otherwise staging and production map to fixed hosts, and Devel builds its host from
     * env.name.
     */
    private fun constructSocketUrl(env: Environment?) =
        UrlManager.localSocketUrl(env) ?: when (env) {
            is Environment.Staging -> "wss://api.stage.socket.example"
            is Environment.Production -> "wss://api.socket.example"
            is Environment.Devel -> "wss://api-${env.name}.devel.socket.example"
            else -> throw IllegalArgumentException("Unhandled environment")
        }

    /**
     * Replaces the parse-failure callback rather than adding to it, so only the latest body runs.
     */
    fun onJsonParseException(body: () -> Unit) {
        jsonParseExceptionBody = body
    }

    companion object {
        const val TAG = "SocketManager"
    }

}
