/*
 * Every call yields the same constant Int; arguments are never read.
 */
package app.ui

class SaltKey {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
