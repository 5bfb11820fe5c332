package com.telvenor.android.presentation.utility

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Rewrites a date string from one pattern to another, e.g. "2021-03-05" from "yyyy-MM-dd" to
 * "dd MMMMM yyyy" gives "05 March 2021" in an English locale.
 */
class DateFormatter {
    companion object {

        /**
         * Both patterns use the device locale. A string that does not match fromPattern is
         * returned as it is.
         */
        fun formatDate(date: String, fromPattern: String, toPattern: String): String {
            val parser = SimpleDateFormat(fromPattern, Locale.getDefault())
            parser.isLenient = false
            return try {
                val parsed = parser.parse(date) ?: return date
                SimpleDateFormat(toPattern, Locale.getDefault()).format(parsed)
            } catch (e: ParseException) {
                Logger.logError("DateFormatter : $date does not match $fromPattern")
                date
            }
        }

        // The screens call the same conversion by these names too.
        fun format(date: String, fromPattern: String, toPattern: String) = formatDate(date, fromPattern, toPattern)
        fun convert(date: String, fromPattern: String, toPattern: String) = formatDate(date, fromPattern, toPattern)
        fun convertDate(date: String, fromPattern: String, toPattern: String) = formatDate(date, fromPattern, toPattern)
        fun convertFormat(date: String, fromPattern: String, toPattern: String) = formatDate(date, fromPattern, toPattern)
        fun convertDateFormat(date: String, fromPattern: String, toPattern: String) = formatDate(date, fromPattern, toPattern)
    }
}
