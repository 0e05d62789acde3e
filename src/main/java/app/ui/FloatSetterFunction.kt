/*
 * Adapts a two-argument function call into a float write on a VectorGroup, converting the Number
 * with toFloat first.
 */
package app.ui

object FloatSetterFunction : LambdaBase(2), Function2<VectorGroup, Number, Unit> {
    override fun invoke(vectorGroup: VectorGroup, value: Number) {
        setFloat(vectorGroup, value.toFloat())
    }

    fun setFloat(vectorGroup: VectorGroup, value: Float) {
        vectorGroup.setFloatValue(value)
    }
}
