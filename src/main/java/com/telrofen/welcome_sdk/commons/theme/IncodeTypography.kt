/*
 * Supplies one DM Sans regular FontFamily. It is built once when the file's top-level properties
 * initialize and is returned by dmSansFontFamily on every call. Both the initializer and the
 * accessor step the private counters stateA and stateB modulo 128, and the returned value never
 * depends on them.
 */
package com.telrofen.welcome_sdk.commons.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.bravirex.metamap_sdk.R

private var stateA = 1
private var stateB = 0
/**
 * The block's value is its last expression, dmSansFamily, which is the regular-weight family built
 * on its first line.
 */
private val dmSansRegularFamily = run {
	val dmSansFamily = FontFamily(Font(R.font.dm_sans_regular, FontWeight.Normal))
	FontFamily(Font(R.font.dm_sans_bold, FontWeight.Bold))
	Typography(
	    bodyLarge = TextStyle(
	        fontSize = 16.sp,
	        fontWeight = FontWeight.Normal,
	        fontFamily = dmSansFamily,
	        letterSpacing = 0.5.sp,
	        lineHeight = 24.sp),
	    titleLarge = TextStyle(
	        fontSize = 22.sp,
	        fontWeight = FontWeight.Normal,
	        fontFamily = FontFamily.Cursive,
	        letterSpacing = 0.sp,
	        lineHeight = 28.sp),
	    labelSmall = TextStyle(
	        fontSize = 11.sp,
	        fontWeight = FontWeight.Medium,
	        fontFamily = FontFamily.Cursive,
	        letterSpacing = 0.5.sp,
	        lineHeight = 16.sp),
	)
	// With stateA at its initial 1, i is 38, so stateB becomes 38 and the even parity passes the
	// check.
	var i = stateA + 37
	stateB = i % 128
	if (i % 2 != 0) {
	    throw NullPointerException()
	}
	dmSansFamily
}

fun dmSansFontFamily() : FontFamily {
    var i = stateA + 31
    stateB = i % 128
    val _CAM_Q = i % 2
    i = stateB + 73
    stateA = i % 128
    i % 2
	return dmSansRegularFamily
}
