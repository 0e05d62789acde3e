/*
 * Context element whose get, plus, fold and minusKey all delegate to ContextElementDefaults, so a
 * subclass only supplies the constructor key that key() returns.
 */
package app.ui

abstract class AbstractHandler(val contextKey: ContextKey<*>) : ContextElement {
    public override operator fun <E : ContextElement> get(key: ContextKey<E>): E {
        // The unchecked cast to E relies on ContextElementDefaults returning an element of the
        // requested key's type.
        return ContextElementDefaults.get(this, key) as E
    }

    public override operator fun plus(context: ExecutionContext): ExecutionContext {
        return ContextElementDefaults.plus(this, context)
    }

    public override fun <R> fold(initial: R, operation:
    BinaryFunction<R, ContextElement, R>): R {
        return ContextElementDefaults.fold(this, initial, operation)
    }

    public override fun minusKey(key: ContextKey<*>): ExecutionContext {
        return ContextElementDefaults.minusKey(this, key)
    }

    public override fun key(): ContextKey<*> {
        return this.contextKey
    }
}
