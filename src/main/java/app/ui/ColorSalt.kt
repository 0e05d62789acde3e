/*
 * value returns a constant integer, whatever the arguments.
 */
package app.ui

class ColorSalt {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
