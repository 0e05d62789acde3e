/*
 * A shared draw callback that ignores its canvas and draws nothing.
 */
package app.ui

internal object NoOpDrawLambda : (Canvas2) -> Unit {
    override fun invoke(canvas: Canvas2) {
        // nothing
    }
}
