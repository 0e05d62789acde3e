/*
 * value keeps no state and returns a fixed integer for every call.
 */
package app.ui

class CipherState {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
