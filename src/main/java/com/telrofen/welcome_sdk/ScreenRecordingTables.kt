/*
 * Top-level char table and key, set by initTables from a private initializer that runs when this
 * file's class is initialized.
 */
package com.telrofen.welcome_sdk

import android.view.KeyEvent
import android.view.View

private var charTable: CharArray = CharArray(0)

private var charKey: Char = '\u0000'

private val staticInit: Unit = run {
  initTables()
  KeyEvent.getMaxKeyCode()
  View.MeasureSpec.makeMeasureSpec(0, 0)
  Unit
}

private fun initTables() {
  charTable = CharArray(0)
  charKey = '\uec64'
}
