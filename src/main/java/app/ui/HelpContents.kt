package app.ui

/** The selfie help screens' events, posted to the event queue when a help is shown. */
enum class HelpContents : SharedLocks {
    SELFIE_VALIDATION,
    SELFIE_ORDER_EXPIRED,
    SELFIE_CAPTURE_HELP,
    SELFIE_CAPTURE_HELP_LINK
}
