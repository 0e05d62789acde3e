/*
 * Yields its single value, which may be null, once; a later next call throws
 * NoSuchElementException.
 */
package app.ui

import java.util.NoSuchElementException

internal class SingletonIterator(
    private val value: Any?,
) : Iterator<Any?> {
    private var hasValue = true

    override fun hasNext(): Boolean = hasValue

    override fun next(): Any? {
        if (!hasValue) throw NoSuchElementException()
        hasValue = false
        return value
    }
}
