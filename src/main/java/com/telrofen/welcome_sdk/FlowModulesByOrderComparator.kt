/*
 * Orders flow modules by the value of order(), with lower values first.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity
import kotlin.comparisons.compareValues

internal class FlowModulesByOrderComparator : Comparator<FlowModulesEntity> {

    /**
     * compareValues puts null before any non-null value when order() yields null.
     */
    override fun compare(o1: FlowModulesEntity, o2: FlowModulesEntity) =
        compareValues(o1.order(), o2.order())
}
