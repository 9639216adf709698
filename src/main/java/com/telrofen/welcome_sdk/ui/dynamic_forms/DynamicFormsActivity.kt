package com.telrofen.welcome_sdk.ui.dynamic_forms

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.di.IncodeKoinComponent
import com.telrofen.welcome_sdk.modules.DynamicForms
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.BaseActivity
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.DynamicFormsViewModel

/**
 * Asks the questions of a [DynamicForms] module one page at a time; the answers go to the server
 * as they are given and the module's result to the dynamic forms bus.
 */
class DynamicFormsActivity : BaseActivity(), ActivityActionsHandler, IncodeKoinComponent {

    override val screenName: ScreenName = ScreenName.UNUSED
    override val module: Modules = Modules.DYNAMIC_FORMS

    /** The form the module asks. */
    val dynamicForms: DynamicForms by lazy {
        // With no extra the form is empty. An extra of another type makes this cast throw.
        intent.getSerializableExtra(Modules.DYNAMIC_FORMS.name) as DynamicForms? ?: DynamicForms(emptyList())
    }

    /** The form's view model, resolved from the SDK's Koin graph when the content is composed. */
    internal lateinit var viewModel: DynamicFormsViewModel

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        val content = SafeOnCreateContent(this)
        // A changed value of 0 tells the content nothing is known to be unchanged, so the first
        // pass is never skipped.
        setContent { content.invoke(currentComposer, 0) }
    }

    override val closeScreenAction: () -> Unit = { closeScreen() }

    /**
     * The cancellation is reported to the view model before the screen closes.
     */
    override val moduleQuitAttempt: () -> Unit = {
        handleExit { _, _ ->
            viewModel.onUserCancelled()
            closeScreen()
        }
    }

    override fun onBackPressed() {
        // The system back press takes the same path as quitting from inside the form.
        moduleQuitAttempt.invoke()
    }
}
