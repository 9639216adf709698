package com.telrofen.welcome_sdk.ui.dynamic_forms.state

import com.telrofen.welcome_sdk.modules.DynamicForms

/**
 * The state of one question of a dynamic form, whatever the kind of its answer.
 *
 * @param T the type of the answer
 */
sealed interface FormsScreenUiState<T> {
    /** The question's id on the server. */
    val id: String

    /** The question as the user reads it. */
    val questionText: String

    /** The kind of answer the server asked for. */
    val formInputType: DynamicForms.InputType

    /** The answer given so far, or null. */
    val answer: T?

    /** True once the question has an answer that can be sent. */
    fun hasAnswer(): Boolean
}
