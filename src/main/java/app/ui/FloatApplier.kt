/*
 * Function object that applies a float as a GraphicsGroup's Y translation.
 */
package app.ui

object FloatApplier : LambdaBase<Unit>(2), BinaryFunction2<GraphicsGroup, Float, Unit> {
    override fun invoke(group: GraphicsGroup, value: Float) { applyValue(group, value) }
    fun applyValue(group: GraphicsGroup, value: Float) { group.setTranslationY(value) }
}
