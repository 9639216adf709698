/*
 * Opens a platform date dialog preset to a given date and reports the chosen day back as text in
 * the same pattern it parsed, with the US locale, so input and output round-trip.
 */
package com.bravirex.sdk_components.feature.document.dynamicinput.custom

import android.app.DatePickerDialog
import android.content.Context

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DateUtils(val dateFormat: String = "yyyy-MM-dd") {

    fun openDatePicker(
        initialDateString: String?,
        context: Context,
        handler: (String) -> Unit
    ) {
        val sdf    = SimpleDateFormat(dateFormat, Locale.US)
        val cal    = Calendar.getInstance().apply {
            // A null or unparsable-to-null date leaves the calendar at today; text not matching
            // dateFormat does the same.
            initialDateString?.let { (try { sdf.parse(it) } catch (e: ParseException) { null })?.let(::setTime) }
        }

        val year  = cal.get(Calendar.YEAR)
        val month = cal.get(Calendar.MONTH)
        val day   = cal.get(Calendar.DAY_OF_MONTH)

        DatePickerDialog(
            context,
            { _, y, m, d ->
                val picked = Calendar.getInstance().apply { set(y, m, d) }
                handler(sdf.format(picked.time).toString())
            },
            year, month, day
        ).show()
    }
}
