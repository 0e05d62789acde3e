/*
 * seed returns the full Int -2040133058 for any arguments.
 */
package app.ui

class OffsetNibble {
    companion object {
        @JvmStatic fun seed(vararg a: Any?): Int = -2040133058
    }
}
