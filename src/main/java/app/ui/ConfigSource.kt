/*
 * Declares counter settings whose packed default holds Int.MIN_VALUE in both 32-bit halves and
 * whose current count is read from shared flow state.
 */
package app.ui

interface CounterSettings {

    fun getPackedDefault(): Long = run {
        val value = Int.MIN_VALUE.toLong()
        FocusRequesterValue.pack(
            v = ((value shl 32) or (value and 0xffffffffL))
        )
    }

    fun getCurrentValue(): Int = (CounterSettingsState.INSTANCE.stateFlow()
        .getValue() as CounterValue).getCount()

    fun isEnabled(): Boolean
}
