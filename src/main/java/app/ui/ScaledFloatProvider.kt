/*
 * On each call, converts 125 dp to pixels using the captured density.
 */
package app.ui

internal class ScaledFloatProvider(
    @JvmField val density: ScreenDensity
) : LambdaBase<Float>(0), Function0<Float> {
    override fun invoke(): Float = density.toPixels(FloatDp.constructorValue(125f))
}
