/*
 * Declares the network objects that the SDK's dependency container hands out: one request manager,
 * one Ktor HttpClient and one API object per feature area. Callers depend on this interface rather
 * than on ApiModuleImpl. ApiModuleImpl builds each member the first time it is read and gives all
 * of them a single shared client.
 */
package com.bravirex.sdk_components.di

import com.bravirex.sdk_components.common.api.MediaDownloadApi
import com.bravirex.sdk_components.common.api.SkipApi
import com.bravirex.sdk_components.common.api.TranslationsApi
import com.bravirex.sdk_components.common.api.UserConsentApi
import com.bravirex.sdk_components.common.managers.request_manager.ApiRequestManager
import com.bravirex.sdk_components.common.repo.ErrorApi
import com.bravirex.sdk_components.feature.document.dynamicinput.DynamicInputAPI
import com.bravirex.sdk_components.feature_data.document.data.remote.CustomDocUploadApi
import com.bravirex.sdk_components.feature_data.document.data.remote.DocumentUploadApi
import com.bravirex.sdk_components.feature_data.document.data.remote.UploadDocumentConsentApi
import com.bravirex.sdk_components.feature_data.email.data.remote.EmailProcessApi
import com.bravirex.sdk_components.feature_data.esign.data.remote.ESignApi
import com.bravirex.sdk_components.feature_data.esign.data.remote.ESignatureTouchSignImageUploadApi
import com.bravirex.sdk_components.feature_data.iprestrictions.data.remote.ConnectionApi
import com.bravirex.sdk_components.feature_data.location.remote.LocationUploadApi
import com.bravirex.sdk_components.feature_data.phonevalidation.data.remote.PhoneInputApi
import com.bravirex.sdk_components.feature_data.prefetch.data.remote.InitializationApi
import com.bravirex.sdk_components.feature_data.selfie.data.remote.SelfieUploadApi
import com.bravirex.sdk_components.feature_data.video_liveness.data.remote.VideoLivenessUploadApi
import com.bravirex.sdk_components.feature_data.videokyc.remote.VideoKYCUploadApi
import com.bravirex.sdk_components.feature_data.voice_liveness.data.remote.VoiceLivenessUploadApi
import io.ktor.client.HttpClient

internal interface ApiModule {
    /**
     * Owns the HTTP client. In ApiModuleImpl it is built from the tools module's prefetch data
     * holder, URL manager and common info.
     */
    val apiRequestManager: ApiRequestManager
    /**
     * Exposed alongside the manager, but ApiModuleImpl returns the manager's own client here. Both
     * names therefore refer to the same instance, not to a second client.
     */
    val client: HttpClient
    /**
     * In ApiModuleImpl each API below is constructed at most once, so repeated reads of a property
     * return the same object.
     */
    val initializationApi: InitializationApi
    val translationsApi: TranslationsApi
    val phoneInputApi: PhoneInputApi
    val skipApi: SkipApi
    val emailProcessApi: EmailProcessApi
    val eSignApi: ESignApi
    val eSignatureTouchSignImageUploadApi: ESignatureTouchSignImageUploadApi
    val connectionApi: ConnectionApi
    val documentUploadApi: DocumentUploadApi
    val selfieUploadApi: SelfieUploadApi
    val videoLivenessUploadApi: VideoLivenessUploadApi
    val errorApi: ErrorApi
    val voiceLivenessUploadApi: VoiceLivenessUploadApi
    val customDocUploadApi: CustomDocUploadApi
    val mediaDownloadApi: MediaDownloadApi
    val uploadDocumentConsentApi: UploadDocumentConsentApi
    val locationUploadApi: LocationUploadApi
    val videoKYCUploadApi: VideoKYCUploadApi
    val userConsentApi: UserConsentApi
    val dynamicInputApi: DynamicInputAPI
}
