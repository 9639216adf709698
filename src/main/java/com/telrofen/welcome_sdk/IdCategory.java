/*
 * Two constants, with ordinal 0 for FIRST and 1 for SECOND.
 */
package com.telrofen.welcome_sdk;

public enum IdCategory {
    FIRST, SECOND
}
