/*
 * Exception type with no message and no state of its own, thrown as a plain Throwable.
 */
package com.telrofen.welcome_sdk.data.remote.errors

class IdTypeUnacceptableError : Throwable()
