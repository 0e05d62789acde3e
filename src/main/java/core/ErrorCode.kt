package core

/** The error a dialog tells of; its [code] is shown beside the reference. */
enum class ErrorCode {
    GENERIC,
    BLUETOOTH_OFF_AUTH,
    BLUETOOTH_OFF_SIGN;

    val code: Int get() = ordinal
}
