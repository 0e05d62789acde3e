package app.ui

/** The state of the core's ID card request: the device's NFC, or whether the card can be read at all. */
enum class IdCardStatus { NFC_MISSING, NFC_DISABLED, UNSUPPORTED, READY, STARTED }
