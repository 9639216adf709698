package com.telrofen.recogkitandroid;

/**
 * Mutable working state that a hidden-string routine passes between its steps.
 */
public final class DecodeCursor {

    public int length;
    public int position;
}
