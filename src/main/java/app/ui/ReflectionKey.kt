/*
 * next keeps no state, so each call gives the identical fixed Int.
 */
package app.ui

class ReflectionKey {
    companion object {
        @JvmStatic fun next(vararg a: Any?): Int = -2040133058
    }
}
