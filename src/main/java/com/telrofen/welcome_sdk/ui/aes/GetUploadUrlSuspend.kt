package com.telrofen.welcome_sdk.ui.aes

import com.telrofen.welcome_sdk.data.local.OnboardingLocalDataSource
import com.telrofen.welcome_sdk.data.remote.CoroutinesRemoteDataSource
import com.telrofen.welcome_sdk.data.remote.NetworkCallState
import com.telrofen.welcome_sdk.data.remote.beans.ResponseDocumentUploadUrl
import kotlinx.coroutines.flow.Flow

// Requests the document upload URL, using the token kept in the local onboarding store.
internal val getUploadUrlSuspend: suspend () -> Flow<NetworkCallState<ResponseDocumentUploadUrl>> = {
    CoroutinesRemoteDataSource.getDocumentUploadUrl(OnboardingLocalDataSource.getToken())
}
