package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.theme.IncodeLegacyTheme
import com.telrofen.welcome_sdk.di.IncodeKoin
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsDateInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsPhoneInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsTextInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsYesNoUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.DynamicFormsViewModel
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.FormsCountrySelectorViewModel
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.FormsDateInputViewModel
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.FormsPhoneInputViewModel
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.FormsTextInputViewModel
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.FormsYesNoViewModel
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.KoinIsolatedContext
import org.koin.core.parameter.parametersOf

/**
 * The page of the dynamic form on screen: the question's own screen, whose view model the SDK's
 * Koin graph makes from the question's state. A submitted answer goes to [viewModel]; the screen
 * closes once the module's result went out.
 */
@Composable
internal fun DynamicFormsContainerScreen(
    viewModel: DynamicFormsViewModel,
    actionsHandler: ActivityActionsHandler
) {
    // Both flows are collected as Compose state, so each change recomposes the page.
    val state by viewModel.state.collectAsState()
    val resultProcessed by viewModel.moduleResultProcessedState.collectAsState()
    // The effect is keyed on the flag, so the screen is closed once when it turns true, not on
    // every recomposition.
    LaunchedEffect(resultProcessed) {
        if (resultProcessed) {
            actionsHandler.closeScreenAction.invoke()
        }
    }
    // Back never pops the page directly. It only reports a quit attempt to the actions handler.
    BackHandler { actionsHandler.moduleQuitAttempt.invoke() }

    // The back handler and the close effect above are registered before this point. With no Koin
    // application they still work, but the page stays empty.
    val koin = IncodeKoin.koinApplication() ?: return
    KoinIsolatedContext(context = koin) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(IncodeLegacyTheme.Color.background)
        ) {
            Spacer(modifier = Modifier.height(24.dp))
            // This `when` has no else branch, so a question state of any other type draws nothing
            // below the spacer.
            when (val question = state.questionUiState) {
                is FormsYesNoUiState -> FormsYesNoScreen(
                    koinViewModel<FormsYesNoViewModel>(key = question.id) { parametersOf(question) },
                    state.isLastQuestion,
                    state.isButtonLoading,
                    viewModel::onButtonClicked
                )

                is FormsPhoneInputUiState -> FormsPhoneInputScreen(
                    koinViewModel<FormsPhoneInputViewModel>(key = question.id) { parametersOf(question) },
                    state.isLastQuestion,
                    state.isButtonLoading,
                    viewModel::onButtonClicked
                )

                is FormsDateInputUiState -> FormsDateInputScreen(
                    koinViewModel<FormsDateInputViewModel>(key = question.id) { parametersOf(question) },
                    state.isLastQuestion,
                    state.isButtonLoading,
                    viewModel::onButtonClicked
                )

                is FormsTextInputUiState -> FormsTextInputScreen(
                    koinViewModel<FormsTextInputViewModel>(key = question.id) { parametersOf(question) },
                    state.isLastQuestion,
                    state.isButtonLoading,
                    viewModel::onButtonClicked
                )

                is FormsCountrySelectorUiState -> FormsCountrySelectorScreen(
                    koinViewModel<FormsCountrySelectorViewModel>(key = question.id) { parametersOf(question) },
                    state.isLastQuestion,
                    state.isButtonLoading,
                    viewModel::onButtonClicked
                )
            }
        }
    }
}
