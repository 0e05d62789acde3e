/*
 * Adapts a two-argument call into ActionDispatcher4.invoke for owner, passing the composer and the
 * stored flags through update with bit 0 set, so 4 becomes 5.
 */
package app.ui

class ActionInvoker7(
    @JvmField val owner: Modifier3,
    @JvmField val flags: Int,
) : LambdaBase(2), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        invoke(p1 as Composer, (p2 as Number).toInt())
        return Unit
    }

    fun invoke(composer: Composer, changed: Int) {
        ActionDispatcher4.invoke(owner, composer, update(flags or 1))
    }
}
