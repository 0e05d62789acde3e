/*
 * value returns one hard-coded integer for any arguments.
 */
package app.ui

class DoubleIteratorKey {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
