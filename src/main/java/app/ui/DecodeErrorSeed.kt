/*
 * seed returns the same fixed integer whatever arguments it receives.
 */
package app.ui

class DecodeErrorSeed {
    companion object {
        @JvmStatic fun seed(vararg a: Any?): Int = -2040133058
    }
}
