package com.bravirex.sdk_components.widget

import android.content.Context
import android.graphics.Outline
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.net.Uri
import android.util.AttributeSet
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewOutlineProvider

/**
 * Plays a video clipped to a circle, muted and looping (the liveness hint animation).
 */
class RoundVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextureView(context, attrs, defStyleAttr), TextureView.SurfaceTextureListener {

    private var videoUri: Uri? = null
    private var surface: Surface? = null
    private var mediaPlayer: MediaPlayer? = null

    init {
        surfaceTextureListener = this
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // The oval follows the current view size, so a non-square view is clipped to an
                // ellipse.
                outline.setOval(0, 0, view.width, view.height)
            }
        }
        clipToOutline = true
    }

    /**
     * Starts [uri] as soon as the view has a surface to draw on, replacing any clip playing
     * before. A clip that cannot be opened leaves the view empty.
     */
    fun playLooping(uri: Uri) {
        videoUri = uri
        startPlayback()
    }

    private fun startPlayback() {
        // Playback needs both a surface and a clip. Whichever arrives second, playLooping or the
        // surface callback, starts it.
        val target = surface ?: return
        val uri = videoUri ?: return
        // The previous player is released first, so only one ever draws to the surface.
        releasePlayer()
        val player = MediaPlayer()
        mediaPlayer = player
        try {
            player.setDataSource(context, uri)
            player.setSurface(target)
            player.isLooping = true
            player.setVolume(0f, 0f)
            // prepareAsync keeps the main thread free; the clip starts only once preparation
            // finishes.
            player.setOnPreparedListener { it.start() }
            player.prepareAsync()
        } catch (e: Exception) {
            // A clip that fails to open leaves no player behind; the view stays empty until the
            // next playLooping.
            releasePlayer()
        }
    }

    private fun releasePlayer() {
        mediaPlayer?.release()
        mediaPlayer = null
    }

    override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
        // A new surface restarts the stored clip, for example after the view is reattached.
        surface = Surface(surfaceTexture)
        startPlayback()
    }

    override fun onSurfaceTextureSizeChanged(surfaceTexture: SurfaceTexture, width: Int, height: Int) = Unit

    override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
        releasePlayer()
        surface?.release()
        surface = null
        // Returning true lets TextureView release the SurfaceTexture, now that the player and
        // Surface no longer use it.
        return true
    }

    override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) = Unit

    override fun onDetachedFromWindow() {
        // releasePlayer clears the field, so it may run here and again in the surface callback
        // without releasing twice.
        releasePlayer()
        super.onDetachedFromWindow()
    }
}
