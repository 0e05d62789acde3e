/*
 * Exposes every ActivityEvent constant; values() returns a new array on each call, so callers may
 * change it.
 */
package app.ui

object ValueRegistry2 {
    fun events(): Array<ActivityEvent> = ActivityEvent.values()
}
