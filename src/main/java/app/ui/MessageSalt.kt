/*
 * value returns the constant -2040133058 for any arguments passed to it.
 */
package app.ui

class MessageSalt {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
