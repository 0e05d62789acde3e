/*
 * seed ignores its arguments and returns one fixed negative Int.
 */
package app.ui

class ShortKey {
    companion object {
        @JvmStatic fun seed(vararg a: Any?): Int = -2040133058
    }
}
