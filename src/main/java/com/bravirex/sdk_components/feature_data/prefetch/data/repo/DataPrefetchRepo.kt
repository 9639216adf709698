/*
 * Obtains an authorization token and, unless the supplied config already carries both an identity
 * id and a verification id, creates a verification. It then wraps the outcome in a
 * DataPrefetchState. createAuthTokenIfNeeded is the entry point: on token success it hands the
 * token response to createVerificationIfNeeded. That method either calls createVerification or
 * builds PrefetchedData straight from the config. API errors become ErrorState through
 * toMediaVerificationError. sendSignalsData stands apart from this flow and shares only the API.
 */
package com.bravirex.sdk_components.feature_data.prefetch.data.repo

import com.bravirex.sdk_components.common.mappers.toMediaVerificationError
import com.bravirex.sdk_components.common.models.api.request.signals.SignalsDataBody
import com.bravirex.sdk_components.common.models.api.response.ApiResponse
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.common.models.clean.MetadataProxy
import com.bravirex.sdk_components.common.models.clean.prefetch.Config
import com.bravirex.sdk_components.common.models.clean.prefetch.PrefetchedData
import com.bravirex.sdk_components.common.models.clean.prefetch.TokenData
import com.bravirex.sdk_components.core.DependencyProvider
import com.bravirex.sdk_components.feature_data.prefetch.data.mapper.toPrefetchedDataConsent
import com.bravirex.sdk_components.feature_data.prefetch.data.mapper.toIdToken
import com.bravirex.sdk_components.feature_data.prefetch.data.remote.InitializationApi
import com.bravirex.sdk_components.feature_data.prefetch.data.remote.model.response.NewAuthorizationTokenResponse
import com.bravirex.sdk_components.feature_data.prefetch.domain.model.DataPrefetchState
import kotlinx.serialization.json.Json

/**
 * The json instance is used only when turning the token response into id-token data through
 * toIdToken.
 */
internal class DataPrefetchRepo(
    private val initializationApi: InitializationApi,
    private val json: Json
) {

    suspend fun createAuthTokenIfNeeded(
        clientId: String?,
        flowId: String?,
        metadataProxy: MetadataProxy?,
        config: Config?,
        configurationId: String?,
        encryptionConfigurationId: String?
    ): DataPrefetchState {
        // A null clientId ends the flow with ErrorState OTHER before any network request is made.
        if (clientId == null) return DataPrefetchState.ErrorState(MediaVerificationError.OTHER)
        return when (val apiResponse = initializationApi.createAuthToken(clientId, flowId)) {
            is ApiResponse.Success -> {
                // On token success, the next step decides whether a second request, to create a
                // verification, is needed.
                createVerificationIfNeeded(
                    apiResponse.data,
                    clientId,
                    flowId,
                    metadataProxy,
                    config,
                    configurationId,
                    encryptionConfigurationId
                )
            }
            is ApiResponse.Error -> {
                // A failed token request never reaches the verification step; its request error
                // type is mapped to a MediaVerificationError.
                DataPrefetchState.ErrorState(apiResponse.requestErrorType.toMediaVerificationError())
            }
        }
    }

    // Failures while sending signals are ignored.
    suspend fun sendSignalsData(signalsDataBody: SignalsDataBody) {
        runCatching {
            initializationApi.sendSignalsData(signalsDataBody)
        }
    }

    private suspend fun createVerificationIfNeeded(
        newAuthorizationTokenResponse: NewAuthorizationTokenResponse,
        clientId: String,
        flowId: String?,
        metadataProxy: MetadataProxy?,
        config: Config?,
        configurationId: String?,
        encryptionConfigurationId: String?
    ): DataPrefetchState {
        // The same access token authorizes createVerification and is stored in the resulting
        // PrefetchedData.
        val accessToken = newAuthorizationTokenResponse.accessToken
        val identityId = config?.identityId
        val verificationId = config?.verificationId
        // The request is skipped only when both ids are present. For example, a config with a
        // verificationId but a null identityId still calls createVerification, passing identityId
        // as null.
        if (verificationId == null || identityId == null) {
            return when (
                val apiResponse = initializationApi.createVerification(
                    accessToken, flowId, identityId, metadataProxy, configurationId, encryptionConfigurationId
                )
            ) {
                is ApiResponse.Success -> {
                    val idTokenResponse = newAuthorizationTokenResponse.toIdToken(json)
                    val prefetchedDataConsent = apiResponse.data.toPrefetchedDataConsent()
                    // The response's id and identityId are asserted non-null here, so a missing
                    // value throws NullPointerException out of this suspend call instead of
                    // returning ErrorState.
                    val prefetchedData = PrefetchedData(
                        clientId,
                        flowId,
                        accessToken,
                        apiResponse.data.id!!,
                        apiResponse.data.identityId!!,
                        config,
                        prefetchedDataConsent,
                        TokenData(
                            idTokenResponse.businessName,
                            idTokenResponse.merchantId,
                            idTokenResponse.tags.orEmpty()
                        )
                    )
                    // The listener is notified only on this path, after PrefetchedData is built,
                    // and only if one is registered. The config-supplied path below never calls
                    // it.
                    DependencyProvider.verificationStartedListener?.invoke(
                        apiResponse.data.identityId,
                        apiResponse.data.id
                    )
                    // The voice data text comes from the verification response. The config path
                    // passes null instead.
                    DataPrefetchState.VerificationCreateSuccess(prefetchedData, apiResponse.data.voiceDataText)
                }
                is ApiResponse.Error -> {
                    // A failed verification request discards the obtained token and returns only
                    // the mapped error.
                    DataPrefetchState.ErrorState(apiResponse.requestErrorType.toMediaVerificationError())
                }
            }
        }
        // This is reached only when the config supplies both ids. No verification request is sent
        // and the consent list is left empty.
        val idTokenResponse = newAuthorizationTokenResponse.toIdToken(json)
        val prefetchedData = PrefetchedData(
            clientId,
            flowId,
            accessToken,
            verificationId,
            identityId,
            config,
            listOf(),
            TokenData(
                idTokenResponse.businessName,
                idTokenResponse.merchantId,
                idTokenResponse.tags.orEmpty()
            )
        )
        return DataPrefetchState.VerificationCreateSuccess(prefetchedData, null)
    }
}
