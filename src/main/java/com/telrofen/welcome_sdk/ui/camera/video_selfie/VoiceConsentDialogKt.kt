/*
 * Holds two file-private values, a character table and a character key.
 */
@file:JvmName("VoiceConsentDialogKt")

package com.telrofen.welcome_sdk.ui.camera.video_selfie

private var charTable: CharArray = charArrayOf()
private var charKey: Char = '\uec63'
