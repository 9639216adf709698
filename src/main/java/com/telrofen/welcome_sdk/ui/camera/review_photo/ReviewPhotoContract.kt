package com.telrofen.welcome_sdk.ui.camera.review_photo

import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.data.Event
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.BaseView
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import java.io.File

/**
 * What the screen that shows a captured picture for review and its presenter do for each other.
 */
class ReviewPhotoContract {
    /**
     * Adds nothing to BaseView.
     */
    interface View : BaseView

    /**
     * Unlike the other presenters, this one does not extend BasePresenter.
     */
    interface Presenter {
        /** The picture to show, from the SDK's images folder. */
        fun getImageFile(documentType: DocumentType): File

        /** Deletes the temporary picture of a document once it was reviewed. */
        fun deleteTempFiles(documentType: DocumentType)

        fun sendEvent(event: Event, module: Modules, screenName: ScreenName)
    }
}
