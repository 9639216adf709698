package com.telrofen.welcome_sdk.commons.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Lottie animation view that can tell when its animation has played to the end.
 */
public class IncodeLottieAnimationView extends LottieAnimationView {

    /** Told when the animation ends. */
    public interface OnLottieAnimationEndListener {
        void onLottieAnimationEnd();
    }

    private Animator.AnimatorListener endListener;

    public IncodeLottieAnimationView(Context context) {
        super(context);
    }

    public IncodeLottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IncodeLottieAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Sets the listener told when the animation ends; null removes it. */
    public void setOnLottieAnimationEndListener(OnLottieAnimationEndListener listener) {
        // The previous adapter is detached first, so at most one end listener is ever attached and
        // replacing it never calls both.
        if (endListener != null) {
            removeAnimatorListener(endListener);
            endListener = null;
        }
        if (listener != null) {
            // Wrapped in an adapter so that only onAnimationEnd is passed on; the wrapper is kept
            // so it can be removed later.
            endListener = new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    listener.onLottieAnimationEnd();
                }
            };
            addAnimatorListener(endListener);
        }
    }
}
