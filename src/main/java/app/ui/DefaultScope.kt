/*
 * Exposes one shared DefaultScope instance as the Java static field DEFAULT.
 */
package app.ui

class DefaultScope : AbstractFlags() {
    companion object {
        @JvmField
        val DEFAULT: DefaultScope = DefaultScope()
    }
}
