package app.ui

/** Values that the flows record with Analytics.record: TIME_UNTIL_STARTED, the seconds until a transfer started. */
enum class Metric : LogEvent {
    TIME_UNTIL_STARTED
}
