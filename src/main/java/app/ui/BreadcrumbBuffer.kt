/*
 * cached returns one fixed Int each time and ignores its arguments.
 */
package app.ui

class BreadcrumbBuffer {
    companion object {
        @JvmStatic fun cached(vararg a: Any?): Int = -2040133058
    }
}
