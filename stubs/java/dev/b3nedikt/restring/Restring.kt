package dev.b3nedikt.restring

import java.util.Locale

/**
 * Replacement for the Restring library (not served by any registry here): only the member its
 * callers use, the locale whose strings are applied.
 */
object Restring {
    var locale: Locale = Locale.getDefault()
}
