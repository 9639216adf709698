package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

import androidx.annotation.ColorRes

/**
 * Background of a recording screen, as a colour resource.
 */
class Background(@ColorRes val colorRes: Int)
