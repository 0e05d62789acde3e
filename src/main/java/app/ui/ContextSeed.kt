/*
 * value returns a constant integer, regardless of its arguments.
 */
package app.ui

class ContextSeed {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
