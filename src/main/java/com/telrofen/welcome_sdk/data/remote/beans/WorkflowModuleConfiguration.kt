package com.telrofen.welcome_sdk.data.remote.beans

import org.json.JSONObject

/**
 * Configuration of a workflow node's module: the values of the node's configuration object.
 */
data class WorkflowModuleConfiguration(val values: Map<String, Any?>) {

    companion object {
        @JvmStatic
        fun fromJson(json: JSONObject): WorkflowModuleConfiguration {
            val values = LinkedHashMap<String, Any?>()
            // Key order follows the node's object. JSON null becomes Kotlin null, and nested
            // objects and arrays stay org.json types.
            json.keys().forEach { key -> values[key] = json.opt(key)?.takeUnless { it == JSONObject.NULL } }
            return WorkflowModuleConfiguration(values)
        }
    }
}
