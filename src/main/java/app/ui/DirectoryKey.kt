/*
 * current returns a fixed integer and never inspects its arguments.
 */
package app.ui

class DirectoryKey {
    companion object {
        @JvmStatic fun current(vararg a: Any?): Int = -2040133058
    }
}
