/*
 * Exposes the SDK's document endpoints as cold Flows of NetworkCallState, so nothing is sent until
 * a caller collects. Every public method goes through withValidToken, which emits Loading and then
 * either uses the caller's token or resumes onboarding with the stored onboarding id to get and
 * store a new one. Each request catches any Exception, logs it with Timber and emits Error instead
 * of throwing. A collector therefore sees Loading followed by a single Success or Error. service
 * must be assigned before any flow is collected.
 */
package com.telrofen.welcome_sdk.data.remote

import com.telrofen.welcome_sdk.data.local.OnboardingLocalDataSource
import com.telrofen.welcome_sdk.data.remote.api.NetworkService
import com.telrofen.welcome_sdk.data.remote.beans.ResponseDocumentUploadUrl
import com.telrofen.welcome_sdk.data.remote.beans.ResponseDocuments
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSignDocument
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import timber.log.Timber

/**
 * Accessible remote backend endpoints.
 */
object CoroutinesRemoteDataSource {
    /**
     * Read only inside the try blocks, so if it is still unassigned when a flow runs, the access
     * exception becomes an emitted Error rather than a crash.
     */
    lateinit var service: NetworkService

    /**
     * Emits [NetworkCallState.Loading], then the flow built by [block] for a usable token.
     * Without a token, the onboarding is resumed with the stored onboarding id to obtain one.
     */
    private fun <T> withValidToken(
        token: String?,
        block: suspend (String) -> Flow<NetworkCallState<T>>
    ): Flow<NetworkCallState<T>> = flow {
        // Loading comes before the token check, so it is emitted even when the flow then ends in
        // Error without any request.
        emit(NetworkCallState.Loading)
        // A non-blank token is used as given, and the stored token is never consulted on this
        // path.
        if (!token.isNullOrBlank()) {
            emitAll(block(token))
            return@flow
        }
        // Without a stored onboarding id a token cannot be obtained, so the flow ends with Error
        // and block never runs.
        val onboardingId = OnboardingLocalDataSource.getOnboardingId()
        if (onboardingId.isNullOrBlank()) {
            emit(NetworkCallState.Error(Exception("")))
            return@flow
        }
        val body = JSONObject()
            .putOpt("", onboardingId)
            .toString()
            .toRequestBody("".toMediaType())
        // first() takes the single state that resumeOnboarding emits. Because that flow never
        // emits Loading, the result is always Success or Error, and Error ends this flow.
        when (val result = resumeOnboarding(body).first()) {
            is NetworkCallState.Success -> {
                val newToken = result.data.token
                val newOnboardingId = result.data.onboardingId
                // The returned onboarding id is saved whenever it is non-null, even if the token
                // that comes with it is blank and the flow then fails.
                if (newOnboardingId != null) {
                    OnboardingLocalDataSource.saveOnboardingId(newOnboardingId)
                }
                if (!newToken.isNullOrBlank()) {
                    // The new token is stored before block runs with it, so it stays saved even if
                    // the request that follows fails.
                    OnboardingLocalDataSource.saveToken(newToken)
                    emitAll(block(newToken))
                } else {
                    emit(NetworkCallState.Error(Exception("")))
                }
            }
            else -> emit(NetworkCallState.Error(Exception("")))
        }
    }

    /**
     * Calls startOnboarding with the prepared body and maps the response. It emits exactly one
     * Success or Error and never rethrows.
     */
    private fun resumeOnboarding(body: RequestBody): Flow<NetworkCallState<ResponseOnboardingStart>> = flow {
        val state: NetworkCallState<ResponseOnboardingStart> = try {
            val response = service.startOnboarding(body)
            val onboardingStart = ResponseOnboardingStart.map(response)
            Timber.d("", onboardingStart)
            NetworkCallState.Success(onboardingStart)
        } catch (e: Exception) {
            Timber.e(e)
            NetworkCallState.Error(e)
        }
        emit(state)
    }

    /**
     * Runs one service call with the resolved token, maps the response with ResponseDocuments.map
     * and emits a single Success, or Error on any exception.
     */
    fun getUnsignedDocuments(token: String?): Flow<NetworkCallState<ResponseDocuments>> =
        withValidToken(token) { validToken ->
            flow {
                val state: NetworkCallState<ResponseDocuments> = try {
                    val response = service.getUnsignedDocuments(validToken)
                    val documents = ResponseDocuments.map(response)
                    Timber.d("", documents)
                    NetworkCallState.Success(documents)
                } catch (e: Exception) {
                    Timber.e(e)
                    NetworkCallState.Error(e)
                }
                emit(state)
            }
        }

    /**
     * The request body is passed unchanged to service.signDocument. Only the token can change when
     * onboarding has to be resumed first.
     */
    fun signDocument(token: String?, body: RequestBody): Flow<NetworkCallState<ResponseSignDocument>> =
        withValidToken(token) { validToken ->
            flow {
                val state: NetworkCallState<ResponseSignDocument> = try {
                    val response = service.signDocument(validToken, body)
                    val signedDocument = ResponseSignDocument.map(response)
                    Timber.d("", signedDocument)
                    NetworkCallState.Success(signedDocument)
                } catch (e: Exception) {
                    Timber.e(e)
                    NetworkCallState.Error(e)
                }
                emit(state)
            }
        }

    /**
     * Follows the same steps as getUnsignedDocuments but calls service.getSignedDocuments, so both
     * return ResponseDocuments.
     */
    fun getSignedDocuments(token: String?): Flow<NetworkCallState<ResponseDocuments>> =
        withValidToken(token) { validToken ->
            flow {
                val state: NetworkCallState<ResponseDocuments> = try {
                    val response = service.getSignedDocuments(validToken)
                    val documents = ResponseDocuments.map(response)
                    Timber.d("", documents)
                    NetworkCallState.Success(documents)
                } catch (e: Exception) {
                    Timber.e(e)
                    NetworkCallState.Error(e)
                }
                emit(state)
            }
        }

    /**
     * Maps the generateDocumentUploadUrl response to ResponseDocumentUploadUrl, emitting one
     * Success, or Error on any exception.
     */
    fun getDocumentUploadUrl(token: String?): Flow<NetworkCallState<ResponseDocumentUploadUrl>> =
        withValidToken(token) { validToken ->
            flow {
                val state: NetworkCallState<ResponseDocumentUploadUrl> = try {
                    val response = service.generateDocumentUploadUrl(validToken)
                    val uploadUrl = ResponseDocumentUploadUrl.map(response)
                    Timber.d("", uploadUrl)
                    NetworkCallState.Success(uploadUrl)
                } catch (e: Exception) {
                    Timber.e(e)
                    NetworkCallState.Error(e)
                }
                emit(state)
            }
        }
}
