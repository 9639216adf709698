package com.bravirex.sdk_components.common.managers.network

import com.bravirex.sdk_components.common.mappers.VerificationResultMapper
import com.bravirex.sdk_components.common.mappers.toMediaVerificationError
import com.bravirex.sdk_components.common.models.api.response.ApiResponse
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.common.models.clean.input.InputStatus
import com.bravirex.sdk_components.common.models.clean.verification.StepVerificationResult
import com.bravirex.sdk_components.common.models.clean.verification.VerificationError
import com.bravirex.sdk_components.common.models.clean.verification.VerificationType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * How long to wait between two looks at the held reusage data.
 */
private const val REUSAGE_POLL_INTERVAL = 200L

/**
 * Runs [request] for the input of [verificationType] (and document [group]) and sends the step's
 * result to [resultChannel] once it is known. The backend answers each request for an input with a
 * "verification.input.processed" for it (status 100 while it works, then done or failed); the
 * first of these comes to the result:
 * - the processed answer for the input, mapped by [mapper] (after the reusage profile, when
 *   [waitForReusage], since it decides the next steps);
 * - the input as a rejoined room lists it, when the socket reconnected meanwhile;
 * - the request's own failure;
 * - a TIMEOUT error after [timeout] ms.
 *
 * The caller reads [resultChannel] only after this returns, so whatever sends runs in a scope of
 * its own under [timerJob]; cancelling [timerJob] ends it.
 */
internal suspend fun processVerificationRequest(
    timerJob: Job,
    timeout: Long,
    resultChannel: SendChannel<StepVerificationResult<*>>,
    netManager: NetManager,
    waitForReusage: Boolean,
    mapper: VerificationResultMapper,
    request: suspend () -> ApiResponse<*>,
    verificationType: VerificationType,
    group: Int?
) {
    // timerJob is the parent of every coroutine launched here, so cancelling it stops the
    // listeners, the timer and the error sender together.
    val scope = CoroutineScope(Dispatchers.IO + timerJob)
    val socketManager = netManager.socketManager

    // Both listeners subscribe before the request goes out (undispatched), so an answer that comes
    // at once is not missed; the value each flow holds already is an earlier one and is dropped.
    scope.launch(start = CoroutineStart.UNDISPATCHED) {
        val processed = socketManager.verificationResult
            .drop(NetManager.ITEMS_TO_DROP_CURRENT_VALUE)
            .filterNotNull()
            .first {
                // Only the answer for this input and group counts; the status-100 progress updates
                // are skipped.
                it.id == verificationType.id && it.group == group &&
                    it.status != InputStatus.IN_PROGRESS.code
            }
        if (waitForReusage) {
            // This has no bound of its own; if the profile never arrives, the TIMEOUT result
            // reaches the channel first.
            while (netManager.prefetchDataHolder.reusageData == null) delay(REUSAGE_POLL_INTERVAL)
        }
        resultChannel.sendResult(mapper.inputProcessedMapper(processed))
    }

    scope.launch(start = CoroutineStart.UNDISPATCHED) {
        // The lookup is repeated on the matched room; first() only lets through a room where it
        // found a finished input, so the !! below relies on that match.
        val input = socketManager.joinRoomData
            .drop(NetManager.ITEMS_TO_DROP_CURRENT_VALUE)
            .filterNotNull()
            .first { room ->
                netManager.retrieveVerificationObject(room.inputs, verificationType, group)
                    ?.let { it.status != InputStatus.IN_PROGRESS } == true
            }
            .let { netManager.retrieveVerificationObject(it.inputs, verificationType, group)!! }
        resultChannel.sendResult(mapper.inputJoinRoomMapper(input))
    }

    scope.launch {
        // This runs beside the request, so it bounds the caller's wait even when the request
        // itself hangs.
        delay(timeout)
        resultChannel.sendResult(
            StepVerificationResult<Unit>(null, VerificationError(MediaVerificationError.TIMEOUT))
        )
    }

    val response = try {
        request()
    } catch (e: CancellationException) {
        // Nobody will read a result now, so the listeners and the timer stop too.
        timerJob.cancel()
        throw e
    }
    // A success sends nothing here; its result comes later from the socket. An error is launched
    // like the other results, so it races them and only the first one sent is read.
    if (response is ApiResponse.Error) {
        scope.launch {
            resultChannel.sendResult(
                StepVerificationResult<Unit>(
                    null,
                    VerificationError(response.requestErrorType.toMediaVerificationError())
                )
            )
        }
    }
}

/**
 * Only the first result is read; the channel is closed after it, so a later one is dropped.
 */
private suspend fun SendChannel<StepVerificationResult<*>>.sendResult(result: StepVerificationResult<*>) {
    runCatching { send(result) }
}
