/*
 * Supplies a ValueSource6 on the Unconfined dispatcher whose builder wraps the given function
 * once, so createBuilder returns that same FunctionWrapper11 on every call.
 */
package app.ui

class DeferredSequence<T>(fn: SingleArgFunction<in ValueProvider6, out T>) :
    ValueSource6<T>(Dispatchers.Unconfined) {

    companion object { const val UNSET = 0 }

    @JvmField
    val builder: FunctionWrapper11<T> = FunctionWrapper11(fn)

    /**
     * A null value marks the new holder empty, and it starts active with no next value, compute
     * step or refresh step.
     */
    override fun newHolder(value: T): ValueHolder14<T> =
        ValueHolder14(
            this, value = value,
            isEmpty = value == null,
            nextValue = null,
            compute = null,
            refresh = null,
            isActive = true
        )

    override fun createBuilder(): FunctionWrapper11<T> = builder
}
