package com.telrofen.welcome_sdk.commons.scopes

import javax.inject.Scope

/**
 * Scope of a screen's component: a binding marked with it is created once per component, and a
 * component is built once per activity or fragment, so the binding lives as long as that screen.
 */
@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScope
