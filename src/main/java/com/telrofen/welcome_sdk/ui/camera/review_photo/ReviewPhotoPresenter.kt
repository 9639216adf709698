/*
 * Gives the photo review screen its file work and analytics, all through the injected repository.
 * getImageFile locates a document's rounded image in the repository's images directory.
 * deleteTempFiles removes the plain image only for certain document types. sendEvent adds the
 * screen name to each event it sends.
 */
package com.telrofen.welcome_sdk.ui.camera.review_photo

import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.utils.EventUtils
import com.telrofen.welcome_sdk.commons.utils.FileUtils
import com.telrofen.welcome_sdk.data.Event
import com.telrofen.welcome_sdk.data.EventValues
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import java.io.File
import javax.inject.Inject

class ReviewPhotoPresenter @Inject constructor(
    private val mIncodeWelcomeRepository: IncodeWelcomeRepository,
) : ReviewPhotoContract.Presenter {

    /**
     * The images directory and rounded filename are handed to FileUtils.dispatch, and the result
     * is cast to File, so a non-File result throws ClassCastException.
     */
    override fun getImageFile(documentType: DocumentType): File =
        FileUtils.dispatch(
            arrayOf<Any?>(
                mIncodeWelcomeRepository.imagesDirectory,
                documentType.roundedImageFilename
            ),
            -1553261797,
            1553261798,
            System.currentTimeMillis().toInt()
        ) as File

    override fun deleteTempFiles(documentType: DocumentType) {
        // Only these five types have their temp file deleted, and the file removed is
        // imageFilename, not the rounded one. Any other type leaves files untouched.
        when (documentType) {
            DocumentType.ADDRESS_STATEMENT,
            DocumentType.MEDICAL_DOC,
            DocumentType.OTHER_DOCUMENT_1,
            DocumentType.OTHER_DOCUMENT_2,
            DocumentType.OTHER_DOCUMENT_3 -> {
                FileUtils.deleteFile(mIncodeWelcomeRepository.imagesDirectory, documentType.imageFilename)
            }
            else -> { }
        }
    }

    override fun sendEvent(event: Event, module: Modules, screenName: ScreenName) {
        // The screen name goes in as the enum name, e.g. "QR_TUTORIAL".
        val extraEventDataMap = HashMap<String, String>().apply {
            put(EventValues.SCREEN_NAME.value, screenName.name)
        }
        EventUtils.sendEvent(mIncodeWelcomeRepository, event, module, extraEventDataMap)
    }
}
