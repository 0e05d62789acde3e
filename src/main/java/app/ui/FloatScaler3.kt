/*
 * Multiplies its input by MathUtil.scaleFactor(), which is read on each call.
 */
package app.ui

class FloatScaler3 : LambdaBase<Float>(1), Function1<Float, Float> {
    override fun invoke(value: Float): Float =
        MathUtil.scaleFactor() * value

    companion object {
        @JvmField
        val INSTANCE = FloatScaler3()
    }
}
