/*
 * value returns the fixed Int -2040133058 for any arguments.
 */
package app.ui

class ObjectCrypt {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
