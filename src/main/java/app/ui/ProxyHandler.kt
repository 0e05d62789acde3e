/*
 * Wraps a single-argument handler as a payload whose identity is that handler.
 */
package app.ui

class ProxyHandler(val handler: SingleArgFunction<Any?, Unit>) : YieldPayload, Keyed {
    override fun equals(other: Any?): Boolean {
        // Any object that is both YieldPayload and Keyed compares equal when its key matches, so
        // two proxies around the same handler are equal and hash alike.
        return if (other is YieldPayload && other is Keyed) {
            key() == other.key()
        } else {
            false
        }
    }

    override fun hashCode(): Int = key().hashCode()

    override fun key(): Marker25<*> = handler

    override fun invoke(select: Any?) {
        handler.invoke(select)
    }
}
