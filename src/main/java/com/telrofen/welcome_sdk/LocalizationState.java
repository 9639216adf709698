/*
 * Mutable holder for two public int indexes, with no behavior.
 */
package com.telrofen.welcome_sdk;

public class LocalizationState {
    public int primaryIndex;
    public int secondaryIndex;
}
