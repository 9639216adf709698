/*
 * Flattens every question from all screens of a DynamicForms configuration into one ordered list
 * of page states, exposes the page being shown through a StateFlow, and moves forward one page per
 * button click. Each click turns the answer into a string, submits it on the IO dispatcher, waits
 * for the call to return, records the answer, and then on the main dispatcher either shows the
 * next page or publishes a DynamicFormsResult and closes the screen. A failed submission does not
 * stop the flow; the error is kept and attached to the final SUCCESS result. Cancelling publishes
 * USER_CANCELLED straight to the bus.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.extensions.orFalse
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.local.CountryListProvider
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import com.telrofen.welcome_sdk.modules.DynamicForms
import com.telrofen.welcome_sdk.results.DynamicFormQuestionnaireModel
import com.telrofen.welcome_sdk.results.DynamicFormsResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseViewModel
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsContainerUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsDateInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsPhoneInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsScreenUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsTextInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsYesNoUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.TextInputType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * ViewModel handling dynamic form questionnaires, managing UI state (questions, errors), and submission lifecycle.
 */
internal class DynamicFormsViewModel(
    private val application: Application,
    private val activityActionsHandler: ActivityActionsHandler,
    private val dynamicForms: DynamicForms,
    private val repo: IncodeWelcomeRepository,
    private val dispatcherIo: CoroutineDispatcher = Dispatchers.IO,
    private val dispatcherMain: CoroutineDispatcher = Dispatchers.Main,
) : BaseViewModel() {

    /**
     * Built once at construction, in screen order and then question order within each screen; the
     * list never changes afterwards.
     */
    private val allQuestions: List<FormsContainerUiState> = buildPages()

    /**
     * first() requires at least one question, so a configuration with no questions throws
     * NoSuchElementException when the ViewModel is created.
     */
    private val _state: MutableStateFlow<FormsContainerUiState> = MutableStateFlow(allQuestions.first())
    val state: StateFlow<FormsContainerUiState> = _state

    /**
     * Holds the most recent submission failure; a later failure replaces it, and a later success
     * does not clear it.
     */
    private var error: Throwable? = null

    /**
     * Index into allQuestions of the page on screen; it changes only inside the main-dispatcher
     * block of onButtonClicked.
     */
    private var currentPage: Int = 0

    /**
     * Gains one entry per click, in the order of submission, and becomes the questions list of the
     * final result.
     */
    private val formAnswers: MutableList<DynamicFormQuestionnaireModel> = mutableListOf()

    /**
     * Called when the user taps the primary action button.
     *
     * For any click, starts a loading state and sends the answer to
     * the API. If there's an error, logs it and stores it to publish
     * with the result in the end.
     *
     * If we are not in the last page, updates the UI to show the next page.
     * On the last page, publishes a success result carrying the stored
     * error, if any, and closes the screen.
     *
     * @param state The current question state holding the answer to submit.
     */
    fun onButtonClicked(state: FormsScreenUiState<*>) {
        // The flag is set on a copy of the current page before the coroutine starts, so the button
        // shows progress at once; moving to the next page replaces this copy with that page's
        // prebuilt state.
        _state.value = _state.value.copy(isButtonLoading = true)
        viewModelScope.launch(dispatcherIo) {
            // Converts the answer to the string sent to the API; for example, an unanswered yes/no
            // question is sent as "false".
            val answer = getAnswerApiRequestFormatted(state)
            repo.submitDynamicForm(state.id, answer)
                .onErrorReturn {
                    Timber.w(it)
                    error = it
                    ResponseSuccess(false)
                }
                .blockingGet()
            // The question's id, text and type are taken from the page currently in _state, while
            // the answer comes from the state argument.
            val questionUiState = _state.value.questionUiState
            formAnswers.add(
                DynamicFormQuestionnaireModel(
                    sessionId = repo.interviewId,
                    questionId = questionUiState.id,
                    questionText = questionUiState.questionText,
                    questionType = questionUiState.formInputType,
                    answers = DynamicFormQuestionnaireModel.AnswerModel(
                        answer
                    ),
                )
            )
            // Page changes, result publishing and the close action run on the main dispatcher,
            // after the submission has finished.
            withContext(dispatcherMain) {
                // With three questions lastIndex is 2, so clicks on pages 0 and 1 advance the page
                // and a click on page 2 publishes the result.
                if (currentPage == allQuestions.lastIndex) {
                    publishResult(
                        DynamicFormsResult(
                            resultCode = ResultCode.SUCCESS,
                            error = error,
                            questions = formAnswers,
                        )
                    )
                    // The screen closes only after the result has been put on the bus.
                    activityActionsHandler.closeScreenAction.invoke()
                } else {
                    currentPage++
                    _state.value = allQuestions[currentPage]
                }
            }
        }
    }

    /**
     * Sends a [DynamicFormsResult] to let the developer know that the user cancelled the dynamic forms flow.
     */
    fun onUserCancelled() {
        // Emits directly on the bus without going through publishResult and carries no answers or
        // error.
        IncodeWelcome.getInstance().dynamicFormsBus.onNext(
            DynamicFormsResult(resultCode = ResultCode.USER_CANCELLED)
        )
    }

    /**
     * Forwards the result to the two-argument publishResult overload together with the SDK's
     * dynamicFormsBus.
     */
    private fun publishResult(result: DynamicFormsResult) {
        publishResult(IncodeWelcome.getInstance().dynamicFormsBus, result)
    }

    private fun buildPages(): List<FormsContainerUiState> {
        val questions = dynamicForms
            .screens
            .flatMap { screen -> screen.questions }
        return questions
            .mapIndexed { index, item ->
                with(item) {
                    // Each input type is mapped to its own UI state; CPF, TEXT, EMAIL and NUMBER
                    // all share FormsTextInputUiState and differ only in textInputType.
                    val questionState = when (inputType) {
                        DynamicForms.InputType.YESNO -> FormsYesNoUiState(
                            id = id,
                            questionText = question
                        )

                        DynamicForms.InputType.PHONE -> FormsPhoneInputUiState(
                            id = id,
                            questionText = question,
                        )

                        DynamicForms.InputType.DATE -> FormsDateInputUiState(
                            id = id,
                            questionText = question,
                        )

                        DynamicForms.InputType.CPF -> FormsTextInputUiState(
                            id = id,
                            questionText = question,
                            formInputType = inputType,
                            textInputType = TextInputType.CPF,
                        )

                        DynamicForms.InputType.TEXT -> FormsTextInputUiState(
                            id = id,
                            questionText = question,
                            formInputType = inputType,
                            textInputType = TextInputType.TEXT,
                        )

                        DynamicForms.InputType.EMAIL -> FormsTextInputUiState(
                            id = id,
                            questionText = question,
                            formInputType = inputType,
                            textInputType = TextInputType.EMAIL,
                        )

                        DynamicForms.InputType.NUMBER -> FormsTextInputUiState(
                            id = id,
                            questionText = question,
                            formInputType = inputType,
                            textInputType = TextInputType.NUMBER,
                        )

                        // COUNTRY and NATIONALITY use the same selector, and buildCountries runs
                        // again for each such question, so each one gets its own option list.
                        DynamicForms.InputType.COUNTRY,
                        DynamicForms.InputType.NATIONALITY -> FormsCountrySelectorUiState(
                            id = id,
                            questionText = question,
                            formInputType = inputType,
                            allOptions = buildCountries(),
                        )
                    }
                    // isLastQuestion is checked against the flattened list, so with two screens
                    // holding two questions and one question, only the third page is marked last.
                    FormsContainerUiState(
                        questionUiState = questionState,
                        isLastQuestion = questions.lastIndex == index
                    )
                }
            }
            .toList()
    }

    /**
     * A country answer becomes its code, or an empty string if none was chosen; a date answer
     * becomes its time property as text; phone and text answers are sent unchanged.
     */
    private fun getAnswerApiRequestFormatted(state: FormsScreenUiState<*>) = when (state) {
        is FormsCountrySelectorUiState -> state.answer?.code.orEmpty()
        is FormsDateInputUiState -> state.answer?.time.toString()
        is FormsPhoneInputUiState -> state.answer
        is FormsTextInputUiState -> state.answer
        is FormsYesNoUiState -> state.answer.orFalse().toString()
    }

    /**
     * Loads the countries through CountryListProvider using the application context and maps each
     * one to a selector option that keeps its code, name and flag.
     */
    private fun buildCountries() = CountryListProvider.getCountries(application.applicationContext)
        .map { item ->
            FormsCountrySelectorUiState.CountryUiState(
                code = item.code,
                name = item.name,
                flagEmoji = item.flag,
            )
        }
        .toList()
}
