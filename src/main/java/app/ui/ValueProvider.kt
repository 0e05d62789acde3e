/*
 * Joins a mutable value holder with a request, adding a context and a suspending awaitEnd.
 */
package app.ui

internal interface ValueProvider<T> : MutableValueHolder<T>, Request2 {
    override var value: T
    override fun context(): KeyedContext
    suspend fun awaitEnd(
        onEnd: ValueProducer<Unit>
    ): Any?
    override fun component2(): SingleArgFunction<T, Unit>
    override fun component1(): T
}
