package app.ui

/** What the MRZ capture tells the user while it looks for the zone: nothing, or how to hold the document. */
enum class ScanHint {
    NONE,
    TOO_FAR,
    TOO_CLOSE,
    GLARE,
    BLUR,
    NO_DOCUMENT,
}
