/*
 * A singleton callback that accepts a marker and does nothing.
 */
package app.ui

object NoOpAction8 : Lambda(1), Function1<Marker, Unit> {
    fun noOp(receiver: Marker) {}
    override fun invoke(receiver: Marker) {
        noOp(receiver)
    }
}
