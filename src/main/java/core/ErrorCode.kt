package core

/** The error a dialog tells of; its [code] is shown beside the reference. */
enum class ErrorCode {
    GENERIC,
    BLUETOOTH_OFF_AUTH,
    BLUETOOTH_OFF_SIGN,

    // The identity transfer's (the QR screen's dialogs).
    EXPIRED,
    REJECTED,
    TIMED_OUT,
    INTERRUPTED,
    BLUETOOTH_UNSUPPORTED,
    TRANSFER_UNAVAILABLE,
    BLUETOOTH_ERROR,

    // The chip-reading screen's animation that failed to load.
    ANIMATION_FAILURE;

    val code: Int get() = ordinal
}
