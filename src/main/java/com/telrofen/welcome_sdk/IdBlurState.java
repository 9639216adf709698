/*
 * Mutable holder for one public int, blurValue, with no behavior.
 */
package com.telrofen.welcome_sdk;

public class IdBlurState {
    public int blurValue;
}
