package com.telrofen.welcome_sdk.commons.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

/**
 * A fragment that reports to its host: the activity it is attached to is its listener.
 */
public abstract class FragmentWithListener<T> extends Fragment {
    private T listener;

    @Override
    @SuppressWarnings("unchecked")
    public void onAttach(Context context) {
        super.onAttach(context);
        // Generics are erased, so this cast checks nothing. A host that is not a T fails with
        // ClassCastException only where the listener is used.
        this.listener = (T) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // getListener() returns null before attach and after detach.
        this.listener = null;
    }

    public T getListener() {
        return listener;
    }

    /** Shows the soft keyboard for the view that has the focus. */
    protected void showKeyboard() {
        // With no activity or no focused view, the keyboard is not requested.
        View focused = getActivity() != null ? getActivity().getCurrentFocus() : null;
        InputMethodManager manager = inputMethodManager();
        if (focused != null && manager != null) {
            manager.showSoftInput(focused, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** Hides the soft keyboard of this fragment's window. */
    protected void hideKeyboard() {
        View view = getView();
        InputMethodManager manager = inputMethodManager();
        if (view != null && manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private InputMethodManager inputMethodManager() {
        Context context = getContext();
        return context == null ? null : (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
