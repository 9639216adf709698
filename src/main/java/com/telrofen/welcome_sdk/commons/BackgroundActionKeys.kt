/*
 * Declares file-private mutable key characters and counters; maskIndex starts at (1 + 63) % 128 =
 * 64.
 */
package com.telrofen.welcome_sdk.commons

private var keyA: Char = '\ua0d0'
private var keyB: Char = '\u260a'
private var keyC: Char = '\ud4be'
private var keyD: Char = '\u1146'
private var maskThreshold = 1
private var maskIndex = run {
    android.os.Process.myPid()
    (maskThreshold + 63) % 128
}
