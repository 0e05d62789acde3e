/*
 * A shared canvas callback that draws nothing, for places where one is required.
 */
package app.ui

object NoOpHandler : (Canvas2) -> Unit {

    override fun invoke(canvas: Canvas2) {}

}
