/*
 * Declares an empty utility class with no fields or methods.
 */
package com.telrofen.welcome_sdk.commons.utils;

public class StorageUtils {
}
