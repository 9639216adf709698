/*
 * Runs one verification request per processVerification call and returns the first result posted
 * to a fresh channel; it also looks up a single Input by verification type and group. The manager
 * passes itself, with its SocketManager and PrefetchDataHolder properties, into
 * processVerificationRequest along with the channel, the timer job and the caller's request
 * lambda.
 */
package com.bravirex.sdk_components.common.managers.network

import com.bravirex.sdk_components.common.managers.prefetch.PrefetchDataHolder
import com.bravirex.sdk_components.common.managers.socket.SocketManager
import com.bravirex.sdk_components.common.mappers.VerificationResultMapper
import com.bravirex.sdk_components.common.models.api.response.ApiResponse
import com.bravirex.sdk_components.common.models.clean.input.Input
import com.bravirex.sdk_components.common.models.clean.verification.StepVerificationResult
import com.bravirex.sdk_components.common.models.clean.verification.VerificationType
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.first

internal class NetManager(
    internal val socketManager: SocketManager,
    internal val prefetchDataHolder: PrefetchDataHolder
) {

    /**
     * Runs a verification request and returns the first [StepVerificationResult]
     * delivered through the result channel.
     */
    suspend fun processVerification(
        verificationType: VerificationType,
        mapper: VerificationResultMapper,
        group: Int? = null,
        isSkipStep: Boolean = false,
        timeout: Long = 140_000L,
        waitForReusage: Boolean = false,
        request: suspend () -> ApiResponse<*>
    ): StepVerificationResult<*> {
        // Channel() with no capacity is a rendezvous channel with no buffer, so each send suspends
        // until the consumer below receives it.
        val resultChannel = Channel<StepVerificationResult<*>>()
        val timerJob = Job()

        // coroutineScope suspends until every coroutine started in this block completes, and a
        // failure inside it propagates out of processVerification.
        coroutineScope {
            processVerificationRequest(
                timerJob,
                timeout,
                resultChannel,
                this@NetManager,
                waitForReusage,
                mapper,
                request,
                verificationType,
                group
            )
        }

        // first() takes one element and then stops collecting; consumeAsFlow allows the channel to
        // be collected only once, and first() throws NoSuchElementException if the channel closes
        // without sending anything.
        val result = resultChannel.consumeAsFlow().first()
        resultChannel.close()
        // Cancelling timerJob once a result is in also cancels any coroutine started as its child.
        timerJob.cancel()

        return result
    }

    /**
     * Retrieves an [Input] instance by [verificationType] and [group]
     */
    internal fun retrieveVerificationObject(
        inputs: List<Input>, verificationType: VerificationType, group: Int? = null
    ): Input? = inputs.find { verificationType.id == it.id && group == it.group }

    companion object {
        internal const val ITEMS_TO_DROP_CURRENT_VALUE = 1
    }
}
