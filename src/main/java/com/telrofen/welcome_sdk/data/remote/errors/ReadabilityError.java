/*
 * Distinct marker throwable that carries no message or state of its own.
 */
package com.telrofen.welcome_sdk.data.remote.errors;

public class ReadabilityError extends Throwable {}
