package app.ui

interface KeyedContext {
    fun <R> fold(initial: R, operation: Lambda2<R, ContextElement5, R>): R
    fun minusKey(key: KeyProvider3<*>): KeyedContext
    operator fun <E : ContextElement5> get(key: KeyProvider3<E>): E?
    fun plus(context: KeyedContext): KeyedContext
}
