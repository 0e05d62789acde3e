package common

/** The NFC screen's states. Its `when`s read them through [MrtdNfcStateIndex]. */
enum class MrtdNfcState {
    IDLE,
    GUIDE,
    INSTRUCTIONS,
    SCANNING,
    READING,
    RESTARTING,
    LAUNCH_FAILED,
    ORDER_EXPIRED,
    ABORTED,
    TOO_MANY_ATTEMPTS,
    COMPLETED,
    NFC_DISABLED,
    REJECTED,
    READ_FAILED_RETRY,
    READ_FAILED,
    MISMATCH,
    UNSUPPORTED,
    NFC_UNAVAILABLE;

    companion object {
        /** The states in which a tag found starts a reading. */
        @JvmStatic
        fun scanReadyStates(): Array<MrtdNfcState> = arrayOf(SCANNING)
    }
}

/**
 * The case number of each state (by ordinal) that the NFC screen's `when`s share: 1 the scan shown, 2 the reader
 * restarted, 3 the launch-failed dialog, 4 the expired order's help, 5 the reading aborted, 6 too many attempts,
 * 7 done (the screen may sleep, cancel waits for continue), 10 rejected (cancel gives result 1), 11-15 states that
 * keep the tags from other apps (12 and 14: try again restarts the reader), 16-19 before and while reading,
 * 23 no NFC (cancel gives result 1).
 */
object MrtdNfcStateIndex {
    @JvmField
    val table = IntArray(MrtdNfcState.values().size).also {
        it[MrtdNfcState.IDLE.ordinal] = 16
        it[MrtdNfcState.GUIDE.ordinal] = 17
        it[MrtdNfcState.INSTRUCTIONS.ordinal] = 18
        it[MrtdNfcState.SCANNING.ordinal] = 1
        it[MrtdNfcState.READING.ordinal] = 19
        it[MrtdNfcState.RESTARTING.ordinal] = 2
        it[MrtdNfcState.LAUNCH_FAILED.ordinal] = 3
        it[MrtdNfcState.ORDER_EXPIRED.ordinal] = 4
        it[MrtdNfcState.ABORTED.ordinal] = 5
        it[MrtdNfcState.TOO_MANY_ATTEMPTS.ordinal] = 6
        it[MrtdNfcState.COMPLETED.ordinal] = 7
        it[MrtdNfcState.NFC_DISABLED.ordinal] = 11
        it[MrtdNfcState.REJECTED.ordinal] = 10
        it[MrtdNfcState.READ_FAILED_RETRY.ordinal] = 12
        it[MrtdNfcState.READ_FAILED.ordinal] = 13
        it[MrtdNfcState.MISMATCH.ordinal] = 14
        it[MrtdNfcState.UNSUPPORTED.ordinal] = 15
        it[MrtdNfcState.NFC_UNAVAILABLE.ordinal] = 23
    }
}
