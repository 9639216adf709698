/*
 * Mutable holder of five public ints and two public chars, with no behavior.
 */
package com.telrofen.welcome_sdk;

public class SpoofState {
    public int second;
    public int mask;
    public int offset;
    public int length;
    public int first;
    public char secondChar;
    public char firstChar;
}
