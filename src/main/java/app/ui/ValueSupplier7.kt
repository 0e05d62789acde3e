/*
 * Zero-argument function object that returns holder.nextKClass() on each invoke.
 */
package app.ui

internal class ValueSupplier7(private val holder: KeyProvider2) : LambdaBase<KClassHolder>(0), Function0<KClassHolder> {
    override fun invoke(): KClassHolder = holder.nextKClass()
}
