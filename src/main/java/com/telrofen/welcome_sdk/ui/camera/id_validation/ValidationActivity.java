package com.telrofen.welcome_sdk.ui.camera.id_validation;

import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationActivity;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationPhase;

/**
 * The capture screen of an ID (front, then back), a passport or a document.
 */
public class ValidationActivity extends BaseValidationActivity {

    @Override
    public ScreenName getScreenName() {
        // The screen name can be asked for before the presenter is injected, so a missing
        // presenter or phase counts as the front ID capture.
        ValidationPhase phase = getPresenter() == null ? null : getPresenter().getValidationPhase();
        if (phase == null) {
            return ScreenName.FRONT_ID_CAMERA_CAPTURE;
        }
        switch (phase) {
            case SCAN_ID_BACK:
                return ScreenName.BACK_ID_CAMERA_CAPTURE;
            case SCAN_PASSPORT:
                return ScreenName.PASSPORT_CAMERA_CAPTURE;
            case SCAN_DOCUMENT:
                return ScreenName.DOCUMENT_CAMERA_CAPTURE;
            default:
                return ScreenName.FRONT_ID_CAMERA_CAPTURE;
        }
    }

    @Override
    public Modules getModule() {
        ValidationPhase phase = getPresenter() == null ? null : getPresenter().getValidationPhase();
        // Only a document capture belongs to the document module; every ID and passport phase, and
        // an unknown one, counts as the ID module.
        return phase == ValidationPhase.SCAN_DOCUMENT ? Modules.DOCUMENT_CAPTURE : Modules.ID;
    }
}
