/*
 * Forwards to the receiver's onChange; a receiver that is not a Tracker fails the cast.
 */
package app.ui

class TrackerChangeAction(private val receiver: Any?) : Function0<Unit> {
    override fun invoke() {
        (receiver as Tracker).onChange()
    }
}
