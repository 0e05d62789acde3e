package vh

/**
 * A button of a screen's action row (the one-time code screen: cancel, send again, start over) or a key of a
 * keypad (the security code screen: digits, delete, clear, next).
 */
enum class ActivationEvent {
    CANCEL, RESEND, RESTART,
    DIGIT_0, DIGIT_1, DIGIT_2, DIGIT_3, DIGIT_4, DIGIT_5, DIGIT_6, DIGIT_7, DIGIT_8, DIGIT_9,
    DELETE, CLEAR, NEXT;

    fun isCancel(): Boolean = this == CANCEL

    fun isResend(): Boolean = this == RESEND

    fun isRestart(): Boolean = this == RESTART

    /** A digit key. */
    fun isInputKey(): Boolean = this in DIGIT_0..DIGIT_9

    /** A key that edits what was typed. */
    fun isActionKey(): Boolean = this == DELETE || this == CLEAR

    fun isNextKey(): Boolean = this == NEXT

    /** The digit of a digit key. */
    fun digit(): Char = '0' + (ordinal - DIGIT_0.ordinal)

    companion object {
        /** The action row's buttons. */
        @JvmField
        val ACTIONS = listOf(CANCEL, RESEND, RESTART)

        /** A keypad: the digits 1 to 9, delete, 0, next. */
        @JvmField
        val KEYPAD = listOf(DIGIT_1, DIGIT_2, DIGIT_3, DIGIT_4, DIGIT_5, DIGIT_6, DIGIT_7, DIGIT_8, DIGIT_9, DELETE, DIGIT_0, NEXT)
    }
}
