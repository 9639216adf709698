package com.bravirex.sdk_components.featue_common.navigation

import android.os.Bundle
import androidx.annotation.IdRes

/**
 * A screen to open: the navigation id that names it (one of the `R.id.toXxx` ids, or
 * `R.id.startVerificationFragment`) and the arguments the screen reads.
 */
data class MetamapDestination(
    @IdRes val destinationId: Int,
    val args: Bundle,
)
