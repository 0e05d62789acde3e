/*
 * Single-argument function object that casts its argument to ValueStore and registers, under
 * label, a LaunchBooleanAction built from observer and result.
 */
package app.ui

internal class SubscriptionLambda(private val label: String, private val observer: Request2, private val result: Popup) : LambdaBase(1), SingleArgFunction<Any?, Any> {
    override fun invoke(
        p1: Any?,
    ): Any {
        register(
            p1 = p1 as ValueStore,
        )
        return Unit
    }

    fun register(
        p1: ValueStore,
    ) {
        ComposeDsl.register(p1, label, LaunchBooleanAction(observer, result))
    }
}
