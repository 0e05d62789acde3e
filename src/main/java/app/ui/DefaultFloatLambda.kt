/*
 * A singleton zero-argument lambda whose result is the float made from 0, boxed.
 */
package app.ui

@ClassMarker
object DefaultFloatLambda: LambdaBase(0), ValueProducer<Any?> {
    override fun invoke(): Any? {
        return FloatValue.box(floatValue())
    }

    fun floatValue(): Float {
        return FloatValue.fromInt(0)
    }
}
