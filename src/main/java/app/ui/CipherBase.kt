/*
 * value gives one fixed integer for any arguments, including none.
 */
package app.ui

class CipherBase {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
