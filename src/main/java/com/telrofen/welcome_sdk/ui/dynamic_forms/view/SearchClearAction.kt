package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.compose.ui.focus.FocusManager
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.FormsCountrySelectorViewModel

/**
 * Action run when the clear button of the search field is clicked.
 *
 * This implements Kotlin’s `Function0<Unit>` so it can be passed as a lambda.
 *
 * @property viewModel ViewModel notified about the clear button click.
 * @property focusManager Used to clear focus from the text field afterwards.
 */
internal class SearchClearAction(
    private val viewModel: FormsCountrySelectorViewModel,
    private val focusManager: FocusManager,
) : () -> Unit {
    /**
     * The view model is told first, so the query is cleared before focus moves off the field.
     */
    override fun invoke() {
        viewModel.onClearButtonClicked()
        // force = true clears focus even when the focused field would otherwise keep it.
        focusManager.clearFocus(force = true)
    }
}
