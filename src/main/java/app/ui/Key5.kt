/*
 * getKey returns the fixed Int -2040133058 for any arguments.
 */
package app.ui

class Key5 {
    companion object {
        @JvmStatic fun getKey(vararg a: Any?): Int = -2040133058
    }
}
