/*
 * Tells whether timeNanos is in a handle's range table, giving false when the handle or its table
 * is null, and holds a context key.
 */
package app.ui

public object FrameStateHolder {
    public val key: ContextKey<TransportHandle> = EntryFactory2.create(defaultFactory = EmptyInitializer.value)

    public operator fun get(handle: TransportHandle?, timeNanos: Long): Boolean {
        if (handle == null) {
            return false
        } else {
            return handle.rangeTable()?.contains(timeNanos) ?: false
        }
    }
}
