package com.telrofen.welcome_sdk.results

import com.telrofen.welcome_sdk.modules.DynamicForms

/**
 * One answered question of a dynamic form.
 */
data class DynamicFormQuestionnaireModel(
    val sessionId: String?,
    val questionId: String?,
    val questionText: String?,
    val questionType: DynamicForms.InputType?,
    val answers: AnswerModel
) {
    /**
     * The answer as it was sent to the server.
     */
    data class AnswerModel(val answer: String?)
}
