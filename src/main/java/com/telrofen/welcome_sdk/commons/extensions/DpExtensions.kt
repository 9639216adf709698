/*
 * Converts a dp value to pixels with the given Compose density, so at density 2, 8f gives 16f.
 */
package com.telrofen.welcome_sdk.commons.extensions

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

internal fun dpToPx(value: Float, density: Density): Float =
    with(density) {
        value.dp.toPx()
    }
