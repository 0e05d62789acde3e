/*
 * load and seed both return -2040133058 for any arguments.
 */
package app.ui

class PageSource {
    companion object {
        @JvmStatic fun load(vararg a: Any?): Int = -2040133058
        @JvmStatic fun seed(vararg a: Any?): Int = -2040133058
    }
}
