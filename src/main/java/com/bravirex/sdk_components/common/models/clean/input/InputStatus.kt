package com.bravirex.sdk_components.common.models.clean.input

/**
 * The processing state of an input, with the status code the server reports for it: 100 while the
 * input is processed, 200 once it succeeded; ERROR stands for every other code.
 */
enum class InputStatus(val code: Int) {
    IN_PROGRESS(100),
    SUCCESS(200),
    /**
     * Do not match statuses by code alone: any code besides 100 and 200 means ERROR.
     */
    ERROR(400)
}
