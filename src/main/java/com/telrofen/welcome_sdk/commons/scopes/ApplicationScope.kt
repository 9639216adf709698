package com.telrofen.welcome_sdk.commons.scopes

import javax.inject.Scope

/**
 * Scope of the repository components that depend on the base component: a binding marked with it
 * is created once per component, and those components are built once when the SDK is initialised.
 */
@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class ApplicationScope
