/*
 * Zero-argument function returning LayoutState4's read of the seed's current value.
 */
package app.ui

internal class FloatStateLambda(
    private val seed: Seeds2,
) : LambdaBase<Float>(0), Function0<Float> {

    override fun invoke(): Float = LayoutState4.read(seed.value())
}
