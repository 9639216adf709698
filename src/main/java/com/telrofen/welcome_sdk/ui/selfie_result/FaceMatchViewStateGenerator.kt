package com.telrofen.welcome_sdk.ui.selfie_result

import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.modules.FaceMatch
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.File

/**
 * Finds the photos of the session the face match compares: the selfie and the face crops of the
 * documents selected in the module.
 */
internal class FaceMatchViewStateGenerator(private val repository: IncodeWelcomeRepository) {

    /**
     * The file checks run on the io scheduler. A path in the state is non-null only if its file
     * existed when this ran.
     */
    fun generate(faceMatch: FaceMatch): Single<FaceMatchContract.ViewState> = Single.fromCallable {
        val categories = faceMatch.selectedCategories
        // Every match type other than ID_SELFIE includes the NFC photo.
        val nfc = faceMatch.matchingType != FaceMatch.MatchType.ID_SELFIE
        FaceMatchContract.ViewState(
            matchType = faceMatch.matchingType,
            categories = categories,
            selfiePath = existing(repository.croppedSelfiePath),
            firstIdPhotoPath = if (categories.isEmpty() || IdCategory.FIRST in categories) {
                existing(repository.frontIdFaceCropPath)
            } else {
                null
            },
            secondIdPhotoPath = if (IdCategory.SECOND in categories) existing(repository.frontSecondIdFaceCropPath) else null,
            nfcPhotoPath = if (nfc) existing(repository.nfcSelfiePath) else null,
            showUserExists = faceMatch.showUserExists
        )
    }.subscribeOn(Schedulers.io())

    /**
     * Null when the path is null or no file is there.
     */
    private fun existing(path: String?): String? = path?.takeIf { File(it).exists() }
}
