/*
 * Wires the SDK's repositories from the application, tools, app and API modules, and builds each
 * one lazily the first time its property is read, then reuses that instance. Most network-backed
 * repositories receive appModule.netManager plus one or more APIs from apiModule. The three
 * runtime repos take no arguments. getLocalizedLabelsUseCase reads dynamicInputRepo, so reading it
 * also builds that repository. Because repositories are built on first read rather than in the
 * constructor, the supplied modules must be usable by the time any property is accessed.
 */
package com.bravirex.sdk_components.di

import android.app.Application

import com.bravirex.sdk_components.common.repo.BiometricRuntimeRepo
import com.bravirex.sdk_components.common.repo.DocumentConsentRuntimeRepo
import com.bravirex.sdk_components.common.repo.ErrorMessageRepoImpl
import com.bravirex.sdk_components.featue_common.consent.ConsentRepo
import com.bravirex.sdk_components.featue_common.translations.TranslationsRepo
import com.bravirex.sdk_components.feature.document.dynamicinput.DynamicInputRepository
import com.bravirex.sdk_components.feature.document.dynamicinput.domain.usecase.GetLocalizedLabelsUseCase
import com.bravirex.sdk_components.feature_data.document.data.repo.DocHintRepository
import com.bravirex.sdk_components.feature_data.document.data.repo.DocUploadRepository
import com.bravirex.sdk_components.feature_data.email.data.repo.DefaultEmailVerificationRepository
import com.bravirex.sdk_components.feature_data.esign.data.repo.ESignRepo
import com.bravirex.sdk_components.feature_data.esign.data.repo.ESignSignatureTouchSignUploadRepoImpl
import com.bravirex.sdk_components.feature_data.location.domain.repo.LocationUpdateRuntimeRepo
import com.bravirex.sdk_components.feature_data.location.domain.repo.LocationUploadRepository
import com.bravirex.sdk_components.feature_data.phonevalidation.data.repo.PhoneVerificationRepo
import com.bravirex.sdk_components.feature_data.prefetch.data.repo.DataPrefetchRepo
import com.bravirex.sdk_components.feature_data.selfie.data.repo.SelfieRepo
import com.bravirex.sdk_components.feature_data.video_liveness.data.repo.VideoLivenessRepo
import com.bravirex.sdk_components.feature_data.videokyc.repo.VideoKYCRepo
import com.bravirex.sdk_components.feature_data.voice_liveness.data.repo.VoiceLivenessRepo

/**
 * The four source modules are kept as public vals and nothing is built here. Kotlin's default lazy
 * is synchronized, so each repository is created at most once, even if it is first read from
 * several threads.
 */
internal class RepoModuleImpl(
    val application: Application,
    val toolsModule: ToolsModule,
    val appModule: AppModule,
    val apiModule: ApiModule
) : RepoModule {
    override val translationsRepo by lazy { TranslationsRepo(apiModule.translationsApi) }

    /**
     * Also reads toolsModule.countriesRepo, so the first access here resolves that member together
     * with the phone input and skip APIs.
     */
    override val phoneVerificationRepo by lazy {
        PhoneVerificationRepo(
            appModule.netManager,
            toolsModule.countriesRepo,
            apiModule.phoneInputApi,
            apiModule.skipApi,
        )
    }
    /**
     * Arguments are passed by name, so parameter order does not matter here. The positional calls
     * elsewhere rely on matching their constructor's order.
     */
    override val docHintRepository by lazy {
        DocHintRepository(
            netManager = appModule.netManager,
            skipApi = apiModule.skipApi,
        )
    }

    /**
     * The three upload APIs are passed by position, so their order must follow
     * DocUploadRepository's constructor.
     */
    override val docUploadRepository by lazy {
        DocUploadRepository(
            appModule.netManager,
            apiModule.documentUploadApi,
            apiModule.customDocUploadApi,
            apiModule.uploadDocumentConsentApi
        )
    }
    override val defaultEmailVerificationRepository: DefaultEmailVerificationRepository by lazy {
        DefaultEmailVerificationRepository(
            netManager = appModule.netManager,
            emailProcessApi = apiModule.emailProcessApi,
            skipApi = apiModule.skipApi
        )
    }
    /**
     * The only repository here that receives the Application. It also reads
     * toolsModule.prefetchDataHolder, as locationUploadRepository does.
     */
    override val eSignRepo: ESignRepo by lazy {
        ESignRepo(
            application,
            apiModule.eSignApi,
            appModule.netManager,
            apiModule.mediaDownloadApi, toolsModule.prefetchDataHolder
        )
    }
    override val videoLivenessRepo: VideoLivenessRepo by lazy {
        VideoLivenessRepo(
            appModule.netManager,
            apiModule.videoLivenessUploadApi
        )
    }
    override val errorMessageRepo: ErrorMessageRepoImpl by lazy {
        ErrorMessageRepoImpl(apiModule.errorApi)
    }
    override val voiceLivenessRepo: VoiceLivenessRepo by lazy {
        VoiceLivenessRepo(
            appModule.netManager,
            apiModule.voiceLivenessUploadApi,
        )
    }
    /**
     * Built with no dependencies, like documentConsentRuntimeRepo and locationUpdateRuntimeRepo.
     * The single lazy instance is shared by every consumer of this module, together with any state
     * it keeps.
     */
    override val biometricRuntimeRepo: BiometricRuntimeRepo by lazy {
        BiometricRuntimeRepo()
    }
    /**
     * Takes no netManager; it pairs initializationApi with toolsModule.parser.
     */
    override val dataPrefetchRepo: DataPrefetchRepo by lazy {
        DataPrefetchRepo(apiModule.initializationApi, toolsModule.parser)
    }
    override val selfieRepo: SelfieRepo by lazy {
        SelfieRepo(appModule.netManager, apiModule.selfieUploadApi)
    }

    override val documentConsentRuntimeRepo: DocumentConsentRuntimeRepo by lazy {
        DocumentConsentRuntimeRepo()
    }

    /**
     * The argument order differs from the other repositories here: netManager comes last.
     */
    override val locationUploadRepository: LocationUploadRepository by lazy {
        LocationUploadRepository(
            apiModule.locationUploadApi,
            toolsModule.prefetchDataHolder,
            appModule.netManager
        )
    }

    override val locationUpdateRuntimeRepo: LocationUpdateRuntimeRepo by lazy {
        LocationUpdateRuntimeRepo()
    }

    override val videoKYCRepo: VideoKYCRepo by lazy {
        VideoKYCRepo(appModule.netManager, apiModule.videoKYCUploadApi)
    }

    override val eSignSignatureTouchSignUploadRepo: ESignSignatureTouchSignUploadRepoImpl by lazy {
        ESignSignatureTouchSignUploadRepoImpl(
            appModule.netManager,
            apiModule.eSignatureTouchSignImageUploadApi
        )
    }
    /**
     * Also the dependency of getLocalizedLabelsUseCase, which receives this same lazily built
     * instance.
     */
    override val dynamicInputRepo: DynamicInputRepository by lazy {
        DynamicInputRepository(apiModule.dynamicInputApi, appModule.netManager)
    }
    /**
     * The first read here forces dynamicInputRepo to be created if nothing has accessed it yet.
     */
    override val getLocalizedLabelsUseCase: GetLocalizedLabelsUseCase by lazy {
        GetLocalizedLabelsUseCase(dynamicInputRepo)
    }

    /**
     * Built from the user-consent API alone, with no netManager.
     */
    override val userConsentRepo: ConsentRepo by lazy {
        ConsentRepo(apiModule.userConsentApi)
    }


}
