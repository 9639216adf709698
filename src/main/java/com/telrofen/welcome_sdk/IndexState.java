package com.telrofen.welcome_sdk;

/**
 * Mutable working state that a hidden-string routine passes between its steps.
 */
public final class IndexState {

    public int index;
    public int key;
    public int length;
    public int position;
}
