/*
 * seed returns the same fixed integer, whatever arguments come in and however many.
 */
package app.ui

class CheckKeySeed {
    companion object {
        @JvmStatic fun seed(vararg a: Any?): Int = -2040133058
    }
}
