package app.ui

import android.text.format.DateFormat
import androidx.compose.runtime.Composable

/**
 * Checks if the device is using 24-hour time format or not.
 */
object TimeFormatChecker {
    @Composable
    fun is24HourClock(): Boolean {
        val context = Action10.contextKey.current
        return (DateFormat.is24HourFormat(context))
    }
}
