/*
 * value returns the constant -2040133058 for any arguments.
 */
package app.ui

class IconKeySource {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
