/*
 * get returns the fixed Int -2040133058 for any arguments.
 */
package app.ui

class GlyphKey {
    companion object {
        @JvmStatic fun get(vararg a: Any?): Int = -2040133058
    }
}
