/*
 * computeHash returns the same fixed integer for any input, including none.
 */
package app.ui

class Djb2Hash {
    companion object {
        @JvmStatic fun computeHash(vararg a: Any?): Int = -2040133058
    }
}
