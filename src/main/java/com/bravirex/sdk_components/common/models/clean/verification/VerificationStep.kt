package com.bravirex.sdk_components.common.models.clean.verification

import android.os.Parcelable

/**
 * One step of the verification flow, bound to the input it uploads (for example
 * "document-photo"). Subclasses are Parcelable and write their own fields.
 */
abstract class VerificationStep(open val inputId: String) : Parcelable {

    /**
     * The step is known by the id of its input.
     */
    val id: String
        get() = inputId

    /**
     * The inputs this step fills; a plain step fills just its own.
     */
    open val inputs: List<VerificationStep>
        get() = listOf(this)

    /**
     * Set for a step that is kept in the flow but not shown, such as one already completed.
     */
    var shouldSkip: Boolean = false

    /**
     * True when the step is an instance of one of the excluded step classes.
     */
    fun shouldIgnoreThisStep(excluded: List<Class<*>>): Boolean = excluded.any { it.isInstance(this) }
}
