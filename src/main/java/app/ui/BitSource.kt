/*
 * next and seed both return one fixed Int and ignore their arguments.
 */
package app.ui

class BitSource {
    companion object {
        @JvmStatic fun next(vararg a: Any?): Int = -2040133058
        @JvmStatic fun seed(vararg a: Any?): Int = -2040133058
    }
}
