package com.telrofen.welcome_sdk.modules

import com.telrofen.welcome_sdk.modules.exceptions.MissingModuleException
import com.telrofen.welcome_sdk.modules.exceptions.ModuleConfigurationException
import java.io.Serializable

/**
 * Configuration of one module of a flow. A module checks, when the flow is built, that the
 * modules it depends on come before it.
 */
abstract class BaseModule(val module: Modules) : Serializable {

    /**
     * Throws [ModuleConfigurationException] when [modules], the flow's modules in order, cannot run
     * this module. By default every order is accepted.
     */
    @Throws(ModuleConfigurationException::class)
    open fun verifyConfiguration(modules: List<Modules>) {
    }

    /**
     * Throws unless [required] runs before this module.
     */
    @Throws(ModuleConfigurationException::class)
    protected fun verifyIfAfter(modules: List<Modules>, required: Modules) {
        // E.g. in [A, B], with this module B and required A, position 0 comes before 1 and the
        // check passes.
        val requiredPosition = modules.indexOf(required)
        // When this module is not in modules its index is -1, so the check throws even if required
        // is present.
        if (requiredPosition < 0 || requiredPosition > modules.indexOf(module)) {
            throw MissingModuleException("${module.name} must run after ${required.name}")
        }
    }

    /**
     * Throws unless [first] or [second] runs before this module.
     */
    @Throws(ModuleConfigurationException::class)
    protected fun verifyIfAfterEither(modules: List<Modules>, first: Modules, second: Modules) {
        val position = modules.indexOf(module)
        // The range 0 until position excludes absent modules and any module at or after this one.
        // With this module absent the range is empty, so the check always throws.
        val found = listOf(first, second).any { modules.indexOf(it) in 0 until position }
        if (!found) {
            throw MissingModuleException("${module.name} must run after ${first.name} or ${second.name}")
        }
    }

    /**
     * Throws when this module, which adds data to the session and processes it, runs after the
     * approval, which closes the session.
     */
    @Throws(ModuleConfigurationException::class)
    protected fun verifyAddAndProcessDataNotAfterApprove(modules: List<Modules>) {
        val approve = modules.indexOf(Modules.USER_APPROVAL)
        // Nothing is thrown when the approval is not in the list or this module is absent.
        if (approve >= 0 && modules.indexOf(module) > approve) {
            throw ModuleConfigurationException("${module.name} must run before ${Modules.USER_APPROVAL.name}")
        }
    }
}
