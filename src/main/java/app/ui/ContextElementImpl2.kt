/*
 * Forwards every context operation to the CoroutineContextKt2 helpers, passing itself as the
 * receiver, so its only own behaviour is the scale getter.
 */
package app.ui

// Context element with a fixed scale of 1.
internal class ContextElementImpl2 : DayFormatter {

    /**
     * The result comes wholly from CoroutineContextKt2.fold, and this class adds no accumulation
     * logic of its own.
     */
    override fun <R> fold(acc: R, operation: (R, Objects2) -> R): R {
        return CoroutineContextKt2.fold(this, acc, operation)
    }

    override fun <E : Objects2> get(key: HolderProvider<E>): E? {
        return CoroutineContextKt2.get(this, key)
    }

    override fun minusKey(key: HolderProvider<*>): KeyedContext {
        return CoroutineContextKt2.minusKey(this, key)
    }

    override fun plus(context: KeyedContext): KeyedContext {
        return CoroutineContextKt2.plus(this, context)
    }

    override val scale: Float
        get() = 1.0f
}
