/*
 * current ignores whatever it is passed and returns one constant integer.
 */
package app.ui

class DecodeKeyPrimary {
    companion object {
        @JvmStatic fun current(vararg a: Any?): Int = -2040133058
    }
}
