package com.telrofen.welcome_sdk.data.remote.beans

import com.telrofen.welcome_sdk.modules.Modules

private var lookupStep = 1
private var lookupPhase = 0

/**
 * Try to find the FINISH_GPT module in a flow configuration and read its configuration value.
 *
 * @param flowConfiguration Configuration of a flow
 * @return Value of the FINISH_GPT module configuration or null if the module is not defined
 */
fun finishGptConfiguration(flowConfiguration: ResponseFlowConfiguration): String? {
    // Stops at the first module named FINISH_GPT, so later ones are ignored. An empty module list,
    // or a list without one, returns null.
    val iterator = flowConfiguration.flowModules.iterator()
    val i = lookupStep + 97
    lookupPhase = i % 128
    val i1 = i % 2
    var found: Module? = null
    while (iterator.hasNext()) {
        val i2 = lookupStep + 83
        lookupPhase = i2 % 128
        val i3 = i2 % 2
        val module = iterator.next()
        if (Module.getName(arrayOf<Any?>(module), 146575768, -146575768, System.identityHashCode(module)) as String? == Modules.FINISH_GPT.name) {
            val i4 = lookupPhase + 95
            lookupStep = i4 % 128
            val i5 = i4 % 2
            found = module
            break
        }
    }
    // The cast throws when the configuration is null or of another type.
    if (found != null) {
        return (found.configuration as ModuleConfiguration.FinishGPTConfiguration).build()
    }
    return null
}
