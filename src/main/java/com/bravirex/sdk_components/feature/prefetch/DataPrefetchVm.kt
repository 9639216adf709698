package com.bravirex.sdk_components.feature.prefetch

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.bravirex.sdk_components.common.CoroutineDispatcherProvider
import com.bravirex.sdk_components.common.managers.SignalsManager
import com.bravirex.sdk_components.common.managers.prefetch.ARG_VERIFICATION_FLOW
import com.bravirex.sdk_components.common.managers.prefetch.PrefetchDataHolder
import com.bravirex.sdk_components.common.managers.prefetch.PrefetchDataSaveStateHandler
import com.bravirex.sdk_components.common.managers.socket.SocketManager
import com.bravirex.sdk_components.common.models.api.request.signals.SignalsDataBody
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.common.models.clean.MetadataProxy
import com.bravirex.sdk_components.common.repo.BiometricRuntimeRepo
import com.bravirex.sdk_components.core.DependencyProvider
import com.bravirex.sdk_components.core.utils.device_info.BatteryInfo
import com.bravirex.sdk_components.core.utils.device_info.BlueToothInfo
import com.bravirex.sdk_components.core.utils.device_info.CarrierInfo
import com.bravirex.sdk_components.core.utils.device_info.CpuInfo
import com.bravirex.sdk_components.core.utils.device_info.DiscInfo
import com.bravirex.sdk_components.core.utils.device_info.LocaleInfo
import com.bravirex.sdk_components.core.utils.device_info.NetworkInfo
import com.bravirex.sdk_components.core.utils.device_info.SensorInfo
import com.bravirex.sdk_components.core.utils.device_info.SystemInfo
import com.bravirex.sdk_components.feature_data.prefetch.data.repo.DataPrefetchRepo
import com.bravirex.sdk_components.feature_data.prefetch.domain.model.DataPrefetchState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

/**
 * Prepares a verification before its first screen: an access token for the client, the
 * verification (created, or the one the host's metadata names), the device's signals, and the
 * socket room whose "joinRoom.completed" brings the flow, its inputs and settings. [state] goes
 * from Loading to Success once all of it is held (in the prefetch data holder and in [savedState]),
 * or to ErrorState with the error to show.
 */
internal class DataPrefetchVm(
    private val dataPrefetchRepo: DataPrefetchRepo,
    internal val prefetchDataHolder: PrefetchDataHolder,
    internal val prefetchDataSaveStateHandler: PrefetchDataSaveStateHandler,
    internal val savedState: SavedStateHandle,
    private val socketManager: SocketManager,
    private val signalsManager: SignalsManager,
    private val biometricRuntimeRepo: BiometricRuntimeRepo,
    private val drawablePrefetchUtil: DrawablePrefetchUtil,
    private val json: Json,
    private val dispatchers: CoroutineDispatcherProvider = CoroutineDispatcherProvider(),
) : ViewModel() {

    /**
     * Internal so that code given this view model can set the outcome. It starts at Loading and
     * stays there until a run or the saved state decides.
     */
    internal val _state = MutableStateFlow<DataPrefetchState>(DataPrefetchState.Loading)
    val state: StateFlow<DataPrefetchState>
        get() = _state

    /**
     * Set once by the first prefetch call and kept for retries. While it is null, run does
     * nothing.
     */
    private var request: Request? = null
    /**
     * Cancelled when a new run starts and when the socket reports a connection or parse error.
     */
    private var prefetchJob: Job? = null
    /**
     * Launched once per view model and kept across retries, so the countries are never collected
     * twice.
     */
    private var countriesJob: Job? = null

    /**
     * Starts the prefetch for the host's start arguments. Runs once: while it runs or after it
     * succeeded, a further call changes nothing; after an error, [retry] runs it again. A saved
     * state that already holds the flow (the process was recreated) is restored instead.
     */
    fun prefetch(
        clientId: String?,
        flowId: String?,
        metadataProxy: MetadataProxy?,
        configurationId: String?,
        encryptionConfigurationId: String?
    ) {
        // Any later call is ignored along with its arguments, including a call repeated after a
        // configuration change.
        if (request != null) return
        request = Request(clientId, flowId, metadataProxy, configurationId, encryptionConfigurationId)
        // The flow is already in the saved state, so the holder is filled from it. No request is
        // made and no socket is joined.
        if (savedState.contains(ARG_VERIFICATION_FLOW)) {
            prefetchDataSaveStateHandler.handle(prefetchDataHolder, savedState)
            _state.value = DataPrefetchState.Success
            return
        }
        run()
    }

    /**
     * Runs the prefetch again after an error. A verification already created is kept, so only the
     * steps after it run again.
     */
    fun retry() {
        // Does nothing while loading or after success.
        if (_state.value !is DataPrefetchState.ErrorState) return
        run()
    }

    private fun run() {
        // Returns when retry is called before prefetch.
        val request = request ?: return
        // The earlier run is cancelled so that two runs never wait for the room at once.
        prefetchJob?.cancel()
        _state.value = DataPrefetchState.Loading
        prefetchJob = viewModelScope.launch {
            // True after a creation succeeded in an earlier run, so a retry goes straight to
            // joining the room.
            if (!prefetchDataHolder.hasPrefetchedData) {
                // Held before the token call, so the config is held even when that call fails.
                prefetchDataHolder.holdConfig(request.metadataProxy?.config)
                val result = withContext(dispatchers.IO) {
                    dataPrefetchRepo.createAuthTokenIfNeeded(
                        request.clientId,
                        request.flowId,
                        request.metadataProxy,
                        request.metadataProxy?.config,
                        request.configurationId,
                        request.encryptionConfigurationId
                    )
                }
                // Any other result is the error to show, and the run ends without joining the
                // room.
                if (result !is DataPrefetchState.VerificationCreateSuccess) {
                    _state.value = result
                    return@launch
                }
                // Held before saving, because the save handler is given the holder, not the
                // result.
                prefetchDataHolder.holdPrefetchData(result.prefetchedData)
                result.voiceDataText?.let { biometricRuntimeRepo.voiceDataText = it }
                prefetchDataSaveStateHandler.putPrefetchData(prefetchDataHolder, savedState)
                // The state is not Success yet; Success waits until the room is joined.
                _state.value = result
                // Launched separately and not awaited, so joining the room never waits for the
                // signals.
                sendSignals(result.prefetchedData.verificationId)
            }
            // Reached right after the creation, or directly on a retry that kept the verification.
            joinRoom()
        }
    }

    /**
     * Sends the device's signals for the verification; a failure is not the flow's concern.
     */
    private fun sendSignals(verificationId: String) {
        // Runs in viewModelScope rather than in prefetchJob, so a retry or socket error does not
        // cancel it.
        viewModelScope.launch(dispatchers.IO) {
            // A failure while building or decoding the signals is dropped silently. The data goes
            // through its JSON text to become a SignalsDataBody.
            runCatching {
                val signals = signalsManager.createSignalsDataBody(verificationId)
                json.decodeFromString(SignalsDataBody.serializer(), signals.data.toString())
            }.onSuccess { dataPrefetchRepo.sendSignalsData(it) }
        }
    }

    /**
     * Connects the socket and waits for the joined room; a connection error or an unreadable
     * room ends the prefetch with an error. The countries the socket lists are held as they come.
     */
    private suspend fun joinRoom() {
        socketManager.connect()
        // Cancelling the job ends the wait for the room below, so the error state is final for
        // this run.
        socketManager.onConnectionError {
            prefetchJob?.cancel()
            _state.value = DataPrefetchState.ErrorState(MediaVerificationError.SOCKET_ERROR)
        }
        socketManager.onJsonParseException {
            prefetchJob?.cancel()
            _state.value = DataPrefetchState.ErrorState(MediaVerificationError.JSON_PARSE_EXCEPTION)
        }
        // Collected in viewModelScope, so it outlives each run's prefetchJob.
        if (countriesJob == null) {
            countriesJob = viewModelScope.launch {
                socketManager.countries.filterNotNull().collect { prefetchDataHolder.setCountries(it) }
            }
        }
        // Only the first joined room counts. The suspension keeps prefetchJob alive until it
        // arrives.
        socketManager.joinRoomData
            .filterNotNull()
            .take(1)
            .collect(DataPrefetchVmLoadVerificationFlowCollector(this))
    }

    /**
     * Caches the icons of the flow's web steps, so their screens show them without waiting.
     */
    fun fetchAndHoldWebContainerImages() {
        // Read before switching to IO, so the icons come from the configs held at call time.
        val configs = prefetchDataHolder.webContainerConfig
        viewModelScope.launch(dispatchers.IO) {
            // Each icon is cached on its own, so one failing does not stop the rest.
            configs.forEach { config ->
                runCatching { drawablePrefetchUtil.cacheRemoteImage(config.iconURI) }
            }
        }
    }

    /**
     * The arguments of the first prefetch call, reused by retry.
     */
    private class Request(
        val clientId: String?,
        val flowId: String?,
        val metadataProxy: MetadataProxy?,
        val configurationId: String?,
        val encryptionConfigurationId: String?
    )
}

/**
 * Builds the [DataPrefetchVm] of the verification in [DependencyProvider]'s graph.
 */
internal fun dataPrefetchVmFactory(application: Application): ViewModelProvider.Factory =
    viewModelFactory {
        initializer {
            // The same tools parser serves as both the SignalsManager parser and the view model's
            // json.
            val tools = DependencyProvider.toolsModule
            DataPrefetchVm(
                DependencyProvider.repoModule.dataPrefetchRepo,
                tools.prefetchDataHolder,
                PrefetchDataSaveStateHandler(),
                createSavedStateHandle(),
                DependencyProvider.appModule.socketManager,
                SignalsManager(
                    BlueToothInfo(application),
                    tools.commonInfo,
                    NetworkInfo(application),
                    LocaleInfo(),
                    CarrierInfo(application),
                    SystemInfo(application),
                    SensorInfo(application),
                    DiscInfo(),
                    BatteryInfo(application),
                    CpuInfo(),
                    tools.parser
                ),
                DependencyProvider.repoModule.biometricRuntimeRepo,
                DrawablePrefetchUtil(application),
                tools.parser
            )
        }
    }
