/*
 * Reduces the server's date-time text to its date part.
 */
package com.obnevel.youqiplatform.app.util

import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Locale

object DateUtils {
    /**
     * Shows the server's date-time ("2024-03-01T10:20:30", or with a space) as its date ("2024-03-01").
     * Null, or text that is not such a date-time, comes back as given.
     */
    @JvmStatic
    fun formatDate(dateTime: String?): String? {
        if (dateTime == null) return null
        for (pattern in arrayOf("yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss")) {
            // Non-lenient, so a value such as month 13 fails instead of rolling over.
            val format = SimpleDateFormat(pattern, Locale.CHINA).apply { isLenient = false }
            // A null result means this pattern did not match, so the next one is tried; any text
            // after the seconds is ignored by this parse.
            val date = format.parse(dateTime, ParsePosition(0)) ?: continue
            return SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date)
        }
        return dateTime
    }
}
