package app.ui

/** The selfie validation result screen's events: its help, primary and exit buttons clicked. */
enum class LoggerEvent {
    SELFIE_VALIDATION_RESULT_HELP_BUTTON_CLICKED,
    SELFIE_VALIDATION_RESULT_PRIMARY_BUTTON_CLICKED,
    SELFIE_VALIDATION_RESULT_EXIT_BUTTON_CLICKED
}
