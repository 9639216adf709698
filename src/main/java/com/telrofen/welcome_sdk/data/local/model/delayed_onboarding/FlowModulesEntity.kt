package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

/**
 * Row of the flow modules table: one module of a delayed onboarding's flow, pointing at the row
 * that holds the module's data.
 *
 * @param id primary key, 0 to let the database assign one
 * @param configId id of the flow config the module belongs to
 * @param moduleName table name of the module type, one of [ModuleTypeTables]
 * @param moduleId id of the module's row in that table
 * @param position place of the module in the flow
 */
data class FlowModulesEntity(
    val id: Long,
    val configId: Long,
    val moduleName: String?,
    val moduleId: Long,
    val position: Int
) {
    /** A new row, with the id left for the database to assign. */
    constructor(configId: Long, moduleName: String?, moduleId: Long, position: Int) :
        this(0L, configId, moduleName, moduleId, position)

    /** The module type, which is its table name. */
    val moduleType: String?
        get() = moduleName

    /** The flow config id, which identifies the onboarding the module belongs to. */
    val onboardingId: Long
        get() = configId

    /** Order of the module in the flow. */
    fun order(): Int = position
}
