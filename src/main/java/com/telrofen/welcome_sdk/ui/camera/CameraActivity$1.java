/*
 * Handles Glide image-load callbacks: the untyped onResourceReady entry point casts the loaded
 * resource to Drawable and hands it, with the other callback arguments unchanged, to the
 * Drawable-typed overload, then returns that overload's boolean to Glide.
 */
package com.telrofen.welcome_sdk.ui.camera;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class CameraActivity$1 implements RequestListener {
    /**
     * Shared by all instances; each untyped onResourceReady call overwrites sCounter from sSeed.
     */
    private  static int sCounter= 0;
    private  static int sSeed = 1;
    private CameraActivity activity;
    private Runnable pendingRunnable;


    private boolean flag;


    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        throw null;
    }

    public boolean onResourceReady(Drawable resource, Object model,
                                   Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        throw null;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        int i = (sSeed + 13) % 128;
        sCounter = i;
        int i2 = i % 2;
        // A resource that is not a Drawable makes this cast throw ClassCastException before the
        // typed handler runs.
        boolean ready = onResourceReady((Drawable) resource, model, target, dataSource, isFirstResource);
        int i3 = (sSeed + 125) % 128;
        sCounter = i3;
        if (i3 % 2 != 0) {
            int i4 = 17 / 0;
        }
        return ready;
    }
}
