/*
 * seed returns one fixed Int, whatever arguments are passed.
 */
package app.ui

class StringCursorKey {
    companion object {
        @JvmStatic fun seed(vararg a: Any?): Int = -2040133058
    }
}
