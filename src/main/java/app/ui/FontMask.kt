/*
 * get returns the constant -2040133058 for every call.
 */
package app.ui

class FontMask {
    companion object {
        @JvmStatic fun get(vararg a: Any?): Int = -2040133058
    }
}
