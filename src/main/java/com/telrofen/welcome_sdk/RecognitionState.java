/*
 * Mutable cursor shared by decodeString and its reflective helper: the table index, the loop
 * counter, and the current and previous characters.
 */
package com.telrofen.welcome_sdk;

public class RecognitionState {
    public int counter;
    public int index;
    public char current;
    public char previous;
}
