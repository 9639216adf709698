package com.telrofen.welcome_sdk;

/**
 * Mutable working state that a hidden-string routine passes between its steps.
 */
public final class ByteDecoderState {

    public int count;
    public char current;
    public int offset;
    public char previous;
}
