package app.ui

/** Which of the device's sources a ContentLookup reads. */
enum class LookupKind {
    PRIMARY,
    SECONDARY,
    DEFAULT,
    DEVICE_ID_SOURCE,
    DEVICE_NAME_SOURCE,
}
