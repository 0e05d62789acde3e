/*
 * Turns an instant's epoch seconds into calendar fields (year, month, day, hour, minute, second)
 * and passes the instant's zone offset through unchanged. It splits the seconds into a day count
 * and a time of day. It then finds the date with a March-based civil calendar method.
 */
package app.ui

class EpochSecondsConverter {

    internal fun toDateTime(epoch: EpochInstant): DateTime {
        val totalSeconds = epoch.epochSeconds()
        val secondsPerDay = 86_400L
        // floorDiv with mod keeps negative inputs on the correct day: -1 second gives day -1 and
        // secondsOfDay 86399 (23:59:59).
        val daysSinceEpoch = totalSeconds.floorDiv(secondsPerDay)

        val secondsOfDay = totalSeconds.mod(secondsPerDay)
        val epochDayOffset = 719_528L

        // Days counted from 0000-03-01, so the leap day falls at the end of each year;
        // negative values are first shifted by whole 400-year cycles
        var adjustedDays = daysSinceEpoch + epochDayOffset - 60L
        var yearAdjustment = 0L
        if (adjustedDays < 0L) {
            val cycles = (adjustedDays + 1L) / 146_097L - 1L
            yearAdjustment = 400L * cycles
            adjustedDays += -cycles * 146_097L
        }
        // The estimate can be one year too high, and the check below corrects it. For epoch 0,
        // adjustedDays is 719468, giving year 1969 and dayOfYear 306.
        var yearEstimate = (400L * adjustedDays + 591L) / 146_097L
        var dayOfYear = adjustedDays - (365L * yearEstimate + yearEstimate / 4L - yearEstimate / 100L + yearEstimate / 400L)
        if (dayOfYear < 0L) {
            yearEstimate--
            dayOfYear = adjustedDays - (365L * yearEstimate + yearEstimate / 4L - yearEstimate / 100L + yearEstimate / 400L)
        }
        var year = yearEstimate + yearAdjustment
        val marchDayOfYear = dayOfYear.toInt()
        // monthPrime counts from March (0) to February (11). With dayOfYear 306 it is 10, which
        // gives month 1 and day 1.
        val monthPrime = (marchDayOfYear * 5 + 2) / 153
        val month = (monthPrime + 2) % 12 + 1
        val day = marchDayOfYear - (monthPrime * 306 + 5) / 10 + 1
        // January and February (monthPrime 10 and 11) belong to the next calendar year, so 1969
        // becomes 1970 for epoch 0.
        year += monthPrime / 10

        val hour = (secondsOfDay / 3_600L).toInt()
        val minute = ((secondsOfDay % 3_600L) / 60L).toInt()
        val second = (secondsOfDay % 60L).toInt()

        return DateTime(year.toInt(), month, day, hour, minute, second, epoch.zoneOffset())
    }

}
