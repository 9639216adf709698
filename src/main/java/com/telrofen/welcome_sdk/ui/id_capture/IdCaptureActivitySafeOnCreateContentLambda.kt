package com.telrofen.welcome_sdk.ui.id_capture

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.telrofen.welcome_sdk.di.IncodeKoin
import com.telrofen.welcome_sdk.ui.id_capture.view.IdCaptureModuleScreen
import org.koin.compose.KoinContext

/**
 * The content of the ID capture screen inside its theme: the capture's steps, with the SDK's own
 * dependency graph as the one the composables resolve their view models from.
 *
 * It is a compiled composable lambda (invoked with the composer), as the theme takes it.
 */
internal class IdCaptureActivitySafeOnCreateContentLambda(
    private val activity: IdCaptureActivity
) : Function2<Composer, Int, Unit> {

    /**
     * The SDK's Koin application must already be started when this screen is shown. If it isn't,
     * this throws NullPointerException.
     */
    private val content: @Composable () -> Unit = {
        KoinContext(context = IncodeKoin.koinApplication()!!.koin) {
            IdCaptureModuleScreen(
                initializer = activity.screenRecordingInitializer,
                viewModel = activity.initViewModel,
                activityActionHandler = activity,
                audioPermissionHandler = activity
            )
        }
    }

    /**
     * Hands the composer and the changed flags to the content unchanged.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }
}
