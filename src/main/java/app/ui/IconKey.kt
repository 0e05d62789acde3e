/*
 * current and seed each return -2040133058, ignoring all arguments.
 */
package app.ui

class IconKey {
    companion object {
        @JvmStatic fun current(vararg a: Any?): Int = -2040133058
        @JvmStatic fun seed(vararg a: Any?): Int = -2040133058
    }
}
