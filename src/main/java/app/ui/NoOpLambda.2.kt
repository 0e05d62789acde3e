/*
 * Provides a single shared Canvas2 draw callback that draws nothing, for places that need a
 * callback but no drawing.
 */
package app.ui

object NoOpLambda : LambdaBase(1), Function1<Canvas2, Unit> {
    override fun invoke(context: Canvas2) {
        onDraw(context)
    }

    fun onDraw(canvas: Canvas2) {
        // Do nothing
    }
}
