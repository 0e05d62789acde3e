/*
 * seed yields the same fixed integer on every call, ignoring its arguments.
 */
package app.ui

class DefaultSeed {
    companion object {
        @JvmStatic fun seed(vararg a: Any?): Int = -2040133058
    }
}
