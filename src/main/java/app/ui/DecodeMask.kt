/*
 * get returns a constant integer and does not look at its arguments.
 */
package app.ui

class DecodeMask {
    companion object {
        @JvmStatic fun get(vararg a: Any?): Int = -2040133058
    }
}
