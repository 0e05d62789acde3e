/*
 * Takes two floats and ignores both.
 */
package app.ui

// Always 0
private object ZeroFloatLambda : Function2<Float, Float, Float> {
    override fun invoke(p1: Float, p2: Float) = 0f
}
