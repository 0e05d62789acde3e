/*
 * key returns the fixed Int -2040133058 for any arguments, including none.
 */
package app.ui

class MessageKeyProvider {
    companion object {
        @JvmStatic fun key(vararg a: Any?): Int = -2040133058
    }
}
