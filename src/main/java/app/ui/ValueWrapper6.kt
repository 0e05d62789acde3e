/*
 * Read-only adapter that forwards value and readiness to the wrapped source.
 */
package app.ui

class ValueWrapper6(val source: ValueSource2) : ReadableValue, ValueProvider3<Any> {
    override val value: Any
        get() = this.source.value
    override fun isReady(): Boolean = this.source.isReady()
}
