package com.telrofen.welcome_sdk.ui.captcha

import java.util.Locale
import kotlin.random.Random

/** Characters a captcha is made of: no 0/O or 1/I, which are easily confused. */
private const val CAPTCHA_ALPHABET = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"

/** The number of characters of a captcha, one per box of the captcha input. */
internal const val CAPTCHA_LENGTH = 6

/** A new captcha of [CAPTCHA_LENGTH] characters. */
internal fun generateCaptcha(random: Random = Random.Default): String =
    (1..CAPTCHA_LENGTH).map { CAPTCHA_ALPHABET[random.nextInt(CAPTCHA_ALPHABET.length)] }.joinToString("")

/** True when [answer] is the [captcha], ignoring case and surrounding blanks. */
internal fun isCaptchaSolved(captcha: String, answer: String): Boolean =
    answer.trim().uppercase(Locale.ROOT) == captcha
