/*
 * seed gives the fixed Int -2040133058 for any input.
 */
package app.ui

class FormatKey {
    companion object {
        @JvmStatic fun seed(vararg a: Any?): Int = -2040133058
    }
}
