/*
 * seed returns the constant -2040133058 whatever arguments it gets.
 */
package app.ui

class HeaderSeed {
    companion object {
        @JvmStatic fun seed(vararg a: Any?): Int = -2040133058
    }
}
