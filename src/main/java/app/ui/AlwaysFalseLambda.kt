/*
 * Two-argument function that ignores its arguments and always returns false.
 */
package app.ui

internal object AlwaysFalseLambda : LambdaBase<Boolean>(2), BinaryFunction2<Canvas2, FlowItem, Boolean> {
    override fun invoke(canvas: Canvas2, item: FlowItem): Boolean = false
}
