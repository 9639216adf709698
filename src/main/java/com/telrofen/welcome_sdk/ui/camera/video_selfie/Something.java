/*
 * Holds a first value, a second value and a Rect, built through three static factories: empty()
 * leaves every field null, empty(second) sets only second, and from(first, bounds, second) sets
 * all three. The factories also step the static parity field shared by all instances.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie;

import android.graphics.Rect;

public class Something<T, S> {
    // Counters stepped on every factory call.
    private static int counter;
    private static int parity = 1;
    public S second;
    public T first;
    public Rect bounds;

    /**
     * counter is never written in this class, so it stays 0 and each call sets parity to 17.
     */
    public static Something empty() {
        Something holder = new Something();
        int length = counter + 17;
        parity = length % 128;
        int remainder = length % 2;
        return holder;
    }

    public static <T, S> Something<T, S> empty(S second) {
        Something<T, S> holder = new Something<>();
        holder.second = second;
        int length = counter + 17;
        parity = length % 128;
        int remainder = length % 2;
        return holder;
    }

    public static <T, S> Something<T, S> from(T first, Rect bounds, S second) {
        Something<T, S> holder = new Something<>();
        holder.first = first;
        holder.bounds = bounds;
        holder.second = second;
        // With counter at 0, length is 107, so parity becomes 107.
        int length = counter + 107;
        parity = length % 128;
        if (length % 2 == 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        return holder;
    }

}
