/*
 * Returns the same fixed Int no matter which arguments are passed.
 */
package app.ui

class StringNonce {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
