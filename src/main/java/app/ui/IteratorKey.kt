/*
 * value returns -2040133058 for any arguments it receives.
 */
package app.ui

class IteratorKey {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
