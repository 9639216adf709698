package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.bravirex.metamap_sdk.R

private fun generateInfoModel(type: DocumentType): InfoModel = InfoModel(
    InfoModel.InfoModelType.INFO,
    when (type) {
        DocumentType.FRONT_ID       -> R.string.onboard_sdk_id_capture_fill_the_frame_id
        DocumentType.BACK_ID        -> R.string.onboard_sdk_id_capture_fill_the_frame_back_id
        else                        -> R.string.onboard_sdk_id_capture_fill_the_frame_passport
    },
    R.string.onboard_sdk_id_capture_hint_photo_will_be_taken
)
