/*
 * Ignores the incoming Event and returns a new Lambda built on the same overlay each time.
 */
package app.ui

class FlowLambda(
    val overlay: Overlay2
) : LambdaBase<ContinuationImpl7>(1),
    Function1<Event, ContinuationImpl7> {
    override fun invoke(value: Event): ContinuationImpl7 = Lambda(overlay)
}
