/*
 * Builds the SDK's network layer on demand from a ToolsModule. The ApiRequestManager is created
 * the first time anything needs it, and its HttpClient is then handed to every feature API, so all
 * API objects send requests through one client. Some APIs also receive the URL manager, and
 * InitializationApi receives the parser. Each property is a Kotlin lazy delegate, so callers may
 * read them in any order: reading any API pulls in the client and manager it depends on.
 */
package com.bravirex.sdk_components.di

import android.app.Application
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

internal class ApiModuleImpl(
    private val application: Application,
    private val toolsModule: ToolsModule
) : ApiModule {
    /**
     * The default lazy mode is synchronized, so concurrent first reads from several threads still
     * produce one manager and one client. Its three inputs are read from toolsModule at that
     * moment, not when ApiModuleImpl is constructed.
     */
    override val apiRequestManager: ApiRequestManager by lazy {
        ApiRequestManager(
            toolsModule.prefetchDataHolder,
            toolsModule.urlManager,
            toolsModule.commonInfo
        )
    }
    /**
     * Delegates to the manager instead of building a client, which keeps one shared instance. The
     * first read of any API below triggers this property, which in turn triggers
     * apiRequestManager.
     */
    override val client: HttpClient by lazy { apiRequestManager.client }

    /**
     * The only API here that takes the tools module's parser; it does not receive the URL manager.
     */
    override val initializationApi: InitializationApi by lazy {
        InitializationApi(
            client,
            toolsModule.parser
        )
    }

    /**
     * Receives the URL manager in addition to the client. The upload and media download APIs below
     * take the same pair, while the remaining APIs are built with the client alone.
     */
    override val translationsApi: TranslationsApi by lazy {
        TranslationsApi(
            client,
            toolsModule.urlManager
        )
    }

    override val phoneInputApi: PhoneInputApi by lazy {
        PhoneInputApi(
            client,
        )
    }

    override val skipApi: SkipApi by lazy {
        SkipApi(
            client,
        )
    }

    override val emailProcessApi: EmailProcessApi by lazy {
        EmailProcessApi(
            client,
        )
    }

    override val eSignApi: ESignApi by lazy {
        ESignApi(
            client,
        )
    }

    override val connectionApi: ConnectionApi  by lazy {
        ConnectionApi(
            client,
        )
    }

    /**
     * Document, selfie, video liveness, voice liveness, custom document, video KYC and touch-sign
     * image uploads all get the same client and URL manager instances.
     */
    override val documentUploadApi: DocumentUploadApi  by lazy {
        DocumentUploadApi(
            client, toolsModule.urlManager
        )
    }

    override val selfieUploadApi: SelfieUploadApi  by lazy {
        SelfieUploadApi(
            client,
            toolsModule.urlManager
        )
    }
    override val videoLivenessUploadApi: VideoLivenessUploadApi  by lazy {
        VideoLivenessUploadApi(
            client,
            toolsModule.urlManager
        )
    }
    override val errorApi: ErrorApi  by lazy {
        ErrorApi(
            client,
        )
    }

    override val voiceLivenessUploadApi: VoiceLivenessUploadApi  by lazy {
        VoiceLivenessUploadApi(
            client,
            toolsModule.urlManager
        )
    }

    override val customDocUploadApi: CustomDocUploadApi by lazy {
        CustomDocUploadApi(
            client,
            toolsModule.urlManager
        )
    }

    override val mediaDownloadApi: MediaDownloadApi by lazy {
        MediaDownloadApi(
            client,
            toolsModule.urlManager
        )
    }

    override val uploadDocumentConsentApi: UploadDocumentConsentApi by lazy {
        UploadDocumentConsentApi(
            client,
        )
    }

    override val locationUploadApi: LocationUploadApi by lazy {
        LocationUploadApi(
            client,
        )
    }

    override val videoKYCUploadApi: VideoKYCUploadApi by lazy {
        VideoKYCUploadApi(
            client,
            toolsModule.urlManager
        )
    }

    /**
     * Declared in a different order from the interface, which has no effect because lazy
     * properties are initialized when first read, not in declaration order.
     */
    override val eSignatureTouchSignImageUploadApi: ESignatureTouchSignImageUploadApi by lazy {
        ESignatureTouchSignImageUploadApi(
            client,
            toolsModule.urlManager
        )
    }

    override val dynamicInputApi: DynamicInputAPI by lazy {
        DynamicInputAPI(
            client,
        )
    }

    /**
     * Like the other client-only APIs, it shares the HttpClient, so any configuration the manager
     * applies to that client also applies to these requests.
     */
    override val userConsentApi: UserConsentApi by lazy {
        UserConsentApi(
            client,
        )
    }
}
