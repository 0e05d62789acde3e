/*
 * Singleton function that takes an Event3 receiver and does nothing with it.
 */
package app.ui

internal object EmptyScopeLambda : Function1<Event3, Unit> {
    override operator fun invoke(receiverScope: Event3) {
    }
}
