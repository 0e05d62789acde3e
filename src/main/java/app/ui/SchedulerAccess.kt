/*
 * Gives instance-level access to the pending-value holder returned by
 * CounterSettingsState.source().
 */
package app.ui

class SchedulerAccess {
    fun callback(): MutableValueHolder<Pending> = CounterSettingsState.source()
}
