/*
 * Throwable holding one int value, -1 until setValue is called; both accessors also overwrite the
 * shared static nextSlot.
 */
package com.telrofen.welcome_sdk.data.remote.errors;

public class ScanTotalFailure extends Throwable {
    private static int seed = 1;
    private static int nextSlot;
    private int value = -1;

    public final int getValue() {
        // With seed at 1, i is 42, which is even, so nextSlot becomes 42 and the stored value is
        // returned.
        int i = seed + 41;
        nextSlot = i % 128;
        int result;
        if (i % 2 != 0) {
            result = this.value;
            int unused = 70 / 0;
        } else {
            result = this.value;
        }
        return result;
    }

    public final void setValue(int value) {
        // With seed at 1, i is 54, which is even, so the branch is skipped and the new value is
        // stored.
        int i = seed + 53;
        nextSlot = i % 128;
        if (i % 2 != 0) {
            this.value = value;
            throw null;
        }
        this.value = value;
    }
}
