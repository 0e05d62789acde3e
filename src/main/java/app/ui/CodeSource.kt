/*
 * seed returns the same integer every time, whatever is passed.
 */
package app.ui

class CodeSource {
    companion object {
        @JvmStatic fun seed(vararg a: Any?): Int = -2040133058
    }
}
