/*
 * Replaces input labels with translations fetched for a language, keyed by each input's id. On
 * success a new list is built in the original order. On an error the inputs come back unchanged.
 */
package com.bravirex.sdk_components.feature.document.dynamicinput.domain.usecase

import com.bravirex.sdk_components.common.models.api.response.ApiResponse
import com.bravirex.sdk_components.feature.document.dynamicinput.DynamicInputRepository
import com.bravirex.sdk_components.feature.document.dynamicinput.dto.BaseDynamicInputDto
import com.bravirex.sdk_components.feature.document.dynamicinput.dto.DynamicInputDateDTO
import com.bravirex.sdk_components.feature.document.dynamicinput.dto.DynamicInputDropdownDto
import com.bravirex.sdk_components.feature.document.dynamicinput.dto.DynamicInputEditTextDto
import com.bravirex.sdk_components.feature.document.dynamicinput.dto.DynamicInputImageDto

internal class GetLocalizedLabelsUseCase(
    val repo: DynamicInputRepository
) {

    suspend operator fun invoke(
        originalInputs: List<BaseDynamicInputDto>,
        lang: String
    ): List<BaseDynamicInputDto> {
        val apiResponse = repo.getLocalizedLabels(lang)

        apiResponse.toString()
        val localized = mutableListOf<BaseDynamicInputDto>()

        return when (apiResponse) {
            is ApiResponse.Success -> {
                for (dto in originalInputs) {
                    // An id missing from the map keeps the existing label. For example, if id
                    // "dob" is absent, that input's label is left as it was.
                    val localizedLabel = (apiResponse.data as Map<String, String>)[dto.id] ?: dto.label
                    when (dto) {
                        is DynamicInputDropdownDto -> localized += dto.copy(label = localizedLabel)
                        is DynamicInputEditTextDto -> localized += dto.copy(label = localizedLabel)
                        is DynamicInputDateDTO -> localized += dto.copy(label = localizedLabel)
                        is DynamicInputImageDto -> localized += dto
                        else -> {}
                    }
                }
                localized
            }

            is ApiResponse.Error            -> originalInputs       // silent fallback
        }
    }

}
