/*
 * next returns -2040133058 on every call, whatever its arguments.
 */
package app.ui

class MethodSeedSource {
    companion object {
        @JvmStatic fun next(vararg a: Any?): Int = -2040133058
    }
}
