/*
 * A Canvas2 callback that draws nothing, for places needing one.
 */
package app.ui

object NoOpEventHandler : Function1<Canvas2, Unit>, LambdaBase(1) {

    override fun invoke(canvas: Canvas2) {
        // no-op
    }
}
