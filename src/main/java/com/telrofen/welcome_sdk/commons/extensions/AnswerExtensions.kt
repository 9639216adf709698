package com.telrofen.welcome_sdk.commons.extensions

/** Whether the answer is yes; no answer is neither yes nor no. */
fun Boolean?.isYes(): Boolean = this == true

/** Whether the answer is no; no answer is neither yes nor no. */
fun Boolean?.isNo(): Boolean = this == false

/** The value, or false when there is none. */
fun Boolean?.orFalse(): Boolean = this ?: false
