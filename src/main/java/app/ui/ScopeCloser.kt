/*
 * Wraps a lambda as an AutoCloseable, so that close() runs it.
 */
package app.ui

internal class ScopeCloser(val block: () -> Unit) : AutoCloseable {
    override fun close() {
        block()
    }
}
