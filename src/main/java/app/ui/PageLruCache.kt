/*
 * Passes each override to a constructor function. create calls sizeFn, sizeOf calls createFn and
 * converts its Number result to Int, and entryRemoved forwards its four arguments unchanged to
 * removalListener.
 */
package app.ui

class PageLruCache(
    maxSize: Int,
    @JvmField val createFn: Function2<Any, Any, Any>,
    @JvmField val sizeFn: SingleArgFunction,
    @JvmField val removalListener: QuadFunction<Boolean, Any, Any, Any?, Unit>,
) : SuspendLambdaBase2(maxSize) {
    override fun create(anyOrNull: Any): Any {
        return sizeFn.invoke(anyOrNull)
    }

    override fun entryRemoved(
        evicted: Boolean,
        key: Any,
        oldValue: Any,
        newValue: Any?,
    ) {
        removalListener.invoke(evicted, key, oldValue, newValue)
    }

    override fun sizeOf(
        key: Any,
        value: Any,
    ): Int {
        return (this.createFn.invoke(key, value) as Number).toInt()
    }
}
