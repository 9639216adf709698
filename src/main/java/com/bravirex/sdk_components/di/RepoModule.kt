package com.bravirex.sdk_components.di

import com.bravirex.sdk_components.common.repo.BiometricRuntimeRepo
import com.bravirex.sdk_components.common.repo.DocumentConsentRuntimeRepo
import com.bravirex.sdk_components.common.repo.ErrorMessageRepo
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
 * The repositories of the flow's steps; each is one instance for the life of the module.
 */
internal interface RepoModule {
    val translationsRepo: TranslationsRepo
    val phoneVerificationRepo: PhoneVerificationRepo
    val docHintRepository: DocHintRepository
    val docUploadRepository: DocUploadRepository
    val defaultEmailVerificationRepository: DefaultEmailVerificationRepository
    val eSignRepo: ESignRepo
    val videoLivenessRepo: VideoLivenessRepo
    val errorMessageRepo: ErrorMessageRepo
    val voiceLivenessRepo: VoiceLivenessRepo
    val biometricRuntimeRepo: BiometricRuntimeRepo
    val dataPrefetchRepo: DataPrefetchRepo
    val selfieRepo: SelfieRepo
    val documentConsentRuntimeRepo: DocumentConsentRuntimeRepo
    val locationUploadRepository: LocationUploadRepository
    val locationUpdateRuntimeRepo: LocationUpdateRuntimeRepo
    val videoKYCRepo: VideoKYCRepo
    val eSignSignatureTouchSignUploadRepo: ESignSignatureTouchSignUploadRepoImpl
    val dynamicInputRepo: DynamicInputRepository
    val getLocalizedLabelsUseCase: GetLocalizedLabelsUseCase
    val userConsentRepo: ConsentRepo
}
