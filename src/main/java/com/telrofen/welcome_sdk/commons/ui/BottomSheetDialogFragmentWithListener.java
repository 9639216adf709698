/*
 * Gives bottom-sheet dialog fragments a typed listener, taken from the host context when the
 * fragment attaches. It also supplies default answers for soft-input mode and back presses, which
 * subclasses can override. The counters flowStateA/B are static, so every instance and subclass
 * shares them.
 */
package com.telrofen.welcome_sdk.commons.ui;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public abstract class BottomSheetDialogFragmentWithListener<T> extends BottomSheetDialogFragment {
    private static int flowStateA;
    private static int flowStateB = 1;
    private T listener;

    public int getSoftInputMode() {
        int i = flowStateB + 83;
        int i1 = flowStateA = i % 128;
        int i2 = i % 2;
        int i3 = i1 + 77;
        flowStateB = i3 % 128;
        int i4 = i3 % 2;
        // Returns 0 whatever the counter updates above produce.
        return 0;
    }

    @Override
    public void onAttach(Context context) {
        boolean z;
        int i = flowStateA + 39;
        flowStateB = i % 128;
        if (i % 2 == 0) {
            z = true;
        } else {
            z = false;
        }
        super.onAttach(context);
        // The cast to T is unchecked and erased, so a host that does not implement T is not
        // rejected here. The ClassCastException appears later, where the listener is first used as
        // T.
        this.listener = (T) context;
        if (z) {
            int i2 = 90 / 0;
        }
    }

    public boolean onBackPressed() {
        int i = flowStateA + 31;
        flowStateB = i % 128;
        return i % 2 == 0;
    }

    /**
     * Returns null until onAttach has stored the host context.
     */
    public T getListener() {
        int state = flowStateB;
        int i = state + 17;
        flowStateA = i % 128;
        T t;
        if (i % 2 != 0) {
            t = this.listener;
            int i2 = 52 / 0;
        } else {
            t = this.listener;
        }
        state += 115;
        flowStateA = state % 128;
        if (state % 2 != 0) {
            int i2 = 52 / 0;
        }
        return t;
    }
}
