/*
 * Defines the shared Parcelable shape of a dynamic input row: identity, display and validation
 * fields, a mutable entered value, and the comparison and copy hooks each concrete row must
 * implement.
 */
package com.bravirex.sdk_components.feature.document.dynamicinput.dto

import android.os.Parcelable

abstract class BaseDynamicInputDto : Parcelable {
    abstract val id: String
    open val errorMessage: String? = null
    open val label: String = ""
    open val required: Boolean = false
    open val dynamicInputRequired: Boolean? = false
    open val format: String? = null
    abstract fun areItemsTheSame(newItem: BaseDynamicInputDto): Boolean
    abstract fun areContentsTheSame(newItem: BaseDynamicInputDto): Boolean
    abstract fun copyDynamicInputListRowBaseClass(): BaseDynamicInputDto
    /**
     * This is the only mutable member, so a row's entered value can change in place while its
     * other fields stay fixed.
     */
    open var value: String? = null
}
