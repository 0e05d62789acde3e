/*
 * Zero-argument lambda that returns the source's current value on every call.
 */
package app.ui

public class LongSupplierLambda(
    private val source: LongHolder
) : LambdaBase<Long>(0), Function0<Long> {
    override fun invoke(): Long {
        return source.currentValue()
    }
}
