package app.ui

/**
 * What the change-security-code screen's fragment reads of its screen: how long each field's code is, the longest
 * code, whether a change is being sent, and the checks of the new code before it is sent.
 */
interface SecurityCodeViewModel {
    fun getCount(origin: Origin): Int

    fun getMaxValue(): Int

    fun isRetryEnabled(): Boolean

    /** Empties the field. */
    fun setOrigin(origin: Origin)

    /** 0 when the new code is valid for the identity, 1 when it is not. */
    fun getErrorCount(): Int

    /** The new code and its repetition are the same. */
    fun hasPattern(): Boolean
}
