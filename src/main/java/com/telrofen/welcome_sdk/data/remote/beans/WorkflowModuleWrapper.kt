package com.telrofen.welcome_sdk.data.remote.beans

/**
 * The module a workflow node runs, and whether this SDK can run it.
 */
data class WorkflowModuleWrapper(val moduleName: String, val isModuleSupported: Boolean)
