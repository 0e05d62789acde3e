package app.ui

import vh.ActivationEvent

/** What the change-security-code screen's fragment hands its screen: a typed digit, a deleted one, and the change. */
interface SecurityCodeController {
    /** Adds the key's digit to the field's code; false when it was not taken. */
    fun hasKeyFor(origin: Origin, trigger: ActivationEvent): Boolean

    /** Deletes the last digit of the field's code; false when there was none. */
    fun hasError(origin: Origin): Boolean

    fun onFinish()

    /** Leaves the screen without a change. */
    fun onCancel()
}
