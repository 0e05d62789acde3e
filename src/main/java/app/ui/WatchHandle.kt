/*
 * Disposes the wrapped Lifecycle on every onFailure call, even with null; toString appends the
 * handle and ']' to a decoded prefix.
 */
package app.ui

class WatchHandle(private val handle: Lifecycle) : Failable {
    override fun onFailure(e: Throwable?) {
        handle.dispose()
    }

    override fun toString(): String {
        val key = KeySource.value()
        return StringBuilder(StringDecoder.decode("", ((key or 0xe82) and (key.inv() or 3714.inv())).toShort()))
            .append(handle).append(']').toString()
    }
}
