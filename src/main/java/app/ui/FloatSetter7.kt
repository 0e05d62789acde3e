/*
 * Unwraps a ValueHolder19's value as a Number and writes it to the target as a float.
 */
package app.ui

class FloatSetter7(
    private val target: ValueHolder23,
) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        setValue(p1 as ValueHolder19<Float, FloatVector>)
    }

    fun setValue(value: ValueHolder19<Float, FloatVector>) {
        target.setFloat((value.get() as Number).toFloat())
    }
}
