package com.telrofen.welcome_sdk.ui.id_capture.di

import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureVersionGate
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * A singleton that provides the optional id capture Koin module.
 * It utilizes the IdCaptureVersionGate to determine if the camera dependency is present,
 * and falls back to an empty module when it is not.
 */
internal object IdCaptureModuleProvider {

    /**
     * Never returns null: when the camera dependency is absent an empty module is returned, so
     * callers can always load the result without checking which case applied.
     */
    fun optionalIdCaptureModule(): Module {
        return if (!IdCaptureVersionGate.doesCameraDependencyExist()) {
            module {  }
        } else {
            idCaptureModule()
        }
    }
}
