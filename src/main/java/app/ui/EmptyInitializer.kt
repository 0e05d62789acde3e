/*
 * Supplies a zero-argument initializer whose result is always a null TransportHandle.
 */
package app.ui

object EmptyInitializer : LambdaBase<TransportHandle?>(0), Function0<TransportHandle?> {
    override fun invoke(): TransportHandle? {
        return null
    }
}
