package app.ui

/**
 * Where a [DialogHost]'s permission request stands, in the order AuthDialogManager compares them: not set; the two
 * states that wait for the system's answer (STATE_A..STATE_B); refused, waiting on the user (STATE_C); answered (STATE_D).
 */
enum class RequestStatus {
    Unset,
    STATE_A,
    STATE_B,
    STATE_C,
    STATE_D,
}
