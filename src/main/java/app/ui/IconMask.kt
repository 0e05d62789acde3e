/*
 * value returns -2040133058 no matter what is passed.
 */
package app.ui

class IconMask {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
