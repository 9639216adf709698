/*
 * Hands every caller the same Koin StringQualifier, named "globalScope".
 */
package com.telrofen.welcome_sdk.di

import org.koin.core.qualifier.StringQualifier

object CoreModuleQualifer {
    private val globalScope = StringQualifier("globalScope")

    fun globalScopeQualifier(): StringQualifier = globalScope
}
