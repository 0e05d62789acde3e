/*
 * Wraps an owner as a one-argument function that passes each back event to
 * DisposableOwner.handleEvent.
 */
package app.ui

class EventForwarder3(@JvmField val owner: DisposableOwner) : LambdaBase<Unit>(1), (BackEventCompat<*>) -> Unit {
    override fun invoke(event: BackEventCompat<*>) {
        DisposableOwner.handleEvent(owner, event)
    }
}
