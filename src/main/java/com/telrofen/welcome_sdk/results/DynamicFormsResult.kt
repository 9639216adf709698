package com.telrofen.welcome_sdk.results

/**
 * Result of the dynamic forms module: the answered questions, and the last error a submission
 * met, if any.
 */
class DynamicFormsResult @JvmOverloads constructor(
    resultCode: ResultCode,
    error: Throwable? = null,
    @JvmField val questions: List<DynamicFormQuestionnaireModel> = emptyList()
) : BaseResult(resultCode, error) {
    /**
     * Prints every question with its answer, since both models are data classes.
     */
    override fun toString(): String {
        return "DynamicFormsResult{resultCode=$resultCode, questions=$questions, error=$error}"
    }
}
