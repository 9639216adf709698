package com.bravirex.sdk_components.core.utils

import android.content.Context
import android.widget.ImageView
import androidx.annotation.DrawableRes
import coil.Coil
import coil.request.ImageRequest
import java.io.File

/**
 * Shows the drawable resource [resId].
 */
fun ImageView.loadImageResource(@DrawableRes resId: Int) {
    setImageResource(resId)
}

/**
 * Loads the image at [url] into this view in the background. [onSuccess] runs with this view once
 * the image is shown, [onError] when it cannot be loaded.
 */
fun ImageView.loadRemoteImage(
    url: String,
    onSuccess: (ImageView) -> Unit = {},
    onError: () -> Unit = {}
) {
    // A lambda target is used instead of the view, so the drawable is set here before onSuccess
    // runs.
    val request = ImageRequest.Builder(context)
        .data(url)
        .target(
            onSuccess = { drawable ->
                setImageDrawable(drawable)
                onSuccess(this)
            },
            onError = { onError() }
        )
        .build()
    // enqueue returns at once, and the callbacks run later.
    Coil.imageLoader(context).enqueue(request)
}

/**
 * Loads the local image file at [path] into this view in the background.
 */
fun ImageView.loadImageFromFileUrl(path: String) {
    val request = ImageRequest.Builder(context)
        .data(File(path))
        .target(this)
        .build()
    // Returns at once, and a failed load leaves the view unchanged.
    Coil.imageLoader(context).enqueue(request)
}

/**
 * Downloads the image at [url] into the image cache, so that showing it later needs no network.
 */
suspend fun Context.cacheRemoteImage(url: String) {
    val request = ImageRequest.Builder(this)
        .data(url)
        .build()
    // Suspends until the load ends. The result is discarded and a failure is not reported.
    Coil.imageLoader(this).execute(request)
}
