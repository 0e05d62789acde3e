/*
 * seed always returns the same fixed integer, ignoring any arguments.
 */
package app.ui

class DynamicVariants {
    companion object {
        @JvmStatic fun seed(vararg a: Any?): Int = -2040133058
    }
}
