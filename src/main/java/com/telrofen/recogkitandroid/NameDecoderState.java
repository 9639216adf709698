package com.telrofen.recogkitandroid;

/**
 * Mutable working state that a hidden-string routine passes between its steps.
 */
public final class NameDecoderState {

    /**
     * Public fields with no checks. Each starts at 0, and any step may overwrite it.
     */
    public int index;
    public int seed;
}
