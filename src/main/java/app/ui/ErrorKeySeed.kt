/*
 * value gives the same fixed integer for any arguments.
 */
package app.ui

class ErrorKeySeed {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
