package com.telrofen.welcome_sdk.commons.utils;

import io.reactivex.disposables.CompositeDisposable;

public class CompositeDisposableUtils {
    private static int index;
    private static int cursor = 1;

    /**
     * Clear all composite disposables  {@link CompositeDisposable#clear()} in a null safe manner.
     * @param disposables the array of composite disposables
     */
    public static void clearAll(CompositeDisposable... disposables) {
        int i = index + 53;
        int next = i % 128;
        cursor = next;
        if (i % 2 == 0) {
            int trap = 86 / 0;
            if (disposables == null) {
                return;
            }
        } else if (disposables == null) {
            return;
        }
        next += 13;
        index = next % 128;
        for (CompositeDisposable disposable : disposables) {
            cursor = (index + 49) % 128;
            if (disposable != null) {
                disposable.clear();
            }
        }
    }
}
