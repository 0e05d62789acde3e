/*
 * Function object that casts its two arguments to a VectorGroup and a Number, stores the number as
 * a Float in the group, and returns Unit.
 */
package app.ui

class SetFloatLambda2 : LambdaBase(2), BinaryFunction2<Any?, Any?, Any> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any {
        val p1 = p1 as VectorGroup
        val value = (p2 as Number).toFloat()
        setFloat(p1, value)
        return Unit
    }

    fun setFloat(
        p1: VectorGroup,
        value: Float,
    ) {
        p1.setValue(value)
    }

    companion object {
        @JvmField
        val INSTANCE = SetFloatLambda2()
    }
}
